/*
 * List of StarModelEntity items with a total; hasMore is false when not given.
 */
package com.evbevio.xingliu.data.bean

data class HistoryUseModelEntity(
    val total: Int?,
    val list: List<StarModelEntity>?,
    val hasMore: Boolean? = false
)
