/*
 * Draws a page indicator for a ViewPager2: a rounded track sized by the view's attributes and a
 * thumb that slides along it. bindViewPager reads the page count and current page and registers a
 * page-scroll callback. That callback stores a fractional scroll position and redraws, and onDraw
 * turns the position into the thumb's offset along the track.
 */
package com.evbevio.xingliu.view.home

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.evbevio.android.R
import com.evbevio.xingliu.tool.extensions.dp

/**
 * 首页展开头部工具区的翻页指示器
 *
 * 一条底色滑轨，上面是一段随 ViewPager2 滑动的选中条，选中条宽度 = 滑轨宽度 / 页数
 */
class HomeOpenHeaderToolIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    private val mPaint: Paint = Paint()
    private val mRect = RectF()

    /**
     * 滑轨宽度
     */
    private var indicatorWidth: Float

    /**
     * 滑轨粗细（即控件高度）
     */
    private var borderWidth: Float

    /**
     * 选中条颜色
     */
    private var selectBg: Int

    /**
     * 滑轨颜色
     */
    private var unSelectBg: Int

    /**
     * Never below 1, so the thumb width never divides by zero.
     */
    private var pageCount = 1

    /**
     * 当前滑动位置：页码加页内偏移，如 1.5 表示第二页滑到一半
     */
    private var scrollPosition = 0f

    private var viewPager: ViewPager2? = null

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            scrollPosition = position + positionOffset
            invalidate()
        }
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HomeOpenHeaderToolIndicator, 0, 0)
        indicatorWidth = typedArray.getDimension(R.styleable.HomeOpenHeaderToolIndicator_lib_tool_indicator_width, 24f.dp)
        borderWidth = typedArray.getDimension(R.styleable.HomeOpenHeaderToolIndicator_lib_tool_indicator_border_width, 3f.dp)
        selectBg = typedArray.getColor(R.styleable.HomeOpenHeaderToolIndicator_lib_tool_indicator_select_bg, ContextCompat.getColor(context, R.color.white))
        unSelectBg = typedArray.getColor(R.styleable.HomeOpenHeaderToolIndicator_lib_tool_indicator_un_select_bg, ContextCompat.getColor(context, R.color.color_80ffffff))
        // Recycled right after the reads, so the typed array is returned.
        typedArray.recycle()

        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.FILL
    }

    /**
     * 绑定工具区的 ViewPager2，须在设置 adapter 之后调用，以读取页数
     */
    fun bindViewPager(vp: ViewPager2) {
        // Drops the callback from any earlier pager, so only the new one moves the thumb.
        viewPager?.unregisterOnPageChangeCallback(onPageChangeCallback)
        viewPager = vp
        // Read only once, so pages added to the adapter later do not change the thumb width until
        // bindViewPager runs again.
        pageCount = maxOf(1, vp.adapter?.itemCount ?: 1)
        scrollPosition = vp.currentItem.toFloat()
        vp.registerOnPageChangeCallback(onPageChangeCallback)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The attribute sizes replace whatever the parent offered, so the layout's width and
        // height are ignored.
        setMeasuredDimension(indicatorWidth.toInt(), borderWidth.toInt())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Half the thickness gives fully rounded ends.
        val radius = borderWidth / 2f
        // 滑轨
        mPaint.color = unSelectBg
        mRect.set(0f, 0f, indicatorWidth, borderWidth)
        canvas.drawRoundRect(mRect, radius, radius, mPaint)
        // 选中条
        val thumbWidth = indicatorWidth / pageCount
        // Example: a 24dp track with 3 pages gives an 8dp thumb; position 1.5 puts it at 12dp, and
        // the clamp keeps it between 0 and 16dp.
        val left = (scrollPosition * thumbWidth).coerceIn(0f, indicatorWidth - thumbWidth)
        mPaint.color = selectBg
        mRect.set(left, 0f, left + thumbWidth, borderWidth)
        canvas.drawRoundRect(mRect, radius, radius, mPaint)
    }
}
