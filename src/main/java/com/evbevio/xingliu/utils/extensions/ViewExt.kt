/*
 * Attaches one touch listener that feeds every event to a GestureDetector, which reports taps and
 * long presses together with the raw screen point of the touch. A local flag is shared between the
 * detector callbacks and the listener. It is cleared on each down and set on a long press. When
 * fixLongClick is on, moves after a long press ask the parent not to intercept, and up or cancel
 * hands interception back to the parent.
 */
package com.evbevio.xingliu.utils.extensions

import android.graphics.PointF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * 这是一个增加手势点击的函数
 *
 * fixLongClick 为 true 时，长按后的滑动不会被父布局拦截
 */
fun View.setClickWithPointListener(
    click: ((View, PointF) -> Unit)?, longClick: ((View, PointF) -> Unit)?, fixLongClick: Boolean = longClick != null
) {
    // With both callbacks null, any touch listener set here earlier is removed, and isClickable
    // and isLongClickable keep their old values.
    if (click == null && longClick == null) {
        setOnTouchListener(null)
        return
    }
    var isLongClicked = false

    val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            isLongClicked = false
            // Returning true from onDown lets the detector go on to report the long press or
            // tap-up of the same gesture.
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            isLongClicked = true
            longClick?.invoke(this@setClickWithPointListener, PointF(e.rawX, e.rawY))
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            if (click != null) {
                click.invoke(this@setClickWithPointListener, PointF(e.rawX, e.rawY))
                return true
            }
            return super.onSingleTapUp(e)
        }
    })
    isClickable = click != null
    isLongClickable = longClick != null

    setOnTouchListener { v, event ->
        if (fixLongClick) {
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }

                MotionEvent.ACTION_MOVE -> {
                    // Moves before a long press are left to the parent, so scrolling still works
                    // until the press is recognised.
                    if (isLongClicked) {
                        v.parent.requestDisallowInterceptTouchEvent(true)
                    }
                }

                MotionEvent.ACTION_CANCEL -> {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        detector.onTouchEvent(event)
        // Returning false leaves the event unconsumed, so the view's own onTouchEvent still runs
        // after the detector.
        false
    }
}
