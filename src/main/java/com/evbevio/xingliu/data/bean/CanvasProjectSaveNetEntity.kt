/*
 * Carries the result of saving a canvas project; every field may be null.
 */
package com.evbevio.xingliu.data.bean

data class CanvasProjectSaveNetEntity(
    val projectId: String?,
    val newCreated: Boolean?,
    val validProjectId: Boolean?,
)
