/*
 * Wraps a Drawable as a canvas element sized by the drawable's intrinsic size, drawn through the
 * element's transform matrix, with a fixed padding of 8dp.
 */
package com.evbevio.xingliu.canvas_editor.elements

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable

import com.evbevio.xingliu.canvas_editor.elements.base.Element
import com.evbevio.xingliu.tool.extensions.dp

open class DrawableElement(var drawable: Drawable) : Element() {

    override val id: String
        get() = ""

    override val padding: Float
        get() = 8f.dp

    final override val width: Int
        get() = drawable.intrinsicWidth

    final override val height: Int
        get() = drawable.intrinsicHeight

    /**
     * Computed once when the element is built, so it holds the intrinsic size at that moment.
     */
    private val realBounds = Rect(0, 0, width, height)

    override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.concat(mMatrix)
        drawable.bounds = realBounds
        drawable.draw(canvas)
        canvas.restore()
    }

}
