/*
 * Shared base for agent output items, holding the task id, a list item id and an error flag.
 */
package com.evbevio.xingliu.data.bean.agentmessage.agentoutput

import androidx.databinding.ObservableBoolean
import com.evbevio.xingliu.data.bean.agentmessage.AgentMessage
import java.util.UUID

abstract class AgentOutputBaseEntity(val taskId: String?) : AgentMessage {
    /**
     * Random for each instance, so equal data still gets different ids.
     */
    override val itemViewId: Long = UUID.randomUUID().hashCode().toLong()

    val taskError: ObservableBoolean = ObservableBoolean(false)
}
