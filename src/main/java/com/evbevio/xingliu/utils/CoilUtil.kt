/*
 * Holds one Coil ImageLoader with an SVG decoder and loads remote images into ImageViews through
 * it. init must succeed before loadSVGImage; until then the loader is null and each load is
 * skipped with a log. A failed SVG load goes to loadFallbackImage, whether the request listener
 * reports it or an exception is thrown while the request is built. That retry swaps ".svg" for
 * ".png" and loads at original size. Every request is queued asynchronously through enqueue.
 */
package com.evbevio.xingliu.utils

import android.content.Context
import android.util.Log
import android.widget.ImageView
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Size

object CoilUtil {
    private const val TAG = "CoilUtil"
    /**
     * init sets this together with isInitialized, and loadSVGImage checks both before it builds
     * any request.
     */
    private var mImageLoader: ImageLoader? = null
    private var isInitialized: Boolean = false

    fun init(applicationContext: Context) {
        // Once a loader has been built, later calls return here, so the context from the first
        // successful call is the one kept.
        if (isInitialized) return
        
        try {
            mImageLoader = ImageLoader.Builder(applicationContext.applicationContext!!)
                .components(
                    ComponentRegistry.Builder()
                        .add(SvgDecoder.Factory())
                        .build()
                )
                .crossfade(true) // Enable cross-fade effect
                .build()
            isInitialized = true

            Log.d(TAG, "CoilUtil initialized successfully")
        } catch (e: Exception) {
            Log.e(TAG, "Failed to initialize CoilUtil: ${e.message}")
            // 提供降级处理
            try {
                // This second attempt builds a loader without the SVG decoder component. If it
                // also throws, the loader stays null and isInitialized stays false, so every later
                // load is skipped.
                mImageLoader = ImageLoader.Builder(applicationContext)
                    .crossfade(true)
                    .build()
                isInitialized = true
                Log.d(TAG, "CoilUtil initialized with default config")
            } catch (fallbackException: Exception) {
                Log.e(TAG, "Failed to initialize CoilUtil with default config: ${fallbackException.message}")
            }
        }
    }

    fun loadSVGImage(url: String, imageView: ImageView) {
        if (!isInitialized || mImageLoader == null) {
            Log.e(TAG, "loadSVGImage: CoilUtil not initialized")
            return
        }
        
        if (url.isEmpty()) {
            Log.w(TAG, "loadSVGImage: url is empty")
            return
        }
        
        val context = imageView.context
        if (context == null) {
            Log.e(TAG, "loadSVGImage: ImageView context is null")
            return
        }
        
        try {
            val request = ImageRequest.Builder(context)
                .data(url)
                .crossfade(true)
                .target(imageView)
                .listener(object : ImageRequest.Listener {
                    // Both this listener and the catch below go to the PNG retry. That retry has
                    // no listener of its own, so a failing fallback is only logged and not retried
                    // again.
                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        Log.e(TAG, "Failed to load SVG image: $url, error: ${result.throwable.message}")
                        // 降级处理：尝试加载PNG版本
                        loadFallbackImage(url, imageView)
                    }

                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        Log.d(TAG, "SVG image loaded successfully: $url")
                    }
                    
                    override fun onStart(request: ImageRequest) {
                    }
                    
                    override fun onCancel(request: ImageRequest) {
                    }
                })
                .build()
            mImageLoader?.enqueue(request)
        } catch (e: Exception) {
            Log.e(TAG, "Error loading SVG image: $url, error: ${e.message}")
            // 降级处理
            loadFallbackImage(url, imageView)
        }
    }
    
    private fun loadFallbackImage(url: String, imageView: ImageView) {
        try {
            val context = imageView.context
            // 尝试将SVG链接转换为PNG链接
            val fallbackUrl = url.replace(".svg", ".png")
            val request = ImageRequest.Builder(context)
                .data(fallbackUrl)
                .size(Size.ORIGINAL)
                .crossfade(true)
                .target(imageView)
                .build()
            mImageLoader?.enqueue(request)
        } catch (e: Exception) {
            Log.e(TAG, "Error loading fallback image: $url, error: ${e.message}")
        }
    }
}
