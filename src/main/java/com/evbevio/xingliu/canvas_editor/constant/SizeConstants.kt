/*
 * Sets upscale size limits and preset frame sizes.
 */
package com.evbevio.xingliu.canvas_editor.constant

import android.util.Size

/**
 * 选择超分图片，放大结果限制
 */
const val UPSCALE_RESULT_LIMIT = 5_000

/**
 * 选择超分图片，放大之前要求尺寸限制
 */
const val UPSCALE_BEFORE_LIMIT = 2_500

val FRAME_DEFAULT_SIZE = Size(1400, 2100)

val FRAME_SIZE_1_BY_1 = Size(1500, 1500)

/**
 * Size takes width first, so this frame is wide at 3:2.
 */
val FRAME_SIZE_3_BY_2 = Size(1800, 1200)

val FRAME_SIZE_2_BY_3 = Size(1200, 1800)
