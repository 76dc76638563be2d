/*
 * An image view that spins itself endlessly, one full turn per second, by letting a repeating
 * ValueAnimator write the view's rotation. Showing the view, calling setXlLoading(true), or
 * attaching while the flag is set or the view is visible each start a fresh animator. Hiding the
 * view, calling setXlLoading(false) or detaching cancel the animator and drop it. The xlLoading
 * flag, read from XML in init, matters only at attach time and in setXlLoading.
 */
package com.evbevio.xingliu.view

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import com.evbevio.android.R

class XLLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {
    /**
     * The one live spinner, or null when stopped; every start and stop goes through it, so one
     * animator drives the rotation at a time.
     */
    private var loadingAnimator: ValueAnimator? = null
    private var xlLoading: Boolean = false

    init {
        // Index 0 is the first attribute of the XLLoadingView styleable, and a missing attribute
        // reads as false.
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.XLLoadingView, 0, 0)
        // Only the flag is stored here; the animation starts once the view is attached to a window.
        xlLoading = typedArray.getBoolean(0, false)
        typedArray.recycle()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Any visibility other than VISIBLE stops the spin, even while xlLoading is true.
        if (visibility == View.VISIBLE) {
            startLoadingAnimation()
        } else {
            stopLoadingAnimation()
        }
    }

    private fun startLoadingAnimation() {
        // Cancelling the previous animator first stops a second call, such as
        // setVisibility(VISIBLE) after attach, from leaving two animators writing the rotation.
        loadingAnimator?.cancel()

        loadingAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener { animation: ValueAnimator ->
                rotation = animation.animatedValue as Float
            }
            start()
        }
    }

    fun setXlLoading(value: Boolean) {
        xlLoading = value
        if (xlLoading) {
            startLoadingAnimation()
        } else {
            stopLoadingAnimation()
        }
    }

    private fun stopLoadingAnimation() {
        loadingAnimator?.cancel()
        loadingAnimator = null
    }

    /**
     * Start the spin again when the view joins a window while visible or loading.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (xlLoading || visibility == View.VISIBLE) {
            startLoadingAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Without this cancel the infinite animator would keep running after the view leaves its
        // window.
        stopLoadingAnimation()
    }
}
