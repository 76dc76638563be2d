/*
 * Holds one page of collected images, with paging counts and a hasMore flag.
 */
package com.evbevio.xingliu.data.bean

data class CollectImageEntity(
    val page: Int?,
    val pageSize: Int?,
    val total: Int?,
    val hasMore: Boolean?=false,
    val list: List<ImageEntity>?
)
