/*
 * Activity config whose fields are all nullable and default to null when omitted.
 */
package com.evbevio.xingliu.data.bean

data class AgentActivityConfigEntity(
    val activitySwitch: Boolean? = null,
    val remark: String? = null,
    val remainingDays: Int? = null
)
