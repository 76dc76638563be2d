/*
 * One page of model search results, without page or pageSize fields.
 */
package com.evbevio.xingliu.data.bean

data class SearchModelEntity(
    val hasMore: Boolean?,
    val total: Int?,
    val data: List<StarModelEntity>?
)
