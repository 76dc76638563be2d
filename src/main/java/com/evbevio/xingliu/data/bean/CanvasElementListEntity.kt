/*
 * One page of canvas elements with paging counters and request metadata; every field, including
 * the element list, is nullable and defaults to null.
 */
package com.evbevio.xingliu.data.bean

data class CanvasElementListEntity(
    val page: Int? = null,
    val total: Int? = null,
    val pageSize: Int? = null,
    val hasMore: Boolean? = null,
    val userIp: String? = null,
    val traceId: String? = null,
    val data: List<CanvasElementEntity>? = null
)
