/*
 * Shows a list of URLs as swipeable pages and opens XLImageViewerPopupView on the tapped page.
 * setUrls stores the list and installs a new adapter. For each page, the adapter builds a
 * PreviewAvailableImageView, loads it through the configured function or through Glide, and gives
 * it a URL-based click. The adapter reads mUrls and mImageConfigFunc live from the outer pager.
 */
package com.evbevio.xingliu.view.viewer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.quick.qt.analytics.autotrack.ClickTracker

/**
 * A pager of images from URLs; tapping a page opens the full-screen viewer on the same page.
 * setImageConfigFunc replaces the default loading of each page image.
 */
class PreviewAvailableViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private var mUrls: List<String> = emptyList()

    private var mImageConfigFunc: ((imageView: ImageView, url: String, position: Int) -> Unit)? = null

    /**
     * Set before setUrls, because pages already built keep the way they were loaded.
     */
    fun setImageConfigFunc(func: (imageView: ImageView, url: String, position: Int) -> Unit) {
        mImageConfigFunc = func
    }

    /**
     * A null list gives an empty pager.
     */
    fun setUrls(urls: List<String>?) {
        mUrls = urls ?: emptyList()
        // A fresh adapter, rather than a change notice to the old one, makes the pager rebuild
        // every page from the new list.
        adapter = PreviewAvailableAdapter()
    }

    private inner class PreviewAvailableAdapter : PagerAdapter() {
        override fun getCount(): Int = mUrls.size

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = PreviewAvailableImageView(context)
            imageView.layoutParams = LayoutParams()
            val url = mUrls[position]
            // Copied into a local so that the null check and the call see the same value.
            val configFunc = mImageConfigFunc
            if (configFunc != null) {
                configFunc(imageView, url, position)
            } else {
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                Glide.with(imageView).load(url).into(imageView)
            }
            // Replaces the drawable-based listener from PreviewAvailableImageView's init, so the
            // viewer gets every URL and can page between them. For example, tapping page 2 of
            // three URLs opens the viewer on the third image.
            imageView.setOnClickListener {
                XLImageViewerPopupView.show(context, mUrls, position)
                ClickTracker.trackViewOnClick(it)
            }
            container.addView(imageView)
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            if (any is View) {
                container.removeView(any)
            }
        }

        override fun isViewFromObject(view: View, any: Any): Boolean {
            return view === any
        }
    }
}
