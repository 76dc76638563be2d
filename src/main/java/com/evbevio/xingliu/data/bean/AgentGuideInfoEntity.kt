/*
 * Holds nullable agent guide fields and reports eligibility from status.
 */
package com.evbevio.xingliu.data.bean

data class AgentGuideInfoEntity(
    val status: Int?,
    val code: String?,
    val useTime: String?,
    val guideText: String?,
) {
    fun eligible(): Boolean {
        // A null status is not equal to 1, so it yields false.
        return status == 1
    }
}
