/*
 * Models an SVG-generation card in the agent output stream. Its colors, title and icons come from
 * GlobalApplication.application resources at construction, through the IAgentOutputCard defaults.
 * The result, svgInfo, is held in an ObservableField so bound views update when the stage result
 * is set. The ObservableBoolean flags carry the expand, loading and icon state.
 */
package com.evbevio.xingliu.data.bean.agentmessage.agentoutput

import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.evbevio.xingliu.data.R
import com.evbevio.xingliu.data.api.agent.entity.GenerateSvgImageStage
import com.evbevio.xingliu.data.bean.agentmessage.AgentMessage
import com.evbevio.xingliu.framework.GlobalApplication

/**
 * The defaults match the HTML card except that agentCardExpand starts true. The card is therefore
 * expanded from creation even though agentCardIsCanExpand is false and the expand icon is hidden
 * and unusable.
 */
class AgentGenerateSvgEntity(
    agentTaskId: String? = null,
    val agentToolKey:String,
    override val itemType: Int = AgentMessage.GENERATE_SVG,
    override val agentCardIsCanExpand: ObservableBoolean = ObservableBoolean(false),
    override val agentCardExpand: ObservableBoolean = ObservableBoolean(true),
    override val agentCardIsLoading: ObservableBoolean = ObservableBoolean(false),
    override val cardBackground: Int =  ContextCompat.getColor(
        GlobalApplication.application, R.color.color_f1f5eb),
    override val cardTitle: String =  GlobalApplication.application.getString(R.string.agent_tool_generate_svg),
    override val cardTitleTextColor: Int = ContextCompat.getColor(
        GlobalApplication.application, R.color.color_88a857),
    override val cardTitleIcon:  Drawable? =  ContextCompat.getDrawable(GlobalApplication.application, R.mipmap.ic_agent_card_title_icon_1),
    override val cardTitleIndicatorBg:  Drawable? =  ContextCompat.getDrawable(GlobalApplication.application, R.drawable.shape_agent_card_title_shadow_ddefc2),
    override val cardExpandIconColor: Int = ContextCompat.getColor(
        GlobalApplication.application, R.color.color_88a857),
    override val cardBottomShadow: Drawable? =  null,
    override val cardExpandIconIsShow: ObservableBoolean = ObservableBoolean(false),
    override val cardExpandIconCanUse: ObservableBoolean = ObservableBoolean(false),
) : AgentOutputBaseEntity(agentTaskId), IAgentOutputCard {
    /**
     * Null until the SVG stage result is set, so bound views must handle an empty value.
     */
    val svgInfo = ObservableField<GenerateSvgImageStage.SvgImageInfo>()
}
