/*
 * Shows cover URLs as square thumbnails whose side is itemSize pixels. Each row is resized, then
 * loaded with a compressed version of the image that is replaced by the full one.
 */
package com.evbevio.xingliu.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.android.R
import com.evbevio.android.databinding.ItemMySpaceThumbnailBinding
import com.evbevio.xingliu.tool.CompressImageUtil

/**
 * 缩略图
 */
class MySpaceCoverAdapter(val itemSize: Int) : BaseQuickAdapter<String, BaseDataBindingHolder<ItemMySpaceThumbnailBinding>>(R.layout.item_my_space_thumbnail) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemMySpaceThumbnailBinding>,
        item: String
    ) {
        val binding = holder.dataBinding ?: return
        val ivThumbnail = binding.ivThumbnail ?: return

        // 设置布局参数
        ivThumbnail.layoutParams?.width = itemSize
        ivThumbnail.layoutParams?.height = itemSize
        ivThumbnail.layoutParams = ivThumbnail.layoutParams



        val url = item

        // 加载封面，先显示压缩后的缩略图
        Glide.with(context)
            .load(url)
            .thumbnail(
                Glide.with(ivThumbnail)
                    .load(CompressImageUtil.processImageUrl(url, 150)) // 更小的缩略图
                    .override(ivThumbnail.width / 5, ivThumbnail.height / 5)
            )
            .placeholder(R.drawable.image_placeholder)
            .into(ivThumbnail)
    }

}
