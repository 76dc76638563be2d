/*
 * Holds one canvas project as received over the network; every field is nullable, so callers must
 * handle any missing value.
 */
package com.evbevio.xingliu.data.bean

data class CanvasProjectNetEntity(
    val userId: String?,
    val projectId: String?,
    val projectName: String?,
    val validProjectId: Boolean?,
    val projectType: Int?,
    val projectCoverList: List<String>?,
    val isFavorite: Int?,
    val picCount: Long?,
    val createTime: Long?,
    val updateTime: Long?,
    val canvas: String?,
)
