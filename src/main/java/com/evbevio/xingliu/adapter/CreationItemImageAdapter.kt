/*
 * Shows a creation's images as a grid of cells whose height is derived from a shared item width
 * and aspect ratio. Each image view is tagged with a snapshot of the creation uuid, the full image
 * list, its own position, the ratio text and a flag. The adapter itself handles clicks on the
 * images. A click turns that snapshot into an event and opens the image detail screen. The setters
 * only store values, so they take effect the next time rows are bound.
 */
package com.evbevio.xingliu.adapter

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.android.R
import com.evbevio.android.databinding.ItemCreationListItemImageBinding
import com.evbevio.xingliu.activity.detail.CreationImageDetailActivity
import com.evbevio.xingliu.data.bean.CreationEntity
import com.evbevio.xingliu.data.event.JoinCreationImageDetailActivityEvent
import com.evbevio.xingliu.data.event.postSticky
import com.evbevio.xingliu.tool.CompressImageUtil
import com.quick.qt.analytics.autotrack.ClickTracker

/**
 * 宫格图
 */
class CreationItemImageAdapter(
    private var imageList: ArrayList<CreationEntity.CreationImage> = ArrayList()
) : BaseQuickAdapter<CreationEntity.CreationImage, BaseDataBindingHolder<ItemCreationListItemImageBinding>>(
    R.layout.item_creation_list_item_image, imageList
), View.OnClickListener {
    // 图片Item宽度
    private var mItemWidth: Int = 0

    // 图片缩放比例
    private var mRatioPair: Pair<Int, Int> = Pair(3, 4)
    // 图片缩放比例文本
    private var mRatioText: String = "3:4"

    // 作品UUID
    private var mUuid: String? = null
    /**
     * Copied into each tag and forwarded to the detail screen unchanged.
     */
    private var mIsNotGenByStarModel: Boolean = false
    /**
     * While true, cells are sized and tagged but their images are not loaded and taps are
     * disabled.
     */
    private var mStateLoading: Boolean = false

    override fun convert(
        holder: BaseDataBindingHolder<ItemCreationListItemImageBinding>,
        item: CreationEntity.CreationImage
    ) {
        // setupImageItem calls setOnClickListener, which re-enables clicking, so the loading check
        // has to run after it.
        setupImageItem(holder?.dataBinding?.ivItemImage, item)
        if (mStateLoading) {
            holder.dataBinding?.ivItemImage?.isClickable = false
        } else {
            holder.dataBinding?.ivItemImage?.isClickable = true
            loadImage(item, holder?.dataBinding?.ivItemImage)
        }
    }

    private fun setupImageItem(imageView: ImageView?, item: CreationEntity.CreationImage) {
        if (imageView != null) {
            // Clearing the drawable stops a recycled view from showing the previous image, which
            // matters while loading skips loadImage.
            imageView.setImageDrawable(null)

            val layoutParams = imageView.layoutParams
            // Integer math with multiply first: width 300 with ratio (3, 4) gives 300 * 4 / 3 =
            // 400; a width of 0 gives height 0.
            layoutParams.height = mItemWidth * mRatioPair.second / mRatioPair.first
            imageView.layoutParams = layoutParams
        }

        // The position is stored as a string in the tag and parsed back with toInt when the image
        // is clicked.
        val adapterPosition = getItemPosition(item)
        // The tag captures the current uuid, ratio text and flag, so later setter calls change it
        // only after the row is bound again.
        imageView?.tag = CreationImageSelector(
            mUuid?:"", imageList, adapterPosition.toString(), mRatioText, mIsNotGenByStarModel)
        imageView?.setOnClickListener(this)
    }

    fun setStateLoading() {
        mStateLoading = true
    }

    fun setStateFinish() {
        mStateLoading = false
    }

    private fun loadImage(item: CreationEntity.CreationImage, imageView: ImageView?) {
        if (imageView != null) {
            imageView.setImageDrawable(ColorDrawable(R.drawable.shape_white_4))
            // A 300-sized compressed variant loads as the thumbnail while the full image loads.
            val thumbnailUrl = CompressImageUtil.processImageUrl(item.imageId, 300)
            Glide.with(context)
                .load(item.imageId)
                .thumbnail(
                    Glide.with(context).load(thumbnailUrl)
                )
                .placeholder(R.drawable.shape_white_4)
                .dontAnimate()
                .into(imageView)
        }
    }

    fun setItemWidthAndScale(itemWidth: Int, ratioPair: Pair<Int, Int>) {
        mItemWidth = itemWidth
        mRatioPair = ratioPair
    }

    fun setUuid(id: String?) {
        mUuid = id
    }

    fun setIsNotGenByStarModel(isGenByImage1Model: Boolean) {
        this.mIsNotGenByStarModel = isGenByImage1Model
    }

    fun setRatioText(ratioText: String) {
        mRatioText = ratioText
    }

    private class CreationImageSelector(
        val id: String,
        val images: ArrayList<CreationEntity.CreationImage>?,
        val index: String,
        val ratioText: String,
        val isNotGenByStarModel: Boolean
    )

    /**
     * Every click is reported to ClickTracker; only an ImageView tagged with a selector opens the
     * detail screen.
     */
    override fun onClick(v: View?) {
        if (v == null) {
            ClickTracker.trackViewOnClick(v)
            return
        }
        val tag = v.tag
        if (v is ImageView && tag is CreationImageSelector) {
            gotoCreationImageDetail(tag)
        }
        ClickTracker.trackViewOnClick(v)
    }

    private fun gotoCreationImageDetail(selector: CreationImageSelector?) {
        // A selector without an image list is ignored; null image ids become empty strings so
        // indexes stay aligned.
        val data = selector?.images ?: return
        val list = data.map { it.imageId ?: "" }
        // The image data travels in the sticky event, which is posted before the activity starts;
        // the Intent carries no extras.
        JoinCreationImageDetailActivityEvent(
            list, selector.index.toInt(), selector.id, selector.ratioText,selector.isNotGenByStarModel).postSticky()
        context.startActivity(Intent(context, CreationImageDetailActivity::class.java))
    }
}
