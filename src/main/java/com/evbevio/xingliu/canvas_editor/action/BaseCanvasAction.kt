/*
 * Contract for canvas actions: act maps one CanvasActionData to another, and undo takes one and
 * returns nothing.
 */
package com.evbevio.xingliu.canvas_editor.action

interface BaseCanvasAction {
  fun act(data: CanvasActionData): CanvasActionData
  fun undo(data: CanvasActionData)
}
