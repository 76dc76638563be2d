/*
 * Keeps undo and redo history in two stacks, capped at 100 undo entries, and moves one action
 * across on each undo or redo while calling undo or execute on it. Any entry dropped from history
 * is reported to the listener. Each public call ends by reporting whether undo and redo are
 * possible.
 */
package com.evbevio.xingliu.canvas_editor.action

import java.util.Stack

class CanvasActionManager(var listener: UndoRedoListener? = null) {
    interface UndoRedoListener {
        fun onRemoveUndoRedoStack(action: CanvasAction)
        fun onUndoRedoStateChanged(canUndo: Boolean, canRedo: Boolean)
    }

    private val maxHistorySize = 100 // 最大历史记录大小
    private val undoStack = Stack<CanvasAction>()
    private val redoStack = Stack<CanvasAction>()

    fun execute(action: CanvasAction) {
        action.execute()
        addAction(action)
    }

    /**
     * Records an action that is already applied, without executing it; any new action clears the
     * redo history.
     */
    fun addAction(action: CanvasAction) {
        undoStack.push(action)
        listener?.run {
            for (a in redoStack) {
                onRemoveUndoRedoStack(a)
            }
        }
        redoStack.clear()

        // 控制历史记录大小
        if (undoStack.size > maxHistorySize) {
            // 从底部移除最旧的记录
            val removedAction = undoStack.removeAt(0)
            // Stack extends Vector, so index 0 is the oldest entry; the 101st push drops it.
            listener?.onRemoveUndoRedoStack(removedAction)
        }
        checkCanUndoOrRedoState()
    }

    fun undo() {
        // On an empty stack nothing happens, but the undo/redo state is still reported.
        if (undoStack.isNotEmpty()) {
            val action = undoStack.pop()
            action.undo()
            redoStack.push(action)
        }
        checkCanUndoOrRedoState()
    }

    fun redo() {
        if (redoStack.isNotEmpty()) {
            val action = redoStack.pop()
            action.execute()
            undoStack.push(action)
        }
        checkCanUndoOrRedoState()
    }

    private fun canUndo(): Boolean {
        return undoStack.isNotEmpty()
    }

    private fun canRedo(): Boolean {
        return redoStack.isNotEmpty()
    }

    private fun checkCanUndoOrRedoState() {
        listener?.onUndoRedoStateChanged(canUndo(), canRedo())
    }
}
