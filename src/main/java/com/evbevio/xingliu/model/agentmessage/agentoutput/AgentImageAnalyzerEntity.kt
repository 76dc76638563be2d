package com.evbevio.xingliu.model.agentmessage.agentoutput

import android.graphics.drawable.Drawable
import android.text.SpannedString
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.evbevio.android.R
import com.evbevio.xingliu.framework.GlobalApplication

// 图片分析卡片
data class AgentImageAnalyzerEntity(
    val agentTaskId: String? = null,
    override val agentToolKey: String,
    override val itemType: Int = 4,
    // 图片分析结果
    override val markdownContent: ObservableField<SpannedString> = ObservableField<SpannedString>(),
    // 卡片是否可展开
    override val agentCardIsCanExpand : ObservableBoolean = ObservableBoolean(false),
    // 卡片是否展开
    override val agentCardExpand : ObservableBoolean = ObservableBoolean(false),
    // 卡片是否加载中
    override val agentCardIsLoading : ObservableBoolean = ObservableBoolean(false),
    override val cardBackground: Int = ContextCompat.getColor(GlobalApplication.application, R.color.color_fafafa),
    override val cardTitle: String = GlobalApplication.application.getString(R.string.image_analysis),
    override val cardTitleTextColor: Int = ContextCompat.getColor(GlobalApplication.application, R.color.color_656565),
    override val cardTitleIcon: Drawable? = ContextCompat.getDrawable(GlobalApplication.application, R.mipmap.ic_agent_card_title_analyzer),
    override val cardTitleIndicatorBg: Drawable? = ContextCompat.getDrawable(GlobalApplication.application, R.drawable.shape_agent_card_title_shadow_dcdcdc),
    override val cardExpandIconColor: Int = ContextCompat.getColor(GlobalApplication.application, R.color.color_4a535f),
    override val cardBottomShadow: Drawable? = ContextCompat.getDrawable(GlobalApplication.application, R.drawable.shape_agent_card_bottom_shadow_dcdcdc),
    override val cardExpandIconIsShow: ObservableBoolean = ObservableBoolean(true),
    override val cardExpandIconCanUse: ObservableBoolean = ObservableBoolean(false)
) : AgentOutputBaseEntity(agentTaskId), IAgentOutputCard, IAgentOutputMarkdown
