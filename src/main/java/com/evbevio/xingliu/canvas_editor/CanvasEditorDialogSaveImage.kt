package com.evbevio.xingliu.canvas_editor

import android.graphics.Bitmap
import com.evbevio.xingliu.tool.extensions.saveBitmapToGallery
import com.evbevio.xingliu.tool.extensions.showShortToast

internal suspend fun CanvasEditorDialog.saveImageToGallery(bitmap: Bitmap, format: Bitmap.CompressFormat){

    // The loading dialog is dismissed before either toast, so a failed save (null uri) also ends
    // loading.
    val uri = bitmap.saveBitmapToGallery(context, format = format)
    loading.dismiss()
    if (uri != null) {
        showShortToast(context, context.getString(R.string.canvas_save_success))
    } else {
        showShortToast(context, context.getString(R.string.canvas_save_failed))
    }
}
