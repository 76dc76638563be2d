/*
 * Holds one page of StarModelEntity results with paging counters; every setter is private, so
 * other classes can only read these values.
 */
package com.evbevio.xingliu.model

class Img1FlavorEntity {
    var data: List<StarModelEntity>? = null
    private set
    var hasMore: Boolean? = null
    private set
    var page: Int? = null
    private set
    var pageSize: Int? = null
    private set
    var total: Int? = null
    private set
}
