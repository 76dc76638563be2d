/*
 * Draws a gradient panel for the current hue and lets a finger pick saturation and brightness on
 * it. The state is three HSV floats: touches set the two panel values, setColor sets all three and
 * setComposeColor sets only the hue. Every change redraws and tells the listener whether it came
 * from a touch. The gradient shader is rebuilt whenever the hue or the view size changes.
 */
package com.evbevio.xingliu.canvas_editor.weight.colorpicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ComposeShader
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Saturation/brightness panel for one hue: saturation grows to the right, brightness upwards. The
 * hue comes from setComposeColor (the hue slider) or from setColor.
 */
class ColorComposer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnColorChangeListener {
        fun onColorChange(fromTouch: Boolean)
        fun onStartChange()
        fun onStopChange()
    }

    /**
     * Only one listener is held; a new one replaces the old.
     */
    private var listener: OnColorChangeListener? = null

    /**
     * Starts at pure red, with the thumb in the top-right corner.
     */
    private var hue = 0f
    private var saturation = 1f
    private var brightness = 1f

    private val panelPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbStrokePaint = ColorPickerUtils.strokePaint(Color.WHITE).apply {
        isAntiAlias = true
        strokeWidth = 2.toPx.toFloat()
    }
    private val thumbRadius = 8.toPx.toFloat()

    /**
     * The opaque colour at the thumb.
     */
    val color: Int
        get() = Color.HSVToColor(floatArrayOf(hue, saturation, brightness))

    fun setColorChangeListener(listener: OnColorChangeListener?) {
        this.listener = listener
    }

    /**
     * Moves the thumb to color's saturation and brightness and takes its hue.
     */
    fun setColor(color: Int) {
        // For example, mid grey gives saturation 0 and brightness about 0.5, putting the thumb at
        // the left edge halfway down.
        val hsv = color.toHSV()
        hue = hsv[0]
        saturation = hsv[1]
        brightness = hsv[2]
        updatePanelShader()
        invalidate()
        listener?.onColorChange(false)
    }

    /**
     * Takes only the hue of color, keeping the thumb where it is. Called while the hue slider is
     * dragged, so the change counts as a touch.
     */
    fun setComposeColor(color: Int) {
        hue = color.toHSV()[0]
        updatePanelShader()
        invalidate()
        listener?.onColorChange(true)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = ColorPickerUtils.setWrapSize(240.toPx, 160.toPx, widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(size.width, size.height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updatePanelShader()
    }

    private fun updatePanelShader() {
        // Before layout there is no size to span, so building the shader is left to onSizeChanged.
        if (width == 0 || height == 0) return
        val hueColor = Color.HSVToColor(floatArrayOf(hue, 1f, 1f))
        val saturationShader = LinearGradient(0f, 0f, width.toFloat(), 0f, Color.WHITE, hueColor, Shader.TileMode.CLAMP)
        val brightnessShader = LinearGradient(0f, 0f, 0f, height.toFloat(), Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP)
        // Multiplying white-to-black downwards by white-to-hue rightwards gives white at the top
        // left, the pure hue at the top right and black along the bottom. This matches the thumb
        // position formula in onDraw.
        panelPaint.shader = ComposeShader(brightnessShader, saturationShader, PorterDuff.Mode.MULTIPLY)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), panelPaint)
        val x = saturation * width
        val y = (1 - brightness) * height
        canvas.drawCircle(x, y, thumbRadius, thumbStrokePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartChange()
                updateFromTouch(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> updateFromTouch(event.x, event.y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                listener?.onStopChange()
            }
        }
        // Always consumed, so the move and up events that follow are delivered here.
        return true
    }

    private fun updateFromTouch(x: Float, y: Float) {
        // Clamped so a finger dragged past the panel pins the thumb to its edge; coerceAtLeast(1)
        // avoids dividing by zero on an unmeasured view. For example, x 300 on a 240-wide panel
        // gives saturation 1, and y 40 on a 160-high panel gives brightness 0.75.
        saturation = (x / width.coerceAtLeast(1)).coerceIn(0f, 1f)
        brightness = (1 - y / height.coerceAtLeast(1)).coerceIn(0f, 1f)
        invalidate()
        listener?.onColorChange(true)
    }
}
