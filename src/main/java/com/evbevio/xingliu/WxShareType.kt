/*
 * Sealed set of share payloads: a web page with an optional thumbnail Bitmap, an in-memory Bitmap,
 * a possibly null image File, or plain text.
 */
package com.evbevio.xingliu

import android.graphics.Bitmap
import java.io.File

sealed class WxShareType {
    data class WebPage(
        val webUrl: String,
        val title: String,
        val description: String,
        val thumbBmp: Bitmap? = null
    ) : WxShareType()

    data class Image(
        val bitmap: Bitmap
    ) : WxShareType()

    data class ImageLocal(
        val path: File?
    ) : WxShareType()

    data class Text(
        val content: String
    ) : WxShareType()
}
