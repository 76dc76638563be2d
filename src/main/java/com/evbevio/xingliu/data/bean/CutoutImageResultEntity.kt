/*
 * Pairs a nullable image URL prefix with a nullable list of image strings.
 */
package com.evbevio.xingliu.data.bean

data class CutoutImageResultEntity(
    val imageUrlPrefix: String?,
    val images: List<String>?
)
