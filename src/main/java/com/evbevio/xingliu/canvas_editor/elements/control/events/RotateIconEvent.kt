/*
 * Drag handler for the rotate handle: each pointer move is passed to the element view, which
 * rotates the element from that event, while press and release keep the listener's default
 * behaviour.
 */
package com.evbevio.xingliu.canvas_editor.elements.control.events

import android.view.MotionEvent
import com.evbevio.xingliu.canvas_editor.frame.ElementView
import com.evbevio.xingliu.canvas_editor.listeners.ElementControlListener

/**
 * 旋转图标点击事件，旋转当前编辑元素
 */
class  RotateIconEvent: ElementControlListener {
    override fun onActionDown(view: ElementView, event: MotionEvent) {
        super.onActionDown(view, event)
    }

    override fun onActionUp(view: ElementView, event: MotionEvent) {
        super.onActionUp(view, event)
    }

    override fun onActionMove(elementView: ElementView, event: MotionEvent) {
        elementView.rotateElement(event)
    }
}
