/*
 * Helpers for a color picker view that work out a measured size from desired pixel dimensions and
 * the parent's MeasureSpecs, build fill or stroke Paint objects, and strip or replace the alpha
 * channel of packed ARGB ints. The functions keep no shared state and can be called in any order.
 */
package com.evbevio.xingliu.canvas_editor.weight.colorpicker

import android.graphics.Color
import android.graphics.Paint
import android.util.Size
import android.view.View

object ColorPickerUtils {
    /**
     * Each axis is resolved on its own: AT_MOST takes the smaller of desired and limit (desired
     * 300, limit 200 gives 200), EXACTLY takes the spec size, UNSPECIFIED keeps the desired size.
     */
    fun setWrapSize(
        widthInPixel: Int, heightInPixel: Int,
        widthMeasureSpec: Int, heightMeasureSpec: Int
    ): Size {
        val wMode: Int = View.MeasureSpec.getMode(widthMeasureSpec)
        val wSize: Int = View.MeasureSpec.getSize(widthMeasureSpec)
        val hMode: Int = View.MeasureSpec.getMode(heightMeasureSpec)
        val hSize: Int = View.MeasureSpec.getSize(heightMeasureSpec)

        var wrapWidth = widthInPixel
        var wrapHeight = heightInPixel

        when (wMode) {
            View.MeasureSpec.AT_MOST -> {
                wrapWidth = widthInPixel.coerceAtMost(wSize)
            }
            View.MeasureSpec.EXACTLY -> {
                wrapWidth = wSize
            }
            // Nothing to do, for MeasureSpec.UNSPECIFIED
            else -> {}
        }
        when (hMode) {
            View.MeasureSpec.AT_MOST -> {
                wrapHeight = heightInPixel.coerceAtMost(hSize)
            }
            View.MeasureSpec.EXACTLY -> {
                wrapHeight = hSize
            }
            // Nothing to do, for MeasureSpec.UNSPECIFIED
            else -> {}
        }
        return Size(wrapWidth, wrapHeight)
    }

    /**
     * Each call builds a new Paint, so callers can change it without affecting other users.
     */
    fun fillPaint(color: Int = Color.BLACK): Paint {
        val paint = Paint()
        paint.style = Paint.Style.FILL
        paint.color = color
        return paint
    }

    fun strokePaint(color: Int = Color.BLACK): Paint {
        val paint = Paint()
        paint.style = Paint.Style.STROKE
        paint.color = color
        return paint
    }

    /**
     * Color.rgb forces alpha to 255, so 0x80FF0000 becomes 0xFFFF0000.
     */
    fun toRGB(colorWithAlpha: Int): Int {
        return Color.rgb(
            Color.red(colorWithAlpha),
            Color.green(colorWithAlpha),
            Color.blue(colorWithAlpha)
        )
    }

    /**
     * Keeps the red, green and blue of color and swaps in alpha, which is expected in 0..255.
     */
    fun colorWithAlpha(alpha: Int, color: Int): Int {
        return Color.argb(
            alpha,
            Color.red(color), Color.green(color), Color.blue(color)
        )
    }
}
