/*
 * Plain-text agent output entry (item type 2) whose text sits in an observable span field.
 */
package com.evbevio.xingliu.model.agentmessage.agentoutput

import android.text.SpannedString
import androidx.databinding.ObservableField

data class AgentNormalTextEntity(
    val agentTaskId: String?,
    override val itemType: Int = 2,
): AgentOutputBaseEntity(agentTaskId) {
    val typewriterContent = ObservableField<SpannedString>()
}
