package com.evbevio.xingliu.model.agentmessage.agentoutput

import android.graphics.drawable.Drawable
import android.text.SpannedString

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.evbevio.android.R
import com.evbevio.xingliu.framework.GlobalApplication

/**
 * 品牌识别设计最佳实践 - 设计指南
 */
class AgentVisualIdentityDesignGuidanceEntity (
    val agentTaskId: String?=null,//对应agent任务Id
    override val agentToolKey: String,//对应agent节点Key
    override val itemType: Int = 4,
    override val markdownContent: ObservableField<SpannedString> = ObservableField(),//markdown富文本实体类
    override val agentCardIsCanExpand: ObservableBoolean = ObservableBoolean(false),//agent卡片内容是否可以展开
    override val agentCardExpand: ObservableBoolean = ObservableBoolean(false),//agent卡片内容是否展开
    override val agentCardIsLoading: ObservableBoolean = ObservableBoolean(false),//agent卡片内容是否加载中

    override val cardBackground: Int = ContextCompat.getColor(GlobalApplication.application, R.color.color_f5faff),
    override val cardTitle: String = GlobalApplication.application.getString(R.string.design_guidance),
    override val cardTitleTextColor: Int = ContextCompat.getColor(GlobalApplication.application, R.color.color_0086b7),
    override val cardTitleIcon: Drawable? = ContextCompat.getDrawable(GlobalApplication.application, R.mipmap.ic_agent_card_title_insight),
    override val cardTitleIndicatorBg: Drawable? = ContextCompat.getDrawable(GlobalApplication.application, R.drawable.shape_agent_card_title_shadow_d5efff),
    override val cardExpandIconColor: Int = ContextCompat.getColor(GlobalApplication.application, R.color.color_0086b7),
    override val cardBottomShadow: Drawable? = ContextCompat.getDrawable(GlobalApplication.application, R.drawable.shape_agent_card_bottom_shadow_d5efff),
    override val cardExpandIconIsShow: ObservableBoolean = ObservableBoolean(true),
    override val cardExpandIconCanUse: ObservableBoolean = ObservableBoolean(false),
) : AgentOutputBaseEntity(agentTaskId), IAgentOutputCard, IAgentOutputMarkdown
