/*
 * Undoable change of the canvas frame size that stores both sizes, so execute and undo run the
 * same resize-and-sync path with different values.
 */
package com.evbevio.xingliu.canvas_editor.action.actions

import android.util.Size
import com.evbevio.xingliu.canvas_editor.CanvasEditorView
import com.evbevio.xingliu.canvas_editor.action.CanvasAction
import com.evbevio.xingliu.canvas_editor.data.CanvasDataByWebSyncManager
import com.evbevio.xingliu.canvas_editor.data.CanvasDataSyncManager

/**
 * Frame size change
 */
class FrameSizeChangeAction(
    private val canvas: CanvasEditorView,
    private val newSize: Size,
    private val oldSize: Size
) : CanvasAction {
    override fun execute() {
        // Sync runs from the callback given to resizeFrameSize, so it uses whatever state the
        // canvas holds when that callback is invoked.
        canvas.resizeFrameSize(newSize.width, newSize.height) {
            syncData(newSize.width, newSize.height)
        }
    }

    override fun undo() {
        canvas.resizeFrameSize(oldSize.width, oldSize.height) {
            syncData(oldSize.width, oldSize.height)
        }
    }

    /**
     * Both stores get the same frame id, width, height, canvas and current element list; for
     * example, undoing a change from 720x1280 to 1080x1920 sends 720 and 1280 to each store.
     */
    private fun syncData(width: Int, height: Int) {
        CanvasDataByWebSyncManager
            .changeFrame(
                canvas.frameId,
                frameWidth = width,
                frameHeight = height,
                canvas,
                elements = canvas.elements
            )
        CanvasDataSyncManager
            .changeFrame(
                canvas.frameId,
                frameWidth = width,
                frameHeight = height,
                canvas,
                elements = canvas.elements
            )
    }
}
