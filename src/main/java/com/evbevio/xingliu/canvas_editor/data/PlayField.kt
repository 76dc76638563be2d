package com.evbevio.xingliu.canvas_editor.data

/**
 * One trial field. Every property is optional and defaults to null.
 */
data class PlayField(
    var fieldType: String? = null,
    var fieldPrompt: String? = null,
    var imageList: List<String>? = null,
)
