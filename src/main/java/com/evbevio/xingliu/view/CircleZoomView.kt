/*
 * Draws one centred circle that previews the brush size. changeSize stores the size and
 * invalidates the view, and onDraw fills the circle with half-transparent white and outlines it in
 * white.
 */
package com.evbevio.xingliu.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Preview of the brush size: a circle, centred in the view, whose diameter is the size given to
 * changeSize (in pixels, capped by the view's smaller side).
 */
class CircleZoomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var circleSize = 0f

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.argb(128, 255, 255, 255)
    }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 2f * resources.displayMetrics.density
    }

    fun changeSize(size: Int) {
        circleSize = size.toFloat()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The smallest of size, width and height sets the diameter. For example, size 300 in a
        // 200×400 view gives a radius of 100.
        val radius = minOf(circleSize, width.toFloat(), height.toFloat()) / 2f
        // A zero or negative size, or a view not yet measured, draws nothing.
        if (radius <= 0f) return
        canvas.drawCircle(width / 2f, height / 2f, radius, fillPaint)
        canvas.drawCircle(width / 2f, height / 2f, radius, strokePaint)
    }
}
