/*
 * Shows a bitmap of frameWidth by frameHeight pixels, fitted and centred inside the view's
 * margins, and lets the user pan and pinch-zoom it. The public initFrame overloads size the frame.
 * They defer to a posted layoutFrame until the view is laid out. layoutFrame computes mFrameRect,
 * allocates the bitmap and its canvas, and sets initMatrix to map view coordinates onto bitmap
 * pixels. drawElement paints elements onto that bitmap after undoing the zoom and pan held in
 * mMatrix. onDraw applies mMatrix and draws the bitmap into mFrameRect. Gestures change mMatrix,
 * clamp it and report each delta to the listener. drawElement and clearFrame do nothing until
 * layoutFrame has created mCanvas.
 */
package com.evbevio.xingliu.canvas_editor.frame

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

import androidx.core.view.ViewCompat

import com.evbevio.xingliu.canvas_editor.R
import com.evbevio.xingliu.canvas_editor.data.generateElementId
import com.evbevio.xingliu.canvas_editor.data.entity.ElementType
import com.evbevio.xingliu.canvas_editor.elements.ImageElement
import com.evbevio.xingliu.canvas_editor.elements.base.Element
import com.evbevio.xingliu.canvas_editor.listeners.FrameViewListener
import com.evbevio.xingliu.tool.extensions.dp

import kotlin.math.min

class FrameView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : View(context, attrs) {
    var frameId = generateElementId(ElementType.FRAME)
    private val mFrameRect = RectF()
    private val tmpRect = RectF()
    /**
     * mFrameRect mapped through mMatrix, which is where the frame currently appears on screen.
     * Every translate, scale and reset recomputes it.
     */
    val transformFrameRect = RectF()

    private val frameMarginHorizontal = resources.getDimension(R.dimen.canvas_frame_margin_horizontal)
    private val frameMarginVertical = resources.getDimension(R.dimen.canvas_frame_margin_vertical)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var frameWidth = 0
    var frameHeight = 0

    /**
     * 从画框左上点开始进行坐标变换，用于绘制在缩放后的单独创建的bitmap上
     */
    private val initMatrix = Matrix()

    private val mMatrix = Matrix() // 矩阵用于存储平移和缩放变换信息
    /**
     * Scratch matrix shared by several methods. Its contents are only meaningful right after the
     * invert call that filled it.
     */
    private val inverseMatrix = Matrix()

    private val matrixValues = FloatArray(9)
    /**
     * Zoom bounds enforced in onScale, relative to the fitted layout.
     */
    private val minScale = 1f
    private val maxScale = 4f

