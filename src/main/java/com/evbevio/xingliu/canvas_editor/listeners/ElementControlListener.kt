/*
 * Receives the touch phases of an ElementView. Each method has an empty default body, so
 * implementers override only the phases they need.
 */
package com.evbevio.xingliu.canvas_editor.listeners

import android.view.MotionEvent
import com.evbevio.xingliu.canvas_editor.frame.ElementView

interface ElementControlListener {

    fun onActionDown(elementView: ElementView, event: MotionEvent) {}

    fun onActionMove(elementView: ElementView, event: MotionEvent) {}

    fun onActionUp(elementView: ElementView, event: MotionEvent) {}
}
