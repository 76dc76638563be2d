/*
 * Shows the images attached to a chat stream input. Each thumbnail loads from its image_url, and
 * the placeholder drawable is used while loading, when the URL is null, and on error. A label
 * overlay appears only on images that isMaskImage reports as mask images. The list is optional and
 * defaults to null.
 */
package com.evbevio.xingliu.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.android.R
import com.evbevio.android.databinding.ItemChatInputImageBinding
import com.evbevio.xingliu.data.bean.agentmessage.ChatRecordAllStreamEntity

class ChatStreamInputImageAdapter(data: MutableList<ChatRecordAllStreamEntity.Image>? = null) :
    BaseQuickAdapter<ChatRecordAllStreamEntity.Image, BaseDataBindingHolder<ItemChatInputImageBinding>>(
        R.layout.item_chat_input_image,
        data
    ) {


    override fun convert(
        holder: BaseDataBindingHolder<ItemChatInputImageBinding>,
        item: ChatRecordAllStreamEntity.Image
    ) {
        // The thumbnail load is skipped when the holder has no binding.
        holder.dataBinding?.ivThumbnail?.let {
            Glide.with(context)
                .load(item.image_url)
                .override(it.width, it.height)
                .placeholder(R.drawable.image_placeholder)
                .fallback(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder)
                .into(it)
        }

        // Visibility is set in both branches because holders are recycled, and a label left
        // visible from a previous item would otherwise show on the wrong row.
        holder.dataBinding?.viewMaskLabel?.visibility = if (item.isMaskImage()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

}
