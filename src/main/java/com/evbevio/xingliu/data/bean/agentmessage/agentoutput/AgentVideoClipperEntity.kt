/*
 * Holds one video-editing card in the agent message list, pairing fixed styling with observable
 * state for data-bound views. The styling defaults are read from GlobalApplication.application at
 * construction. The card opens expanded and not loading, with its expand icon hidden and disabled,
 * and the clip result is filled in later through videoClipperInfo.
 */
package com.evbevio.xingliu.data.bean.agentmessage.agentoutput

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.evbevio.xingliu.data.R
import com.evbevio.xingliu.data.api.agent.entity.VideoClipperStage
import com.evbevio.xingliu.data.bean.agentmessage.AgentMessage
import com.evbevio.xingliu.framework.GlobalApplication

/**
 * As a data class, its equals, hashCode and copy cover only the constructor properties. copy
 * reuses the same ObservableBoolean objects, so a copy and its source toggle together.
 */
data class AgentVideoClipperEntity(
    val agentTaskId: String? = null,
    val agentToolKey: String,
    override val itemType: Int = AgentMessage.VIDEO_CLIPPER,
    override val agentCardIsCanExpand: ObservableBoolean = ObservableBoolean(false),
    override val agentCardExpand: ObservableBoolean = ObservableBoolean(true),
    override val agentCardIsLoading: ObservableBoolean = ObservableBoolean(false),
    override val cardBackground: Int = ContextCompat.getColor(GlobalApplication.application, R.color.color_f1f5eb),
    override val cardTitle: String = GlobalApplication.application.getString(R.string.video_editing),
    override val cardTitleTextColor: Int = ContextCompat.getColor(GlobalApplication.application,R.color.color_88a857),
    override val cardTitleIcon: Drawable? = ContextCompat.getDrawable(GlobalApplication.application,R.mipmap.ic_agent_card_title_icon_1),
    override val cardTitleIndicatorBg: Drawable?= ContextCompat.getDrawable(GlobalApplication.application,R.drawable.shape_agent_card_title_shadow_ddefc2),
    override val cardExpandIconColor: Int = ContextCompat.getColor(GlobalApplication.application,R.color.color_88a857),
    override val cardBottomShadow: Drawable? = null,
    override val cardExpandIconIsShow: ObservableBoolean = ObservableBoolean(false),
    override val cardExpandIconCanUse: ObservableBoolean = ObservableBoolean(false)
) : AgentOutputBaseEntity(agentTaskId),IAgentOutputCard {

    /**
     * Declared in the body, so equals and copy leave it out, and a copy starts with an empty
     * field.
     */
    val videoClipperInfo: ObservableField<VideoClipperStage.ClipperVideoInfo> = ObservableField()

}
