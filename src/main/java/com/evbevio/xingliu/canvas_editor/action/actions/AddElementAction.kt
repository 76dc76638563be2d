/*
 * Undoable addition of one element to the canvas that keeps the web-side and app-side data stores
 * in step with the view.
 */
package com.evbevio.xingliu.canvas_editor.action.actions

import com.evbevio.xingliu.canvas_editor.CanvasEditorView
import com.evbevio.xingliu.canvas_editor.action.CanvasAction
import com.evbevio.xingliu.canvas_editor.data.CanvasDataByWebSyncManager
import com.evbevio.xingliu.canvas_editor.data.CanvasDataSyncManager
import com.evbevio.xingliu.canvas_editor.data.convertToAppDataSync
import com.evbevio.xingliu.canvas_editor.data.convertToWebDataSync
import com.evbevio.xingliu.canvas_editor.elements.base.Element

class AddElementAction(private val canvas: CanvasEditorView, private val element: Element) : CanvasAction {
    override fun execute() {
        // Conversion to both stores is passed as a callback to addElement rather than run here.
        canvas.addElement(element) {
            element.convertToWebDataSync(canvas)
            element.convertToAppDataSync(canvas)
        }
    }

    override fun undo() {
        // Undo removes the element by reference from the view, then deletes its entries by id from
        // both stores.
        canvas.removeElement(element)

        CanvasDataByWebSyncManager.deleteElement(element.id)
        CanvasDataSyncManager.deleteElement(element.id)
    }
}
