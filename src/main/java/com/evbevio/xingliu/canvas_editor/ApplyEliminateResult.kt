package com.evbevio.xingliu.canvas_editor

import android.graphics.Bitmap

import com.evbevio.xingliu.canvas_editor.elements.ImageElement

/**
 * Replaces the element's image with bitmap, then ends the loading dialog.
 */
internal fun CanvasEditorDialog.applyEliminateResult(
    imageElement: ImageElement,
    bitmap: Bitmap
) {
    binding?.editorView?.replaceImageElementByBitmap(imageElement, bitmap)
    comfyLoading.dismiss()
}
