/*
 * Closed set of two singleton modes: ChangeFrameSize and ChangeImageSize.
 */
package com.evbevio.xingliu.canvas_editor.frame

sealed class ImageEditorMode {
    data object ChangeFrameSize : ImageEditorMode()
    data object ChangeImageSize : ImageEditorMode()
}
