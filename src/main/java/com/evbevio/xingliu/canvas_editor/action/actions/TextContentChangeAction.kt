/*
 * Undoable text content change that applies one of two stored strings, updates the canvas and
 * records the text in the app-side store.
 */
package com.evbevio.xingliu.canvas_editor.action.actions

import com.evbevio.xingliu.canvas_editor.CanvasEditorView
import com.evbevio.xingliu.canvas_editor.action.CanvasAction
import com.evbevio.xingliu.canvas_editor.data.CanvasDataSyncManager
import com.evbevio.xingliu.canvas_editor.elements.TextElement

/**
 * Text content change
 */
class TextContentChangeAction(
    private val canvas: CanvasEditorView,
    private val element: TextElement,
    private val previousContent: String,
    private val content: String
) : CanvasAction {
    override fun execute() {
        // The constructor takes the previous content before the new one, the reverse of the
        // new-then-old order the other actions use.
        element.textContent = content
        canvas.updateCanvas()
        syncData(content)
    }

    override fun undo() {
        element.textContent = previousContent
        canvas.updateCanvas()
        syncData(previousContent)
    }

    private fun syncData(content: String) {
        CanvasDataSyncManager.addOrChangeTextElement(
            id = element.id,
            text = content
        )
    }
}
