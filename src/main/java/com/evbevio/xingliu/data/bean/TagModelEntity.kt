/*
 * Page of model entries with total count and more-pages flag.
 */
package com.evbevio.xingliu.data.bean

data class TagModelEntity(
    val total: Int?,
    val data: List<StarModelEntity>?, // 模型的列表
    val hasMore: Boolean?=false
)
