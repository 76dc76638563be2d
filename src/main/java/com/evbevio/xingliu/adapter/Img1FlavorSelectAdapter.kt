/*
 * Shows selectable style cards, each with a title, an optional SVG label, a selected mark and a
 * Glide image with a small thumbnail. The adapter tracks one selected position in
 * mSelectedPosition. A full bind sets it from any item whose isAdded is true, selectFlavor moves
 * or clears it and copies the change into GeneratorEditDraftManager, and setList resets it.
 * Selection changes are redrawn with a payload, so only the mark's visibility changes and the
 * images are not reloaded.
 */
package com.evbevio.xingliu.adapter

import android.util.Log
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.android.R
import com.evbevio.android.databinding.ItemImg1FlavorSelectBinding
import com.evbevio.xingliu.data.bean.StarModelEntity
import com.evbevio.xingliu.tool.CompressImageUtil
import com.evbevio.xingliu.utils.CoilUtil
import com.evbevio.xingliu.view.generator.GeneratorEditDraftManager

class Img1FlavorSelectAdapter : BaseQuickAdapter<StarModelEntity, BaseDataBindingHolder<ItemImg1FlavorSelectBinding>>(
    R.layout.item_img1_flavor_select
) {
    private var mSelectedPosition = -1
    companion object {
        private const val PAYLOAD_SELECTED_MODEL_CHANGED = "ADDED_MODEL_CHANGED"
        private const val TAG = "Img1FlavorSelectAdapter"
    }

    override fun convert(holder: BaseDataBindingHolder<ItemImg1FlavorSelectBinding>, item: StarModelEntity) {
        val binding = holder.dataBinding ?: return
        item ?: return
        
        // Each failing step is logged, not thrown, so one bad item does not stop the rest of the
        // row from binding.
        try {
            binding.tvFlavorTitle.text = item.name
            
            // 加载SVG标签图片
            binding.ivLabelTag.let { imageView ->
                if (item.labelUrl.isNullOrEmpty()) {
                    imageView.visibility = View.GONE
                } else {
                    // Only an exception thrown by the loader call itself hides the label here.
                    try {
                        CoilUtil.loadSVGImage(item.labelUrl!!, binding.ivLabelTag)
                        imageView.visibility = View.VISIBLE
                    } catch (e: Exception) {
                        Log.e(TAG, "Failed to load SVG label: ${e.message}")
                        imageView.visibility = View.GONE
                    }
                }
            }
            
            // 控制选中标签的显示/隐藏
            if (item.isAdded) {
                binding.ivSelectTag.visibility = View.VISIBLE
                // Records this position so that a later selectFlavor tap on the same card counts
                // as a deselect.
                mSelectedPosition = holder.bindingAdapterPosition
            } else {
                binding.ivSelectTag.visibility = View.GONE
            }
            
            // 使用Glide加载图片
            try {
                // The thumbnail requests a reduced URL at one fifth of the view size in RGB_565,
                // so something appears before the full image. The placeholder covers loading,
                // failure and a null URL.
                Glide.with(context)
                    .load(item.imageUrl)
                    .thumbnail(
                        Glide.with(context)
                            .load(CompressImageUtil.processImageUrl(item.imageUrl, 100))
                            .override(binding.ivFlavorImg.width / 5, binding.ivFlavorImg.height / 5)
                            .format(DecodeFormat.PREFER_RGB_565) // 减少每像素的内存占用
                    )
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder) // 添加错误图
                    .fallback(R.drawable.image_placeholder) // 添加null图
                    .into(binding.ivFlavorImg)
            } catch (e: Exception) {
                Log.e(TAG, "Failed to load main image: ${e.message}")
                binding.ivFlavorImg.setImageResource(R.drawable.image_placeholder)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error in convert: ${e.message}")
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemImg1FlavorSelectBinding>,
        item: StarModelEntity,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        if (payloads.isEmpty()) {
            super.convert(holder, item, payloads)
            return
        }
        // Only the selected mark is touched. It is shown when this row equals mSelectedPosition,
        // so one setSelectedPosition call updates both the old row and the new row.
        for (payload in payloads) {
            if (payload == PAYLOAD_SELECTED_MODEL_CHANGED) {
                holder.dataBinding?.ivSelectTag?.visibility =
                    if (mSelectedPosition == holder.bindingAdapterPosition) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Returns true when the card is now selected, and false when the tap deselected it or the
     * position has no item. Example: selecting 2 and then tapping 2 again clears isAdded, sets the
     * selection to -1 and removes every flavor from the draft.
     */
    fun selectFlavor(position: Int): Boolean {
        val item = getItem(position) ?: return false
        if (mSelectedPosition == position) {
            //再次点击取消选择
            item.isAdded = false
            setSelectedPosition(-1)
            //移除选中风格数据
            GeneratorEditDraftManager.removeAllSelectFlavor()
            return false
        } else{
            item.isAdded = true
            setSelectedPosition(position)
            //添加选中风格数据
            GeneratorEditDraftManager.addSelectFlavor(item)
        }

        return true
    }

    private fun setSelectedPosition(position: Int) {
        val lastPosition = mSelectedPosition
        mSelectedPosition = position
        notifyItemChanged(lastPosition, PAYLOAD_SELECTED_MODEL_CHANGED)
        notifyItemChanged(mSelectedPosition, PAYLOAD_SELECTED_MODEL_CHANGED)
    }

    /**
     * Positions from the old list do not apply to the new one, so the selection is cleared first.
     * A full bind can set it again from isAdded.
     */
    override fun setList(list: Collection<StarModelEntity>?) {
        mSelectedPosition = -1
        super.setList(list)
    }
}
