package com.evbevio.xingliu.canvas_editor

import com.evbevio.xingliu.tool.extensions.showShortToast

/**
 * Every failure path relies on this to dismiss the loading dialog.
 */
internal fun CanvasEditorDialog.showGenerateFailed() {
    comfyLoading.dismiss()
    context.showShortToast(context.getString(R.string.canvas_generate_failed))
}
