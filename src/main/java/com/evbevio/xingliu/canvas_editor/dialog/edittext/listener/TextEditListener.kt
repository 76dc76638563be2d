package com.evbevio.xingliu.canvas_editor.dialog.edittext.listener

/**
 * 文本编辑事件回调
 *
 * 注意：为保证交互流畅性，"样式变化中"的回调仅用于UI交互的变化显示;
 * "样式变化结束"的回调用于真正修改文本样式数据和绘图的操作
 */
interface TextEditListener {

    /**
     * 文本内容变化
     */
    fun onTextContentChange(text: String)

    /**
     * 文本字体变化
     */
    fun onTextTypefaceChange()

    /**
     * 文本【加粗】变化
     */
    fun onTextBoldChange(isBold: Boolean)

    /**
     * 文本【斜体】变化
     */
    fun onTextItalicChange(isItalic: Boolean)

    /**
     * 文本【下划线】变化
     */
    fun onTextUnderlineChange(hasUnderline: Boolean)

    /**
     * 文本【删除线】变化
     */
    fun onTextDeleteLineChange(hasDeleteLine: Boolean)

    /**
     * 文本【颜色】变化中
     *
     * @param intColor intColor
     */
    fun onTextColorChange(intColor: Int)

    /**
     * 文本【颜色】变化结束
     *
     * @param oldIntColor 开始变化的颜色
     * @param newIntColor 最新的颜色
     */
    fun onTextColorChangeEnd(oldIntColor: Int, newIntColor: Int)

    /**
     * 文本【尺寸】变化中
     */
    fun onTextSizeChange(textSizePixels: Int)

    /**
     * 文本【尺寸】变化结束
     */
    fun onTextSizeChangeEnd(oldTextSizePixels: Int, newTextSizePixels: Int)

    /**
     * 【竖排】变化
     */
    fun onTextOrientationChange(isVertical: Boolean)
}
