/*
 * Undoable swap of one element for another on the canvas. Execute and undo call the same sync with
 * the roles reversed, deleting the outgoing element's entries and converting the incoming one.
 */
package com.evbevio.xingliu.canvas_editor.action.actions

import com.evbevio.xingliu.canvas_editor.CanvasEditorView
import com.evbevio.xingliu.canvas_editor.action.CanvasAction
import com.evbevio.xingliu.canvas_editor.data.CanvasDataByWebSyncManager
import com.evbevio.xingliu.canvas_editor.data.CanvasDataSyncManager
import com.evbevio.xingliu.canvas_editor.data.ImageDataSyncManager
import com.evbevio.xingliu.canvas_editor.data.convertToAppDataSync
import com.evbevio.xingliu.canvas_editor.data.convertToWebDataSync
import com.evbevio.xingliu.canvas_editor.elements.ImageElement
import com.evbevio.xingliu.canvas_editor.elements.base.Element

class ReplaceElementAction(
    private val canvas: CanvasEditorView,
    private val newElement: Element,
    private val oldElement: Element
) : CanvasAction {
    override fun execute() {
        canvas.replaceElement(oldElement, newElement)
        syncData(oldElement, newElement)
    }

    override fun undo() {
        canvas.replaceElement(newElement, oldElement)
        syncData(newElement, oldElement)
    }

    /**
     * Because deletion comes before conversion, if both elements share an id, the incoming
     * element's new entries are not removed afterwards.
     */
    private fun syncData(elementByDelete: Element, elementByAdd: Element) {
        CanvasDataByWebSyncManager.deleteElement(elementByDelete.id)
        CanvasDataSyncManager.deleteElement(elementByDelete.id)

        elementByAdd.convertToWebDataSync(canvas)
        elementByAdd.convertToAppDataSync(canvas)

        // Image data is created only for an incoming ImageElement while the canvas is in image
        // edit mode.
        if (canvas.isImageEditMode && elementByAdd is ImageElement) {
            ImageDataSyncManager.createImageData(elementByAdd)
        }
    }
}
