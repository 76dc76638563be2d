/*
 * An image view that spins while visible: visibility changes and window attach start or stop one
 * ValueAnimator that rotates the view 0 to 360 degrees each second, forever, with linear timing.
 * Starting always cancels the previous animator first, so repeated visible calls never stack
 * animations.
 */
package com.evbevio.xingliu.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView

class LoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {


    private var loadingAnimator: ValueAnimator? = null

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == VISIBLE) {
            startLoadingAnimation()
        } else {
            stopLoadingAnimation()
        }
    }

    private fun startLoadingAnimation() {
        loadingAnimator?.cancel()
        loadingAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                rotation = animation.animatedValue as Float
            }
            start()
        }
    }

    private fun stopLoadingAnimation() {
        loadingAnimator?.cancel()
        loadingAnimator = null
    }

    /**
     * Cancels the infinite animator on detach so it does not keep running after the view leaves
     * the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopLoadingAnimation()
    }

    /**
     * Restarts the spin on reattach because detaching cancelled it, but only if the view is still
     * visible.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (visibility == VISIBLE) {
            startLoadingAnimation()
        }
    }

}
