/*
 * Undoable font size change for a text element that applies the new or old size, updates the
 * canvas and records the size in the app-side store.
 */
package com.evbevio.xingliu.canvas_editor.action.actions

import com.evbevio.xingliu.canvas_editor.CanvasEditorView
import com.evbevio.xingliu.canvas_editor.action.CanvasAction
import com.evbevio.xingliu.canvas_editor.data.CanvasDataSyncManager
import com.evbevio.xingliu.canvas_editor.elements.TextElement

/**
 * Text size change
 */
class TextSizeChangeAction(
    private val canvas: CanvasEditorView,
    private val element: TextElement,
    private val newSize: Int,
    private val oldSize: Int
) : CanvasAction {
    override fun execute() {
        element.textSize = newSize
        canvas.updateCanvas()
        syncData(newSize)
    }

    override fun undo() {
        element.textSize = oldSize
        canvas.updateCanvas()
        syncData(oldSize)
    }

    private fun syncData(size: Int) {
        // The integer size is stored as a float font size, so 24 becomes 24.0.
        CanvasDataSyncManager.addOrChangeTextElement(
            id = element.id,
            fontSize = size.toFloat()
        )
    }
}
