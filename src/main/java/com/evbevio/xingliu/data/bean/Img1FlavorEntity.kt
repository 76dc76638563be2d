/*
 * Holds one page of StarModelEntity results with total, page, size and more-flag; setters stay
 * private.
 */
package com.evbevio.xingliu.data.bean

class Img1FlavorEntity {
    var total: Int? = null
        private set
    var page: Int? = null
        private set
    var pageSize: Int? = null
        private set
    var hasMore: Boolean? = null
        private set
    var data: List<StarModelEntity>? =null
        private set
}
