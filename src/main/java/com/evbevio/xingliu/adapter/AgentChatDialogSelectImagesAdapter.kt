/*
 * Shows the images picked in a chat dialog as thumbnails, each with a delete button and an
 * uploading mask. convert loads each thumbnail from a path chosen by the entity's subtype. Upload
 * progress comes in through updateUploadingStartState and later updateUploadingEndState. Each
 * finds the item's row and posts a payload, so the payload overload of convert only toggles the
 * mask and does not reload the image. A failed upload goes to onDeleteListener, the same callback
 * the delete button uses, so the owner removes the item in one place.
 */
package com.evbevio.xingliu.adapter

import android.graphics.Color
import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.android.R
import com.evbevio.android.databinding.ItemChatSelectedImageBinding
import com.evbevio.xingliu.data.bean.AgentImageEntity
import com.quick.qt.analytics.autotrack.ClickTracker
import kotlin.NoWhenBranchMatchedException

class AgentChatDialogSelectImagesAdapter(
    options: MutableList<AgentImageEntity>
) :
    BaseQuickAdapter<AgentImageEntity, BaseDataBindingHolder<ItemChatSelectedImageBinding>>(
        R.layout.item_chat_selected_image,
        options
    ) {

    companion object {
        // UPLOAD_START=上传开始  UPLOAD_SUCCEED=上传成功
        private const val PAYLOAD_UPLOAD_START = "UPLOAD_START"
        /**
         * String tokens passed to notifyItemChanged and matched in the payload overload of
         * convert; any other payload is ignored there.
         */
        private const val PAYLOAD_UPLOAD_SUCCEED = "UPLOAD_SUCCEED"
    }

    /**删除图片的监听事件*/
    var onDeleteListener: ((AgentImageEntity?) -> Unit)? = null


    override fun convert(
        holder: BaseDataBindingHolder<ItemChatSelectedImageBinding>,
        item: AgentImageEntity
    ) {
        val binding = holder.dataBinding ?: return

        // ImagePathEntity uses its local path when that is non-null and non-empty, and otherwise
        // falls back to its remote URL; BrushMaskImageEntity uses its combined main-and-mask local
        // path.
        val path = when (item) {
            is AgentImageEntity.ImagePathEntity -> item.imageLocalPath.takeIf { !it.isNullOrEmpty() }
                ?: item.imageUrl
            is AgentImageEntity.BrushMaskImageEntity -> item.mainAndMaskLocalPath
                ?: ""
            else -> throw NoWhenBranchMatchedException()
        }

        Glide.with(context)
            .load(path)
            .override(binding.ivThumbnail.width, binding.ivThumbnail.height)
            .into(binding.ivThumbnail)

        // 删除动作
        binding.btnDelete.setOnClickListener {
            // The row is looked up when the click happens, not captured at bind time, so after
            // earlier removals it still reports the current item; getOrNull passes null when the
            // position is -1 or out of range.
            onDeleteListener?.invoke(data.getOrNull(holder.bindingAdapterPosition))
            ClickTracker.trackViewOnClick(it)
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemChatSelectedImageBinding>,
        item: AgentImageEntity,
        payloads: List<Any>
    ) {
        if (payloads.isEmpty()) {
            super.convert(holder, item, payloads)
        } else {
            // Only the mask view changes on these partial updates; the thumbnail loaded earlier
            // stays as it is.
            payloads.forEach { payload ->
                when (payload) {
                    PAYLOAD_UPLOAD_START -> {
                        holder.dataBinding?.ivUploading?.visibility = View.VISIBLE
                        // 显示“上传中”的Mask
                        holder.dataBinding?.ivUploading?.setBackgroundColor(Color.parseColor("#80000000"))
                    }
                    PAYLOAD_UPLOAD_SUCCEED -> {
                        holder.dataBinding?.ivUploading?.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * 设置上传开始状态
     */
    fun updateUploadingStartState(entity: AgentImageEntity) {
        // -1 means the entity is no longer in the list, for example because it was deleted while
        // the upload ran, so there is no row to update.
        val index = getItemPosition(entity)
        if (index == -1) {
            return
        }

        // 显示“上传中”的Mask
        notifyItemChanged(index, PAYLOAD_UPLOAD_START)
    }

    /**
     * 设置上传结束状态
     */
    fun updateUploadingEndState(entity: AgentImageEntity, isSucceed: Boolean) {
        val index = getItemPosition(entity)
        if (index == -1) {
            return
        }
        // A failed upload is treated as a deletion: the listener is expected to remove the item,
        // so the mask is not cleared here.
        if (!isSucceed) {
            onDeleteListener?.invoke(entity)
            return
        }
        // 去除“上传中”的Mask
        notifyItemChanged(index, PAYLOAD_UPLOAD_SUCCEED)
    }
}
