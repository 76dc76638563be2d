/*
 * One page of creation tasks, with a total count and a more-pages flag.
 */
package com.evbevio.xingliu.model

//创作列表
class CreationListEntity {
    val total: Int? = null
    val hasMore: Boolean? = null
    val list: List<CreationEntity>? = null

}
