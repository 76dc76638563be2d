package com.evbevio.xingliu.data.bean.home

/**
 * 首页Play流
 */
data class HomePlayStreamEntity(
    val page: Int,
    val total: Int,
    val pageSize: Int,
    val hasMore: Boolean,
    val data: List<PlayCaseListGroupEntity.PlayCaseEntity>?,
)
