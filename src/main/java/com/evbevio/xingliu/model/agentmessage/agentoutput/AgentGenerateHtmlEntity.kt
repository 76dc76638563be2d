/*
 * Describes one HTML-generation card in an agent's output, with the same green styling as the
 * audio card but its own title and item type 16. Its styling defaults are resolved from
 * GlobalApplication.application at construction, so the application must be initialized first.
 * Unlike the audio card it starts collapsed, and the generated page details are delivered
 * afterwards through htmlInfo.
 */
package com.evbevio.xingliu.model.agentmessage.agentoutput

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.evbevio.android.R
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.netlib.sse.entity.GenerateHtmlStage

/**
 * Only agentToolKey is required; every card flag defaults to false and no bottom shadow is drawn.
 */
class AgentGenerateHtmlEntity(
    agentTaskId: String? = null,
    val agentToolKey: String,
    override val itemType: Int = 16,
    override val agentCardIsCanExpand: ObservableBoolean = ObservableBoolean(false),
    override val agentCardExpand: ObservableBoolean = ObservableBoolean(false),
    override val agentCardIsLoading: ObservableBoolean = ObservableBoolean(false),
    override val cardBackground: Int = ContextCompat.getColor(GlobalApplication.application,
        R.color.color_f1f5eb
    ),
    override val cardTitle: String = GlobalApplication.application.getString(R.string.agent_tool_html_generate),
    override val cardTitleTextColor: Int = ContextCompat.getColor(GlobalApplication.application, R.color.color_88a857),
    override val cardTitleIcon: Drawable? = ContextCompat.getDrawable(GlobalApplication.application, R.mipmap.ic_agent_card_title_icon_1),
    override val cardTitleIndicatorBg: Drawable? = ContextCompat.getDrawable(GlobalApplication.application, R.drawable.shape_agent_card_title_shadow_ddefc2),
    override val cardExpandIconColor: Int = ContextCompat.getColor(GlobalApplication.application, R.color.color_88a857),
    override val cardBottomShadow: Drawable? = null,
    override val cardExpandIconIsShow: ObservableBoolean = ObservableBoolean(false),
    override val cardExpandIconCanUse: ObservableBoolean = ObservableBoolean(false)
) : AgentOutputBaseEntity(agentTaskId), IAgentOutputCard {
    /**
     * Empty until an HTML stage result is set into it; each set notifies bound views.
     */
    val htmlInfo = ObservableField<GenerateHtmlStage.HtmlInfo>()
}
