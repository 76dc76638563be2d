/*
 * Receives the bitmap that Glide loads for a canvas element and starts the editor with it. On
 * success it dismisses the dialog's loading indicator, calls
 * initImageEditModeConvertToFrameListener on the dialog, and then initialises CanvasEditorView
 * with the bitmap and the element's elementId. Clearing the load needs no handling here.
 */
package com.evbevio.xingliu.canvas_editor

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.evbevio.xingliu.data.bean.CanvasElementEntity

/**
 * Glide图片加载目标类
 * 处理图片加载完成后的编辑器初始化逻辑
 */
class CanvasImageTarget(
    private val dialog: CanvasEditorDialog,
    private val editorView: CanvasEditorView,
    private val canvasElement: CanvasElementEntity
) : CustomTarget<Bitmap>() {

    /**
     * 图片加载完成回调
     * @param resource 加载的图片资源
     * @param transition 转换动画
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // 隐藏加载动画
        dialog.loading.dismiss()
        // 设置图片编辑模式切换回调
        dialog.initImageEditModeConvertToFrameListener()
        // 初始化编辑器视图
        editorView.init(resource, canvasElement.elementId)
    }

    /**
     * 图片加载失败回调
     * @param errorDrawable 错误占位图（可为null）
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        // The base CustomTarget handling runs first, and the only other step is dismissing the
        // indicator, so the editor view is not initialised after a failed load.
        super.onLoadFailed(errorDrawable)
        dialog.loading.dismiss() // 加载失败时隐藏加载动画
    }

    /**
     * 图片加载资源被清理时回调（无需处理）
     * @param placeholder 清理时的占位图（可为null）
     */
    override fun onLoadCleared(placeholder: Drawable?) {

    }

}
