/*
 * Describes the video-editing output card of an agent message, with item type 11, built the same
 * way as the other agent output cards. Its styling comes from resources read through
 * GlobalApplication.application at construction. Observable expand, loading and icon flags serve
 * data binding, and an observable field holds the clipping result once it is set later. The task
 * id is kept as a property and is also passed to AgentOutputBaseEntity.
 */
package com.evbevio.xingliu.model.agentmessage.agentoutput

import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.evbevio.android.R
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.netlib.sse.entity.VideoClipperStage

/**
 * 视频剪辑。卡片信息
 */
data class AgentVideoClipperEntity constructor(
    // 卡片数据ID
    val agentTaskId: String? = null,
    // 工具Key
    val agentToolKey: String,
    // 卡片类型
    override val itemType: Int = 11,
    // 卡片是否可以打开或关闭
    override val agentCardIsCanExpand: ObservableBoolean = ObservableBoolean(false),
    // 卡片是否是打开状态
    override val agentCardExpand: ObservableBoolean = ObservableBoolean(true),
    // 卡片是否正在加载数据
    override val agentCardIsLoading: ObservableBoolean = ObservableBoolean(false),

    // 卡片背景色
    override val cardBackground: Int = ContextCompat.getColor(GlobalApplication.application, R.color.color_f1f5eb),
    // 卡片标题
    override val cardTitle: String = GlobalApplication.application.getString(R.string.video_editing),
    // 卡片标题颜色
    override val cardTitleTextColor: Int = ContextCompat.getColor(GlobalApplication.application, R.color.color_88a857),
    // 卡片标题图标
    override val cardTitleIcon: Drawable? = ContextCompat.getDrawable(GlobalApplication.application, R.mipmap.ic_agent_card_title_icon_1),
    // 卡片标题颜色指示的背景色
    override val cardTitleIndicatorBg: Drawable? = ContextCompat.getDrawable(GlobalApplication.application, R.drawable.shape_agent_card_title_shadow_ddefc2),
    // 卡片展开的箭头颜色
    override val cardExpandIconColor: Int = ContextCompat.getColor(GlobalApplication.application, R.color.color_88a857),
    // 卡片底部阴影
    override val cardBottomShadow:Drawable? = null,
    // 箭头图标是否显示
    override val cardExpandIconIsShow: ObservableBoolean = ObservableBoolean(false),
    // 箭头图标是否可用
    override val cardExpandIconCanUse: ObservableBoolean = ObservableBoolean(false)
) : AgentOutputBaseEntity(agentTaskId), IAgentOutputCard {
    /**
     * Declared in the body rather than the constructor, so the data class's equals, hashCode,
     * toString and copy all ignore it. A copy gets a new empty field but reuses the original's
     * ObservableBoolean instances. The field stays empty until set, and setting a different value
     * notifies bound observers.
     */
    val videoClipperInfo = ObservableField<VideoClipperStage.ClipperVideoInfo>()
}
