/*
 * Carries an image element's size, center point, scale, rotation and alpha alongside the element
 * itself; only id is required and every other field defaults to null.
 */
package com.evbevio.xingliu.canvas_editor.data.entity

import com.evbevio.xingliu.canvas_editor.elements.ImageElement

data class ImageElementSyncDataByApp(
    var id: String,
    var width: Float? = null,
    var height: Float? = null,
    var centerPointX: Float? = null,
    var centerPointY: Float? = null,
    var scaleX: Float? = null,
    var scaleY: Float? = null,
    var rotation: Float? = null,
    var alpha: Int? = null,

    var imageElement: ImageElement? = null
)
