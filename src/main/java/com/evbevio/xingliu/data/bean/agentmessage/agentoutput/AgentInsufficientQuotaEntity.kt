/*
 * Represents an insufficient-quota agent message. Its base task id is always null, and paySucceed
 * starts false until some caller sets it.
 */
package com.evbevio.xingliu.data.bean.agentmessage.agentoutput

import androidx.databinding.ObservableBoolean
import com.evbevio.xingliu.data.bean.agentmessage.AgentMessage

class AgentInsufficientQuotaEntity(
    val agentToolKey: String,
    override val itemType: Int = AgentMessage.INSUFFICIENT_QUOTA
) : AgentOutputBaseEntity(
    taskId = null
) {
    // 支付是否成功
    val paySucceed = ObservableBoolean(false)
}
