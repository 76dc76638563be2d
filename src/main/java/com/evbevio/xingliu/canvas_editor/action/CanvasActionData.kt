/*
 * Wraps one untyped payload, and data-class equality and hashCode follow that payload.
 */
package com.evbevio.xingliu.canvas_editor.action

data class CanvasActionData(val data: Any) {
}
