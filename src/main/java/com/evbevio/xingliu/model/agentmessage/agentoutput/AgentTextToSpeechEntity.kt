/*
 * Describes the voice-generation output card of an agent message. It is a card of item type 13
 * whose title, colours, icon and indicator background come from app resources. Its expand, loading
 * and icon states are observable flags for data binding, and its speech result sits in an
 * observable field that is filled after construction. The task id is passed up to
 * AgentOutputBaseEntity.
 */
package com.evbevio.xingliu.model.agentmessage.agentoutput

import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.evbevio.android.R
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.netlib.sse.entity.TextToSpeechStage

/**
 * Every default is computed at each construction, so GlobalApplication.application must already be
 * set before an instance is built, and each card gets its own ObservableBoolean objects. By
 * default the card shows expanded but cannot be toggled, is not loading, and hides and disables
 * its expand icon.
 */
class AgentTextToSpeechEntity constructor(
    agentTaskId: String? = null,
    // 工具Key
    val agentToolKey: String,
    // 卡片类型
    override val itemType: Int = 13,
    // 卡片是否可以打开或关闭
    override val agentCardIsCanExpand: ObservableBoolean = ObservableBoolean(false),
    // 卡片是否是打开状态
    override val agentCardExpand: ObservableBoolean = ObservableBoolean(true),
    // 卡片是否正在加载数据
    override val agentCardIsLoading: ObservableBoolean = ObservableBoolean(false),

    override val cardBackground: Int = ContextCompat.getColor(GlobalApplication.application, R.color.color_f1f5eb),
    override val cardTitle: String = GlobalApplication.application.getString(R.string.voice_generation),
    override val cardTitleTextColor: Int = ContextCompat.getColor(GlobalApplication.application, R.color.color_88a857),
    override val cardTitleIcon: Drawable? = ContextCompat.getDrawable(GlobalApplication.application, R.mipmap.ic_agent_card_title_icon_1),
    override val cardTitleIndicatorBg: Drawable? = ContextCompat.getDrawable(GlobalApplication.application, R.drawable.shape_agent_card_title_shadow_ddefc2),
    override val cardExpandIconColor: Int = ContextCompat.getColor(GlobalApplication.application, R.color.color_88a857),
    override val cardBottomShadow: Drawable? = null,
    override val cardExpandIconIsShow: ObservableBoolean = ObservableBoolean(false),
    override val cardExpandIconCanUse: ObservableBoolean = ObservableBoolean(false)

) : AgentOutputBaseEntity(agentTaskId), IAgentOutputCard {

    /**
     * 配音信息
     */
    val audioInfo = ObservableField<TextToSpeechStage.SpeechInfo>()
}
