package com.evbevio.xingliu.canvas_editor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect

import com.bumptech.glide.Glide
import com.evbevio.xingliu.canvas_editor.data.UploadImageManager
import com.evbevio.xingliu.canvas_editor.elements.ImageElement
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.UploadReferenceImageResultEntity
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.DeviceUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Requests a cutout, loads the returned image, optionally clips it to maskBitmap, then swaps it
 * into imageElement on the main thread.
 */
internal suspend fun CanvasEditorDialog.executeCutout(
    imageInfo: UploadReferenceImageResultEntity?,
    imageElement: ImageElement,
    maskBitmap: Bitmap?,
    dx: Float,
    dy: Float,
    onSuccess: (() -> Unit)?
) {
    val param = hashMapOf<String, Any?>().apply {
        this["cid"] = DeviceUtil.getCid()
        if (imageInfo != null) {
            this["imageUrl"] = "${imageInfo.imageUrlPrefix}${imageInfo.imageName}"
            this["images"] = listOf(imageInfo.imageName)
        } else {
            // Wait until the element's image has been uploaded before reading its info
            UploadImageManager.waitUpload(imageElement)
            // Either value may still be null after the wait and is then sent as null.
            this["imageUrl"] = imageElement.currentImageInfo?.imageUrl
            this["images"] = listOf(imageElement.currentImageInfo?.imageId)
        }
    }
    val result = HttpApiFactory.getCanvasApiService().comfyImageCutout(param)
    when (result) {
        is NetResult.Success -> {
            // A missing prefix or image name is concatenated as the text "null".
            val downloadImageUrl =
                result.data?.imageUrlPrefix + result.data?.images?.getOrNull(0)
            val bitmapResult =
                runCatching {
                    // get() blocks until Glide finishes, so this must run off the main thread; any
                    // load error is captured for the failure branch.
                    Glide.with(context).asBitmap().load(downloadImageUrl).submit().get()
                }
            if (bitmapResult.isSuccess) {
                // 加载成功
                val bitmap = bitmapResult.getOrThrow()
                maskBitmap?.let {
                    // 使用已加载好的遮罩Bitmap，将抠图结果叠加
                    val canvas = Canvas(it)
                    val paint = Paint().apply {
                        isAntiAlias = true
                        // SRC_IN keeps the mask's alpha and takes colour from the cutout, writing
                        // into maskBitmap itself.
                        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                    }
                    // Destination rect is the cutout's own size, so it is drawn unscaled from the
                    // mask's top-left.
                    canvas.drawBitmap(
                        bitmap,
                        null,
                        Rect(0, 0, bitmap.width, bitmap.height),
                        paint
                    )
                }
                withContext(Dispatchers.Main) {
                    binding?.editorView?.replaceElement(
                        imageElement,
                        maskBitmap ?: bitmap,
                        dx, dy
                    )
                    comfyLoading.dismiss()
                    onSuccess?.invoke()
                }
            }
            // Runs only when the load failed, never alongside the success branch.
            if (bitmapResult.exceptionOrNull() != null) {
                withContext(Dispatchers.Main) {
                    showGenerateFailed()
                }
            }
        }

        is NetResult.Fail -> {
            withContext(Dispatchers.Main) {
                showGenerateFailed()
            }
        }
    }
}
