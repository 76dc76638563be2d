/*
 * Groups the request's text fields with a list of nested image entries; uuid is optional and
 * defaults to null.
 */
package com.evbevio.xingliu.data.param

/**
 * 发布图片作品的请求参数
 */
data class PublishMyImagesWorkParam(
    val title: String,
    val remark: String,
    val images: List<Image>,
    val uuid: String? = null,
    val shareToLib: String
) {
    /**
     * One image entry, with its identifiers, URL, width and height.
     */
    data class Image(
        val generateId: String,
        val imageUrl: String,
        val outputId: Long,
        val width: Int,
        val height: Int
    )
}
