/*
 * Lays out blogger homepage images in two columns and keeps each card's aspect ratio. It loads a
 * quick low-resolution preview before the full thumbnail. The adapter itself is the click listener
 * for every card and finds the tapped item through the view tag set in convert. It then opens
 * ImageDetailActivity with the image fields as extras.
 */
package com.evbevio.xingliu.adapter

import android.content.Intent
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.android.R
import com.evbevio.android.databinding.ItemBloggerHomepageImageCardBinding
import com.evbevio.xingliu.activity.detail.ImageDetailActivity
import com.evbevio.xingliu.data.bean.ImageEntity
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.tool.AppUtil
import com.evbevio.xingliu.tool.extensions.dp
import com.quick.qt.analytics.autotrack.ClickTracker

class BloggerHomepageImageListAdapter :
    BaseQuickAdapter<ImageEntity?, BaseDataBindingHolder<ItemBloggerHomepageImageCardBinding>>(
        R.layout.item_blogger_homepage_image_card
    ), View.OnClickListener {

    /**
     * Column width is computed once: half of the screen width after removing a 2.5dp gap. For a
     * 1080px screen at density 3, the gap is 7.5, which truncates to 7, and (1080 − 7) / 2 = 536
     * by integer division.
     */
    private var scaledWidth = (AppUtil.getScreenWidth(GlobalApplication.application) - 2.5f.dp.toInt()) / 2

    override fun convert(
        holder: BaseDataBindingHolder<ItemBloggerHomepageImageCardBinding>,
        item: ImageEntity?
    ) {
        val binding = holder.dataBinding ?: return
        val imageWidth = (item?.width ?: 0f)
        val imageHeight = (item?.height ?: 0f)
        // Height follows the image's aspect ratio: 1000×1500 with a width of 536 gives 536 × 1500
        // / 1000 = 804. Missing or non-positive dimensions give a square card.
        val scaledHeight = if (imageWidth > 0f && imageHeight > 0f) {
            ((scaledWidth * imageHeight) / imageWidth).toInt()
        } else {
            scaledWidth
        }
        val layoutParams = binding.ivImageItem.layoutParams
        layoutParams.width = scaledWidth
        layoutParams.height = scaledHeight
        binding.ivImageItem.layoutParams = layoutParams

        // 加载缩略图
        Glide.with(binding.ivImageItem)
            .load(item?.imageThumbnail)
            .thumbnail(
                Glide.with(binding.ivImageItem)
                    .load(item?.imageThumbnail)
                    .override((binding.ivImageItem.width) / 5, (binding.ivImageItem.height) / 5)
                    .format(DecodeFormat.PREFER_RGB_565)
            )
            .into(binding.ivImageItem)

        holder.itemView.tag = item
        holder.itemView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Clicks on views without an ImageEntity tag are ignored.
        val imageEntity = v?.tag as? ImageEntity ?: return

        val intent = Intent(context, ImageDetailActivity::class.java)
        // Null fields are replaced with empty strings or 0f, so the detail screen always receives
        // every extra.
        intent.putExtra("imageThumbnail", imageEntity.imageThumbnail ?: "")
        intent.putExtra("image", imageEntity.imageUrl ?: "")
        intent.putExtra("uuid", imageEntity.uuid ?: "")
        intent.putExtra("imageWidth", imageEntity.width ?: 0f)
        intent.putExtra("imageHeight", imageEntity.height ?: 0f)

        context.startActivity(intent)
        ClickTracker.trackViewOnClick(v)
    }
}
