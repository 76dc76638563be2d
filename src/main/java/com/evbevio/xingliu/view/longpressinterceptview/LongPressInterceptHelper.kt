/*
 * Detects a long press for a ViewGroup from its intercept hook and reports it through
 * performLongClick after 500 ms. Moving more than 5 px in local coordinates, or releasing early,
 * cancels it. The result is nullable: null means no decision, true means intercept the release,
 * and false means let the child handle it.
 */
package com.evbevio.xingliu.view.longpressinterceptview

import android.view.MotionEvent
import android.view.ViewGroup

class LongPressInterceptHelper(private val viewGroup: ViewGroup) {

    // 长按阈值
    private val longPressDuration = 500L
    private var actionDownTime = 0L
    private var actionDownX = 0f
    private var actionDownY = 0f
    private var longPressRunnable: Runnable? = null

    private var validLongClick = false

    fun onInterceptTouchEvent(ev: MotionEvent?): Boolean? {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                actionDownTime = System.currentTimeMillis()
                actionDownX = ev.x
                actionDownY = ev.y
                validLongClick = true
                // A new runnable is made on each down; the field keeps it so removeLongClickEvent
                // can remove it.
                longPressRunnable = Runnable {
                    if (validLongClick) {
                        viewGroup.performLongClick()
                    }
                }
                viewGroup.postDelayed(longPressRunnable, longPressDuration)
            }

            MotionEvent.ACTION_MOVE -> {
                // The 5 px limit is in raw pixels and is not scaled by density.
                if (Math.abs(ev.x - actionDownX) > 5 || Math.abs(ev.y - actionDownY) > 5) {
                    removeLongClickEvent()
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Example: a release at 200 ms returns false; a release at 700 ms, or after
                // moving, returns true.
                if (validLongClick && (System.currentTimeMillis() - actionDownTime < longPressDuration)) {
                    removeLongClickEvent()
                    // 主动释放之后不拦截事件
                    return false
                }
                return true
            }
        }
        return null
    }

    fun removeLongClickEvent() {
        validLongClick = false
        // The null check makes repeated calls harmless, for example on detach after a cancel.
        if (longPressRunnable != null) {
            viewGroup.removeCallbacks(longPressRunnable)
            longPressRunnable = null
        }
    }

}
