/*
 * Read-only Matrix extensions that pull scale, translation and rotation out of the nine matrix
 * values, map the origin, and compare two matrices exactly.
 */
package com.evbevio.xingliu.canvas_editor.extensions

import android.graphics.Matrix
import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Shared scratch array that every getter refills just before reading it, so calls allocate
 * nothing.
 */
private val valueBuffer = FloatArray(9)
private val xyPoint = floatArrayOf(0f, 0f)

val Matrix.scaleX: Float
    get() {
        getValues(valueBuffer)
        return sqrt(valueBuffer[0].toDouble().pow(2.0) + valueBuffer[3].toDouble().pow(2.0)).toFloat()
    }

val Matrix.scaleY: Float
    get() {
        getValues(valueBuffer)
        return sqrt(valueBuffer[1].toDouble().pow(2.0) + valueBuffer[4].toDouble().pow(2.0)).toFloat()
    }

val Matrix.translateX: Float
    get() {
        getValues(valueBuffer)
        return valueBuffer[2]
    }

val Matrix.translateY: Float
    get() {
        getValues(valueBuffer)
        return valueBuffer[5]
    }

val Matrix.rotation: Float
    get() {
        getValues(valueBuffer)
        // The atan2 sign is flipped into a 0–360 range: -30° becomes 30, while 30° becomes 330.
        val degrees = (atan2(valueBuffer[1], valueBuffer[0]) * 180) / Math.PI.toFloat()
        return if (degrees < 0) -degrees else 360 - degrees
    }

fun Matrix.mapXYPoint(dst: FloatArray) {
    // dst receives the mapped origin (0,0), which matches translateX and translateY.
    mapPoints(dst, xyPoint)
}

fun Matrix.isEqualTo(other: Matrix): Boolean {
    val otherValues = FloatArray(9)
    val matrixValues = FloatArray(9)
    getValues(otherValues)
    other.getValues(matrixValues)
    return otherValues.contentEquals(matrixValues)
}
