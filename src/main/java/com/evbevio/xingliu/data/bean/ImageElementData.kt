/*
 * Image element transform; defaults give unit scale, no rotation and alpha 255, while url must be
 * passed.
 */
package com.evbevio.xingliu.data.bean

data class ImageElementData(
    var centerPointX: Float? = 0f,
    var centerPointY: Float? = 0f,
    var scaleX: Float? = 1f,
    var scaleY: Float? = 1f,
    var rotation: Float? = 0f,
    var alpha: Int? = 255,
    var url: String?
)
