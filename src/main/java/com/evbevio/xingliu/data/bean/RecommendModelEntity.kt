/*
 * One page of recommended models; hasMore defaults to false when omitted.
 */
package com.evbevio.xingliu.data.bean

data class RecommendModelEntity(
    val total: Int?,
    val page: Int?,
    val pageSize: Int?,
    val data: List<StarModelEntity>?,
    val hasMore: Boolean? = false
)
