/*
 * Wraps one optional project id, which is null by default.
 */
package com.evbevio.xingliu.model

data class AgentProjectEntity(
    val projectId: String? = null
)
