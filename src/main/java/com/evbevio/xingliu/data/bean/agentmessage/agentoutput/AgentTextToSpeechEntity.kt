/*
 * Holds one text-to-speech card in the agent message list, pairing fixed styling with observable
 * state that data-bound views watch. The constructor defaults read colors, strings and drawables
 * from GlobalApplication.application, so that object must be set up before any instance is built.
 * The card starts expanded, not expandable and not loading, with its expand icon hidden and
 * unusable.
 */
package com.evbevio.xingliu.data.bean.agentmessage.agentoutput

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.evbevio.xingliu.data.R
import com.evbevio.xingliu.data.api.agent.entity.TextToSpeechStage
import com.evbevio.xingliu.data.bean.agentmessage.AgentMessage
import com.evbevio.xingliu.framework.GlobalApplication

/**
 * agentTaskId is only passed on to AgentOutputBaseEntity and is not kept as a property here. Each
 * default ObservableBoolean is a new object per instance, so two cards never share toggle state.
 */
class AgentTextToSpeechEntity(
    agentTaskId: String? = null,
    val agentToolKey: String,
    override val itemType: Int = AgentMessage.TEXT_TO_SPEECH,
    override val agentCardIsCanExpand: ObservableBoolean = ObservableBoolean(false),
    override val agentCardExpand: ObservableBoolean = ObservableBoolean(true),
    override val agentCardIsLoading: ObservableBoolean = ObservableBoolean(false),
    override val cardBackground: Int = ContextCompat.getColor(GlobalApplication.application, R.color.color_f1f5eb),
    override val cardTitle: String = GlobalApplication.application.getString(R.string.voice_generation),
    override val cardTitleTextColor: Int = ContextCompat.getColor(GlobalApplication.application,R.color.color_88a857),
    override val cardTitleIcon: Drawable? = ContextCompat.getDrawable(GlobalApplication.application,R.mipmap.ic_agent_card_title_icon_1),
    override val cardTitleIndicatorBg: Drawable?= ContextCompat.getDrawable(GlobalApplication.application,R.drawable.shape_agent_card_title_shadow_ddefc2),
    override val cardExpandIconColor: Int = ContextCompat.getColor(GlobalApplication.application,R.color.color_88a857),
    override val cardBottomShadow: Drawable? = null,
    override val cardExpandIconIsShow: ObservableBoolean = ObservableBoolean(false),
    override val cardExpandIconCanUse: ObservableBoolean = ObservableBoolean(false)
) : AgentOutputBaseEntity(agentTaskId),IAgentOutputCard {

    /**
     * Empty until the speech result is set; views bound to it refresh on each set.
     */
    val audioInfo: ObservableField<TextToSpeechStage.SpeechInfo> = ObservableField()

}
