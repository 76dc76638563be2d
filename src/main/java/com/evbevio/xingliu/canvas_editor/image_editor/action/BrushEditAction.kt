/*
 * Keeps a finger-painted selection as strokes that can be undone and redone, and draws it as a
 * half-transparent overlay. onTouchEvent maps each touch through the inverse of the view's current
 * matrix, builds the current stroke and commits it on release. undo and redo move strokes between
 * two stacks and report both stacks to one listener. The two suspend getters read the committed
 * strokes on Dispatchers.Default and draw them into new bitmaps over the view's image.
 */
package com.evbevio.xingliu.canvas_editor.image_editor.action

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import com.evbevio.xingliu.canvas_editor.R
import com.evbevio.xingliu.canvas_editor.image_editor.ImageEditorView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.ceil
import kotlin.math.floor

/**
 * Brush selection over the editor's image. Strokes are kept in image coordinates, so zooming and
 * panning (two fingers, handled by the view) leave them on the same pixels. One finger paints.
 */
class BrushEditAction(override val editorView: ImageEditorView) : IImageEditAction {

    /**
     * Brush sizes are on-screen pixels; a stroke stores its width in image pixels.
     */
    val minBrushSize = 10
    val maxBrushSize = 100
    val defaultBrushSize = 40

    /**
     * A path in image coordinates whose width is fixed when the stroke starts, so later brush size
     * changes leave it as drawn.
     */
    private class Stroke(val path: Path, val width: Float)

    /**
     * Committed strokes, oldest first; undo takes from the end.
     */
    private val drawStack = ArrayDeque<Stroke>()
    /**
     * Undone strokes with the most recent last; emptied whenever a new stroke is committed.
     */
    private val redoStack = ArrayDeque<Stroke>()
    /**
     * The stroke under the finger. It is drawn but cannot be undone until ACTION_UP moves it into
     * drawStack.
     */
    private var currentStroke: Stroke? = null
    private var brushSize = defaultBrushSize

    private var onUndoRedoListener: ((canUndo: Boolean, canRedo: Boolean) -> Unit)? = null

    private val inverseMatrix = Matrix()
    private val touchPoint = FloatArray(2)

    private val brushColor = editorView.context.getColor(R.color.canvas_select_color)
    /**
     * The brush colour at alpha 128 of 255, so the image stays visible under the selection.
     */
    private val displayPaint = strokePaint(Color.argb(128, Color.red(brushColor), Color.green(brushColor), Color.blue(brushColor)))

    fun setOnUndoRedoListener(listener: (canUndo: Boolean, canRedo: Boolean) -> Unit) {
        onUndoRedoListener = listener
    }

    /**
     * The size is not clamped to minBrushSize..maxBrushSize, and only strokes started afterwards
     * use it.
     */
    fun updateBrushSize(size: Int) {
        brushSize = size
    }

    fun hasBrush(): Boolean = drawStack.isNotEmpty()

    /**
     * On an empty stack nothing changes and the listener is not called.
     */
    fun undo() {
        val stroke = drawStack.removeLastOrNull() ?: return
        redoStack.addLast(stroke)
        notifyUndoRedo()
    }

    fun redo() {
        val stroke = redoStack.removeLastOrNull() ?: return
        drawStack.addLast(stroke)
        notifyUndoRedo()
    }

    private fun notifyUndoRedo() {
        editorView.invalidate()
        // Reports whether undo and redo would do anything; after the first stroke this is (true,
        // false).
        onUndoRedoListener?.invoke(drawStack.isNotEmpty(), redoStack.isNotEmpty())
    }

    override fun enterMode() {

    }

    override fun exitMode() {
        currentStroke = null
    }

