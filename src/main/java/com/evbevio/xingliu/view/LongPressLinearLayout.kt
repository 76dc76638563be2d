/*
 * Detects a press held for 500 ms on the layout or any child and fires performLongClick, without
 * blocking ordinary child clicks. onInterceptTouchEvent records each ACTION_DOWN, posts a delayed
 * runnable and watches moves and release. onTouchEvent and onDetachedFromWindow share
 * removeLongClickEvent to drop the pending runnable.
 */
package com.evbevio.xingliu.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import kotlin.math.abs

class LongPressLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Position and time of the latest ACTION_DOWN, against which later moves and releases are
     * measured.
     */
    private var actionDownTime: Long = 0
    private var actionDownX: Float = 0f
    private var actionDownY: Float = 0f
    private val longPressDuration = 500L // 长按阈值，单位毫秒
    /**
     * Cleared by removeLongClickEvent; the posted runnable reads it when it runs, not when it is
     * posted.
     */
    private var validLongClick: Boolean = false
    private var longPressRunnable: Runnable? = null

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // 判断长按事件并拦截
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                actionDownTime = System.currentTimeMillis()
                actionDownX = ev.x
                actionDownY = ev.y
                validLongClick = true
                longPressRunnable = Runnable {
                    if (this.validLongClick) {
                        performLongClick()
                    }
                }
                postDelayed(longPressRunnable, longPressDuration)
            }

            // A drift beyond 10 px on either axis cancels the long press for the rest of the
            // gesture.
            MotionEvent.ACTION_MOVE -> {
                if (abs(ev.x - actionDownX) > 10f || abs(ev.y - actionDownY) > 10f) {
                    removeLongClickEvent()
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Down at 0 ms and up at 300 ms with no drift gives true and 300 < 500, so the
                // callback is removed and false lets the child get the up and click. Up at 600 ms,
                // or after a drift, returns true, so the child receives ACTION_CANCEL instead.
                return if (validLongClick && System.currentTimeMillis() - actionDownTime < longPressDuration) {
                    removeLongClickEvent()
                    false
                } else {
                    true
                }
            }
        }

        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val handled = super.onTouchEvent(event)
        // Without a consuming child, later events of the gesture come here (or nowhere when the
        // down is not handled), so the pending long press is dropped on release.
        if (!handled || event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL) {
            removeLongClickEvent()
        }
        return handled
    }

    /**
     * Removes the pending runnable so performLongClick cannot run after the view leaves the
     * window.
     */
    override fun onDetachedFromWindow() {
        removeLongClickEvent()
        super.onDetachedFromWindow()
    }

    /**
     * Clears the flag as well as the callback, so a runnable already queued still does nothing.
     */
    private fun removeLongClickEvent() {
        validLongClick = false
        if (longPressRunnable != null) {
            removeCallbacks(longPressRunnable)
            longPressRunnable = null
        }
    }

}
