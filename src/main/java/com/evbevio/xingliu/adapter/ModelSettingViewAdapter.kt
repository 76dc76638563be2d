/*
 * Lists the models chosen for a setting, showing each one's name, weight and a 24dp logo.
 * mCurrentSelectedPosition marks one row, and that row's frame and delete views are set to the
 * selected state.
 */
package com.evbevio.xingliu.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.android.R
import com.evbevio.android.databinding.ItemSelectedModelSettingBinding
import com.evbevio.xingliu.data.bean.StarModelEntity
import com.evbevio.xingliu.tool.extensions.dp

/**
 * 选中模型设置
 */
class ModelSettingViewAdapter(
    selectedModelList: MutableList<StarModelEntity>

) : BaseQuickAdapter<StarModelEntity, BaseDataBindingHolder<ItemSelectedModelSettingBinding>>(
    R.layout.item_selected_model_setting,
    selectedModelList

) {


    /**
     * -1 means no row is marked.
     */
    private var mCurrentSelectedPosition: Int = -1


    override fun convert(
        holder: BaseDataBindingHolder<ItemSelectedModelSettingBinding>,
        item: StarModelEntity
    ) {
        val binding = holder.dataBinding ?: return

        binding.tvSelectedModelSettingTitle.text = item.modelName
        // A missing weight is shown as 0.8.
        binding.tvSelectedModelSettingWeightValue.text = (item.weight ?: 0.8).toString()
        Glide.with(context)
            .load(item.imageUrl).override(24f.dp.toInt())
            .into(binding.ivSelectedModelSettingImgLogo)

        // The row's index is found by looking the item up with getItemPosition, not from the
        // holder.
        if (mCurrentSelectedPosition == getItemPosition(item)) {
            binding.frSelectedModelSettingItemFrame.isSelected = true
            binding.tvSelectedModelSettingDel.isSelected = true

        } else {
            binding.tvSelectedModelSettingDel.isSelected = false
            binding.frSelectedModelSettingItemFrame.isSelected = false
        }


    }


    /**
     * This only stores the index; the caller has to notify the adapter for the change to appear.
     */
    fun updateListSelected(position: Int) {
        mCurrentSelectedPosition = position
    }

}
