/*
 * Shows a moving highlight over its children while started. Layout attributes set colour, alpha,
 * band size, tilt, timing and whether it starts. startShimmer and stopShimmer flip isStarted and
 * the view's alpha, and the animator runs only while started and attached. Each animation frame
 * updates progress, and dispatchDraw draws the children into a layer and paints the band over them
 * at that progress.
 */
package com.evbevio.xingliu.component.uicomponent.shimmer

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout
import com.evbevio.android.R
import kotlin.math.tan

/**
 * Loading shimmer of the agent cards: while started, a bright band sweeps left to right over the
 * children, repeating. Started by `shimmerStart`/`shimmer_auto_start` in the layout or by
 * setShimmerStart(true); the band is drawn only on the children's pixels.
 */
class ShimmerFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var highlightColor = Color.WHITE
    /**
     * The whole view's alpha while the shimmer runs; it is 1 when stopped.
     */
    private var baseAlpha = 1f
    private var highlightAlpha = 0.6f
    private var widthRatio = 1f
    private var bandRatio = 0.4f
    private var tilt = 20f
    private var duration = 1000L
    private var repeatDelay = 0L
    private var isStarted = false
    /**
     * Position of the band: 0 puts it just off the left edge and 1 just off the right.
     */
    private var progress = 0f

    private val shimmerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // SRC_ATOP keeps the band only where the layer already has pixels, that is, over the
        // children.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
    }

    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            // The sweep takes `duration` of each cycle; the rest of the cycle is the repeat delay.
            val fraction = it.animatedFraction * (duration + repeatDelay) / duration.coerceAtLeast(1)
            progress = fraction.coerceAtMost(1f)
            invalidate()
        }
    }

    init {
        setWillNotDraw(false)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShimmerFrameLayout, defStyleAttr, 0)
        try {
            highlightColor = typedArray.getColor(R.styleable.ShimmerFrameLayout_shimmer_highlight_color, highlightColor)
            baseAlpha = typedArray.getFloat(R.styleable.ShimmerFrameLayout_shimmer_base_alpha, baseAlpha)
            highlightAlpha = typedArray.getFloat(R.styleable.ShimmerFrameLayout_shimmer_highlight_alpha, highlightAlpha)
            widthRatio = typedArray.getFloat(R.styleable.ShimmerFrameLayout_shimmer_width_ratio, widthRatio)
            bandRatio = typedArray.getFloat(R.styleable.ShimmerFrameLayout_shimmer_dropoff, bandRatio)
            tilt = typedArray.getFloat(R.styleable.ShimmerFrameLayout_shimmer_tilt, tilt)
            duration = typedArray.getInt(R.styleable.ShimmerFrameLayout_shimmer_duration, duration.toInt()).toLong()
            repeatDelay = typedArray.getInt(R.styleable.ShimmerFrameLayout_shimmer_repeat_delay, repeatDelay.toInt()).toLong()
            isStarted = typedArray.getBoolean(R.styleable.ShimmerFrameLayout_shimmerStart, false) ||
                    typedArray.getBoolean(R.styleable.ShimmerFrameLayout_shimmer_auto_start, false)
        } finally {
            typedArray.recycle()
        }
        // One animator cycle covers both the sweep and the delay. The attributes are read only in
        // this constructor, so these values are fixed after construction.
        animator.duration = duration + repeatDelay
        alpha = if (isStarted) baseAlpha else 1f
    }

    fun setShimmerStart(start: Boolean) {
        if (start) startShimmer() else stopShimmer()
    }

    fun startShimmer() {
        isStarted = true
        alpha = baseAlpha
        // While detached, onAttachedToWindow starts the animator instead.
        if (isAttachedToWindow && !animator.isStarted) {
            animator.start()
        }
    }

    fun stopShimmer() {
        isStarted = false
        alpha = 1f
        // Stops progress updates; invalidate redraws without the band because isStarted is now
        // false.
        animator.cancel()
        invalidate()
    }

    fun isShimmerStarted(): Boolean = isStarted

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isStarted && !animator.isStarted) {
            animator.start()
        }
    }

    override fun onDetachedFromWindow() {
        // Only the animation stops; a started shimmer resumes when the view is attached again.
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (!isStarted || width == 0 || height == 0) {
            super.dispatchDraw(canvas)
            return
        }
        // The layer holds only the children, so SRC_ATOP does not paint over whatever lies behind
        // this view.
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        super.dispatchDraw(canvas)
        // The band runs from fully left of the view to fully right of it, tilted by `tilt` degrees.
        val bandWidth = width * widthRatio * bandRatio
        val slant = (height * tan(Math.toRadians(tilt.toDouble()))).toFloat()
        // On a 400x100 view with widthRatio 1, bandRatio 0.4 and tilt 20, bandWidth is 160 and
        // slant about 36. start then runs from about -196 at progress 0 to about 596 at progress
        // 1.
        val start = -bandWidth - slant + (width + 2 * bandWidth + 2 * slant) * progress
        // For example, highlightAlpha 0.6 gives alpha 153.
        val highlight = Color.argb((highlightAlpha * 255).toInt(), Color.red(highlightColor), Color.green(highlightColor), Color.blue(highlightColor))
        // Transparent at both ends with the highlight in the middle; CLAMP leaves everything
        // beyond the band transparent.
        shimmerPaint.shader = LinearGradient(
            start, 0f, start + bandWidth, slant,
            intArrayOf(Color.TRANSPARENT, highlight, Color.TRANSPARENT), null, Shader.TileMode.CLAMP
        )
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), shimmerPaint)
        canvas.restoreToCount(layer)
    }
}
