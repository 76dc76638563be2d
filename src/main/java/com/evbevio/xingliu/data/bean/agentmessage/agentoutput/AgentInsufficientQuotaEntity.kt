package com.evbevio.xingliu.data.bean.agentmessage.agentoutput

import androidx.databinding.ObservableBoolean

/**
 * Never tied to a task, since agentTaskId is always passed as null.
 */
class AgentInsufficientQuotaEntity(
    val agentToolKey: String,
    override val itemType: Int = 14
) : AgentOutputBaseEntity(
    taskId = null
) {
    // 支付是否成功
    val paySucceed = ObservableBoolean(false)
}
