/*
 * Provides an image view that spins itself continuously for as long as it is visible and attached
 * to a window. Three entry points drive one shared animator field: setVisibility,
 * onAttachedToWindow and onDetachedFromWindow. Each start cancels and replaces any running
 * animator, so at most one animator is referenced at a time.
 */
package com.evbevio.xingliu.base.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView

/**
 * 自定义旋转动画加载视图
 * 继承自AppCompatImageView，使用ValueAnimator实现旋转动画
 */
class LoadingView : AppCompatImageView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Holds the only running animator. It is null whenever the view is not spinning.
     */
    private var loadingAnimator: ValueAnimator? = null

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Any value other than VISIBLE, such as INVISIBLE or GONE, stops the spin. Setting VISIBLE
        // again while already visible restarts the spin from 0°.
        if (visibility == View.VISIBLE) {
            startLoadingAnimation()
        } else {
            stopLoadingAnimation()
        }
    }

    /**
     * 开始旋转动画
     */
    private fun startLoadingAnimation() {
        loadingAnimator?.cancel()
        loadingAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
            duration = 1000 // 1秒转一圈
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                val rotation = animation.animatedValue as Float
                // The whole view rotates around its pivot. With the linear 1000 ms cycle, 250 ms
                // in gives 90° and 500 ms gives 180°.
                this@LoadingView.rotation = rotation
            }
        }
        loadingAnimator?.start()
    }

    /**
     * 停止旋转动画
     */
    private fun stopLoadingAnimation() {
        loadingAnimator?.cancel()
        loadingAnimator = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only this view's own visibility flag is checked, not that of its parents.
        if (visibility == View.VISIBLE) {
            startLoadingAnimation()
        }
    }

    /**
     * Detaching stops the infinite animator. Reattaching restarts it when the view is VISIBLE.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopLoadingAnimation()
    }
}
