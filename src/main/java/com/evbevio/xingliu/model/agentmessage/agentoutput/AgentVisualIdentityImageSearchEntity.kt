package com.evbevio.xingliu.model.agentmessage.agentoutput

import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean

import com.evbevio.android.R
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.netlib.sse.entity.ImageStage

/**
 * 品牌识别设计最佳实践 - 灵感搜索
 */
class AgentVisualIdentityImageSearchEntity (
    agentTaskId: String?=null,//对应agent任务Id
    override val agentToolKey: String,//对应agent节点Key
    override val itemType: Int = 6,
    override val imageList: ObservableArrayList<ImageStage.ImageInfo> = ObservableArrayList(),//图片列表
    override val agentCardIsCanExpand: ObservableBoolean = ObservableBoolean(false),//agent卡片内容是否可以展开
    override val agentCardExpand: ObservableBoolean = ObservableBoolean(false),//agent卡片内容是否展开
    override val agentCardIsLoading: ObservableBoolean = ObservableBoolean(false),//agent卡片内容是否加载中

    override val cardBackground: Int = ContextCompat.getColor(GlobalApplication.application, R.color.color_f5faff),
    override val cardTitle: String = GlobalApplication.application.getString(R.string.inspiration_search),
    override val cardTitleTextColor: Int = ContextCompat.getColor(GlobalApplication.application, R.color.color_0086b7),
    override val cardTitleIcon: Drawable? = ContextCompat.getDrawable(GlobalApplication.application, R.mipmap.ic_agent_card_title_insight),
    override val cardTitleIndicatorBg: Drawable? = ContextCompat.getDrawable(GlobalApplication.application, R.drawable.shape_agent_card_title_shadow_d5efff),
    override val cardExpandIconColor: Int = ContextCompat.getColor(GlobalApplication.application, R.color.color_0086b7),
    override val cardBottomShadow: Drawable? = ContextCompat.getDrawable(GlobalApplication.application, R.drawable.shape_agent_card_bottom_shadow_d5efff),
    override val cardExpandIconIsShow: ObservableBoolean = ObservableBoolean(true),
    override val cardExpandIconCanUse: ObservableBoolean = ObservableBoolean(false),
) : AgentOutputBaseEntity(agentTaskId), IAgentOutputCard, IAgentOutputImages
