/*
 * Holds one nullable tradeId that callers must null-check before use.
 */
package com.evbevio.xingliu.data.bean

data class PayEntity(
    val tradeId: String?,
)
