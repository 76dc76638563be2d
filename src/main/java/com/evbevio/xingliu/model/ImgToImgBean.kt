/*
 * Holds an image's width and height; either may be null.
 */
package com.evbevio.xingliu.model

data class ImgToImgBean(
    val width :Int?,
    val height :Int?
)
