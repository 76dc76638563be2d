/*
 * Agent output list item with default type 14, no task id, and an observable payment flag that
 * starts false.
 */
package com.evbevio.xingliu.model.agentmessage.agentoutput

import androidx.databinding.ObservableBoolean

class AgentInsufficientQuotaEntity(
    val agentToolKey: String,
    override val itemType: Int = 14
) : AgentOutputBaseEntity(null) {
    
    /** 是否已经完成支付 */
    val paySucceed = ObservableBoolean(false)
}
