/*
 * One page of recommended images with nullable paging counts and items.
 */
package com.evbevio.xingliu.data.bean

data class RecommendImageEntity(
    val total: Int?,
    val page: Int?,
    val pageSize: Int?,
    val hasMore: Boolean?,
    val data: List<ImageEntity>?
)
