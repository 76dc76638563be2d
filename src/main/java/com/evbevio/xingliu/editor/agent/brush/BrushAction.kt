package com.evbevio.xingliu.editor.agent.brush

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.view.MotionEvent
import com.evbevio.xingliu.canvas_editor.image_editor.ImageEditorView
import com.evbevio.xingliu.data.bean.AgentImageEntity
import com.evbevio.xingliu.editor.basic.view.BaseImageEditorView
import com.evbevio.xingliu.editor.basic.view.IImageEditAction
import com.evbevio.xingliu.tool.extensions.saveBitmapToTempFile
import kotlin.collections.ArrayDeque
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Brush-mask mode of the agent image editor: one finger paints strokes over the image (two fingers
 * still pan and zoom), with undo and redo. The strokes are kept in image coordinates, so they can be
 * drawn again later (reDrawStack) and turned into a mask of the image's size.
 *
 * onBrushDraw(hasStrokes, canRedo) is called whenever the strokes change.
 */
class BrushAction(
    private val hostView: BaseImageEditorView,
    private val onBrushDraw: (Boolean, Boolean) -> Unit,
    reDrawStack: ArrayDeque<AgentImageEntity.BrushData>? = null,
) : IImageEditAction {

    /**
     * 涂抹结果: the image with the strokes painted on it, the mask (white strokes on black, the
     * image's size), and the strokes themselves.
     */
    data class BrushMaskImageData(
        val mainImagePath: String,
        val brushMaskPath: String,
        val drawStack: ArrayDeque<AgentImageEntity.BrushData>,
    )

    companion object {
        private val BRUSH_COLOR = Color.argb(128, 92, 110, 255)
    }

    override val editorView: ImageEditorView
        get() = hostView.imageView

    // Brush sizes are on-screen diameters in dp
    val minBrushSize = 10
    val maxBrushSize = 80
    val defaultBrushSize = 30
    private var brushSize = defaultBrushSize

    private val drawStack = ArrayDeque<AgentImageEntity.BrushData>()
    private val redoStack = ArrayDeque<AgentImageEntity.BrushData>()
    private var currentPath: Path? = null
    private var currentStrokeWidth = 0f
    private val inverseMatrix = Matrix()
    private val matrixValues = FloatArray(9)

    private val brushPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = BRUSH_COLOR
    }

    init {
        reDrawStack?.let { drawStack.addAll(it) }
    }

    override fun enterMode() {
        notifyBrushDraw()
    }

    override fun exitMode() {
        currentPath = null
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        canvas.concat(editorView.getCurrentMatrix())
        drawStack.forEach {
            brushPaint.strokeWidth = it.brushSize
            canvas.drawPath(it.brushPath, brushPaint)
        }
        currentPath?.let {
            brushPaint.strokeWidth = currentStrokeWidth
            canvas.drawPath(it, brushPaint)
        }
        canvas.restore()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val view = editorView
        // Nothing to paint on before the image is loaded; two fingers pan and zoom, dropping an unfinished stroke.
        if (view.getImageSource() == null || event.pointerCount > 1) {
            if (currentPath != null) {
                currentPath = null
                view.invalidate()
            }
            return false
        }
        val matrix = view.getCurrentMatrix()
        matrix.invert(inverseMatrix)
        val point = floatArrayOf(event.x, event.y)
        inverseMatrix.mapPoints(point)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                matrix.getValues(matrixValues)
                val scale = matrixValues[Matrix.MSCALE_X].takeIf { it > 0f } ?: 1f
                currentStrokeWidth = brushSize * view.resources.displayMetrics.density / scale
                currentPath = Path().apply { moveTo(point[0], point[1]) }
            }

            MotionEvent.ACTION_MOVE -> currentPath?.lineTo(point[0], point[1])

            MotionEvent.ACTION_UP -> currentPath?.let {
                it.lineTo(point[0], point[1])
                drawStack.addLast(AgentImageEntity.BrushData(it, currentStrokeWidth))
                redoStack.clear()
                currentPath = null
                notifyBrushDraw()
            }

            MotionEvent.ACTION_CANCEL -> currentPath = null
        }
        view.invalidate()
        return true
    }

    override fun updateBaseMatrix() {
        // Strokes are in image coordinates and follow the image matrix when drawn.
    }

    override fun release() {
        currentPath = null
    }

    fun updateBrushSize(size: Int) {
        brushSize = size
    }

    fun undo() {
        drawStack.removeLastOrNull()?.let { redoStack.addLast(it) }
        editorView.invalidate()
        notifyBrushDraw()
    }

    fun redo() {
        redoStack.removeLastOrNull()?.let { drawStack.addLast(it) }
        editorView.invalidate()
        notifyBrushDraw()
    }

    /**
     * Writes the painted image and the mask to files and hands their paths, with the strokes, to
     * callback on the main thread. Nothing is called back before the image is loaded.
     */
    fun getBrushMaskImagePath(callback: (BrushMaskImageData) -> Unit) {
        val source = hostView.getImageSource() ?: return
        val strokes = drawStack.toList()
        CoroutineScope(Dispatchers.Main).launch {
            val (mainImage, maskImage) = withContext(Dispatchers.Default) {
                val maskPaint = Paint(brushPaint).apply { color = Color.WHITE }
                val paint = Paint(brushPaint)
                val main = source.copy(Bitmap.Config.ARGB_8888, true)
                val mask = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
                val mainCanvas = Canvas(main)
                val maskCanvas = Canvas(mask).apply { drawColor(Color.BLACK) }
                strokes.forEach {
                    paint.strokeWidth = it.brushSize
                    maskPaint.strokeWidth = it.brushSize
                    mainCanvas.drawPath(it.brushPath, paint)
                    maskCanvas.drawPath(it.brushPath, maskPaint)
                }
                main to mask
            }
            val mainImagePath = mainImage.saveBitmapToTempFile() ?: ""
            val brushMaskPath = maskImage.saveBitmapToTempFile() ?: ""
            mainImage.recycle()
            maskImage.recycle()
            callback(BrushMaskImageData(mainImagePath, brushMaskPath, ArrayDeque(strokes)))
        }
    }

    private fun notifyBrushDraw() {
        onBrushDraw(drawStack.isNotEmpty(), redoStack.isNotEmpty())
    }
}
