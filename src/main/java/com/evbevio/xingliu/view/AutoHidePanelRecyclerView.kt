/*
 * A RecyclerView that, once given a PanelSwitchHelper through setPanelHelper, calls its
 * hookSystemBackByPanelSwitcher each time a touch gesture starts. Without a helper it behaves as a
 * plain RecyclerView.
 */
package com.evbevio.xingliu.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.effective.android.panel.PanelSwitchHelper

class AutoHidePanelRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    private var mPanelHelper: PanelSwitchHelper? = null

    fun setPanelHelper(helper: PanelSwitchHelper?) {
        mPanelHelper = helper
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only ACTION_DOWN triggers the hook, so it runs once per gesture rather than on every
        // move. The event is never consumed here and is always passed on to super.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            mPanelHelper?.hookSystemBackByPanelSwitcher()
        }
        return super.dispatchTouchEvent(ev)
    }
}
