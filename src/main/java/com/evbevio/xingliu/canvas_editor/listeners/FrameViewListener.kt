/*
 * Receives scale factors about a pivot point, translation deltas and raw touch events from a frame
 * view.
 */
package com.evbevio.xingliu.canvas_editor.listeners

import android.view.MotionEvent

interface FrameViewListener {

    fun onScale(scaleFactor: Float, px: Float, py: Float)

    fun onTranslate(dx: Float, dy: Float)

    fun onTouchEvent(event: MotionEvent)
}
