package com.evbevio.xingliu.model.agentmessage.agentoutput

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import com.evbevio.android.R
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.netlib.sse.entity.ImageStage

// 灵感参考卡片
class AgentImageInsightEntity(
    agentTaskId: String? = null,
    override val agentToolKey: String,
    override val itemType: Int = 6,
    // 图片列表
    override val imageList: ObservableArrayList<ImageStage.ImageInfo> = ObservableArrayList<ImageStage.ImageInfo>(),
    // 卡片是否可展开
    override val agentCardIsCanExpand : ObservableBoolean = ObservableBoolean(false),
    // 卡片是否展开
    override val agentCardExpand : ObservableBoolean = ObservableBoolean(false),
    // 卡片是否加载中
    override val agentCardIsLoading : ObservableBoolean = ObservableBoolean(false),
    override val cardBackground: Int = ContextCompat.getColor(GlobalApplication.application, R.color.color_f5faff),
    override val cardTitle: String = GlobalApplication.application.getString(R.string.inspiration_reference),
    override val cardTitleTextColor: Int = ContextCompat.getColor(GlobalApplication.application, R.color.color_0086b7),
    override val cardTitleIcon: Drawable? = ContextCompat.getDrawable(GlobalApplication.application, R.mipmap.ic_agent_card_title_insight),
    override val cardTitleIndicatorBg: Drawable? = ContextCompat.getDrawable(GlobalApplication.application, R.drawable.shape_agent_card_title_shadow_d5efff),
    override val cardExpandIconColor: Int = ContextCompat.getColor(GlobalApplication.application, R.color.color_0086b7),
    override val cardBottomShadow: Drawable? = ContextCompat.getDrawable(GlobalApplication.application, R.drawable.shape_agent_card_bottom_shadow_d5efff),
    override val cardExpandIconIsShow: ObservableBoolean = ObservableBoolean(true),
    override val cardExpandIconCanUse: ObservableBoolean = ObservableBoolean(false)
) : AgentOutputBaseEntity(agentTaskId), IAgentOutputCard, IAgentOutputImages
