package com.evbevio.xingliu.data.bean.agentmessage.agentoutput

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import com.evbevio.xingliu.data.R
import com.evbevio.xingliu.data.api.agent.entity.ImageStage
import com.evbevio.xingliu.data.bean.agentmessage.AgentMessage
import com.evbevio.xingliu.framework.GlobalApplication

/**
 * 视觉定位师-图片搜索(image_search)
 */
class AgentVisualIdentityImageSearchEntity(
    agentTaskId: String? = null,
    override val agentToolKey: String,
    override val itemType: Int = AgentMessage.AGENT_IMAGE_INSIGHT,
    override val imageList: ObservableArrayList<ImageStage.ImageInfo> = ObservableArrayList(),
    override val agentCardIsCanExpand: ObservableBoolean = ObservableBoolean(false),
    override val agentCardExpand: ObservableBoolean = ObservableBoolean(false), //true -> 卡片展开 false -> 卡片收起
    override val agentCardIsLoading: ObservableBoolean = ObservableBoolean(false),
    override val cardBackground: Int = ContextCompat.getColor(GlobalApplication.application, R.color.color_f5faff),
    override val cardTitle: String = GlobalApplication.application.getString(R.string.inspiration_search),
    override val cardTitleTextColor: Int = ContextCompat.getColor(GlobalApplication.application, R.color.color_0086b7),
    override val cardTitleIcon: Drawable? = ContextCompat.getDrawable(GlobalApplication.application, R.mipmap.ic_agent_card_title_insight),
    override val cardTitleIndicatorBg: Drawable? = ContextCompat.getDrawable(
        GlobalApplication.application,
        R.drawable.shape_agent_card_title_shadow_d5efff
    ),
    override val cardExpandIconColor: Int = ContextCompat.getColor(GlobalApplication.application, R.color.color_0086b7),
    override val cardBottomShadow: Drawable? = ContextCompat.getDrawable(
        GlobalApplication.application,
        R.drawable.shape_agent_card_bottom_shadow_d5efff
    ),
    override val cardExpandIconIsShow: ObservableBoolean = ObservableBoolean(true),
    override val cardExpandIconCanUse: ObservableBoolean = ObservableBoolean(false)
) : AgentOutputBaseEntity(agentTaskId), IAgentOutputCard, IAgentOutputImages
