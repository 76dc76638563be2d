/*
 * Reversible edit contract: execute applies the change, undo reverts it.
 */
package com.evbevio.xingliu.canvas_editor.action

interface CanvasAction {
    fun execute()
    fun undo()
}
