/*
 * Describes a knowledge-base card in the agent output stream, with a default item type of 4, and
 * passes its optional task id to the base entity. It fills the card and markdown interfaces with
 * observable state for the rendered markdown and for the expand, loading and icon flags. Of these
 * flags only cardExpandIconIsShow starts true. Colors, title text, the icon and the shadow
 * drawables are resolved from the application context when the object is built, unless the caller
 * passes them.
 */
package com.evbevio.xingliu.model.agentmessage.agentoutput

import android.graphics.drawable.Drawable
import android.text.SpannedString

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.evbevio.android.R
import com.evbevio.xingliu.framework.GlobalApplication

/**
 * As a data class, equals and hashCode take in every constructor property, including the
 * observable holders and drawables. copy() hands the same holder instances to the new object
 * unless new ones are passed, so a flag changed on one object shows on both.
 */
data class AgentKnowledgeEntity(
    val agentTaskId: String? = null,
    override val agentToolKey: String,
    override val itemType: Int = 4,
    override val markdownContent: ObservableField<SpannedString?> = ObservableField(),
    override val agentCardIsCanExpand: ObservableBoolean = ObservableBoolean(false),
    override val agentCardExpand: ObservableBoolean = ObservableBoolean(false),
    override val agentCardIsLoading: ObservableBoolean = ObservableBoolean(false),

    override val cardBackground: Int = ContextCompat.getColor(GlobalApplication.getApplication(), R.color.color_fafafa),
    override val cardTitle: String = GlobalApplication.getApplication().getString(R.string.knowledge_base),
    override val cardTitleTextColor: Int = ContextCompat.getColor(GlobalApplication.getApplication(), R.color.color_656565),
    override val cardTitleIcon: Drawable? = ContextCompat.getDrawable(GlobalApplication.getApplication(), R.mipmap.ic_agent_card_title_suggestion),
    override val cardTitleIndicatorBg: Drawable? = ContextCompat.getDrawable(GlobalApplication.getApplication(), R.drawable.shape_agent_card_title_shadow_dcdcdc),
    override val cardExpandIconColor: Int = ContextCompat.getColor(GlobalApplication.getApplication(), R.color.color_4a535f),
    override val cardBottomShadow: Drawable? = ContextCompat.getDrawable(GlobalApplication.getApplication(), R.drawable.shape_agent_card_bottom_shadow_dcdcdc),

    override val cardExpandIconIsShow: ObservableBoolean = ObservableBoolean(true),
    override val cardExpandIconCanUse: ObservableBoolean = ObservableBoolean(false),
) : AgentOutputBaseEntity(agentTaskId), IAgentOutputCard, IAgentOutputMarkdown
