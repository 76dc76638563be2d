/*
 * Draws a small colour swatch: a white-and-gray checkerboard is painted first, then the whole
 * canvas is filled with the current colour, so the checks show only where that colour is
 * translucent. The measured size comes from ColorPickerUtils.setWrapSize with 24.toPx as the
 * default width and height, and setColor requests a redraw only when the value changes.
 */
package com.evbevio.xingliu.canvas_editor.weight.colorpicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Size
import android.view.View

class ColorPreView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    // 当前色块颜色
    private var currentColor = Color.argb(255, 255, 0, 0)

    // 透明格子画笔
    private val gridPaint: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }
    private val boxSize = Size(10, 10) // 透明格子尺寸

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val size = ColorPickerUtils.setWrapSize(24.toPx, 24.toPx, widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(size.width, size.height)
    }

    fun setColor(color: Int) {
        if (color != currentColor) {
            currentColor = color
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // 画透明格子
        drawGrid(canvas)

        // 画当前颜色
        canvas.drawColor(currentColor)
    }

    // 画透明格子
    private fun drawGrid(canvas: Canvas) {
        // Each count is the view size divided by the 10 px cell, rounded down; the inclusive
        // ranges below draw one more cell to cover any remainder, so a 25 px width gives 2 and
        // draws cells at 0, 10 and 20.
        val rowCount = measuredWidth / boxSize.width
        val colCount = measuredHeight / boxSize.height

        for (y in 0..colCount) {
            for (x in 0..rowCount) {
                val rect = RectF().apply {
                    left = x.toFloat() * boxSize.width
                    top = y.toFloat() * boxSize.height
                    right = left + boxSize.width
                    bottom = top + boxSize.height
                }
                // Picking the colour by x + y parity gives the checker pattern, with the top-left
                // cell white.
                gridPaint.color = if ((x + y) % 2 == 0) {
                    Color.WHITE
                } else {
                    Color.GRAY
                }
                canvas.drawRect(rect, gridPaint)
            }
        }
    }

}
