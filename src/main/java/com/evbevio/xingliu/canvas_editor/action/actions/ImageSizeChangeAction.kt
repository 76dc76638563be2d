/*
 * Undoable crop-bound change for an image element: the canvas resizes it to the given Rect, then
 * the element is converted again for both stores.
 */
package com.evbevio.xingliu.canvas_editor.action.actions

import android.graphics.Rect
import com.evbevio.xingliu.canvas_editor.CanvasEditorView
import com.evbevio.xingliu.canvas_editor.action.CanvasAction
import com.evbevio.xingliu.canvas_editor.data.ImageDataSyncManager
import com.evbevio.xingliu.canvas_editor.data.convertToAppDataSync
import com.evbevio.xingliu.canvas_editor.data.convertToWebDataSync
import com.evbevio.xingliu.canvas_editor.elements.ImageElement

/**
 * Image size change
 */
class ImageSizeChangeAction(
    private val canvas: CanvasEditorView,
    private val element: ImageElement,
    private val newCropBound: Rect,
    private val oldCropBound: Rect
) : CanvasAction {
    override fun execute() {
        canvas.resizeImageElement(element, newCropBound)
        syncData()
    }

    override fun undo() {
        canvas.resizeImageElement(element, oldCropBound)
        syncData()
    }

    private fun syncData() {
        // Conversion runs after resizeImageElement, so both stores see the element after the
        // resize.
        element.convertToWebDataSync(canvas)
        element.convertToAppDataSync(canvas)
        
        // Image data is created only in image edit mode; outside that mode only the two stores are
        // updated.
        if (canvas.isImageEditMode) {
            ImageDataSyncManager.createImageData(element)
        }
    }
}
