/*
 * Carries model search results; every field, including the list, may be null.
 */
package com.evbevio.xingliu.model

data class SearchModelEntity(
    /** 是否有更多 */
    val hasMore: Boolean?,

    /** 总数 */
    val total: Int?,

    /** 返回数据 */
    val data: List<StarModelEntity>?
)
