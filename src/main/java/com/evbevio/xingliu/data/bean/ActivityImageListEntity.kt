/*
 * One page of image entities with a total count and a more-pages flag; every field is nullable.
 */
package com.evbevio.xingliu.data.bean

data class ActivityImageListEntity(
    val total: Int?,
    val hasMore: Boolean?,
    val data: List<ImageEntity>?
)
