/*
 * One page of image search results; every field is nullable.
 */
package com.evbevio.xingliu.data.bean

data class SearchImageEntity(
    val hasMore: Boolean?,
    val total: Int?,
    val page: Int?,
    val pageSize: Int?,
    val data: List<ImageEntity>?
)
