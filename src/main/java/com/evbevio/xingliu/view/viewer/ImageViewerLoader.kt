package com.evbevio.xingliu.view.viewer

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import com.evbevio.xingliu.photoview.PhotoView

/**
 * 展示大图的时候定制化加载后台逻辑，不更改 ui
 */
interface ImageViewerLoader {

    /**
     * 加载大图，前景
     * @param popupView view
     * @param url url
     * @param position position
     * @param progressBar 加载进度条的对象
     * @param snapshot 前景图片显示位置，用于动画效果的占位图
     */
    fun loadImage(position: Int, url: Any, popupView: XLImageViewerPopupView, snapshot: PhotoView, progressBar: ProgressBar): View

    /**
     * 加载 snapshot
     */
    fun loadSnapshot(url: Any, snapshot: PhotoView, srcView: ImageView)
}
