/*
 * Two sealed share payloads, each with optional title and content text: a single in-memory Bitmap,
 * or a list of image URL strings.
 */
package com.evbevio.xingliu

import android.graphics.Bitmap

sealed class XhsShareType {
    // 本地 Bitmap 图片
    data class ImagesByBitmap(
        val title: String? = null,
        val content: String? = null,
        val bitmap: Bitmap
    ) : XhsShareType()

    // 图片URL列表
    data class ImagesByUrl(
        val title: String? = null,
        val content: String? = null,
        val imageUrls: List<String>
    ) : XhsShareType()
}
