/*
 * Two-finger gesture helpers: each MotionEvent version reads pointers 0 and 1 and forwards them to
 * a plain coordinate function. With fewer than two pointers down, distance and angle fall back to
 * 0 and the midpoint falls back to the event's own x,y.
 */
package com.evbevio.xingliu.canvas_editor.extensions

import android.annotation.SuppressLint
import android.graphics.PointF
import android.view.MotionEvent
import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.sqrt

fun MotionEvent.calculateDistance(): Float {
    if (pointerCount < 2) {
        return 0f
    }
    return calculateDistance(
        x1 = getX(0), y1 = getY(0),
        x2 = getX(1), y2 = getY(1)
    )
}

fun calculateDistance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
    // Euclidean distance, for example (0,0) and (3,4) give 5.
    return sqrt((x1.toDouble() - x2).pow(2.0) + (y1.toDouble() - y2).pow(2.0)).toFloat()
}

fun MotionEvent.calculateRotation(): Float {
    if (pointerCount < 2) {
        return 0f
    }
    return calculateRotation(
        x1 = getX(0), y1 = getY(0),
        x2 = getX(1), y2 = getY(1)
    )
}

@SuppressLint("FloatMath")
fun calculateRotation(x1: Float, y1: Float, x2: Float, y2: Float): Float {
    // Angle in degrees of the vector from the second point to the first; (1,1) against (0,0) gives
    // 45.
    return Math.toDegrees(atan2(y1.toDouble() - y2, x1 - x2.toDouble())).toFloat()
}

fun MotionEvent.calculateMidPoint(): PointF {
    if (pointerCount < 2) {
        return PointF(x, y)
    }
    return calculateMidPoint(
        x1 = getX(0), y1 = getY(0),
        x2 = getX(1), y2 = getY(1)
    )
}

fun calculateMidPoint(x1: Float, y1: Float, x2: Float, y2: Float): PointF {
    return PointF((x1 + x2) / 2f, (y1 + y2) / 2f)
}