    override fun onDraw(canvas: Canvas) {
        val saveCount = canvas.save()
        // Strokes are stored in image coordinates, so this matrix also scales their width: a
        // 20-pixel stroke shows 80 pixels wide at zoom 4.
        canvas.concat(editorView.currentMatrix)
        drawStack.forEach { drawStroke(canvas, it, displayPaint) }
        currentStroke?.let { drawStroke(canvas, it, displayPaint) }
        canvas.restoreToCount(saveCount)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A second finger hands the gesture to the view for zoom and pan and drops the stroke in
        // progress.
        if (event.pointerCount > 1) {
            if (currentStroke != null) {
                currentStroke = null
                editorView.invalidate()
            }
            return false
        }
        // A matrix that cannot be inverted gives no image position, so the touch is not consumed.
        if (!editorView.currentMatrix.invert(inverseMatrix)) return false
        touchPoint[0] = event.x
        touchPoint[1] = event.y
        inverseMatrix.mapPoints(touchPoint)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The on-screen size divided by the zoom gives the width in image pixels.
                val scale = inverseMatrix.mapRadius(1f)
                // For example, brush size 40 at zoom 2 gives a stroke 20 image pixels wide.
                currentStroke = Stroke(Path().apply { moveTo(touchPoint[0], touchPoint[1]) }, brushSize * scale)
            }
            MotionEvent.ACTION_MOVE -> {
                currentStroke?.path?.lineTo(touchPoint[0], touchPoint[1])
            }
            MotionEvent.ACTION_UP -> {
                // An UP with no stroke, such as after a second finger dropped it, is consumed
                // without committing anything.
                val stroke = currentStroke ?: return true
                stroke.path.lineTo(touchPoint[0], touchPoint[1])
                currentStroke = null
                drawStack.addLast(stroke)
                // A new stroke ends the redo history.
                redoStack.clear()
                notifyUndoRedo()
            }
            MotionEvent.ACTION_CANCEL -> {
                currentStroke = null
            }
        }
        editorView.invalidate()
        return true
    }

    override fun updateBaseMatrix() {

    }

    /**
     * Clears everything without calling the undo/redo listener.
     */
    override fun release() {
        drawStack.clear()
        redoStack.clear()
        currentStroke = null
    }

    /**
     * The brushed part of the image: the source cropped to the strokes' bounds, a mask of the same
     * size (opaque where brushed), and those bounds in image pixels. Null without strokes or image.
     */
    suspend fun getBrushBoundImage(): Triple<Bitmap?, Bitmap, Rect>? = withContext(Dispatchers.Default) {
        val source = editorView.imageSource ?: return@withContext null
        if (drawStack.isEmpty()) return@withContext null
        val bounds = brushBounds(source) ?: return@withContext null
        // brushBounds keeps the rectangle inside the source and non-empty, so this crop stays
        // within the image.
        val resBitmap = Bitmap.createBitmap(source, bounds.left, bounds.top, bounds.width(), bounds.height())
        val maskBitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(maskBitmap)
        // Shifts image coordinates so the crop's top-left corner lands at the mask's origin;
        // pixels outside every stroke stay transparent.
        canvas.translate(-bounds.left.toFloat(), -bounds.top.toFloat())
        val maskPaint = strokePaint(Color.BLACK)
        drawStack.forEach { drawStroke(canvas, it, maskPaint) }
        Triple(resBitmap, maskBitmap, bounds)
    }

    /**
     * A copy of the source with the brushed area painted over in the brush colour.
     */
    suspend fun getSourceImageWithBrushMask(): Bitmap? = withContext(Dispatchers.Default) {
        val source = editorView.imageSource ?: return@withContext null
        if (drawStack.isEmpty()) return@withContext null
        // A mutable copy, so strokes can be drawn into it while the source is left unchanged.
        val result = source.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(result)
        val markPaint = strokePaint(brushColor)
        drawStack.forEach { drawStroke(canvas, it, markPaint) }
        result
    }

    /**
     * Union of the strokes widened by half their width, clipped to the image. Null when nothing
     * of it lies on the image.
     */
    private fun brushBounds(source: Bitmap): Rect? {
        // An empty RectF is replaced outright by the first rectangle unioned into it, so the
        // origin is not pulled into the bounds.
        val union = RectF()
        val strokeBounds = RectF()
        drawStack.forEach {
            it.path.computeBounds(strokeBounds, true)
            strokeBounds.inset(-it.width / 2f, -it.width / 2f)
            union.union(strokeBounds)
        }
        // Rounds outward so partly covered edge pixels are kept: (10.4, 5.6, 50.2, 60.1) becomes
        // (10, 5, 51, 61).
        val bounds = Rect(
            floor(union.left).toInt(), floor(union.top).toInt(),
            ceil(union.right).toInt(), ceil(union.bottom).toInt()
        )
        // intersect clips the bounds to the image and returns false when they do not overlap at
        // all.
        if (!bounds.intersect(0, 0, source.width, source.height)) return null
        if (bounds.isEmpty) return null
        return bounds
    }

    private fun drawStroke(canvas: Canvas, stroke: Stroke, paint: Paint) {
        paint.strokeWidth = stroke.width
        canvas.drawPath(stroke.path, paint)
    }

    /**
     * Round caps and joins reach half the width past the path, which brushBounds allows for.
     */
    private fun strokePaint(color: Int) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
}
