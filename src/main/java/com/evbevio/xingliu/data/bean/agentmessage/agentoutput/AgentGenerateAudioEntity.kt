package com.evbevio.xingliu.data.bean.agentmessage.agentoutput

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.evbevio.xingliu.data.R
import com.evbevio.xingliu.data.api.agent.entity.GeneratorAudioStage
import com.evbevio.xingliu.data.bean.agentmessage.AgentMessage
import com.evbevio.xingliu.framework.GlobalApplication

/**
 * 音频生成卡片实体
 */
class AgentGenerateAudioEntity(
    agentTaskId: String? = null,
    val agentToolKey: String,
    override val itemType: Int = AgentMessage.GENERATOR_AUDIO,
    override val agentCardIsCanExpand: ObservableBoolean = ObservableBoolean(false),//false-是收缩状态且不可以打开
    override val agentCardExpand: ObservableBoolean = ObservableBoolean(true),//Expand-false时是收缩状态
    override val agentCardIsLoading: ObservableBoolean = ObservableBoolean(false),
    override val cardBackground: Int = ContextCompat.getColor(
        GlobalApplication.application,
        R.color.color_f1f5eb
    ),
    override val cardTitle: String = GlobalApplication.application.getString(R.string.audio_generation),
    override val cardTitleTextColor: Int =
        ContextCompat.getColor(GlobalApplication.application, R.color.color_88a857),
    override val cardTitleIcon: Drawable? =
        ContextCompat.getDrawable(
            GlobalApplication.application,
            R.mipmap.ic_agent_card_title_icon_1
        ),
    override val cardTitleIndicatorBg: Drawable? = ContextCompat.getDrawable(
        GlobalApplication.application,
        R.drawable.shape_agent_card_title_shadow_ddefc2
    ),
    override val cardExpandIconColor: Int = ContextCompat.getColor(
        GlobalApplication.application,
        R.color.color_88a857
    ),
    override val cardBottomShadow: Drawable? = null,
    override val cardExpandIconIsShow: ObservableBoolean = ObservableBoolean(false),
    override val cardExpandIconCanUse: ObservableBoolean = ObservableBoolean(false)
) : AgentOutputBaseEntity(
    agentTaskId
), IAgentOutputCard {
    //音频信息
    val audioInfo = ObservableField<GeneratorAudioStage.GenerationAudioInfo>()
}
