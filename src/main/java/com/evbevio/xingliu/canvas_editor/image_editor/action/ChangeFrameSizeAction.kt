/*
 * Lets the user pick a new frame size, shown as a rectangle over the current frame's image with
 * everything outside it darkened. setFrameSize centres the requested size on the image, while
 * enterMode and resizeFrame go back to the image's own size. updateBaseMatrix zooms the view so
 * the whole rectangle fits, and cropRect hands the result to the caller.
 */
package com.evbevio.xingliu.canvas_editor.image_editor.action

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import com.evbevio.xingliu.canvas_editor.R
import com.evbevio.xingliu.canvas_editor.image_editor.ImageEditorView
import com.evbevio.xingliu.tool.extensions.dp
import kotlin.math.min

/**
 * Frame outline drawn over the frame's content. The editor's image is the frame drawn at its
 * current size; a new size is laid centred on it, so elements keep their place about the centre,
 * as FrameView.changeFrameSize does.
 */
class ChangeFrameSizeAction(override val editorView: ImageEditorView) : IImageEditAction {

    private val context: Context = editorView.context
    private val maskColor = context.getColor(R.color.canvas_mask)

    /**
     * The new frame in image coordinates, e.g. 1500x1500 on a 1400x2100 image gives
     * (-50, 300, 1450, 1800).
     */
    private val frameRect = Rect()
    private val displayFrameRect = RectF()

    private val framePaint = Paint().apply {
        this.isAntiAlias = true
        this.color = context.getColor(R.color.canvas_editor_border)
        this.strokeWidth = 2f.dp
        this.style = Paint.Style.STROKE
    }

    /**
     * The chosen frame; only its width and height are the new frame size.
     */
    val cropRect: Rect
        get() = Rect(frameRect)

    override fun enterMode() {
        // Starts at the current size, the size of the image being shown.
        val source = editorView.imageSource ?: return
        frameRect.set(0, 0, source.width, source.height)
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
        // Follows pan and zoom, so the outline stays on the same image pixels.
        editorView.currentMatrix.mapRect(displayFrameRect, RectF(frameRect))
        val saveCount = canvas.save()
        try {
            // Darkens only outside the frame. The clip is restored before the border is drawn so
            // the border's inner half is not cut off.
            canvas.clipOutRect(displayFrameRect)
            canvas.drawColor(maskColor)
        } finally {
            canvas.restoreToCount(saveCount)
        }
        canvas.drawRect(displayFrameRect, framePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    override fun updateBaseMatrix() {
        // Zooms so the whole new frame fits the display area, whether it is larger or smaller
        // than the image.
        editorView.baseMatrix.mapRect(displayFrameRect, RectF(frameRect))
        val displayRect = editorView.displayRect
        val frameRectWidth = displayFrameRect.width()
        val frameRectHeight = displayFrameRect.height()
        // Skips the zoom when either rectangle has no area, which would otherwise divide by zero.
        if (displayRect.width() != 0f && displayRect.height() != 0f && frameRectWidth != 0f && frameRectHeight != 0f) {
            val scaleToFit = min(displayRect.width() / frameRectWidth, displayRect.height() / frameRectHeight)
            // Centres the scaled frame on the display. A 1000x800 display and a 500x500 frame
            // centred at (500, 400) give scale 1.6 and translation (-300, -240), which puts the
            // centre back at (500, 400).
            val translateDx = displayRect.centerX() - displayFrameRect.centerX() * scaleToFit
            val translateDy = displayRect.centerY() - displayFrameRect.centerY() * scaleToFit
            editorView.suppMatrix.postScale(scaleToFit, scaleToFit)
            editorView.suppMatrix.postTranslate(translateDx, translateDy)
        }
    }

    override fun release() {

    }

    /**
     * Back to the frame's current size.
     */
    fun resizeFrame() {
        val source = editorView.imageSource ?: return
        frameRect.set(0, 0, source.width, source.height)
        editorView.reset()
    }

    fun setFrameSize(width: Int, height: Int) {
        val source = editorView.imageSource ?: return
        // Integer division truncates toward zero, so width 1501 on a 1400-wide image gives left
        // -50 and right 1451.
        val left = (source.width - width) / 2
        val top = (source.height - height) / 2
        frameRect.set(left, top, left + width, top + height)
        editorView.reset()
    }
}
