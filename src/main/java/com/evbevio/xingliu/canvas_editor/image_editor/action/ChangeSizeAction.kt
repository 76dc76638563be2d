/*
 * Draws a crop frame over the image editor, dims everything outside it, and resizes the frame to
 * preset aspect ratios. updateBaseMatrix maps originalSizeRect into view coordinates and fits it
 * to the display area through suppMatrix. setAspectRatio resizes the view-space frame around its
 * center, then inverts currentMatrix to write the result back into originalSizeRect. Touches
 * aren't consumed here.
 */
package com.evbevio.xingliu.canvas_editor.image_editor.action

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import androidx.core.graphics.toRect
import com.evbevio.xingliu.canvas_editor.R
import com.evbevio.xingliu.canvas_editor.image_editor.ImageEditorView
import com.evbevio.xingliu.tool.extensions.dp
import kotlin.math.min

/**
 * setAspectRatio overwrites originalSizeRect in place, so the Rect the caller passed in changes
 * each time a ratio is picked.
 */
class ChangeSizeAction(override val editorView: ImageEditorView, private val originalSizeRect: Rect) : IImageEditAction {

    override fun isLimitDragEnable(): Boolean {
        return false
    }

    private val context: Context = editorView.context
    private val maskColor = context.getColor(R.color.canvas_mask)
    private val inverseMatrix = Matrix()

    /**
     * This value is taken once from the starting rect. setCurrentRatio therefore returns to the
     * starting proportion even after other ratios have rewritten originalSizeRect.
     */
    private val currentRatio = originalSizeRect.width().toFloat() / originalSizeRect.height().toFloat()
    /**
     * Holds the frame in view coordinates. It stays all zeros until updateBaseMatrix or
     * setAspectRatio sets it.
     */
    private val displayCropRect = RectF()

    private val cropPaint = Paint().apply {
        this.isAntiAlias = true
        this.color = context.getColor(R.color.canvas_editor_border)
        this.strokeWidth = 2f.dp
        this.style = Paint.Style.STROKE
    }

    override fun enterMode() {

    }

    override fun exitMode() {

    }

    override fun maxScale(): Float {
        return 15f
    }

    override fun minScale(): Float {
        return 0.5f
    }

    override fun onDraw(canvas: Canvas) {

        // Clipping out the frame makes drawColor dim only the area around it. The clip is dropped
        // before the border is drawn, so the stroke isn't cut where it overlaps the frame.
        val saveCount = canvas.save()
        try {
            canvas.clipOutRect(displayCropRect)
            canvas.drawColor(maskColor)
        } finally {
            canvas.restoreToCount(saveCount)
        }

        canvas.drawRect(displayCropRect, cropPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    override fun updateBaseMatrix() {
        editorView.baseMatrix.mapRect(displayCropRect, RectF(originalSizeRect))
        val displayRectWidth = editorView.displayRect.width()
        val displayRectHeight = editorView.displayRect.height()
        val cropRectWidth = displayCropRect.width()
        val cropRectHeight = displayCropRect.height()

        // Fitting is skipped when either rect has zero width or height, since that would divide by
        // zero. Example: a 1000x800 display and a 500x200 frame give scaleToFit = min(2, 4) = 2.
        // The offsets then move the frame center, once scaled by 2, onto the display center.
        if (displayRectWidth != 0f && displayRectHeight != 0f && cropRectWidth != 0f && cropRectHeight != 0f) {
            // 计算需要缩放到适应显示区域的比例
            val scaleToFit = min(displayRectWidth / cropRectWidth, displayRectHeight / cropRectHeight)

            // 计算缩放后图片相对于显示区域的偏移
            val translateDx = editorView.displayRect.centerX() - displayCropRect.centerX() * scaleToFit
            val translateDy = editorView.displayRect.centerY() - displayCropRect.centerY() * scaleToFit

            // 应用缩放和平移到supportMatrix
            editorView.suppMatrix.postScale(scaleToFit, scaleToFit)
            editorView.suppMatrix.postTranslate(translateDx, translateDy)
            // 同步更新displayCropRect
            editorView.currentMatrix.mapRect(displayCropRect, RectF(originalSizeRect))
        }
    }

    override fun release() {

    }

    /**
     * Keeps the frame center and takes the largest size of this ratio that fits the display rect's
     * width and height. Example: in a 1000x800 display, 1f gives 800x800. For 3/2, 1200 > 1000, so
     * the width is 1000 and the height about 666.7.
     */
    private fun setAspectRatio(aspectRatio: Float):Boolean {
        val displayRect = editorView.displayRect
        val centerX = displayCropRect.centerX()
        val centerY = displayCropRect.centerY()
        val imageWidth = displayRect.width()
        val imageHeight = displayRect.height()

        // 确保裁剪区域不会超出图片边界
        val cropWidth = if (aspectRatio * imageHeight > imageWidth) {
            // 如果按照新比例计算的宽度超出了图片宽度，则以宽度为基准
            imageWidth
        } else {
            // 否则以高度为基准
            aspectRatio * imageHeight
        }

        val cropHeight = if (aspectRatio * imageHeight > imageWidth) {
            // 如果按照新比例计算的宽度超出了图片宽度，则以宽度为基准计算高度
            cropWidth / aspectRatio
        } else {
            // 否则高度保持原样
            imageHeight
        }

        // 计算新的裁剪区域边界，确保中心点不变
        val newLeft = centerX - cropWidth / 2
        val newTop = centerY - cropHeight / 2
        val newRight = centerX + cropWidth / 2
        val newBottom = centerY + cropHeight / 2

        // 更新裁剪区域
        if (editorView.currentMatrix.invert(inverseMatrix)) {
            displayCropRect.set(newLeft, newTop, newRight, newBottom)

            val rect = RectF()
            inverseMatrix.mapRect(rect, displayCropRect)
            originalSizeRect.set(rect.toRect())
            editorView.invalidate()

            return true
        }
        return false
    }

    fun setCurrentRatio():Boolean {
        return setAspectRatio(currentRatio)
    }

    fun setRatio1By1():Boolean {
        return setAspectRatio(1f)
    }

    fun setRatio2By3():Boolean {
        return setAspectRatio((2f/3f))
    }

    fun setRatio3By2():Boolean {
        return  setAspectRatio(3f/2f)
    }

    /**
     * Returns the current frame mapped back to image coordinates, or null when currentMatrix can't
     * be inverted.
     */
    val cropRect: Rect?
        get() {
        val rect = RectF()
        if (editorView.currentMatrix.invert(inverseMatrix)) {
            inverseMatrix.mapRect(rect, displayCropRect)
            return rect.toRect()
        }
        return null
    }

}
