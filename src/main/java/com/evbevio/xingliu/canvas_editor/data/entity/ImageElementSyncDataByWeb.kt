/*
 * Holds an image element's x, y, size and rotation as Doubles and its opacity as a Float; only id
 * is required.
 */
package com.evbevio.xingliu.canvas_editor.data.entity

import com.evbevio.xingliu.canvas_editor.elements.ImageElement

data class ImageElementSyncDataByWeb(
    var id: String,
    var x: Double? = null,
    var y: Double? = null,
    var width: Double? = null,
    var height: Double? = null,
    var rotation: Double? = null,
    var opacity: Float? = null,
    var imageElement: ImageElement? = null
)
