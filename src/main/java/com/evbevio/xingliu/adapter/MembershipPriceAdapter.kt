/*
 * Shows membership package cards with a name, a price and an optional promotion SVG, with one card
 * marked as selected. setList selects the first card before new data arrives, convert draws
 * isSelected from mSelectedPosition, and selectPrices moves the mark. selectPrices notifies the
 * old row and the new row with a payload that updates only the selected state.
 */
package com.evbevio.xingliu.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.android.R
import com.evbevio.android.databinding.ItemMembershipPriceBinding
import com.evbevio.xingliu.model.SingleMembershipInfoEntity
import com.evbevio.xingliu.utils.CoilUtil

class MembershipPriceAdapter : BaseQuickAdapter<SingleMembershipInfoEntity.PackageShopInfo, BaseDataBindingHolder<ItemMembershipPriceBinding>>(
    R.layout.item_membership_price
) {
    private var mSelectedPosition = -1

    companion object {
        private const val PAYLOAD_SELECTED_PRICE_CHANGED = "SELECTED_PRICE_CHANGED"

        /**
         * 选中第一个价格卡片
         */
        const val PRICES_CARD_FIRST_POSITION = 0
    }
    override fun convert(holder: BaseDataBindingHolder<ItemMembershipPriceBinding>, item: SingleMembershipInfoEntity.PackageShopInfo) {
        // 处理每个item中的视图，设置数据等操作
        val binding = holder.dataBinding
        if (binding == null) {
            return
        }
        item?.let {
            binding.tvMembershipPriceDesc.text = it.packageShopName
            binding.tvMembershipPrice.text = it.price.toString()

            // A null promotionSVGUrl makes the badge INVISIBLE, so it keeps its space and the
            // cards stay aligned. An exception from the loader is swallowed by runCatching, and
            // the badge is still shown.
            it.promotionSVGUrl?.let { url ->
                runCatching {
                    CoilUtil.loadSVGImage(it.promotionSVGUrl!!,binding.ivFLow)
                }
                binding.ivFLow.visibility = View.VISIBLE
            }?: run {
                binding.ivFLow.visibility = View.INVISIBLE
            }

            //处理默认选中
            binding.flMembershipPrice.isSelected = holder.bindingAdapterPosition == mSelectedPosition
        }

    }

    /**
     * A new package list starts with its first card selected.
     */
    override fun setList(list: Collection<SingleMembershipInfoEntity.PackageShopInfo>?) {
        mSelectedPosition = PRICES_CARD_FIRST_POSITION
        super.setList(list)
    }

    /**
     * Returns null for any position outside 0 until data.size, for example -1 or data.size itself.
     */
    fun getItemAt(position: Int): SingleMembershipInfoEntity.PackageShopInfo? {
        return if (position in 0 until data.size) {
            data[position]
        } else null
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemMembershipPriceBinding>,
        item: SingleMembershipInfoEntity.PackageShopInfo,
        payloads: List<Any>
    ) {
        for (payload in payloads) {
            if (payload == PAYLOAD_SELECTED_PRICE_CHANGED) {
                holder.dataBinding?.flMembershipPrice?.isSelected = mSelectedPosition == holder.bindingAdapterPosition
            }
        }
    }

    /**
     * Example: with card 0 selected, selectPrices(2) rebinds rows 0 and 2 with the payload, which
     * turns 0 off and 2 on.
     */
    fun selectPrices(position: Int) {
        val lastPosition = mSelectedPosition
        mSelectedPosition = position
        notifyItemChanged(lastPosition, PAYLOAD_SELECTED_PRICE_CHANGED)
        notifyItemChanged(mSelectedPosition, PAYLOAD_SELECTED_PRICE_CHANGED)
    }


}
