/*
 * Holds one trial field: its type plus text input or image URLs.
 */
package com.evbevio.xingliu.canvas_editor.data

data class PlayField(
    var fieldType: String? = null,
    var data: String? = null, // 文字字段的输入
    var dataList: List<String>? = null, // 图片字段的图片url
)
