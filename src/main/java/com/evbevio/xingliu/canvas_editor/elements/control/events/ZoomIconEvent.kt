/*
 * Drag handler for the zoom handle: both pointer moves and the final release go to the element
 * view's zoom, so the lift position is applied too, while press keeps the listener default.
 */
package com.evbevio.xingliu.canvas_editor.elements.control.events

import android.view.MotionEvent
import com.evbevio.xingliu.canvas_editor.frame.ElementView
import com.evbevio.xingliu.canvas_editor.listeners.ElementControlListener

class ZoomIconEvent : ElementControlListener {
    override fun onActionDown(view: ElementView, event: MotionEvent) {
        super.onActionDown(view, event)
    }

    override fun onActionMove(elementView: ElementView, event: MotionEvent) {
        elementView.zoomElement(event)
    }

    override fun onActionUp(elementView: ElementView, event: MotionEvent) {
        elementView.zoomElement(event)
    }
}
