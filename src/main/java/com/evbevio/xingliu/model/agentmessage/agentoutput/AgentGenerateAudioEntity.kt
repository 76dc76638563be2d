/*
 * Describes one audio-generation card in an agent's output, pairing fixed card styling with an
 * observable slot for the generated audio's details. Every styling default is read from
 * GlobalApplication.application when an instance is constructed, so the application object must
 * already be set by then. The card starts expanded but not expandable, with its expand icon hidden
 * and no bottom shadow, and the audio details arrive later through audioInfo.
 */
package com.evbevio.xingliu.model.agentmessage.agentoutput

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.evbevio.android.R
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.netlib.sse.entity.GeneratorAudioStage

/**
 * The agentTaskId is passed on to AgentOutputBaseEntity, while agentToolKey has no default, so
 * each caller must supply it.
 */
class AgentGenerateAudioEntity(
    agentTaskId: String? = null,
    val agentToolKey: String,
    override val itemType: Int = 12,
    override val agentCardIsCanExpand: ObservableBoolean = ObservableBoolean(false),
    override val agentCardExpand: ObservableBoolean = ObservableBoolean(true),
    override val agentCardIsLoading: ObservableBoolean = ObservableBoolean(false),
    override val cardBackground: Int = ContextCompat.getColor(GlobalApplication.application,
        R.color.color_f1f5eb
    ),
    override val cardTitle: String = GlobalApplication.application.getString(R.string.audio_generation),
    override val cardTitleTextColor: Int = ContextCompat.getColor(GlobalApplication.application, R.color.color_88a857),
    override val cardTitleIcon: Drawable? = ContextCompat.getDrawable(GlobalApplication.application, R.mipmap.ic_agent_card_title_icon_1),
    override val cardTitleIndicatorBg: Drawable? = ContextCompat.getDrawable(GlobalApplication.application, R.drawable.shape_agent_card_title_shadow_ddefc2),
    override val cardExpandIconColor: Int = ContextCompat.getColor(GlobalApplication.application, R.color.color_88a857),
    override val cardBottomShadow: Drawable? = null,
    override val cardExpandIconIsShow: ObservableBoolean = ObservableBoolean(false),
    override val cardExpandIconCanUse: ObservableBoolean = ObservableBoolean(false)
) : AgentOutputBaseEntity(agentTaskId), IAgentOutputCard {
    /**
     * Holds null until a generation stage sets it, and each set notifies any views bound to it.
     */
    val audioInfo = ObservableField<GeneratorAudioStage.GenerationAudioInfo>()
}
