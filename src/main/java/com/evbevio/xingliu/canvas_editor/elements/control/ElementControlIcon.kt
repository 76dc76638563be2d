/*
 * A drawable element that carries an EventType and passes down, move and up touch events, with
 * their ElementView and MotionEvent, to an optional ElementControlListener. While no listener is
 * set, each of the three callbacks does nothing.
 */
package com.evbevio.xingliu.canvas_editor.elements.control

import android.graphics.drawable.Drawable
import android.view.MotionEvent
import com.evbevio.xingliu.canvas_editor.elements.DrawableElement
import com.evbevio.xingliu.canvas_editor.elements.control.events.EventType
import com.evbevio.xingliu.canvas_editor.frame.ElementView
import com.evbevio.xingliu.canvas_editor.listeners.ElementControlListener

/**
 * Element控制按钮
 */
internal class ElementControlIcon(drawable: Drawable, val iconType: EventType) :
    DrawableElement(drawable) {
    /**
     * This can be set or cleared at any time; the next callback uses whatever listener is set at
     * that moment.
     */
    var listener: ElementControlListener? = null

    fun onActionDown(elementView: ElementView, event: MotionEvent) {
        listener?.onActionDown(elementView, event)
    }

    fun onActionMove(elementView: ElementView, event: MotionEvent) {
        listener?.onActionMove(elementView, event)
    }

    fun onActionUp(elementView: ElementView, event: MotionEvent) {
        listener?.onActionUp(elementView, event)
    }
}
