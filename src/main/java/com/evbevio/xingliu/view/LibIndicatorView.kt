/*
 * Draws a row of page dots in which the selected dot is a pill selectWidth long and every other
 * dot is a circle unSelectWidth wide, with indicatorMargin between them. Sizes and colors come
 * from XML attributes in init. onMeasure derives a fixed size from them and the count, and onDraw
 * walks left to right with the same widths, so the drawing fills the measured box.
 * setIndicatorCount changes the count and resets the selection to index 0, while setCurrentIndex
 * only moves the selection.
 */
package com.evbevio.xingliu.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.evbevio.android.R

/**
 * 提供一个可复用的轮播指示器
 *
 * 通过setCurrentIndex改变当前选中角标的位置
 * 通过setIndicatorCount改变指示器个数，同时重设当前选中角标为第一个
 *
 */
class LibIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    /**
     * 画笔
     */
    private val mPaint: Paint = Paint()

    /**
     * 当前选中角标
     */
    private var currentIndex = 0

    /**
     * 角标选中的背景颜色
     * @default ContextCompat.getColor(context, R.color.white)
     */
    private var selectBg: Int = 0

    /**
     * 未选中的背景颜色
     * @default ContextCompat.getColor(context, R.color.color_80ffffff)
     */
    private var unSelectBg: Int = 0

    /**
     * 角标未选中的宽度
     */
    private var unSelectWidth = 6f

    /**
     * 选中角标的宽度
     */
    private var selectWidth = 6f

    /**
     * 角标间的间距
     */
    private var indicatorMargin = 6f

    /**
     * 角标个数
     */
    private var indicatorCount = 1

    init {
        // Read by index, so the numbers must follow the attribute order declared for
        // LibIndicatorView. The fallback dimensions are raw pixels, and they replace the 6f field
        // initializers.
        val typedArray  = context.obtainStyledAttributes(attrs,R.styleable.LibIndicatorView,0,0)
        //下标为 R.styleable.LibIndicatorView 中各属性的位置
        unSelectBg = typedArray.getColor(3, ContextCompat.getColor(context, R.color.color_80ffffff))
        selectBg = typedArray.getColor(1,ContextCompat.getColor(context, R.color.white))
        unSelectWidth = typedArray.getDimension(4,12f)
        selectWidth = typedArray.getDimension(2,36f)
        indicatorMargin = typedArray.getDimension(0,12f)
        typedArray.recycle()

        mPaint.isAntiAlias = true// 抗锯齿
        mPaint.style = Paint.Style.FILL// 实心
        mPaint.strokeCap = Paint.Cap.BUTT// 形状
        // Line thickness for the middle of the selected pill equals the dot diameter; with a BUTT
        // cap the line ends flat, and the rounded ends come from the two circles.
        mPaint.strokeWidth = unSelectWidth// 宽度
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The parent's measure specs are ignored. With the fallback sizes (selected 36, unselected
        // 12, margin 12) and 3 dots, the width is 36 + 12*2 + 12*2 = 84 px and the height is 12
        // px; no margin is counted after the last dot.
        val viewWidth = selectWidth + unSelectWidth * (indicatorCount - 1) + indicatorMargin * (indicatorCount - 1) //view宽度，因为在onDraw时的坐标x是最小宽度，所以这里的宽度也是最小宽度
        val viewHeight = unSelectWidth
        setMeasuredDimension(viewWidth.toInt(), viewHeight.toInt())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var left = 0f
        for (i in 0 until indicatorCount) {
            // An index outside 0 until indicatorCount matches no dot, so every dot is then drawn
            // unselected.
            if (i == currentIndex) {
                // The pill is as tall as an unselected dot, so both use this radius. With the
                // fallback sizes and index 1 of 3, the dots cover 0 to 12, 24 to 60 and 72 to 84.
                val radius = unSelectWidth / 2f
                mPaint.color = selectBg
                // 绘制左圆
                canvas.drawCircle(left + radius, radius, radius, mPaint)
                // 画中间的矩形
                canvas.drawLine(left + radius, radius, left + selectWidth - radius, radius, mPaint)
                // 后圆
                canvas.drawCircle(left + selectWidth - radius, radius, radius, mPaint)
                //重设left
                left += selectWidth
            } else {
                mPaint.color = unSelectBg
                val radius = unSelectWidth / 2f
                // 绘制圆
                canvas.drawCircle(left + radius,  radius, radius, mPaint)
                //重设left
                left += unSelectWidth
            }
            //追加间距
            left += indicatorMargin
        }
    }

    /**
     * 设置当前选中角标
     */
    fun setCurrentIndex(index: Int) {
        currentIndex = index
        invalidate()
    }

    /**
     * 设置角标个数
     */
    fun setIndicatorCount(count: Int) {
        // The width depends on the count, so the view is measured again as well as redrawn.
        indicatorCount = count
        // The selection returns to the first dot, so a caller keeping another position must call
        // setCurrentIndex afterwards.
        currentIndex = 0
        requestLayout()
        invalidate()
    }
}
