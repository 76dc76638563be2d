/*
 * Holds plain, non-card agent text output, shown as the list item type AGENT_NORMAL_TEXT.
 */
package com.evbevio.xingliu.data.bean.agentmessage.agentoutput

import android.text.SpannedString
import androidx.databinding.ObservableField
import com.evbevio.xingliu.data.bean.agentmessage.AgentMessage

data class AgentNormalTextEntity(
    val agentTaskId: String? = null,
    override val itemType: Int = AgentMessage.AGENT_NORMAL_TEXT
) : AgentOutputBaseEntity(agentTaskId) {
    /**
     * This is declared in the class body, so data-class equals, hashCode and toString ignore it.
     */
    val typewriterContent: ObservableField<SpannedString> = ObservableField()
}
