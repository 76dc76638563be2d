/*
 * Holds activity settings; every field defaults to null, so any of them can be left out.
 */
package com.evbevio.xingliu.model

data class AgentActivityConfigEntity(
    val activitySwitch:Boolean? = null,
    val remark:String? = null,
    val remainingDays:Int? = null
)
