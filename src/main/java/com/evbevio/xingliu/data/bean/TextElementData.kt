package com.evbevio.xingliu.data.bean

// 文本元素数据类
data class TextElementData(
    var text: String?,
    var centerPointX: Float?= 0f,
    var centerPointY: Float?= 0f,
    var fontSize: Int?,
    var rotation: Float?= 0f,
    var isVertical: Boolean?,
    var align: Int?,
    var bold: Boolean?,
    var italic: Boolean?,
    var underline: Boolean?,
    var strikethrough: Boolean?,
    var color: String?,
)
