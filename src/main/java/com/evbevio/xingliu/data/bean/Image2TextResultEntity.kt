/*
 * Data class holding one nullable dst string.
 */
package com.evbevio.xingliu.data.bean

data class Image2TextResultEntity(
    val dst: String?,
)
