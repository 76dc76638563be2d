/*
 * Immutable, value-compared holder of a nullable image name and URL prefix.
 */
package com.evbevio.xingliu.data.bean

data class UploadReferenceImageResultEntity(
    val imageName: String?,
    val imageUrlPrefix: String?
)
