/*
 * Holds collected models with a total count; hasMore is false unless passed.
 */
package com.evbevio.xingliu.data.bean

data class CollectModelEntity(
    val total:Int?,
    val data:List<StarModelEntity>?,
    val hasMore:Boolean?=false,
)
