package com.evbevio.xingliu.model

//收藏 模型
data class CollectModelEntity(
    val total: Int?,
    val data: List<StarModelEntity>?,
    val hasMore: Boolean? = false
)
