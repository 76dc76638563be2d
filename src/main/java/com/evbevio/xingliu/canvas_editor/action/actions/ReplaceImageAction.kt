/*
 * Undoable bitmap swap on an existing image element that keeps the old and new bitmaps, so undo
 * and redo can switch between them.
 */
package com.evbevio.xingliu.canvas_editor.action.actions

import android.graphics.Bitmap
import com.evbevio.xingliu.canvas_editor.CanvasEditorView
import com.evbevio.xingliu.canvas_editor.action.CanvasAction
import com.evbevio.xingliu.canvas_editor.data.ImageDataSyncManager
import com.evbevio.xingliu.canvas_editor.data.convertToAppDataSync
import com.evbevio.xingliu.canvas_editor.data.convertToWebDataSync
import com.evbevio.xingliu.canvas_editor.elements.ImageElement

/**
 * Replace image
 */
class ReplaceImageAction(
    private val canvas: CanvasEditorView,
    private val element: ImageElement,
    private val newImage: Bitmap,
    private val oldImage: Bitmap
) : CanvasAction {
    override fun execute() {
        // Both bitmaps stay referenced by this action for as long as it remains in the undo or
        // redo history.
        canvas.replaceImage(element, newImage)
        syncData()
    }

    override fun undo() {
        canvas.replaceImage(element, oldImage)
        syncData()
    }

    private fun syncData() {
        element.convertToWebDataSync(canvas)
        element.convertToAppDataSync(canvas)

        // Image data is recreated only in image edit mode.
        if (canvas.isImageEditMode) {
            ImageDataSyncManager.createImageData(element)
        }
    }
}
