/*
 * Lists the versions of a model as rows with a cover image, a version name and a VIP tag.
 * currentSelection picks one row, which gets the brand border and text colours while the other
 * rows get grey ones. setCurrentSelection moves the highlight and rebinds every row.
 */
package com.evbevio.xingliu.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.android.R
import com.evbevio.android.databinding.ItemModelVersionLayoutBinding
import com.evbevio.xingliu.data.bean.StarModelEntity

/**
 * 模型版本
 */
class ModelVersionAdapter(modelVersionList: MutableList<StarModelEntity>?) :
    BaseQuickAdapter<StarModelEntity, BaseDataBindingHolder<ItemModelVersionLayoutBinding>>(
        R.layout.item_model_version_layout,
        modelVersionList
    ) {

    /**
     * Defaults to 0, so the first version is highlighted until a caller picks another.
     */
    private var currentSelection = 0

    override fun convert(
        holder: BaseDataBindingHolder<ItemModelVersionLayoutBinding>,
        item: StarModelEntity
    ) {
        val binding = holder.dataBinding?:return
        // The row's index comes from getItemPosition(item) and is compared with the selected
        // index.
        if (currentSelection == getItemPosition(item)) {
            binding.llModelVersionContainer.helper.borderColorNormal = ContextCompat.getColor(context, R.color.border_brand)
            binding.tvModelVersionName.setTextColor(ContextCompat.getColor(context, R.color.text_brand))
        } else {
            binding.llModelVersionContainer.helper.borderColorNormal = ContextCompat.getColor(context, R.color.color_EBEBEB)
            binding.tvModelVersionName.setTextColor(ContextCompat.getColor(context, R.color.color_8C8C8C))
        }

        Glide.with(context)
            .load(item.imageUrl?:"")
            .into(binding.ivModelVersionCover)
        binding.tvModelVersionName.text = item.versionName

        binding.ivModelVersionVip.visibility = if (item.isVipModel()) View.VISIBLE else View.GONE
    }

    /**
     * Rebinds every row so that both the old and the new selection repaint.
     */
    fun setCurrentSelection(position: Int) {
        this.currentSelection = position
        notifyDataSetChanged()
    }

}
