/*
 * Describes one HTML-generation card in the agent output stream. The constructor fills every
 * IAgentOutputCard property with a default that reads colors, text and drawables from
 * GlobalApplication.application, so that object must be ready before an instance is built. The
 * ObservableBoolean flags and htmlInfo are the parts that change later, and data-binding listeners
 * are notified when they do. The styling values stay fixed for the life of the instance.
 */
package com.evbevio.xingliu.data.bean.agentmessage.agentoutput

import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.evbevio.xingliu.data.R
import com.evbevio.xingliu.data.api.agent.entity.GenerateHtmlStage
import com.evbevio.xingliu.data.bean.agentmessage.AgentMessage
import com.evbevio.xingliu.framework.GlobalApplication

/**
 * With the defaults, the card cannot expand, starts collapsed and not loading, hides its expand
 * icon and has no bottom shadow. Callers override any of these by named argument. agentTaskId is
 * passed only to AgentOutputBaseEntity, while agentToolKey has no default and must always be
 * given.
 */
class AgentGenerateHtmlEntity(
    agentTaskId: String? = null,
    val agentToolKey:String,
    override val itemType: Int = AgentMessage.GENERATE_HTML,
    override val agentCardIsCanExpand: ObservableBoolean = ObservableBoolean(false),
    override val agentCardExpand: ObservableBoolean = ObservableBoolean(false),
    override val agentCardIsLoading: ObservableBoolean = ObservableBoolean(false),
    override val cardBackground: Int =  ContextCompat.getColor(
        GlobalApplication.application, R.color.color_f1f5eb),
    override val cardTitle: String =  GlobalApplication.application.getString(R.string.html_generate),
    override val cardTitleTextColor: Int = ContextCompat.getColor(
        GlobalApplication.application, R.color.color_88a857),
    override val cardTitleIcon:  Drawable? =  ContextCompat.getDrawable(GlobalApplication.application, R.mipmap.ic_agent_card_title_icon_1),
    override val cardTitleIndicatorBg:  Drawable? =  ContextCompat.getDrawable(GlobalApplication.application, R.drawable.shape_agent_card_title_shadow_ddefc2),
    override val cardExpandIconColor: Int = ContextCompat.getColor(
        GlobalApplication.application, R.color.color_88a857),
    override val cardBottomShadow: Drawable? =  null,
    override val cardExpandIconIsShow: ObservableBoolean = ObservableBoolean(false),
    override val cardExpandIconCanUse: ObservableBoolean = ObservableBoolean(false)
) : AgentOutputBaseEntity(agentTaskId), IAgentOutputCard {

    /**
     * Stays empty, with get() returning null, until the HTML stage result is set, so bound views
     * must handle null.
     */
    val htmlInfo = ObservableField<GenerateHtmlStage.HtmlInfo>()

}
