/*
 * Immutable, value-compared pair of nullable width and height integers.
 */
package com.evbevio.xingliu.data.bean

data class TextToImgBean(
    val width: Int?,
    val height: Int?
)
