/*
 * Closed set of four frame sub-modes; because the class is sealed, an exhaustive when must cover
 * each one.
 */
package com.evbevio.xingliu.canvas_editor.frame

sealed class FrameEditorMode {
    data object Empty : FrameEditorMode()
    data object OnlyText: FrameEditorMode()
    data object SingleImageEdit : FrameEditorMode()
    data object UsualEdit : FrameEditorMode()
}
