/*
 * Toggles one text style flag (bold, italic, underline, strikethrough or vertical layout) on a
 * single text element as an undoable canvas action. The constructor fixes which flag and which
 * value; execute writes that value and undo writes its negation. Both then redraw the canvas and
 * push the same flag to CanvasDataSyncManager, so the view and the synced data stay in step. The
 * vertical flag also runs a full app-data conversion of the element, because switching layout may
 * change more than the one field.
 */
package com.evbevio.xingliu.canvas_editor.action.actions

import com.evbevio.xingliu.canvas_editor.CanvasEditorView
import com.evbevio.xingliu.canvas_editor.action.CanvasAction
import com.evbevio.xingliu.canvas_editor.data.CanvasDataSyncManager
import com.evbevio.xingliu.canvas_editor.data.convertToAppDataSync
import com.evbevio.xingliu.canvas_editor.elements.TextElement

class TextStateChangeAction(
    private val canvas: CanvasEditorView,
    private val element: TextElement,
    private val stateType: Int,
    private val state: Boolean
) : CanvasAction {

    /**
     * Selector codes for stateType; any other value makes execute and undo only redraw the canvas,
     * with no flag written and nothing synced.
     */
    companion object {
        const val STATE_BOLD = 1
        const val STATE_ITALIC = 2
        const val STATE_UNDERLINE = 3
        const val STATE_STRIKE_THROUGH = 4
        const val STATE_VERTICAL = 5
    }

    override fun execute() {
        when (stateType) {
            STATE_BOLD -> element.textIsBold = state
            STATE_ITALIC -> element.textIsItalic = state
            STATE_UNDERLINE -> element.textHasUnderline = state
            STATE_STRIKE_THROUGH -> element.textHasDeleteLine = state
            STATE_VERTICAL -> element.setIsVertical(state)
        }
        canvas.updateCanvas() // 更新画布视图以应用文本状态变化
        syncData(stateType, state)
    }

    /**
     * Undo does not restore a saved old value; it writes !state, so it assumes the flag held the
     * opposite value before execute ran.
     */
    override fun undo() {
        when (stateType) {
            STATE_BOLD -> element.textIsBold = !state
            STATE_ITALIC -> element.textIsItalic = !state
            STATE_UNDERLINE -> element.textHasUnderline = !state
            STATE_STRIKE_THROUGH -> element.textHasDeleteLine = !state
            STATE_VERTICAL -> element.setIsVertical(!state)
        }
        canvas.updateCanvas() // 更新画布视图以反映撤销的状态变化
        syncData(stateType, !state)
    }

    /**
     * Sends only the one changed field by id, leaving the element's other synced fields as they
     * are.
     */
    private fun syncData(stateType: Int, state: Boolean) {
        when (stateType) {
            STATE_BOLD -> CanvasDataSyncManager.addOrChangeTextElement(id = element.id, bold = state)
            STATE_ITALIC -> CanvasDataSyncManager.addOrChangeTextElement(id = element.id, italic = state)
            STATE_UNDERLINE -> CanvasDataSyncManager.addOrChangeTextElement(id = element.id, underline = state)
            STATE_STRIKE_THROUGH -> CanvasDataSyncManager.addOrChangeTextElement(id = element.id, strikethrough = state)
            STATE_VERTICAL -> {
                CanvasDataSyncManager.addOrChangeTextElement(id = element.id, isVertical = state)
                // Vertical layout also resyncs the whole element from the canvas, after the
                // single-field update above.
                element.convertToAppDataSync(canvas)
            }
        }
    }
}
