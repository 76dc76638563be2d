/*
 * Holds a project id, which defaults to null when not supplied.
 */
package com.evbevio.xingliu.data.bean

data class AgentProjectEntity(
    val projectId: String? = null,
)
