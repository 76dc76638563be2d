/*
 * Shows the images picked in a dialog as thumbnails, each with a delete button and a loading
 * indicator that stays visible until the entity is marked uploaded. The host reports upload
 * results through updateUploadingEndState. On success a partial-update payload hides the indicator
 * and sets isUploaded, and on failure the entity is passed to onDeleteListener just like a user
 * deletion.
 */
package com.evbevio.xingliu.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.android.R
import com.evbevio.android.databinding.ItemPlayCaseDialogSelectedImageBinding
import com.quick.qt.analytics.autotrack.ClickTracker

class PlayCaseDialogSelectImagesAdapter :
    BaseQuickAdapter<PlagCaseImagePathEntity, BaseDataBindingHolder<ItemPlayCaseDialogSelectedImageBinding>>(R.layout.item_play_case_dialog_selected_image) {

    companion object {
        private const val PAYLOAD_UPLOAD_SUCCEED = "UPLOAD_SUCCEED"
    }

    var onDeleteListener: ((PlagCaseImagePathEntity?) -> Unit)? = null

    override fun convert(
        holder: BaseDataBindingHolder<ItemPlayCaseDialogSelectedImageBinding>,
        item: PlagCaseImagePathEntity
    ) {
        holder.dataBinding?.let {
            runCatching {
                // A non-empty local path wins over the remote URL, so the device copy is shown
                // whenever one is set.
                val path = if (item.imageLocalPath.isNullOrEmpty()) item.imageUrl else item.imageLocalPath
                Glide.with(context)
                    .load(path)
                    .override(it.ivImgUpload.width, it.ivImgUpload.height)
                    .into(it.ivImgUpload)
            }

            it.btnDelImg.setOnClickListener { view ->
                onDeleteListener?.invoke(data.getOrNull(holder.bindingAdapterPosition))
                ClickTracker.trackViewOnClick(view)
            }

            if (item.isUploaded) {
                holder.dataBinding?.loadingView?.hide()
            } else {
                holder.dataBinding?.loadingView?.show()
            }
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemPlayCaseDialogSelectedImageBinding>,
        item: PlagCaseImagePathEntity,
        payloads: List<Any>
    ) {
        if (payloads.isEmpty()) {
            super.convert(holder, item, payloads)
        } else {
            payloads.forEach {
                when (it) {
                    PAYLOAD_UPLOAD_SUCCEED -> {
                        holder.dataBinding?.loadingView?.hide()
                        // Recording the flag keeps the indicator hidden on later full rebinds of
                        // this row.
                        item.isUploaded = true
                    }
                }
            }
        }
    }

    fun updateUploadingEndState(entity: PlagCaseImagePathEntity, isSucceed: Boolean) {
        val itemPosition = getItemPosition(entity)
        // Entities no longer in the list, for example already deleted ones, are ignored.
        if (itemPosition == -1) {
            return
        }

        if (isSucceed) {
            notifyItemChanged(itemPosition, PAYLOAD_UPLOAD_SUCCEED)
        } else {
            onDeleteListener?.invoke(entity)
        }
    }

}
