/*
 * Binds the result callbacks of ImageChoiceEditorDialog to one ImageElement, which is fixed at
 * construction together with the dialog and the editor view, so each listener instance serves a
 * single element. Cutout and eliminate results are passed on to CanvasEditorDialog to carry out,
 * while a finished bitmap is swapped into CanvasEditorView directly.
 */
package com.evbevio.xingliu.canvas_editor

import android.graphics.Bitmap
import com.evbevio.xingliu.canvas_editor.dialog.tool.ImageChoiceEditorDialog
import com.evbevio.xingliu.canvas_editor.elements.ImageElement
import com.evbevio.xingliu.data.bean.UploadReferenceImageResultEntity

/**
 * 编辑器图片选择监听器
 * 处理图片编辑选择结果
 */
class CanvasChoiceResultListener(
    private val dialog: CanvasEditorDialog,
    private val imageElement: ImageElement,
    private val editorView: CanvasEditorView
) : ImageChoiceEditorDialog.ChoiceResultListener {

    /**
     * 抠图回调
     * @param imageInfo 上传后的图片信息
     * @param maskBitmap 蒙版图
     * @param dx 原图X偏移量
     * @param dy 原图Y偏移量
     */
    override fun onCutout(
        imageInfo: UploadReferenceImageResultEntity,
        maskBitmap: Bitmap?,
        dx: Float,
        dy: Float
    ) {
        // The mask and the dx/dy offsets of the original image are passed through unchanged, and
        // the dialog performs the actual cutout.
        dialog.executeCutout(imageElement, imageInfo, maskBitmap, dx, dy)
    }

    /**
     * 消除回调
     * @param maskImage 上传后的蒙版图片信息
     */
    override fun onEliminate(maskImage: UploadReferenceImageResultEntity) {
        // userPlayInfo is read from the dialog when the callback fires, so the value at that
        // moment is used, not one captured when the listener was built.
        dialog.executeEliminate(imageElement, maskImage, dialog.userPlayInfo)
    }

    /**
     * 处理结果回调
     * @param resultBitmap 处理后的图片
     */
    override fun onCommand(resultBitmap: Bitmap?) {
        // A null bitmap is ignored, and the element on the canvas stays as it was.
        resultBitmap?.let { editorView.replaceImageElementByBitmap(imageElement, it) }
    }
}
