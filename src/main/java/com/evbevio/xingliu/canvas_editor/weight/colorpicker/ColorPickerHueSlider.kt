/*
 * Supplies the rainbow track and thumb colour for the shared slider, mapping its value to hue.
 */
package com.evbevio.xingliu.canvas_editor.weight.colorpicker

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet

/**
 * Hue slider: the value 0..1 spans hue 0..360 at full saturation and brightness.
 */
class ColorPickerHueSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ColorPickerSliderView(context, attrs, defStyleAttr) {

    /**
     * The pure hue under the thumb, e.g. value 1/3 gives green.
     */
    val color: Int
        get() = Color.HSVToColor(floatArrayOf(value * 360f, 1f, 1f))

    fun setHue(hue: Int) {
        // Takes whole degrees, so 180 gives value 0.5; the change is reported as not from touch.
        setValue(hue / 360f, false)
    }

    override fun createTrackShader(width: Float): Shader {
        // Seven evenly spaced stops from 0 to 360 degrees, so the track starts and ends on red.
        val colors = IntArray(7) { Color.HSVToColor(floatArrayOf(it * 60f, 1f, 1f)) }
        return LinearGradient(0f, 0f, width, 0f, colors, null, Shader.TileMode.CLAMP)
    }

    override fun thumbColor(): Int = color
}
