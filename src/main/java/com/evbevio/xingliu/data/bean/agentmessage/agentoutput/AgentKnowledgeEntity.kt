package com.evbevio.xingliu.data.bean.agentmessage.agentoutput

import android.graphics.drawable.Drawable
import android.text.SpannedString
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.evbevio.xingliu.data.R
import com.evbevio.xingliu.data.bean.agentmessage.AgentMessage
import com.evbevio.xingliu.framework.GlobalApplication

/**
 * 知识库
 *
 */
data class AgentKnowledgeEntity(
    val agentTaskId: String? = null,
    override val agentToolKey: String,
    override val itemType: Int = AgentMessage.AGENT_MARKDOWN_CARD,
    override val markdownContent: ObservableField<SpannedString> = ObservableField(),
    override val agentCardIsCanExpand: ObservableBoolean = ObservableBoolean(false),
    override val agentCardExpand: ObservableBoolean = ObservableBoolean(false),
    override val agentCardIsLoading: ObservableBoolean = ObservableBoolean(false),
    override val cardBackground: Int
        = ContextCompat.getColor(GlobalApplication.application, R.color.color_fafafa),
    override val cardTitle: String
        = GlobalApplication.application.getString(R.string.knowledge_base),
    override val cardTitleTextColor: Int
        = ContextCompat.getColor(GlobalApplication.application, R.color.color_656565),
    override val cardTitleIcon: Drawable?
        = ContextCompat.getDrawable(GlobalApplication.application, R.mipmap.ic_agent_card_title_suggestion),
    override val cardTitleIndicatorBg: Drawable?
        = ContextCompat.getDrawable(GlobalApplication.application, R.drawable.shape_agent_card_title_shadow_dcdcdc),
    override val cardExpandIconColor: Int
        = ContextCompat.getColor(GlobalApplication.application, R.color.color_4a535f),
    override val cardBottomShadow: Drawable?
        = ContextCompat.getDrawable(GlobalApplication.application, R.drawable.shape_agent_card_bottom_shadow_dcdcdc),
    override val cardExpandIconIsShow: ObservableBoolean = ObservableBoolean(true),
    override val cardExpandIconCanUse: ObservableBoolean = ObservableBoolean(false),
): AgentOutputBaseEntity(agentTaskId), IAgentOutputCard, IAgentOutputMarkdown
