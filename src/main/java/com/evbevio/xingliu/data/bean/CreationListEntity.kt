/*
 * One page of creation tasks together with a total count and a has-more flag.
 */
package com.evbevio.xingliu.data.bean

class CreationListEntity {
    val hasMore: Boolean? = null
    val total: Int? = null
    val list: List<CreationEntity>? = null
}
