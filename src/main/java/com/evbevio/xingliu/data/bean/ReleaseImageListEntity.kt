/*
 * Plain class, not data, so instances compare by reference; hasMore defaults false.
 */
package com.evbevio.xingliu.data.bean

class ReleaseImageListEntity(
    val total: Int?,
    val pageNo: Int?,
    val pageSize: Int?,
    val hasMore: Boolean? = false,
    val images: List<ImageEntity>?
)
