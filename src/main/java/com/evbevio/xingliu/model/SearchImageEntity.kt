/*
 * Carries one page of image search results; every field may be null.
 */
package com.evbevio.xingliu.model

data class SearchImageEntity(
    /** 是否有更多 */
    val hasMore: Boolean?,

    /** 总数 */
    val total: Int?,

    /** 分页信息 */
    val page: Int?,

    /** 分页信息 */
    val pageSize: Int?,

    /** 返回数据 */
    val data: MutableList<ImageEntity>?
)
