package com.evbevio.xingliu.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.evbevio.xingliu.tool.extensions.dp

/**
 * Preview of the brush size: a filled circle with a white ring, centred, its diameter the size in
 * dp (clipped to the view).
 */
class CircleZoomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var diameter = 0f

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.argb(128, 92, 110, 255)
    }

    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f.dp
        color = Color.WHITE
    }

    fun changeSize(size: Int) {
        diameter = size.dp
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = minOf(diameter / 2, minOf(width, height) / 2f - ringPaint.strokeWidth)
        if (radius <= 0f) return
        canvas.drawCircle(width / 2f, height / 2f, radius, fillPaint)
        canvas.drawCircle(width / 2f, height / 2f, radius, ringPaint)
    }
}
