/*
 * Shows a round magnifier over an image for colour picking. updateMagnifier crops a square around
 * the touch point, scales it up to fill the circle, moves the view so the circle's centre lands on
 * that point, makes it visible and requests a redraw. onDraw clips to the circle, draws the
 * enlarged crop, then strokes rings (one in the picked colour) and a small square marking the
 * centre. No image appears inside the circle until updateMagnifier has run once.
 */
package com.evbevio.xingliu.canvas_editor.weight.straw

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.evbevio.xingliu.tool.extensions.dp
import kotlin.math.max
import kotlin.math.min

/**
 * 吸管放大器
 */
class ColorStrawMagnifierView(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    //放大镜内的图
    private var magnifiedBitmap: Bitmap? = null
    private var strawColor: Int = Color.TRANSPARENT
    private val dp_2 = 2f.dp
    private val dp_4 = 4f.dp
    private val dp_5 = 5f.dp
    private val dp_8 = 8f.dp
    private val dp_10 = 10f.dp
    private var magnifierRadius = 60f.dp
    /**
     * The crop reaches magnifierRadius / scaleFactor pixels to each side of the point, so once it
     * is scaled to a 2 * magnifierRadius square it appears three times larger.
     */
    private var scaleFactor = 3f
    private var paint = Paint()
    private val path = Path()

    fun updateMagnifier(bitmap: Bitmap, strawColor: Int, x: Int, y: Int) {
        this.strawColor = strawColor
        // The crop edges are clamped to the bitmap, so near a border the crop is narrower and gets
        // stretched more: with a 180 px radius the half-side is 60 px, and at x = 20 the crop runs
        // from 0 to 80, an 80 px width scaled to 360.
        var strawX = max(0, (x - magnifierRadius / scaleFactor).toInt())
        var strawY = max(0, (y - magnifierRadius / scaleFactor).toInt())
        var endStrawX = min(bitmap.width, (x + magnifierRadius / scaleFactor).toInt())
        var endStrawY = min(bitmap.height, (y + magnifierRadius / scaleFactor).toInt())

        // 截取原图中需要放大的区域
        val sourceBitmap = Bitmap.createBitmap(
            bitmap,
            strawX,
            strawY,
            endStrawX - strawX,
            endStrawY - strawY
        )

        // 放大
        magnifiedBitmap = sourceBitmap
        magnifiedBitmap = Bitmap.createScaledBitmap(
            sourceBitmap,
            (magnifierRadius * 2).toInt(),
            (magnifierRadius * 2).toInt(),
            true
        )
        // With the view at its parent's top-left, this translation puts the circle's centre on (x,
        // y).
        translationX = x - magnifierRadius
        translationY = y - magnifierRadius
        visibility = View.VISIBLE
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val magnifiedBitmap = magnifiedBitmap
        if (magnifiedBitmap != null) {
            path.reset()
            path.addCircle(magnifierRadius, magnifierRadius, magnifierRadius, Path.Direction.CW)
            // The clip stays in force for the rest of onDraw, so the rings below are also cut at
            // the circle's edge.
            canvas.clipPath(path)
            canvas.drawBitmap(magnifiedBitmap, 0f, 0f, paint)
        }
        //画线
        paint.apply {
            style = Paint.Style.STROKE
            strokeWidth = dp_4
            color = Color.WHITE
            canvas.drawCircle(magnifierRadius, magnifierRadius, magnifierRadius, paint)
            color = Color.GRAY
            canvas.drawCircle(
                magnifierRadius,
                magnifierRadius,
                magnifierRadius - dp_4, paint
            )
            strokeWidth = dp_8
            color = strawColor
            canvas.drawCircle(
                magnifierRadius,
                magnifierRadius,
                magnifierRadius - dp_8, paint
            )
            color = Color.WHITE
            strokeWidth = dp_2
            canvas.drawRoundRect(
                magnifierRadius - dp_4,
                magnifierRadius - dp_4,
                magnifierRadius + dp_4,
                magnifierRadius + dp_4,
                dp_2,
                dp_2,
                paint
            )
            color = Color.WHITE
            strokeWidth = dp_2
            canvas.drawRoundRect(
                magnifierRadius - dp_5,
                magnifierRadius - dp_5,
                magnifierRadius + dp_5,
                magnifierRadius + dp_5,
                dp_2,
                dp_2,
                paint
            )
            // Drawing the inner square in gray over the white one leaves a gray outline with a
            // white border just outside it, so the marker shows on both light and dark pixels.
            color = Color.GRAY
            canvas.drawRoundRect(
                magnifierRadius - dp_4,
                magnifierRadius - dp_4,
                magnifierRadius + dp_4,
                magnifierRadius + dp_4,
                dp_2,
                dp_2,
                paint
            )
        }
    }

}
