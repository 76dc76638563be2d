/*
 * Draws a slim slider on top of the Material Slider's value handling. Its filled part fades from
 * transparent to a colour, ending at a white thumb ringed with that colour. The init block sets
 * the track height and thumb radius, removes padding and minimum size, sets a transparent
 * background and hides the value label. onMeasure fixes the height from the thumb radius. onDraw
 * replaces the Slider's own drawing, using the paints declared below the init block.
 */
package com.evbevio.xingliu.view.agent

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import com.google.android.material.slider.LabelFormatter
import com.google.android.material.slider.Slider
import com.evbevio.xingliu.tool.extensions.dp
import com.lxj.xpopup.R

class AgentSlider @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.sliderStyle
) : Slider(context, attrs, defStyleAttr) {

    // 定义大滑块的固定尺寸
    private val thumbRadiusValue = 6f.dp.toInt() // 大滑块半径

    private val trackHeightValue = 5f.dp.toInt() // 轨道高度

    private val thumbStrokeWidth = 2f.dp.toInt()

    // 颜色定义
    private val trackColorInactive = Color.parseColor("#00000000") // 未激活轨道颜色
    private val thumbColor = Color.parseColor("#FFB8E98D") // 大滑块颜色

    /**
     * Kotlin runs initializers in source order, so this block runs before the Paint fields below
     * are created and may only use the values declared above it.
     */
    init {
        // LABEL_GONE hides the floating value label shown while dragging.
        setLabelBehavior(LabelFormatter.LABEL_GONE)

        // 设置轨道高度
        trackHeight = trackHeightValue

        // 设置大滑块半径
        thumbRadius = thumbRadiusValue

        // 确保没有额外的padding或边距
        setPadding(0, 0, 0, 0)

        // 设置组件最小宽高
        minimumHeight = 0
        minimumWidth = 0

        // 设置背景为透明，避免默认背景
        background = ColorDrawable(Color.TRANSPARENT)
    }

    private val trackPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    private val progressPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    private val thumbPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = thumbStrokeWidth.toFloat()
    }

    private val thumbFillPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = Color.WHITE
    }

    /**
     * super.onMeasure is not called, so the Slider's own measuring is skipped.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 强制测量高度为大滑块的高度
        setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec(thumbRadiusValue * 2, MeasureSpec.EXACTLY))
    }


    /**
     * super.onDraw is not called, so none of the Slider's own track, thumb or tick drawing
     * appears. Everything visible comes from this method.
     */
    override fun onDraw(canvas: Canvas) {
        val width = width
        val height = height
        val centerY = height / 2f

        // 绘制未激活轨道
        trackPaint.color = trackColorInactive
        // The track is inset by the thumb radius at both ends, so the thumb circle at either
        // extreme stays inside the view.
        val trackRect = RectF(
            thumbRadiusValue.toFloat(),
            centerY - trackHeightValue / 2f,
            width.toFloat() - thumbRadiusValue,
            centerY + trackHeightValue / 2f
        )
        canvas.drawRoundRect(trackRect, trackHeightValue / 2f, trackHeightValue / 2f, trackPaint)

        // 计算大滑块的位置
        val thumbPosition = thumbRadiusValue + ((width - thumbRadiusValue * 2) * (value - valueFrom) / (valueTo - valueFrom))

        // 创建渐变透明效果，从透明色到thumbColor
        val gradient = LinearGradient(
            thumbRadiusValue.toFloat(), centerY,
            thumbPosition, centerY,
            intArrayOf(/* startColor = */ Color.TRANSPARENT, /* endColor = */ thumbColor),
            /* positions = */ floatArrayOf(0f, 1f),
            /* tile = */ Shader.TileMode.CLAMP
        )

        progressPaint.shader = gradient

        // 绘制已激活轨道
        val progressRect = RectF(
            thumbRadiusValue.toFloat(),
            centerY - trackHeightValue / 2f,
            thumbPosition,
            centerY + trackHeightValue / 2f
        )
        canvas.drawRoundRect(progressRect, trackHeightValue / 2f, trackHeightValue / 2f, progressPaint)

        // 绘制大滑块：白色填充加描边
        canvas.drawCircle(thumbPosition, centerY, thumbRadiusValue - thumbStrokeWidth.toFloat(), thumbFillPaint)
        thumbPaint.color = thumbColor
        canvas.drawCircle(thumbPosition, centerY, thumbRadiusValue - thumbStrokeWidth / 2f, thumbPaint)
    }

}
