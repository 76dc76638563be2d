/*
 * Holds a text element's id plus optional text, size, position, font, rotation, alignment, style
 * and color values; every other field defaults to null, so an instance can carry any subset.
 */
package com.evbevio.xingliu.canvas_editor.data.entity

data class TextElementSyncDataByApp(
    var id: String,
    var text: String? = null,
    var width: Float? = null,
    var height: Float? = null,
    var centerPointX: Float? = null,
    var centerPointY: Float? = null,
    var fontSize: Float? = null,
    var rotation: Float? = null,
    var isVertical: Boolean? = null,
    var align: Int? = null,
    var bold: Boolean? = null,
    var italic: Boolean? = null,
    var underline: Boolean? = null,
    var strikethrough: Boolean? = null,
    var color: String? = null,
)
