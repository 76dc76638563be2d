/*
 * QQ share content: a single image-with-text form whose image URL may be omitted.
 */
package com.evbevio.xingliu

sealed class QQShareType {

    data class ImageAndText(
        val title: String,
        val summary: String,
        val targetUrl: String,
        val imageUrl: String? = null
    ) : QQShareType()

}
