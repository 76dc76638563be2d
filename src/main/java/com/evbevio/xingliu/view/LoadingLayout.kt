/*
 * Overlays a looping GIF loading indicator and starts GONE. show makes the view visible and starts
 * a Glide GIF load into the inner image, but only when the context is a live Activity. hide and
 * detaching from the window both cancel that load and ignore any exception. Calling show while
 * visible, or hide while gone, returns early, so the GIF is not reloaded.
 */
package com.evbevio.xingliu.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.evbevio.android.R

/**
 * 加载布局
 *
 * 该自定义布局用于显示加载提示，基于FrameLayout实现，显示一个GIF动画。
 * 提供了显示和隐藏方法，用于控制加载状态的展示。
 *
 */
class LoadingLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    
    // 内部组件
    private val imageView: ImageView

    init {
        // 加载布局资源
        LayoutInflater.from(context).inflate(R.layout.view_loading, this, true)
        
        // 获取图标视图
        imageView = findViewById<ImageView>(R.id.ivLoading)!!
        
        // 设置初始可见性为不可见
        visibility = View.GONE
    }

    /**
     * 显示加载动画
     * 加载GIF动画到ImageView并设置可见性为可见
     * 仅在Activity存活状态下才加载动画
     */
    fun show() {
        if (visibility == View.VISIBLE) {
            return
        }
        visibility = View.VISIBLE
        // A context that is not itself an Activity, such as a wrapped one, leaves the view visible
        // with no GIF loaded.
        val activity = context as? Activity
        // 检查Activity是否还在存活状态，避免在已销毁的Activity上调用Glide
        if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
            Glide.with(context)
                .asGif()
                .load(R.drawable.loading)
                .into(imageView)
        }
    }

    /**
     * 隐藏加载动画
     * 清除Glide加载，并设置可见性为不可见
     */
    
    fun hide() {
        // 如果已经是隐藏状态，避免重复操作
        if (visibility == View.GONE) {
            return
        }
        // 先尝试清理Glide加载
        clearGlideCacheSafely()
        visibility = View.GONE
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the load when the view leaves the window, but visibility is not changed here.
        clearGlideCacheSafely()
    }
    
    private fun clearGlideCacheSafely() {
     // Any exception from Glide.with or clear is swallowed, for example when the host Activity is
     // already destroyed, so hide and detach never throw from here.
     runCatching {
            Glide.with(context).clear(imageView)
        }
    }
}
