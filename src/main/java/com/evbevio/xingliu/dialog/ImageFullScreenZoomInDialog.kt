/*
 * A full-screen popup that shows a list of images in a swipeable pager with a page indicator, and
 * fills the image cache in the background. onCreate binds the inflated layout, then passes the
 * images, reference dimensions, the three optional texts and the two flags to the pager, whose
 * click closes the popup. Selecting a page moves the indicator to match. Preloading runs on IO
 * threads with one async download per URL and finishes only when every download has settled.
 */
package com.evbevio.xingliu.dialog

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.evbevio.android.R
import com.evbevio.android.databinding.DialogImageFullScreenZoomInNewBinding
import com.evbevio.xingliu.view.viewer.ImageEntity
import com.lxj.xpopup.impl.FullScreenPopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageFullScreenZoomInDialog(
    context: Context,
    private val imagesEntities: List<ImageEntity>?,
    private val imagesRefDimensions: List<String>?,
    private val firstText: String? = null,
    private val secondText: String? = null,
    private val thirdText: String? = null,
    private val isModelSupportMobile: Boolean? = true,
    private val isBaseModelTag: Boolean? = false
) : FullScreenPopupView(context) {

    private var mBinding: DialogImageFullScreenZoomInNewBinding? = null

    override fun onCreate() {
        super.onCreate()
        // The binding is created only when the container holds an inflated child; otherwise
        // mBinding stays null and every later ?. call does nothing, so no images appear.
        if (fullPopupContainer.childCount != 0) {
            mBinding = DialogImageFullScreenZoomInNewBinding.bind(fullPopupContainer.getChildAt(0))
        }
        initImagesPage(imagesEntities)
    }

    private fun initImagesPage(imageEntities: List<ImageEntity>?){
        // A null or empty list leaves the pager and indicator untouched.
        if (imageEntities.isNullOrEmpty()) return
        // The indicator appears only for two or more images: three entities set its count to 3 and
        // show it, while one entity hides it.
        if (imageEntities.size > 1) {
            mBinding?.icView?.setIndicatorCount(imageEntities.size)
            mBinding?.icView?.visibility = View.VISIBLE
        } else{
            mBinding?.icView?.visibility = View.GONE
        }
        val imagesUrls = ArrayList<String>()
        imageEntities.forEach{it ->
            imagesUrls.add(it.url)
        }
        mBinding?.vpImage?.apply {
            // 预加载图片
            lifecycleScope.launch {
                preloadImages(imagesUrls)
            }

            // 设置数据并初始化点击关闭的监听器
            this.imageEntities = imageEntities
            imagesRefDimensionsInAdapter = imagesRefDimensions
            firstTextInAdapter = firstText
            secondTextInAdapter = secondText
            thirdTextInAdapter = thirdText
            isModelSupportMobileInAdapter = isModelSupportMobile
            isBaseModelTagInAdapter = isBaseModelTag
            setOnClick {
                dismiss()
            }

            // 设置ViewPager的切换监听器
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // 滑动事件
                }

                override fun onPageSelected(position: Int) {
                    // 页面被选中时触发，更新指示器
                    mBinding?.icView?.setCurrentIndex(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    // 滚动状态改变
                }
            })
        }
    }

    /**
     * Each URL maps to a Deferred. Because each body is wrapped in runCatching, a failed download
     * becomes a failed Result rather than an exception, so awaitAll does not throw and the other
     * downloads are not cancelled.
     */
    private suspend fun preloadImages(imagesUrls: List<String>) {
        withContext(Dispatchers.IO) {
            imagesUrls.map { url ->
                async {
                    runCatching { // 捕获异常，避免单个图片加载失败影响全局
                        val future = Glide.with(context)
                            .load(url)
                            .placeholder(R.color.color_656565)
                            .submit()
                        // get() blocks this IO thread until the load ends. The finally block
                        // releases the request target whether the load succeeded or threw.
                        try {
                            future.get() // 强制下载到本地缓存
                        } finally {
                            Glide.with(context).clear(future)
                        }
                    }
                }
            }.awaitAll() // 等待所有图片加载完成
        }
    }

    /**
     * This layout's root is the child that onCreate binds.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_image_full_screen_zoom_in_new
    }
}
