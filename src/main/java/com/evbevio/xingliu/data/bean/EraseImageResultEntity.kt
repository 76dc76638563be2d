/*
 * Same shape as the cutout result: nullable prefix and nullable image string list.
 */
package com.evbevio.xingliu.data.bean

data class EraseImageResultEntity(
    val imageUrlPrefix: String?,
    val images: List<String>?
)
