/*
 * powerCount and powerPrice have no defaults and must be passed; id, type and name default to
 * null.
 */
package com.evbevio.xingliu.model

data class PowerInfoEntity(
    var id: Int? = null,
    var packageShopType: Int? = null,
    var packageShopName: String? = null,
    /**即得算力值*/
    val powerCount: Int?,
    /**算力对应价格*/
    val powerPrice: Int?
    )
