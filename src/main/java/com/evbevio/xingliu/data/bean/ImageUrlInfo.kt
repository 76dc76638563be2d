/*
 * Pairs an image URL with a second, marked URL; both are mutable.
 */
package com.evbevio.xingliu.data.bean

data class ImageUrlInfo(
    var url: String,
    var markedUrl: String,
)
