/*
 * Holds the state of a web search card: styled markdown text, the found links, and expand and
 * loading flags that bound views watch as data binding observables. Colours, title, icon and
 * shadows default to resources read through GlobalApplication.application at construction, so the
 * application must already exist when one is built.
 */
package com.evbevio.xingliu.data.bean.agentmessage.agentoutput

import android.graphics.drawable.Drawable
import android.text.SpannedString
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.evbevio.xingliu.data.R
import com.evbevio.xingliu.data.api.agent.entity.WebSearchStage
import com.evbevio.xingliu.data.bean.agentmessage.AgentMessage
import com.evbevio.xingliu.framework.GlobalApplication

/**
 * As a data class, copy() is shallow. A copy shares the same observable field, list and flags, so
 * a change through either object shows in both.
 */
data class AgentWebSearchEntity(
    val agentTaskId: String? = null,
    override val agentToolKey: String,
    override val itemType: Int = AgentMessage.AGENT_MARKDOWN_CARD,

    override val markdownContent: ObservableField<SpannedString> = ObservableField(),
    override val links: ObservableArrayList<WebSearchStage.LinkInfo> = ObservableArrayList(),

    override val agentCardIsCanExpand: ObservableBoolean = ObservableBoolean(false),
    override val agentCardExpand: ObservableBoolean = ObservableBoolean(false),
    override val agentCardIsLoading: ObservableBoolean = ObservableBoolean(false),
    override val cardBackground: Int = ContextCompat.getColor(
        GlobalApplication.application,
        R.color.color_f5faff
    ),
    override val cardTitle: String = GlobalApplication.application.getString(R.string.web_search),
    override val cardTitleTextColor: Int = ContextCompat.getColor(
        GlobalApplication.application,
        R.color.color_0086b7
    ),
    override val cardTitleIcon: Drawable? = ContextCompat.getDrawable(
        GlobalApplication.application,
        R.mipmap.ic_agent_card_title_web_search
    ),
    override val cardTitleIndicatorBg: Drawable? = ContextCompat.getDrawable(
        GlobalApplication.application,
        R.drawable.shape_agent_card_title_shadow_d5efff
    ),
    override val cardExpandIconColor: Int = ContextCompat.getColor(
        GlobalApplication.application,
        R.color.color_0086b7
    ),
    override val cardBottomShadow: Drawable? = ContextCompat.getDrawable(
        GlobalApplication.application,
        R.drawable.shape_agent_card_bottom_shadow_d5efff
    ),
    override val cardExpandIconIsShow: ObservableBoolean = ObservableBoolean(true),
    override val cardExpandIconCanUse: ObservableBoolean = ObservableBoolean(false),

    ) : AgentOutputBaseEntity(agentTaskId), IAgentOutputCard, IAgentOutputMarkdown, IAgentLinks
