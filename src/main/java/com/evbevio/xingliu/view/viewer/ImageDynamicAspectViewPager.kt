/*
 * Shows a swipeable list of images, one page each, sizing every page to the loaded bitmap and
 * adding caption texts and an optional copy button. Assigning imageEntities installs a new inner
 * adapter; each instantiateItem inflates a page, stores its binding in the shared mBinding, and
 * then calls initView and initListener, which read that field. The order matters: both methods act
 * on whichever page was inflated last. The text and flag properties are read each time a page is
 * instantiated, so pages built earlier keep their old values.
 */
package com.evbevio.xingliu.view.viewer

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.evbevio.android.R
import com.evbevio.android.databinding.ItemDialogImageFullScreenZoomInBinding
import com.evbevio.xingliu.tool.AppUtil
import com.evbevio.xingliu.tool.extensions.dp
import com.quick.qt.analytics.autotrack.ClickTracker

class ImageDynamicAspectViewPager constructor(
    context: Context,
    attrs: AttributeSet?
) : ViewPager(context, attrs) {

    /**
     * Runs when a page's root container is tapped. It is read at tap time, so setOnClick also
     * affects pages that already exist.
     */
    private var onClick: (() -> Unit)? = null
    var imageEntities: List<ImageEntity>? = null
        set(value) {
            // Any assignment, even the same list, installs a fresh adapter through
            // super.setAdapter, because the overridden setAdapter below discards every call.
            field = value
            super.setAdapter(ImageDynamicAspectViewAdapter())
        }
    var firstTextInAdapter: String? = null
    var secondTextInAdapter: String? = null
    var thirdTextInAdapter: String? = null
    /**
     * When this list is non-empty it takes priority over firstTextInAdapter, indexed by page
     * position. An index past its end yields null text that is still shown as visible.
     */
    var imagesRefDimensionsInAdapter: List<String>? = null
    /**
     * Null leaves btnCopy at its inflated visibility, because initView skips that branch.
     */
    var isModelSupportMobileInAdapter: Boolean? = true
    var isBaseModelTagInAdapter: Boolean? = false
    /**
     * Holds only the binding of the most recently instantiated page.
     */
    private var mBinding: ItemDialogImageFullScreenZoomInBinding? = null

    companion object {
        private const val PC_WEBSITE = "pc-website.example"
    }

    inner class ImageDynamicAspectViewAdapter: PagerAdapter() {
        // 这里是处理 ViewPager 适配器的一些方法
        // getCount 方法返回条目数量，instantiateItem 方法实例化一个条目，destroyItem 方法销毁条目

        override fun getCount(): Int {
            return imageEntities?.size ?: 0
        }

        /**
         * container: View 最大的那个容器
         * position: 当前的位置
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            mBinding = ItemDialogImageFullScreenZoomInBinding.inflate(LayoutInflater.from(context))
            // The local copy gives a non-null binding for the rest of the method.
            val mViewPagerView = mBinding ?: return container

            // 初始化数据
            initView(position)
            // 初始化 event
            initListener()

            // item_dialog_image_full_screen_zoom_in.xml 里 cl_full_container 的 binding: ConstraintLayout
            val clFullContainer = mViewPagerView.clFullContainer

            val imageEntiy = imageEntities?.get(position)

            // A null entity becomes an empty url, and the loader returns early, so the image view
            // stays as inflated.
            val url = imageEntiy?.url ?: ""

            // 加载图片
            loadImageWithSizeGetAndCal(
                url,
                mViewPagerView.ivImage,
                mViewPagerView.lyTextContainer
            )

            // The same root view is added and returned as the page key, so isViewFromObject can
            // compare by identity and destroyItem can remove it.
            container.addView(clFullContainer)
            return clFullContainer
        }

        // 加载图片，并且获取图片的尺寸以便计算
        private fun loadImageWithSizeGetAndCal(url: String, imageView: ImageView, lyTextContainer: LinearLayout) {
            if (url.isEmpty()) {
                return
            }
            Glide.with(context)
                .asBitmap()
                .load(url)
                .into(object : CustomTarget<Bitmap>() {
                    // The target sizes come from the bitmap's own pixel dimensions. The text
                    // container gets the same width so captions line up with the image.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // 这里是处理加载好的图片
                        val width = resource.width
                        val height = resource.height
                        // 根据图片的尺寸计算图片应该显示的尺寸
                        val (targetWidth, targetHeight) = calculateImageSize(width, height)

                        // 设置 imageView 的尺寸
                        val layoutParams = imageView.layoutParams
                        layoutParams.width = targetWidth
                        layoutParams.height = targetHeight
                        imageView.layoutParams = layoutParams

                        // 设置 lyTextContainer 的宽度
                        val layoutParams2 = lyTextContainer.layoutParams
                        layoutParams2.width = targetWidth
                        lyTextContainer.layoutParams = layoutParams2

                        // 设置 imageView 的图片为 resource
                        imageView.setImageBitmap(resource)
                    }

                    // Drops the bitmap from the view when Glide clears this target.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        // 这里是处理加载被取消的情况
                        imageView.setImageDrawable(null)
                    }
                })
        }


        /**
         * 计算图片的尺寸，保持等比例，且尽量全屏显示
         */
        fun calculateImageSize(imgWidth: Int, imgHeight: Int): Pair<Int, Int> {
            // The width limit is the screen width minus the horizontal margin on both sides. Take
            // a width limit of 1000: a 2000x1000 image gives height 500. If 500 fits under the
            // height cap, the result is (1000, 500). A 1000x4000 image gives height 4000, which is
            // over the cap, so the else branch returns width cap/4 and height equal to the cap.
            val maxWidthDp = AppUtil.getScreenWidth(context) - horizontalMarginDp.dp * 2
            val maxHeightDp = maxHeightDp

            val eightyScreenWidth = maxWidthDp.toInt()
            val heightDeterminedByEightyScreenWidth = (eightyScreenWidth * imgHeight.toFloat() / imgWidth.toFloat()).toInt()

            // A height exactly equal to the cap still takes the width-fit branch.
            return if (heightDeterminedByEightyScreenWidth <= maxHeightDp.dp.toInt()) {
                Pair(eightyScreenWidth, heightDeterminedByEightyScreenWidth)
            } else {
                val widthDeterminedByFiftyScreenHeight = (maxHeightDp.dp * imgWidth / imgHeight).toInt()
                Pair(widthDeterminedByFiftyScreenHeight, maxHeightDp.dp.toInt())
            }
        }

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            if (any is View) {
                container.removeView(any)
            }
        }

        // 返回的是用来缓存条目的，可以直接返回 view 也可以是其他类型，取决于你在 instantiateItem 方法中返回的是什么，这里辨认的就是什么
        override fun isViewFromObject(view: View, any: Any): Boolean {
            return any === view
        }

        /**
         * Both values are converted through dp in calculateImageSize before they are compared with
         * or subtracted from sizes.
         */
        private val maxHeightDp = 524f
        private val horizontalMarginDp = 40f
    }

    fun initView(position: Int) {
        // Per-position dimension text wins over firstTextInAdapter. The first text view is hidden
        // only when both are empty.
        if (!imagesRefDimensionsInAdapter.isNullOrEmpty()) {
            mBinding?.tvFirstText?.text = imagesRefDimensionsInAdapter?.getOrNull(position)
            mBinding?.tvFirstText?.visibility = View.VISIBLE
        } else if (firstTextInAdapter.isNullOrEmpty()) {
            mBinding?.tvFirstText?.visibility = View.GONE
        } else {
            mBinding?.tvFirstText?.text = firstTextInAdapter
            mBinding?.tvFirstText?.visibility = View.VISIBLE
        }

        if (secondTextInAdapter.isNullOrEmpty()) {
            mBinding?.tvSecondText?.visibility = View.GONE
        } else {
            mBinding?.tvSecondText?.text = secondTextInAdapter
            mBinding?.tvSecondText?.visibility = View.VISIBLE
        }

        // The third text needs both a non-empty value and the base-model flag set to true.
        if (!thirdTextInAdapter.isNullOrEmpty() && isBaseModelTagInAdapter == true) {
            mBinding?.tvThirdText?.text = thirdTextInAdapter
            mBinding?.tvThirdText?.visibility = View.VISIBLE
        } else {
            mBinding?.tvThirdText?.visibility = View.GONE
        }

        val supportMobile = isModelSupportMobileInAdapter
        if (supportMobile != null) {
            // The copy button shows only when mobile is not supported and the base-model tag is
            // true.
            if (!supportMobile && isBaseModelTagInAdapter == true) {
                mBinding?.btnCopy?.visibility = View.VISIBLE
            } else {
                mBinding?.btnCopy?.visibility = View.GONE
            }
        }
    }

    private fun initListener() {
        // Copies the fixed PC_WEBSITE text, then records the click.
        mBinding?.btnCopy?.setOnClickListener { view ->
            copyToClipboard(PC_WEBSITE)
            ClickTracker.trackViewOnClick(view)
        }
        mBinding?.clFullContainer?.setOnClickListener { view ->
            onClick?.invoke()
            ClickTracker.trackViewOnClick(view)
        }
    }

    /**
     * 复制文本到剪贴板
     */
    fun copyToClipboard(string: String) {
        // Any exception from the clipboard calls is caught and shown as an error toast instead.
        try {
            val clipboard =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            val clip = ClipData.newPlainText(null, string)
            clipboard?.setPrimaryClip(clip)
            Toast.makeText(context, context.getString(R.string.copy_success), Toast.LENGTH_SHORT)
                .show()
        } catch (e: Exception) {
            Toast.makeText(context, context.getString(R.string.toast_server_error), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Replaces any earlier callback; only one is kept.
     */
    fun setOnClick(callback: () -> Unit) {
        onClick = callback
    }


    //  将不需要的方法覆盖掉
    override fun setAdapter(adapter: PagerAdapter?) {
    }
}
