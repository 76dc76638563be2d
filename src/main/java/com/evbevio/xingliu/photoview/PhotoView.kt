package com.evbevio.xingliu.photoview

import android.content.Context
import android.util.AttributeSet

/**
 * The app's zoomable image view (the agent image viewer's pages): the PhotoView widget with the zoom limits that
 * the viewer sets.
 */
class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.github.chrisbanes.photoview.PhotoView(context, attrs) {

    var minimumScale: Float
        get() = minScale
        set(value) {
            minScale = value
        }

    var maximumScale: Float
        get() = maxScale
        set(value) {
            maxScale = value
        }

    /** How far a pinch may shrink the image before it snaps back to [minimumScale]. */
    fun setGestureMinScale(scale: Float) {
        gestureMinScale = scale
    }
}
