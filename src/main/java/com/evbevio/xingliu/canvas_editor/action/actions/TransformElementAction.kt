/*
 * Moves, scales or rotates an element as an undoable action by swapping its whole transform matrix
 * between two snapshots. Execute applies the new matrix and undo applies the old one; each then
 * redraws and syncs the element to both the web and app data forms.
 */
package com.evbevio.xingliu.canvas_editor.action.actions

import android.graphics.Matrix
import com.evbevio.xingliu.canvas_editor.CanvasEditorView
import com.evbevio.xingliu.canvas_editor.action.CanvasAction
import com.evbevio.xingliu.canvas_editor.data.convertToAppDataSync
import com.evbevio.xingliu.canvas_editor.data.convertToWebDataSync
import com.evbevio.xingliu.canvas_editor.elements.base.Element

class TransformElementAction(
    private val canvas: CanvasEditorView,
    private val element: Element,
    newMatrix: Matrix,
    oldMatrix: Matrix
) : CanvasAction {

    /**
     * Copies are taken so later edits to the caller's matrices, such as during a drag, cannot
     * change what undo or redo applies.
     */
    val newMatrix = Matrix(newMatrix)
    val oldMatrix = Matrix(oldMatrix)

    override fun execute() {
        element.matrix.set(newMatrix)
        canvas.updateCanvas()
        syncData()
    }

    override fun undo() {
        element.matrix.set(oldMatrix)
        canvas.updateCanvas()
        syncData()
    }

    private fun syncData() {
        element.convertToWebDataSync(canvas)
        element.convertToAppDataSync(canvas)
    }
}
