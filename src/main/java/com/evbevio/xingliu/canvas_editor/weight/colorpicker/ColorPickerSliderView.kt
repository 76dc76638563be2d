/*
 * Handles measuring, drawing and touch for colour sliders, leaving only the track gradient and
 * thumb colour to subclasses. A touch converts x into a value between the thumb's two end
 * positions. setValue clamps it, redraws and tells the listener, and onDraw places the thumb from
 * that value. The track shader is made once per size change.
 */
package com.evbevio.xingliu.canvas_editor.weight.colorpicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Horizontal slider over a colour track. The value runs 0..1 from the left edge to the right;
 * subclasses draw the track and name the colour under the thumb.
 */
abstract class ColorPickerSliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnSeekBarChangeListener {
        fun onProgressChanged(value: Float, fromTouch: Boolean)
        fun onStartTrackingTouch()
        fun onStopTrackingTouch()
    }

    private var listener: OnSeekBarChangeListener? = null

    /**
     * Only setValue changes it, always within 0..1.
     */
    var value: Float = 0f
        private set

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbFillPaint = ColorPickerUtils.fillPaint().apply { isAntiAlias = true }
    private val thumbStrokePaint = ColorPickerUtils.strokePaint(Color.WHITE).apply {
        isAntiAlias = true
        strokeWidth = 3.toPx.toFloat()
    }
    private val trackRect = RectF()

    fun setOnChangeListener(listener: OnSeekBarChangeListener?) {
        this.listener = listener
    }

    protected fun setValue(value: Float, fromTouch: Boolean) {
        this.value = value.coerceIn(0f, 1f)
        invalidate()
        // Called even when the value has not changed.
        listener?.onProgressChanged(this.value, fromTouch)
    }

    /**
     * The gradient drawn along the track, from x 0 to x width.
     */
    protected abstract fun createTrackShader(width: Float): Shader

    /**
     * The colour at the thumb's position.
     */
    protected abstract fun thumbColor(): Int

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = ColorPickerUtils.setWrapSize(240.toPx, 24.toPx, widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(size.width, size.height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Rebuilt only when the size changes, not on every draw.
        trackPaint.shader = createTrackShader(w.toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        val radius = height / 2f
        // The track is half the view's height and the thumb a circle of the full height, so the
        // thumb can sit on either end without being clipped.
        trackRect.set(radius, height / 4f, width - radius, height * 3 / 4f)
        canvas.drawRoundRect(trackRect, height / 4f, height / 4f, trackPaint)
        // The thumb's centre moves between radius and width - radius. On a 240x24 view, value 0.5
        // puts it at 12 + 0.5 * 216 = 120.
        val thumbX = radius + value * (width - 2 * radius)
        thumbFillPaint.color = thumbColor()
        // Shrinking by the full stroke width keeps the white ring, which spreads half its width
        // each way, inside the view.
        canvas.drawCircle(thumbX, radius, radius - thumbStrokePaint.strokeWidth, thumbFillPaint)
        canvas.drawCircle(thumbX, radius, radius - thumbStrokePaint.strokeWidth, thumbStrokePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val radius = height / 2f
        // The span the thumb centre can travel; kept at least 1 so a narrow view does not divide
        // by zero.
        val usable = (width - 2 * radius).coerceAtLeast(1f)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartTrackingTouch()
                // The inverse of onDraw's mapping: on a 240x24 view, x 12 gives 0 and x 228 gives
                // 1, and touches beyond either end are clamped by setValue.
                setValue((event.x - radius) / usable, true)
            }
            MotionEvent.ACTION_MOVE -> setValue((event.x - radius) / usable, true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                listener?.onStopTrackingTouch()
            }
        }
        return true
    }
}
