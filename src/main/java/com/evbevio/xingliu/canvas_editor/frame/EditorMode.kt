/*
 * Tags editor state as either element or frame editing, each wrapping its own sub-mode.
 */
package com.evbevio.xingliu.canvas_editor.frame

sealed class EditorMode{
    data class Element(val mode: ElementEditorMode): EditorMode()
    data class Frame(val mode: FrameEditorMode): EditorMode()
}
