/*
 * Small helpers shared by the colour picker: dp-to-pixel conversion by the system density, hex
 * string formatting and checking, and splitting a colour into HSV.
 */
package com.evbevio.xingliu.canvas_editor.weight.colorpicker

import android.content.res.Resources
import android.graphics.Color

/**
 * Allows exactly six or eight hex digits after '#' and nothing else, so "#FFF" and "#FF0000 "
 * fail.
 */
private val colorStringRegex = Regex("^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$")

/**
 * dp to px, rounded: 24 at density 2 gives 48.
 */
val Int.toPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * "#AARRGGBB", the form Color.parseColor reads back: opaque red gives "#FFFF0000".
 */
fun Int.toColorString(): String = String.format("#%08X", this)

/**
 * "#RRGGBB" with the alpha dropped: half-transparent red gives "#FF0000".
 */
fun Int.toColorStringNoAlpha(): String = String.format("#%06X", this and 0xFFFFFF)

/**
 * Only "#RRGGBB" and "#AARRGGBB" count as valid, so color names that Color.parseColor would also
 * take are refused.
 */
fun String.isValidColor(): Boolean = colorStringRegex.matches(this)

/**
 * Hue 0..360, saturation and value 0..1.
 */
fun Int.toHSV(): FloatArray = FloatArray(3).also { Color.colorToHSV(this, it) }
