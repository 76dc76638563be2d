/*
 * Describes the model-recommendation card in agent output (item type 7). It keeps recommended LoRA
 * entries in an observable list, alongside observable flags for expand state, the expand icon and
 * loading. Its colors, title and drawables come from app resources, read through
 * GlobalApplication.application whenever a default is used at construction.
 */
package com.evbevio.xingliu.model.agentmessage.agentoutput

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import com.evbevio.android.R
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.netlib.sse.entity.LoraRecommendationStage

/**
 * agentTaskId is handed only to the base class. By default this card has no bottom shadow and a
 * transparent expand icon.
 */
class AgentLoraRecommendationEntity(
    agentTaskId: String? = null,
    val agentToolKey: String,
    override val itemType: Int = 7,

    //收起展开
    override val agentCardIsCanExpand: ObservableBoolean = ObservableBoolean(false),
    override val agentCardExpand: ObservableBoolean = ObservableBoolean(false),
    override val agentCardIsLoading: ObservableBoolean = ObservableBoolean(false),

    override val cardBackground: Int = ContextCompat.getColor(GlobalApplication.application, R.color.color_f5ffff),
    override val cardTitle: String = GlobalApplication.application.getString(R.string.model_recommendation),
    override val cardTitleTextColor: Int = ContextCompat.getColor(GlobalApplication.application, R.color.color_00a8b7),
    override val cardTitleIcon: Drawable? = ContextCompat.getDrawable(GlobalApplication.application, R.mipmap.ic_agent_card_title_lora),
    override val cardTitleIndicatorBg: Drawable? = ContextCompat.getDrawable(GlobalApplication.application, R.drawable.shape_agent_card_title_shadow_c4fbff),
    override val cardExpandIconColor: Int = ContextCompat.getColor(GlobalApplication.application, R.color.transparent),
    override val cardBottomShadow: Drawable? = null,
    override val cardExpandIconIsShow: ObservableBoolean = ObservableBoolean(true),
    override val cardExpandIconCanUse: ObservableBoolean = ObservableBoolean(false),
): AgentOutputBaseEntity(agentTaskId), IAgentOutputCard {

    /**
     * Plain Boolean starting false, so bindings are not told when it changes.
     */
    var hasLoadedInfo: Boolean = false
    /**
     * Listeners attach to this list instance; assigning a new list to the var leaves them watching
     * the old one.
     */
    var loraInfoList = ObservableArrayList<LoraRecommendationStage.LoraInfo>()
}
