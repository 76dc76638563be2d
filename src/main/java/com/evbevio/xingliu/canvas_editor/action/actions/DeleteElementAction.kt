/*
 * Undoable removal of one element, the mirror image of AddElementAction: execute and undo swap the
 * same two steps.
 */
package com.evbevio.xingliu.canvas_editor.action.actions

import com.evbevio.xingliu.canvas_editor.CanvasEditorView
import com.evbevio.xingliu.canvas_editor.action.CanvasAction
import com.evbevio.xingliu.canvas_editor.data.CanvasDataByWebSyncManager
import com.evbevio.xingliu.canvas_editor.data.CanvasDataSyncManager
import com.evbevio.xingliu.canvas_editor.data.convertToAppDataSync
import com.evbevio.xingliu.canvas_editor.data.convertToWebDataSync
import com.evbevio.xingliu.canvas_editor.elements.base.Element

class DeleteElementAction(private val canvas: CanvasEditorView, private val element: Element) : CanvasAction {
    override fun execute() {
        // The element object is kept in this action, so undo can re-add the same instance.
        canvas.removeElement(element)

        CanvasDataByWebSyncManager.deleteElement(element.id)
        CanvasDataSyncManager.deleteElement(element.id)
    }

    override fun undo() {
        // Re-adding converts the element again for both stores, recreating the entries that
        // execute deleted.
        canvas.addElement(element) {
            element.convertToWebDataSync(canvas)
            element.convertToAppDataSync(canvas)
        }
    }
}
