/*
 * Undoable text color change that sets the color on the element, updates the canvas and records
 * the color in the app-side store.
 */
package com.evbevio.xingliu.canvas_editor.action.actions

import com.evbevio.xingliu.canvas_editor.CanvasEditorView
import com.evbevio.xingliu.canvas_editor.action.CanvasAction
import com.evbevio.xingliu.canvas_editor.data.CanvasDataSyncManager
import com.evbevio.xingliu.canvas_editor.elements.TextElement
import com.evbevio.xingliu.canvas_editor.weight.colorpicker.toColorString

/**
 * Text color change
 */
class TextColorChangeAction(
    private val canvas: CanvasEditorView,
    private val element: TextElement,
    private val newColor: Int,
    private val oldColor: Int
) : CanvasAction {
    override fun execute() {
        // Execute and undo differ only in which stored color they apply, so redo applies newColor
        // again.
        element.textColor = newColor
        canvas.updateCanvas()
        syncData(newColor)
    }

    override fun undo() {
        element.textColor = oldColor
        canvas.updateCanvas()
        syncData(oldColor)
    }

    private fun syncData(color: Int) {
        // Only the app-side store is written here, and the color int is passed through
        // toColorString.
        CanvasDataSyncManager.addOrChangeTextElement(
            id = element.id,
            color = color.toColorString()
        )
    }
}
