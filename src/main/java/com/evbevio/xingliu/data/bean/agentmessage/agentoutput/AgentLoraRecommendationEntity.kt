/*
 * Holds the state of one agent output card that shows LoRA recommendations, shown as the list item
 * type AGENT_LORA_RECOMMENDATION. All default colours, the title text and the drawables are read
 * from resources through GlobalApplication.application when the object is built, so that
 * application must already be set. Unlike the markdown cards, this card has no bottom shadow and a
 * transparent expand icon colour. Its content is a list of LoraInfo entries that bound views
 * observe, plus a plain loaded flag.
 */
package com.evbevio.xingliu.data.bean.agentmessage.agentoutput

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import com.evbevio.xingliu.data.R
import com.evbevio.xingliu.data.api.agent.entity.LoraRecommendationStage
import com.evbevio.xingliu.data.bean.agentmessage.AgentMessage
import com.evbevio.xingliu.framework.GlobalApplication

/**
 * agentTaskId is only passed to the base class, where it is read as taskId. agentToolKey is a
 * plain val here and not an override. The card starts collapsed, not expandable and not loading,
 * and its expand icon starts shown but unusable.
 */
class AgentLoraRecommendationEntity(
    agentTaskId: String? = null,
    val agentToolKey: String,
    override val itemType: Int = AgentMessage.AGENT_LORA_RECOMMENDATION,
    override val agentCardIsCanExpand: ObservableBoolean = ObservableBoolean(false),
    override val agentCardExpand: ObservableBoolean = ObservableBoolean(false),
    override val agentCardIsLoading: ObservableBoolean = ObservableBoolean(false),
    override val cardBackground: Int = ContextCompat.getColor(GlobalApplication.application, R.color.color_f5ffff),
    override val cardTitle: String = GlobalApplication.application.getString(R.string.model_recommendation),
    override val cardTitleTextColor: Int = ContextCompat.getColor(GlobalApplication.application, R.color.color_00a8b7),
    override val cardTitleIcon: Drawable? = ContextCompat.getDrawable(GlobalApplication.application, R.mipmap.ic_agent_card_title_lora),
    override val cardTitleIndicatorBg: Drawable? = ContextCompat.getDrawable(GlobalApplication.application, R.drawable.shape_agent_card_title_shadow_c4fbff),
    override val cardExpandIconColor: Int = ContextCompat.getColor(GlobalApplication.application, R.color.transparent),
    override val cardBottomShadow :Drawable? = null,
    override val cardExpandIconIsShow :ObservableBoolean = ObservableBoolean(true),
    override val cardExpandIconCanUse :ObservableBoolean = ObservableBoolean(false)
) : AgentOutputBaseEntity(agentTaskId),IAgentOutputCard {
    /**
     * 这里是各部分都拿到各自需要展示的数据
     */
    var hasLoadedInfo:Boolean = false
    /**
     * Because this is an ObservableArrayList, adding or removing entries notifies bound views.
     * hasLoadedInfo is a plain Boolean, so changing it does not refresh any binding by itself.
     */
    var loraInfoList: ObservableArrayList<LoraRecommendationStage.LoraInfo> = ObservableArrayList<LoraRecommendationStage.LoraInfo>()
}
