/*
 * Draws a circular progress ring: a full background oval and, on top of it, an arc that starts at
 * the top and sweeps clockwise in proportion to agentProgress. Colors, stroke width and the
 * starting progress come from XML attributes read once in the constructor. onMeasure caches the
 * measured size that onDraw uses for the bounds, and setAgentProgress redraws with a new value.
 */
package com.evbevio.xingliu.view.agent

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.evbevio.android.R

class AgentDownloadProgressView : View {

    private var groupWidth = 0f
    private var groupHeight = 0f
    private val mPaint: Paint = Paint()

    private var progressWidth = 5f      // 画笔宽度
    private var progressBgColor = 0     // 底环颜色
    private var progressColor = 0       // 圆环颜色
    private var agentProgress = 0f    // 当前进度

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context, attrs, defStyleAttr
    ) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.AgentDownloadProgressView, 0, 0)
        progressBgColor = typedArray.getColor(
            R.styleable.AgentDownloadProgressView_agentProgressBgColor,
            ContextCompat.getColor(context, R.color.color_4dffffff)
        )
        progressColor = typedArray.getColor(
            R.styleable.AgentDownloadProgressView_agentProgressColor,
            ContextCompat.getColor(context, R.color.white)
        )
        progressWidth = typedArray.getDimension(
            R.styleable.AgentDownloadProgressView_agentProgressWidth,
            12f
        )
        // The starting progress is read with getDimension and defaults to 0, which draws no arc.
        agentProgress = typedArray.getDimension(
            R.styleable.AgentDownloadProgressView_agentProgress,
            0f
        )
        typedArray.recycle()

        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeCap = Paint.Cap.BUTT
        mPaint.strokeWidth = progressWidth
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        groupWidth = measuredWidth.toFloat()
        groupHeight = measuredHeight.toFloat()
    }

    fun setAgentProgress(progress: Float) {
        this.agentProgress = progress
        invalidate() // 刷新UI
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 底环绘制
        mPaint.color = progressBgColor
        // Both shapes are inset by the full stroke width, while the stroke is centred on the path.
        // In a 100px square with a 12px stroke, the oval runs from 12 to 88 and its paint covers 6
        // to 94.
        canvas.drawOval(
            progressWidth,
            progressWidth,
            groupWidth - progressWidth,
            groupHeight - progressWidth,
            mPaint
        )
        // 圆环绘制  以-90度位起点，顺时针
        mPaint.color = progressColor
        // Progress is a fraction: 0.25 sweeps 90 degrees, from the top round to the right-hand
        // side.
        canvas.drawArc(
            progressWidth,
            progressWidth,
            groupWidth - progressWidth,
            groupHeight - progressWidth,
            -90f,
            360 * agentProgress, false, mPaint
        )
    }
}
