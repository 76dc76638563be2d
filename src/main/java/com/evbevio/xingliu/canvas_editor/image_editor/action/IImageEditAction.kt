/*
 * Defines one editing mode of ImageEditorView: enter and exit hooks, drawing, touch handling, a
 * matrix update hook and release. The defaults are a zoom range of 1 to 4 and no drag limit.
 */
package com.evbevio.xingliu.canvas_editor.image_editor.action

import android.graphics.Canvas
import android.view.MotionEvent
import com.evbevio.xingliu.canvas_editor.image_editor.ImageEditorView

interface IImageEditAction {

    val editorView: ImageEditorView?

    fun enterMode()

    fun exitMode()

    fun onDraw(canvas: Canvas)

    fun onTouchEvent(event: MotionEvent):Boolean

    fun minScale():Float {
        return 1f
    }

    fun maxScale():Float {
        return 4f
    }

    fun isLimitDragEnable():Boolean {
        return false
    }

    fun updateBaseMatrix()

    fun release()


}
