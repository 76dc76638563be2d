/*
 * Paged list of project entries; hasMore is the only non-nullable field, and no field has a
 * default, so every argument must be given.
 */
package com.evbevio.xingliu.data.bean

data class CanvasProjectListNetEntity(
    val page: Int?,
    val total: Int?,
    val pageSize: Int?,
    val hasMore: Boolean,
    val data: List<CanvasProjectNetEntity>?
)
