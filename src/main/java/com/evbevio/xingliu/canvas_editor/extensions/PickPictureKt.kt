/*
 * Lets the user pick one gallery image and delivers it as a Bitmap. selectImageToBitmap first
 * requests the image-read permission through XXPermissions, then calls selectImage on grant or
 * shows a toast on denial. selectImage opens PictureSelector, compresses the choice on an IO
 * coroutine and hands the results back on the main thread. Each result is then decoded with Glide
 * before the callback runs. selectResult is invoked only from onResourceReady, so cancelled picks
 * and failed loads never reach it.
 */
package com.evbevio.xingliu.canvas_editor.extensions

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.evbevio.xingliu.base.PermissionToast
import com.evbevio.xingliu.canvas_editor.R
import com.evbevio.xingliu.picture_selector.GlidePictureSelectorEngine
import com.evbevio.xingliu.tool.CompressImageUtil
import com.evbevio.xingliu.tool.extensions.showShortToast
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private fun selectImage(context: Context, selectResult: (bitmap: Bitmap) -> Unit) {
    PictureSelector.create(context)
        .openGallery(SelectMimeType.ofImage())
        .isDisplayCamera(false)
        .setImageEngine(GlidePictureSelectorEngine)
        .setSelectionMode(SelectModeConfig.SINGLE)
        .setDoNotShowSelectArrow(true)  //隐藏勾选箭头
        .setCompressEngine { context, source, call ->
            CoroutineScope(Dispatchers.IO).launch {
                // Compression works on each item's realPath, and the resulting files are paired
                // back by position.
                val compressSourcePath = source.map {
                    it.realPath
                }
                val compressPathList = CompressImageUtil.compressImageList(compressSourcePath)
                // zip stops at the shorter list, so a source without a compressed file keeps
                // isCompressed unchanged and later loads from realPath.
                source.zip(compressPathList).forEach { (sourceFile, compressFile) ->
                    sourceFile.isCompressed = true
                    sourceFile.compressPath = compressFile.absolutePath
                }
                // The selector's callback is invoked back on the main thread once the IO work
                // finishes.
                withContext(Dispatchers.Main) {
                    call.onCall(source)
                }
            }
        }
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                result?.forEach {
                    // The compressed file is used when compression has marked the item.
                    val finalLoadPath = if (it.isCompressed) it.compressPath else it.realPath
                    // Each item is loaded as a Bitmap into a CustomTarget with no size, so Glide
                    // decodes it at its original dimensions.
                    Glide.with(context)
                        .asBitmap()
                        .load(finalLoadPath)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?,
                            ) {
                                selectResult.invoke(resource)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                super.onLoadFailed(errorDrawable)
                            }
                        })
                }
            }

            override fun onCancel() {

            }
        })
}

fun selectImageToBitmap(context: Context, selectResult: (bitmap: Bitmap) -> Unit) {
    // The hint toast is created for every context but only started when the context is an
    // Activity, and both permission outcomes cancel it.
    val permissionToast = PermissionToast(context)
    if (context is Activity) {
        permissionToast.start(context, Permission.READ_MEDIA_IMAGES, true)
    }
    XXPermissions.with(context)
        .permission(Permission.READ_MEDIA_IMAGES)
        .request(object : OnPermissionCallback {
            override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                permissionToast.cancel()
                selectImage(context, selectResult)
            }

            override fun onDenied(permissions: List<String>, never: Boolean) {
                permissionToast.cancel()
                // On denial the picker never opens and selectResult is not called.
                showShortToast(context, context.getString(R.string.canvas_toast_permission_image))
            }
        })

}
