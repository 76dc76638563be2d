/*
 * Shows image cards in two equal columns, sizing each image view to its aspect ratio before Glide
 * loads a small thumbnail and then the full image. Tapping a card first notifies an optional
 * OnItemClickListener, then opens ImageDetailActivity with the image's URL, uuid and size, then
 * reports the click to ClickTracker. getItemAt gives bounds-checked access to the adapter data.
 */
package com.evbevio.xingliu.adapter

import android.content.Intent

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.android.R
import com.evbevio.android.databinding.ItemIdeaImageCardBinding
import com.evbevio.xingliu.activity.detail.ImageDetailActivity
import com.evbevio.xingliu.data.bean.ImageEntity
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.tool.AppUtil
import com.evbevio.xingliu.tool.extensions.dp
import com.quick.qt.analytics.autotrack.ClickTracker

class CommonImageListAdapter : BaseQuickAdapter<ImageEntity, BaseDataBindingHolder<ItemIdeaImageCardBinding>>(R.layout.item_idea_image_card) {

    // 添加回调接口
    interface OnItemClickListener {
        fun onItemClick(position: Int, imageUuid: String)
    }

    private var onItemClickListener: OnItemClickListener? = null

    /**
     * Computed once when the adapter is built. For example, a 1080 px screen at density 3 gives
     * (1080 − 7) / 2 = 536 px, since 2.5dp becomes 7.5 and toInt truncates it to 7.
     */
    private var scaledWidth = (AppUtil.getScreenWidth(GlobalApplication.application) - 2.5f.dp.toInt()) / 2


    override fun convert(holder: BaseDataBindingHolder<ItemIdeaImageCardBinding>, item: ImageEntity) {
        val binding = holder.dataBinding ?: return

        val height = item?.height
        val width = item?.width
        // Height is scaled from width, so an 800×1200 image becomes 536 × 536·1200/800 = 804 px. A
        // missing or zero width leaves the layout params as they were.
        if(height != null && width != null && width != 0f ){
            val layoutParams = binding.ivIdeaImage.layoutParams
            layoutParams.width = scaledWidth
            layoutParams.height = (scaledWidth * height / width).toInt()
            binding.ivIdeaImage.layoutParams = layoutParams
        }
        Glide.with(binding.ivIdeaImage)
            .load(item?.imageUrl)
            .thumbnail(Glide.with(binding.ivIdeaImage).load(item?.imageUrl)
                .override(binding.ivIdeaImage.width / 5, binding.ivIdeaImage.height / 5))
            .into(binding.ivIdeaImage)
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens, not when the row is bound, so it follows
            // later changes to the list.
            onItemClickListener?.onItemClick(holder.adapterPosition, item?.uuid?:"")
            val intent = Intent(context,ImageDetailActivity::class.java)
            intent.putExtra("imageThumbnail",item?.imageUrl ?: "")
            intent.putExtra("uuid",item?.uuid ?: "")
            // Missing dimensions are sent as 0f and a missing URL or uuid as an empty string.
            intent.putExtra("imageWidth",item?.width ?: 0f)
            intent.putExtra("imageHeight",item?.height ?: 0f)
            context.startActivity(intent)
            ClickTracker.trackViewOnClick(it)
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }

    fun getItemAt(position: Int): ImageEntity? {
        // Positions outside 0 until data.size give null rather than throwing an exception.
        return if (position >= 0 && position < data.size) {
            data[position]
        } else {
            null
        }
    }

}
