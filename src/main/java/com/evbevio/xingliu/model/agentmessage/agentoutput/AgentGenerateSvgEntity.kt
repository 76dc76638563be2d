/*
 * Describes one SVG-image generation card in an agent's output list, carrying the card's styling
 * and its observable UI state. Colors, title, icon and indicator drawable are resolved from the
 * global application's resources while the object is being built, so that application must already
 * exist. The generated image arrives later through svgInfo.
 */
package com.evbevio.xingliu.model.agentmessage.agentoutput

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.evbevio.android.R
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.netlib.sse.entity.GenerateSvgImageStage

/**
 * itemType 15 sets this card apart from the video card, which uses 10. agentTaskId is only passed
 * to the base class and is not a property here. Each default ObservableBoolean is created per
 * instance, so the card starts not expandable, expanded, not loading, with the expand icon hidden
 * and disabled.
 */
class AgentGenerateSvgEntity (
    agentTaskId: String? = null,
    val agentToolKey: String,
    override val itemType : Int = 15,
    override val agentCardIsCanExpand: ObservableBoolean = ObservableBoolean(false),
    override val agentCardExpand: ObservableBoolean = ObservableBoolean(true),
    override val agentCardIsLoading: ObservableBoolean = ObservableBoolean(false),
    override val cardBackground: Int =
        ContextCompat.getColor(GlobalApplication.application, R.color.color_f1f5eb),
    override val cardTitle: String =
        GlobalApplication.application.getString(R.string.agent_tool_navo_image_generate_svg),
    override val cardTitleTextColor: Int =
        ContextCompat.getColor(GlobalApplication.application, R.color.color_88a857),
    override val cardTitleIcon: Drawable? =
        ContextCompat.getDrawable(GlobalApplication.application, R.mipmap.ic_agent_card_title_icon_1),
    override val cardTitleIndicatorBg: Drawable? =
        ContextCompat.getDrawable(
            GlobalApplication.application,
            R.drawable.shape_agent_card_title_shadow_ddefc2
        ),
    override val cardExpandIconColor: Int =
        ContextCompat.getColor(GlobalApplication.application, R.color.color_88a857),
    override val cardBottomShadow: Drawable? = null,
    override val cardExpandIconIsShow: ObservableBoolean = ObservableBoolean(false),
    override val cardExpandIconCanUse: ObservableBoolean = ObservableBoolean(false),
) : AgentOutputBaseEntity(agentTaskId), IAgentOutputCard {
    // Holds null until the SVG result is set. Setting it notifies data-binding observers, so a
    // bound view can show the image without the entity being rebuilt.
    val svgInfo = ObservableField<GenerateSvgImageStage.SvgImageInfo>()
}
