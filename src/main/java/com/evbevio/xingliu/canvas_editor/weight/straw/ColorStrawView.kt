/*
 * Lets the user pick a colour from a bitmap by dragging or tapping over it. setImageBitmap must be
 * called first: it replaces the children with an ImageView that shows the bitmap at its own size
 * and a full-size magnifier overlay, then samples the centre pixel. Every touch goes through
 * dispatchTouchEvent to two handlers: a tap detector that jumps straight to the tapped point, and
 * a drag handler that moves the pick relative to where the last gesture ended. Each pick reads the
 * pixel, reports it through the callback and updates the magnifier.
 */
package com.evbevio.xingliu.canvas_editor.weight.straw

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.Gravity
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * 吸管拾取颜色
 */
class ColorStrawView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private var colorCallBack :((Int) -> Unit)?= null
    private var magnifierView : ColorStrawMagnifierView ?= null
    private var strawBitmap : Bitmap ?= null
    private var actionDownX = 0f
    private var actionDownY = 0f
    private var currentX = 0
    private var currentY = 0
    private var targetX = 0
    private var targetY = 0

    // 添加手势检测
    private val gestureDetector: GestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            setTargetPosition(e.x.toInt(), e.y.toInt())
            return super.onSingleTapConfirmed(e)
        }
    })

    init {
        // Being clickable makes the layout claim the gesture on ACTION_DOWN, so the following move
        // and up events keep arriving.
        isClickable = true
    }

    fun setImageBitmap(bm: Bitmap, colorCallBack: (Int) -> Unit) {
        removeAllViews()
        this.colorCallBack = colorCallBack
        this.strawBitmap = bm
        ImageView(context).apply {
            layoutParams = LayoutParams(bm.width, bm.height).apply {
                gravity = Gravity.TOP
            }
            addView(this)
            setImageBitmap(bm)
        }
        magnifierView = ColorStrawMagnifierView(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            addView(this)
        }
        currentX = (bm.width * 0.5f).toInt()
        currentY = (bm.height * 0.5f).toInt()
        setTargetPosition(currentX, currentY)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(ev)
        handleTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }
    private fun handleTouchEvent(event: MotionEvent) {
        val straw = strawBitmap ?: return
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                actionDownX = event.x
                actionDownY = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                val x = event.x
                val y = event.y
                // A drag moves the point by 0.8 of the finger's travel, starting from where the
                // last gesture ended; with currentX at 100, a 50 px drag gives 140.
                targetX = (currentX + (x - actionDownX) * SLOW_VALUE).toInt()
                targetY = (currentY + (y - actionDownY) * SLOW_VALUE).toInt()
                // These checks keep the point inside the view; selectColor also drops points
                // outside the bitmap, which can be smaller than the view.
                if (targetX >= measuredWidth) targetX = measuredWidth - 1
                if (targetX <= 0) targetX = 1
                if (targetY >= measuredHeight) targetY = measuredHeight - 1
                if (targetY <= 0) targetY = 1
                selectColor(targetX, targetY)
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // The target is committed only on release, so the next drag starts from where this
                // one left the point.
                currentX = targetX
                currentY = targetY
            }
        }

    }
    private fun setTargetPosition(x: Int, y: Int) {
        selectColor(x, y)
        currentX = x
        currentY = y
    }

    private fun selectColor(targetX: Int, targetY: Int) {
        val straw = strawBitmap ?: return
        if(targetX<0||targetY<0||targetX>=straw.width||targetY>=straw.height)return
        val pixelColor = straw.getPixel(targetX, targetY)
        colorCallBack?.invoke(pixelColor)
        magnifierView?.updateMagnifier(straw, pixelColor, targetX, targetY)
    }

    companion object {
        //滤波
        private const val SLOW_VALUE = 0.8f
    }
}
