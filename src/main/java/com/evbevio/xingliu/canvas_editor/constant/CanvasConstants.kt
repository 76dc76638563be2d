/*
 * Holds shared canvas editor constants: a command string for image generation and default text
 * settings.
 */
package com.evbevio.xingliu.canvas_editor.constant

import android.graphics.Color

object CanvasConstants {
    /**
     * 生成图片的命令
     */
    const val GENERATOR_IMAGE_COMMAND = "need to edit image"

    object Text {
        /**
         * 文本字号大小
         */
        const val MIN_TEXT_SIZE_PIXELS = 10
        const val MAX_TEXT_SIZE_PIXELS = 144

        /**
         * 默认字号大小
         */
        const val DEFAULT_TEXT_SIZE_PIXELS = 60

        /**
         * 默认字体颜色
         */
        const val DEFAULT_TEXT_COLOR_STR = "#FF333333"
        /**
         * Parsed once, when Text is first used; a malformed string here would make
         * Color.parseColor throw.
         */
        val DEFAULT_TEXT_COLOR: Int = Color.parseColor(DEFAULT_TEXT_COLOR_STR)
    }
}
