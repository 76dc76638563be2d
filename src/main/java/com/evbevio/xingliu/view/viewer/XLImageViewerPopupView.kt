/*
 * Runs a full-screen XPopup that pages through images loaded by Glide. show builds the popup and
 * displays it. onCreate then binds the inflated layout, sizes the indicator, installs
 * ViewerAdapter and jumps to the start page. A page-change listener keeps the indicator in step
 * with the pager, and tapping any image dismisses the popup, which isDestroyOnDismiss tears down.
 */
package com.evbevio.xingliu.view.viewer

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.evbevio.android.R
import com.evbevio.android.databinding.PopupViewXlImageViewerBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView

/**
 * Full-screen image viewer: the images page left and right, the indicator follows the page, and a
 * tap closes it. Each image is a URL string or anything else Glide loads (a Drawable, for one).
 */
class XLImageViewerPopupView(
    context: Context,
    private val images: List<Any>,
    private val startPosition: Int
) : FullScreenPopupView(context) {

    companion object {
        fun show(context: Context, images: List<Any>, position: Int) {
            // With an empty list, images.size - 1 is -1 and coerceIn(0, -1) in onCreate would
            // throw, so the popup is never built for no images.
            if (images.isEmpty()) return
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(true)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(XLImageViewerPopupView(context, images, position))
                .show()
        }
    }

    private var mBinding: PopupViewXlImageViewerBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_view_xl_image_viewer
    }

    override fun onCreate() {
        super.onCreate()
        // The implementation layout is the first child of fullPopupContainer. If it is absent,
        // mBinding stays null and the return below skips all setup.
        if (fullPopupContainer.childCount > 0) {
            mBinding = PopupViewXlImageViewerBinding.bind(fullPopupContainer.getChildAt(0))
        }
        val binding = mBinding ?: return
        binding.placeholderView.visibility = View.GONE
        binding.indicator.setIndicatorCount(images.size)
        // A single image hides the indicator, since there is no other page to move to.
        binding.indicator.visibility = if (images.size > 1) View.VISIBLE else View.GONE
        binding.pager.adapter = ViewerAdapter()
        binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.indicator.setCurrentIndex(position)
            }
        })
        // Clamps an out-of-range start: position 5 with three images becomes 2, and -1 becomes 0.
        val position = startPosition.coerceIn(0, images.size - 1)
        binding.pager.setCurrentItem(position, false)
        // Set directly because ViewPager reports onPageSelected only when the page changes, so a
        // start at 0 would otherwise leave the indicator unset.
        binding.indicator.setCurrentIndex(position)
    }

    private inner class ViewerAdapter : PagerAdapter() {
        override fun getCount(): Int = images.size

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = ImageView(context)
            imageView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            Glide.with(imageView).load(images[position]).into(imageView)
            imageView.setOnClickListener { dismiss() }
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
