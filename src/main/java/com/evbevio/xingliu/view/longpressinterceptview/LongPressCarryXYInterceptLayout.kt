/*
 * Detects a long press over a FrameLayout without taking touches away from its children, and
 * reports the press together with where the finger went down. On ACTION_DOWN,
 * onInterceptTouchEvent records the time and the raw screen position, then posts
 * longPressRunnable. Movement beyond touch slop, or a release before the timeout, cancels the
 * runnable through removeLongClickEvent. validLongClick gates the runnable, and isLongClicked
 * records that it fired. On release after a long press the layout intercepts, so the child
 * receives ACTION_CANCEL instead of a click.
 */
package com.evbevio.xingliu.view.longpressinterceptview

import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.core.view.children

/**
 * 外层会拦截长按的layout
 */
class LongPressCarryXYInterceptLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * System long-press timeout in milliseconds; it is both the post delay and the threshold for
     * an early release.
     */
    private val longPressDuration = ViewConfiguration.getLongPressTimeout().toLong()
    private var actionDownTime = 0L
    private var actionDownX = 0f
    private var actionDownY = 0f
    private var validLongClick = false
    /**
     * Slop in pixels; it is compared with raw-coordinate distances from the down point.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    // 是否长按中
    private var isLongClicked = false
    // 固定长按事件
    private var fixLongClick = false
    // 长按事件
    private val longPressRunnable = Runnable {
        // Checking the flag makes the callback do nothing once a move, release or detach has
        // cleared it.
        if (validLongClick) {
            isLongClicked = true
            // Passes raw screen coordinates from the down event, not coordinates local to this
            // view.
            longClickAction?.invoke(this@LongPressCarryXYInterceptLayout,actionDownX,actionDownY)
             performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        }
    }
    // 长按action
    private var longClickAction: ((view: View, x: Float, y: Float) -> Unit)? = null

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // 当设置了长按之后，子view需要设为可点击的 否则事件无法正常拦截
        children.forEach { child ->
            child.isClickable = true
        }
    }

    /**
     * With fixLongClick true, the parent is blocked from intercepting moves once the long press
     * has fired.
     */
    fun setOnLongClickCarryXYListener(fixLongClick: Boolean, action: (view: View, x: Float, y: Float) -> Unit) {
        this.fixLongClick = fixLongClick
        this.longClickAction = action
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Without a parent, the requestDisallowInterceptTouchEvent calls below would have no
        // target, so default handling is used.
        if(parent == null) {
            return super.onInterceptTouchEvent(ev)
        }
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                actionDownTime = System.currentTimeMillis()
                actionDownX = ev.rawX
                actionDownY = ev.rawY
                validLongClick = true
                isLongClicked = false
                postDelayed(longPressRunnable, longPressDuration)
            }

            MotionEvent.ACTION_MOVE -> {
                // After the first cancel, validLongClick is false, so later moves skip this check.
                if (validLongClick && (Math.abs(ev.rawX - actionDownX) > touchSlop || Math.abs(ev.rawY - actionDownY) > touchSlop)) {
                    removeLongClickEvent()
                }
                // This is repeated on every move after the long press, so a scrolling parent
                // cannot take the gesture.
                if(fixLongClick &&  isLongClicked) {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // release 需要重置事件拦截 否则之前的reference disallowed会一直生效
                parent.requestDisallowInterceptTouchEvent(false)
                // Example with a 500 ms timeout: a release at 300 ms with no large move returns
                // false, and the child gets a normal ACTION_UP. A release at 600 ms, or after
                // moving past slop, falls through to true.
                if (validLongClick && (System.currentTimeMillis() - actionDownTime < longPressDuration)) {
                    removeLongClickEvent()
                    // 主动释放之后不拦截事件
                    return false
                }
                // Intercepting here sends ACTION_CANCEL to the child, so its click does not fire
                // after a long press.
                return true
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

    override fun onDetachedFromWindow() {
        removeLongClickEvent()
        super.onDetachedFromWindow()
    }

    /**
     * Clearing the flag covers a runnable that is already running; removeCallbacks covers one
     * still queued.
     */
    private fun removeLongClickEvent() {
        validLongClick = false
        removeCallbacks(longPressRunnable)
    }
}
