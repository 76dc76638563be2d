/*
 * Receives element lifecycle events and edits. Replace, transform and text-size callbacks pass
 * both the old and the new value, so a listener gets the state before and after each change.
 */
package com.evbevio.xingliu.canvas_editor.listeners

import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.MotionEvent
import com.evbevio.xingliu.canvas_editor.elements.ImageElement
import com.evbevio.xingliu.canvas_editor.elements.TextElement
import com.evbevio.xingliu.canvas_editor.elements.base.Element

interface ElementViewListener {

    fun onActive(data: Element)

    fun onDone(data: Element)

    fun onReplace(data: ImageElement, newImage: Bitmap, oldImage: Bitmap)

    fun onDelete(data: Element)

    fun onCopy(data: Element)

    fun onTouchEvent(event: MotionEvent)

    fun onTransformElement(data: Element, newMatrix: Matrix, oldMatrix: Matrix)

    fun onDragChangeTextSize(data: TextElement, oldSize: Int, newSize: Int)

    fun clickTextElement(data: TextElement)
}
