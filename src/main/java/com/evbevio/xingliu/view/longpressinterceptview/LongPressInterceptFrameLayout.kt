/*
 * Delegates long-press interception to LongPressInterceptHelper. A null result from the helper
 * falls back to the superclass decision.
 */
package com.evbevio.xingliu.view.longpressinterceptview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.ruffian.library.widget.RFrameLayout

class LongPressInterceptFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RFrameLayout(context, attrs, defStyleAttr) {

    private var longPressInterceptHelper: LongPressInterceptHelper = LongPressInterceptHelper(this)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return longPressInterceptHelper.onInterceptTouchEvent(ev) ?: super.onInterceptTouchEvent(ev)
    }

    override fun onDetachedFromWindow() {
        // Drops any pending callback so performLongClick cannot run after detach.
        longPressInterceptHelper.removeLongClickEvent()
        super.onDetachedFromWindow()
    }
}
