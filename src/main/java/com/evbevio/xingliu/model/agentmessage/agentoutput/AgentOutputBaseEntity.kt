/*
 * Common base for agent output entries, holding the task id, a per-instance view id and an
 * observable error flag.
 */
package com.evbevio.xingliu.model.agentmessage.agentoutput

import androidx.databinding.ObservableBoolean
import com.evbevio.xingliu.model.agentmessage.AgentMessage
import java.util.UUID

abstract class AgentOutputBaseEntity(val taskId: String?): AgentMessage {

    /**
     * Hash of a random UUID, so it may be negative and two entries could share it.
     */
    override val itemViewId: Long = UUID.randomUUID().hashCode().toLong()

    //任务错误
    val taskError = ObservableBoolean(false)

}
