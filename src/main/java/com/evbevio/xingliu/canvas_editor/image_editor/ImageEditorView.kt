/*
 * Shows a bitmap fitted and centred inside a margined frame, lets the user pan and pinch-zoom it,
 * and hands touch and extra drawing to an optional edit mode. Two matrices make up the transform:
 * the base matrix fits the image into the frame, and the supplementary matrix collects gesture
 * changes on top of it. Touch goes to the mode first. Only events the mode does not consume reach
 * the scroll and scale detectors, which post to the supplementary matrix, clamp it and redraw.
 * Setting an image, resizing or switching mode rebuilds the base matrix and clears any pan or
 * zoom.
 */
package com.evbevio.xingliu.canvas_editor.image_editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

import com.evbevio.xingliu.canvas_editor.R
import com.evbevio.xingliu.canvas_editor.image_editor.action.IImageEditAction

import kotlin.math.min

class ImageEditorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * The active mode gets touch events before the gestures, draws over the image and sets the
     * scale and drag limits.
     */
    private var currentMode: IImageEditAction? = null
    private var source: Bitmap? = null

    private val mBaseMatrix = Matrix()  // initial Matrix
    private val mSuppMatrix = Matrix()  // the Matrix added by Gesture SupportMatrix
    /**
     * Reused buffer that currentMatrix returns, so a caller holding it sees it overwritten by the
     * next read.
     */
    private val mDrawMatrix = Matrix()
    private val matrixValues = FloatArray(9)
    private val paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    private val mDisplayRect = RectF()
    private val tmpRect = RectF()

    private val frameMarginHorizontal by lazy { resources.getDimension(R.dimen.canvas_frame_margin_horizontal) }
    private val frameMarginTop by lazy { resources.getDimension(R.dimen.canvas_frame_margin_top) }
    private val frameMarginBottom by lazy { resources.getDimension(R.dimen.canvas_frame_margin_bottom) }

    /**
     * Bounds on the supplementary matrix's X scale. A mode that returns null for a limit keeps the
     * value left by the previous mode.
     */
    private var minScale = 1.0f
    private var maxScale = 4.0f

    init {
        setBackgroundColor(context.getColor(R.color.canvas_color_editor_background))
    }

    private val gestureDetector: GestureDetector = GestureDetector(context, GestureListener())
    private val scaleGestureDetector: ScaleGestureDetector = ScaleGestureDetector(context, ScaleListener())
    var isGestureEnable: Boolean = true

    fun switchMode(mode: IImageEditAction?) {
        currentMode?.exitMode()
        currentMode = mode
        mode?.enterMode()
        minScale = currentMode?.minScale() ?: minScale
        maxScale = currentMode?.maxScale() ?: maxScale
        // Switching mode always discards the current pan and zoom, because reset clears the
        // supplementary matrix.
        reset()
    }

    fun setImageSource(bitmap: Bitmap) {
        source?.recycle()
        source = null
        // The view owns this mutable copy and recycles it on replacement or detach. A bitmap from
        // imageSource is unusable after that.
        source = Bitmap.createBitmap(bitmap).copy(Bitmap.Config.ARGB_8888, true)
        // A new image is fitted from scratch and starts with no gesture transform.
        updateBaseMatrix()
    }

    val imageSource: Bitmap?
        get() = source

    val displayRect: RectF
        get() = mDisplayRect

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateBaseMatrix()
    }

    /**
     * With a 1080x1920 view, horizontal margin 20, top 100, bottom 200 and a 2000x1000 bitmap, the
     * frame is 1040x1620 and the scale is min(0.52, 1.62) = 0.52. The image becomes 1040x520,
     * centred at (540, 910), which gives a translation of (20, 650).
     */
    private fun updateBaseMatrix() {
        val source = source ?: return
        mBaseMatrix.reset()

        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()

        val frameMaxWidth = viewWidth - frameMarginHorizontal * 2
        val frameMaxHeight = viewHeight - frameMarginTop - frameMarginBottom

        val bitmapWidth = source.width.toFloat()
        val bitmapHeight = source.height.toFloat()

        // Before layout the size is zero, so the base matrix stays identity and the supplementary
        // matrix is kept until onSizeChanged runs again.
        if (bitmapWidth == 0F || bitmapHeight == 0F || viewWidth == 0F || viewHeight == 0F) {
            return
        }

        val scalingFactor = min(frameMaxWidth / bitmapWidth, frameMaxHeight / bitmapHeight)

        // displayRect is the whole frame, not the image bounds, so along one axis the image may
        // fill only part of it.
        mDisplayRect.set(frameMarginHorizontal, frameMarginTop, frameMaxWidth + frameMarginHorizontal, frameMaxHeight + frameMarginTop)
        val translateX = mDisplayRect.centerX() - bitmapWidth * scalingFactor / 2f
        val translateY = mDisplayRect.centerY() - bitmapHeight * scalingFactor / 2f
        mBaseMatrix.postScale(scalingFactor, scalingFactor)
        mBaseMatrix.postTranslate(translateX, translateY)

        mSuppMatrix.reset()
        // Lets the mode adapt to the new base matrix after the gesture state has been cleared.
        currentMode?.updateBaseMatrix()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        // concat keeps the view's own offset on a software-drawn canvas, as FrameView does.
        canvas.concat(currentMatrix)
        source?.let {
            canvas.drawBitmap(it, 0F, 0F, paint)
        }
        canvas.restore()
        // Called after restore, so the mode draws in plain view coordinates rather than image
        // coordinates.
        currentMode?.onDraw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isGestureEnable) {
            // A mode returning true swallows the event, and neither detector sees it. Returning
            // true even when gestures are off keeps the rest of the touch stream coming to this
            // view.
            if (currentMode?.onTouchEvent(event) != true) {
                gestureDetector.onTouchEvent(event)
                scaleGestureDetector.onTouchEvent(event)
            }
        }
        return true
    }

    /**
     * Maps the frame through the supplementary matrix and shifts it back. A transformed frame
     * smaller than the original must stay inside it, and a larger one must still cover it. At 2x
     * zoom with a frame from x=20 to 1060, a transformed left edge of 30 gives deltaX = -10, which
     * closes the gap.
     */
    private fun limitTranslation() {
        // Without a mode, or when the mode disables it, panning is not bounded.
        if (currentMode != null && currentMode?.isLimitDragEnable() == true) {
            mSuppMatrix.mapRect(tmpRect, mDisplayRect)
            val width: Float = mDisplayRect.width()
            val height: Float = mDisplayRect.height()
            val left: Float = mDisplayRect.left
            val right: Float = mDisplayRect.right
            val top: Float = mDisplayRect.top
            val bottom: Float = mDisplayRect.bottom

            val deltaX: Float = if (tmpRect.width() < width) {
                when {
                    tmpRect.left < left -> left - tmpRect.left
                    tmpRect.right > right -> right - tmpRect.right
                    else -> 0f
                }
            } else {
                when {
                    tmpRect.left > left -> left - tmpRect.left
                    tmpRect.right < right -> right - tmpRect.right
                    else -> 0f
                }
            }

            val deltaY: Float = if (tmpRect.height() < height) {
                when {
                    tmpRect.top < top -> top - tmpRect.top
                    tmpRect.bottom > bottom -> bottom - tmpRect.bottom
                    else -> 0f
                }
            } else {
                when {
                    tmpRect.top > top -> top - tmpRect.top
                    tmpRect.bottom < bottom -> bottom - tmpRect.bottom
                    else -> 0f
                }
            }

            mSuppMatrix.postTranslate(deltaX, deltaY)
        }
    }

    val currentScale: Float
        get() {
        // Reads only the X scale of the gesture matrix, so 1 means the image is at its fitted
        // size.
        mSuppMatrix.getValues(matrixValues)
        return matrixValues[Matrix.MSCALE_X]
    }

    fun reset() {
        updateBaseMatrix()
        invalidate()
    }

    val baseMatrix: Matrix
        get() = mBaseMatrix

    val suppMatrix: Matrix
        get() = mSuppMatrix

    val currentMatrix: Matrix
        get() {
        mDrawMatrix.set(mBaseMatrix)
        mDrawMatrix.postConcat(mSuppMatrix)
        return mDrawMatrix
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(
            e1: MotionEvent?, e2: MotionEvent, // e1 is old，e2 is current
            distanceX: Float, distanceY: Float // distances are the previous position minus the current one
        ): Boolean {
            // The detector reports previous minus current, so the values are negated to move the
            // image with the finger.
            mSuppMatrix.postTranslate(-distanceX, -distanceY)
            limitTranslation()
            invalidate()
            return true
        }
    }

    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val currentScale = this@ImageEditorView.currentScale
            val targetScale = currentScale * detector.scaleFactor
            val realScaleFactor: Float
            // For example, at scale 3.5 a pinch factor of 1.5 aims for 5.25. That is above 4, so
            // the factor becomes 4/3.5 ≈ 1.143 and the scale lands exactly on 4.
            realScaleFactor = if (targetScale > maxScale) {
                maxScale / currentScale
            } else if (targetScale < minScale) {
                minScale / currentScale
            } else {
                detector.getScaleFactor()
            }
            // Scaling about the focus point keeps the spot between the fingers fixed on screen.
            mSuppMatrix.postScale(realScaleFactor, realScaleFactor, detector.focusX, detector.focusY)
            limitTranslation()
            invalidate()
            return true
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        currentMode?.release()
        // After detach the view has no image, and it shows nothing until setImageSource is called
        // again.
        source?.recycle()
        source = null
    }
}
