/*
 * Models one video-generation card in an agent's output stream, styled by default with green-toned
 * colors, title text and icons read from the application's resources. Its observable flags and
 * video list let data-bound views refresh when loading, expand state or results change.
 */
package com.evbevio.xingliu.data.bean.agentmessage.agentoutput

import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean

import com.evbevio.xingliu.data.R
import com.evbevio.xingliu.data.api.agent.entity.GeneratorVideoStage
import com.evbevio.xingliu.data.bean.agentmessage.AgentMessage
import com.evbevio.xingliu.framework.GlobalApplication

/**
 * Defaults are evaluated on every construction, so the application instance must be set first. A
 * new card starts expanded, not loading, not expandable, with its expand icon hidden and disabled.
 */
data class AgentGenerateVideoEntity(
    val agentTaskId: String? = null,
    val agentToolKey: String,
    override val itemType: Int = AgentMessage.GENERATOR_VIDEO,
    override val agentCardIsCanExpand: ObservableBoolean = ObservableBoolean(false),
    override val agentCardExpand: ObservableBoolean = ObservableBoolean(true),
    override val agentCardIsLoading: ObservableBoolean = ObservableBoolean(false),
    override val cardBackground: Int = ContextCompat.getColor(GlobalApplication.application, R.color.color_f1f5eb),
    override val cardTitle: String = GlobalApplication.application.getString(R.string.video_generation),
    override val cardTitleTextColor: Int = ContextCompat.getColor(GlobalApplication.application, R.color.color_88a857),
    override val cardTitleIcon: Drawable? = ContextCompat.getDrawable(GlobalApplication.application, R.mipmap.ic_agent_card_title_icon_1),
    override val cardTitleIndicatorBg: Drawable? = ContextCompat.getDrawable(GlobalApplication.application, R.drawable.shape_agent_card_title_shadow_ddefc2),
    override val cardExpandIconColor: Int = ContextCompat.getColor(GlobalApplication.application, R.color.color_88a857),
    override val cardBottomShadow: Drawable? = null,
    override val cardExpandIconIsShow: ObservableBoolean = ObservableBoolean(false),
    override val cardExpandIconCanUse: ObservableBoolean = ObservableBoolean(false),
) : AgentOutputBaseEntity(agentTaskId), IAgentOutputCard {
    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy; a copied
     * card starts with an empty list.
     */
    val videoList = ObservableArrayList<GeneratorVideoStage.GeneratorVideoInfo>()
}