    private val frameColor: Int
    private val borderStrokeWidth: Float
    /**
     * Checkerboard tile that fills the frame background in image edit mode only.
     */
    private val bgPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.shader = BitmapShader(
                BitmapFactory.decodeResource(resources, R.drawable.canvas_checkerboard_bg),
                Shader.TileMode.REPEAT,
                Shader.TileMode.REPEAT
            )
        }
    }
    private val borderPaint: Paint
    var isImageEditMode = false
    var frameHighlight: Boolean = false
        set(value) {
            // Redraws only on a real change, toggling the border drawn in onDraw.
            if (field != value) {
                field = value
                invalidate()
            }
        }

    private var mCanvas: Canvas? = null
    private var mBitmap: Bitmap? = null
    private var mListener: FrameViewListener? = null

    init {
        frameColor = context.getColor(R.color.canvas_editor_frame_color)
        borderStrokeWidth = 2f.dp
        borderPaint = Paint().apply {
            isAntiAlias = true
            color = context.getColor(R.color.canvas_editor_border)
            strokeWidth = borderStrokeWidth
            style = Paint.Style.STROKE
        }
    }

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            // onScroll distances are previous minus current position, so they are negated to make
            // the content follow the finger.
            translateMatrix(-distanceX, -distanceY)
            limitTranslation()
            invalidate()
            return true
        }
    })
    private val scaleGestureDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Example: at scale 3.5 a pinch factor of 1.5 would give 5.25. The factor is cut to 4
            // / 3.5 ≈ 1.143, so the zoom lands exactly on maxScale.
            val scale = currentScale
            var futureScale = scale * detector.scaleFactor
            var targetScaleFactor = detector.scaleFactor
            if (futureScale > maxScale) {
                futureScale = maxScale
                targetScaleFactor = futureScale / scale
            } else if (futureScale < minScale) {
                futureScale = minScale
                targetScaleFactor = futureScale / scale
            }
            scaleMatrix(targetScaleFactor, detector.focusX, detector.focusY)
            limitTranslation()
            invalidate()
            return true
        }
    })

    fun initFrame(
        id: String? = null,
        frameWidth: Int,
        frameHeight: Int,
        elements: List<Element>? = null,
        afterInit: (() -> Unit)? = null
    ) {
        // A zero dimension returns early and leaves the previous frame and mode untouched.
        if (frameWidth == 0 || frameHeight == 0) return
        isImageEditMode = false
        this.frameWidth = frameWidth
        this.frameHeight = frameHeight
        id?.let { frameId = it }
        initFrame(elements, afterInit)
    }

    fun initFrame(
        bitmap: Bitmap,
        id: String? = null,
        afterInit: ((ImageElement) -> Unit)? = null
    ) {
        if (bitmap.isRecycled || bitmap.width == 0 || bitmap.height == 0) return
        isImageEditMode = true
        // The element gets a mutable ARGB_8888 copy, and the frame takes the image's pixel size.
        val targetBmp = Bitmap.createBitmap(bitmap).copy(Bitmap.Config.ARGB_8888, true)
        frameWidth = targetBmp.width
        frameHeight = targetBmp.height
        val imageElement = if (id != null) {
            ImageElement(targetBmp, id)
        } else {
            ImageElement(targetBmp)
        }
        initFrame(listOf(imageElement)) {
            afterInit?.invoke(imageElement)
        }
    }

    fun changeImageEditModeFrameSize(element: ImageElement, afterInit: (() -> Unit)? = null) {
        if (!isImageEditMode || element.width == 0 || element.height == 0) return
        frameWidth = element.width
        frameHeight = element.height
        // Both matrices are reset so that layoutFrame places the element from identity, using the
        // inverse of the new initMatrix.
        mMatrix.reset()
        element.matrix.reset()
        initFrame(listOf(element)) {
            afterInit?.invoke()
        }
    }

    fun changeFrameSize(
        newWidth: Int,
        newHeight: Int,
        elements: List<Element>,
        matrices: List<Matrix>? = null,
        afterInit: (() -> Unit)? = null
    ) {
        if (isImageEditMode || newWidth == 0 || newHeight == 0) return
        // View pixels per frame pixel before relayout. Example: a 1000-wide frame shown 500 px
        // wide gives 0.5. A new 2000-wide frame in the same space gives 0.25, so scaleRate is 0.5
        // and elements halve about the frame centre, keeping their size in frame pixels.
        val initScale = mFrameRect.width() / frameWidth
        frameWidth = newWidth
        frameHeight = newHeight
        // Passing null skips the initMatrix conversion in layoutFrame. The callback instead bakes
        // the current zoom into the matrices through reset before rescaling.
        initFrame(null) {
            val newScale = mFrameRect.width() / frameWidth
            val scaleRate = newScale / initScale
            reset(elements, matrices)
            elements.forEach {
                it.matrix.postScale(scaleRate, scaleRate, mFrameRect.centerX(), mFrameRect.centerY())
            }
            matrices?.forEach {
                it.postScale(scaleRate, scaleRate, mFrameRect.centerX(), mFrameRect.centerY())
            }
            drawElement(elements)
            afterInit?.invoke()
        }
    }

    private fun layoutFrame(elements: List<Element>?, afterInit: (() -> Unit)?) {
        val availableWidth = width - frameMarginHorizontal * 2f
        val availableHeight = height - frameMarginVertical * 2f
        // Example: a 1000×1720 available area and a 2000×1000 frame give scale min(0.5, 1.72) =
        // 0.5, so mFrameRect is 1000×500, centred.
        val scale = min(availableWidth / frameWidth, availableHeight / frameHeight)
        val newFrameWidth = frameWidth * scale
        val newFrameHeight = frameHeight * scale
        val left = (width - newFrameWidth) / 2f
        val top = (height - newFrameHeight) / 2f
        mFrameRect.set(left, top, left + newFrameWidth, top + newFrameHeight)
        transformFrameRect.set(mFrameRect)

        // Every layout allocates a fresh bitmap and canvas, so earlier drawing is gone and callers
        // must redraw their elements.
        mBitmap = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888)
        mCanvas = Canvas(mBitmap!!)
        // 初始化矩阵，使其适配mFrameRect至Bitmap尺寸
        initMatrix.setRectToRect(
            mFrameRect,
            RectF(0f, 0f, frameWidth.toFloat(), frameHeight.toFloat()),
            Matrix.ScaleToFit.FILL
        )
        // The canvas now takes view coordinates, and the clip keeps strokes inside the frame area.
        mCanvas!!.setMatrix(initMatrix)
        mCanvas!!.clipRect(mFrameRect)
        clearFrame()
        invalidate()

        if (elements != null) {
            // Element matrices arrive in bitmap-pixel space. Multiplying by the inverse of
            // initMatrix moves them into view space, which drawElement expects.
            if (initMatrix.invert(inverseMatrix)) {
                elements.forEach { element ->
                    element.matrix.postConcat(inverseMatrix)
                }
            }
            drawElement(elements)
        }
        afterInit?.invoke()
    }

    private fun initFrame(
        elements: List<Element>? = null,
        afterInit: (() -> Unit)? = null
    ) {
        // Before layout, width and height are 0 and the fit would divide by zero. The layout
        // therefore waits for a posted run.
        if (ViewCompat.isLaidOut(this)) {
            layoutFrame(elements, afterInit)
        } else {
            post {
                layoutFrame(elements, afterInit)
            }
        }
    }

    fun setFrameViewListener(listener: FrameViewListener) {
        mListener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // concat, not setMatrix: a software-drawn canvas (the host draws the window into a bitmap)
        // already carries the view's offset, which setMatrix would throw away.
        canvas.concat(mMatrix)
        mBitmap?.let {
            if (it.isRecycled.not()) {
                canvas.drawBitmap(it, null, mFrameRect, paint)
            }
        }
        if (frameHighlight) {
            // Dividing by the zoom keeps the border width constant on screen. For example, 2dp at
            // scale 2 is drawn as 1dp in content space.
            borderPaint.strokeWidth = borderStrokeWidth / currentScale
            canvas.drawRect(mFrameRect, borderPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The listener sees each event before the detectors. Returning true keeps the whole
        // gesture stream coming to this view.
        mListener?.onTouchEvent(event)
        scaleGestureDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return true
    }

    val drawContent: Bitmap?
        get() {
        return if (mBitmap != null && !mBitmap!!.isRecycled) {
            // A copy is returned, so callers cannot alter the frame bitmap.
            Bitmap.createBitmap(mBitmap!!).copy(Bitmap.Config.ARGB_8888, true)
        } else {
            null
        }
    }

    /**
     * Element matrices are in screen space, which includes the current zoom and pan. Concatenating
     * the inverse of mMatrix maps them back before initMatrix maps them to pixels. Drawing
     * accumulates on the bitmap, and only clearFrame erases it. The restore in finally returns the
     * canvas to initMatrix and the clip even if an element's draw throws.
     */
    fun drawElement(elements: List<Element>) {
        if (elements.isEmpty() || mCanvas == null) return
        val inverseValid = mMatrix.invert(inverseMatrix)
        elements.forEach { element ->
            if (element.isVisibility) {
                val formerSaveCount = mCanvas!!.save()
                try {
                    if (inverseValid) {
                        mCanvas!!.concat(inverseMatrix)
                    }
                    element.draw(mCanvas!!)
                } finally {
                    mCanvas!!.restoreToCount(formerSaveCount)
                }
            }
        }
        invalidate()
    }

    fun reset(elements: List<Element>, matrices: List<Matrix>? = null) {
        initMatrix.invert(inverseMatrix)
        // The current zoom and pan are baked into every given matrix, so content stays put on
        // screen while mMatrix returns to identity. If mMatrix cannot be inverted, the matrices
        // are left as they are but mMatrix is still reset.
        if (mMatrix.invert(inverseMatrix)) {
            elements.forEach { element ->
                element.matrix.postConcat(inverseMatrix)
            }
            matrices?.forEach {
                it.postConcat(inverseMatrix)
            }
        }
        mMatrix.reset()
        transformFrameRect()
        invalidate()
    }

    fun clearFrame() {
        if (isImageEditMode) {
            // The rectangle is in view coordinates. The clip on mCanvas trims it to the frame,
            // filling the whole bitmap.
            mCanvas?.drawRect(0f, 0f, width.toFloat(), height.toFloat(), bgPaint)
        } else {
            mCanvas?.drawColor(frameColor)
        }
        invalidate()
    }

    /**
     * Hit test in screen coordinates, against the frame as currently zoomed and panned.
     */
    fun contains(x: Float, y: Float): Boolean {
        mMatrix.mapRect(tmpRect, mFrameRect)
        return tmpRect.contains(x, y)
    }

    /**
     * The reverse of drawElement's mapping: screen space, then unzoomed view space, then bitmap
     * pixels. When mMatrix has no inverse, only initMatrix is applied.
     */
    fun convertToOriginalMatrix(matrix: Matrix) {
        if (mMatrix.invert(inverseMatrix)) {
            matrix.postConcat(inverseMatrix)
        }
        matrix.postConcat(initMatrix)
    }

    val currentScale: Float
        get() {
        mMatrix.getValues(matrixValues)
        // mMatrix only receives uniform scales and translations, so its first entry is the zoom
        // factor.
        return matrixValues[0]
    }

    private fun scaleMatrix(scaleFactor: Float, px: Float, py: Float) {
        mMatrix.postScale(scaleFactor, scaleFactor, px, py)
        transformFrameRect()
        // The listener receives the same factor and pivot, so it can transform its own content in
        // step.
        mListener?.onScale(scaleFactor, px, py)
    }

    val matrixTranslateX: Float
        get() {
        mMatrix.getValues(matrixValues)
        return matrixValues[Matrix.MTRANS_X]
    }

    val matrixTranslateY: Float
        get() {
        mMatrix.getValues(matrixValues)
        return matrixValues[Matrix.MTRANS_Y]
    }

    private fun translateMatrix(dx: Float, dy: Float) {
        mMatrix.postTranslate(dx, dy)
        transformFrameRect()
        mListener?.onTranslate(dx, dy)
    }

    private fun transformFrameRect() {
        mMatrix.mapRect(transformFrameRect, mFrameRect)
    }

    val frameRect: RectF get() = mFrameRect

    /**
     * A frame smaller than its fitted size is kept inside mFrameRect. A larger one must cover it
     * with no gap. Example: left 40, right 1040, zoomed 2× about the centre gives -460 to 1540. A
     * pan of +600 makes left 140, which is greater than 40, so deltaX is -100.
     */
    private fun limitTranslation() {
        val frameWidth = mFrameRect.width()
        val frameHeight = mFrameRect.height()
        val left = mFrameRect.left
        val right = mFrameRect.right
        val top = mFrameRect.top
        val bottom = mFrameRect.bottom
        var deltaX = 0f
        var deltaY = 0f

        if (transformFrameRect.width() < frameWidth) {
            if (transformFrameRect.left < left) {
                deltaX = left - transformFrameRect.left
            } else if (transformFrameRect.right > right) {
                deltaX = right - transformFrameRect.right
            }
        } else {
            if (transformFrameRect.left > left) {
                deltaX = left - transformFrameRect.left
            } else if (transformFrameRect.right < right) {
                deltaX = right - transformFrameRect.right
            }
        }

        if (transformFrameRect.height() < frameHeight) {
            if (transformFrameRect.top < top) {
                deltaY = top - transformFrameRect.top
            } else if (transformFrameRect.bottom > bottom) {
                deltaY = bottom - transformFrameRect.bottom
            }
        } else {
            if (transformFrameRect.top > top) {
                deltaY = top - transformFrameRect.top
            } else if (transformFrameRect.bottom < bottom) {
                deltaY = bottom - transformFrameRect.bottom
            }
        }
        // The correction goes through translateMatrix, so the listener also receives it.
        translateMatrix(deltaX, deltaY)
    }
}
