/*
 * Closed set of element sub-modes, so an exhaustive when needs only Text and Image.
 */
package com.evbevio.xingliu.canvas_editor.frame

sealed class ElementEditorMode{
    data object Text : ElementEditorMode()
    data object Image : ElementEditorMode()
}
