/*
 * Undoable alpha change for one image element that sets the value, updates the canvas and writes
 * the value to both data stores.
 */
package com.evbevio.xingliu.canvas_editor.action.actions

import com.evbevio.xingliu.canvas_editor.CanvasEditorView
import com.evbevio.xingliu.canvas_editor.action.CanvasAction
import com.evbevio.xingliu.canvas_editor.data.CanvasDataByWebSyncManager
import com.evbevio.xingliu.canvas_editor.data.CanvasDataSyncManager
import com.evbevio.xingliu.canvas_editor.elements.ImageElement

/**
 * Image element alpha change
 */
class ImageElementAlphaChangeAction(
    private val canvas: CanvasEditorView,
    private val element: ImageElement,
    private val newAlpha: Int,
    private val oldAlpha: Int
) : CanvasAction {
    override fun execute() {
        element.alpha = newAlpha
        canvas.updateCanvas()
        syncData(newAlpha)
    }

    override fun undo() {
        element.alpha = oldAlpha
        canvas.updateCanvas()
        syncData(oldAlpha)
    }
    
    private fun syncData(alpha: Int) {
        // The web store takes opacity as alpha divided by 255, so 255 gives 1.0 and 128 gives
        // about 0.502; the app store below takes the raw integer.
        CanvasDataByWebSyncManager.addOrChangeImageElement(
            id = element.id,
            opacity = (alpha / 255f)
        )
        CanvasDataSyncManager.addOrChangeImageElement(
            id = element.id,
            alpha = alpha
        )
    }
}
