/*
 * Lists purchasable power packs as cards and keeps a single selection in mSelectedPosition, where
 * -1 means none. The first full bind of row 0 selects it by default. selectPrices moves the
 * selection by rebinding only the old and new rows with a payload, and the payload convert then
 * restyles the selection alone, leaving the count and price text as they were bound.
 */
package com.evbevio.xingliu.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.android.R
import com.evbevio.android.databinding.ItemPowerListBinding
import com.evbevio.xingliu.model.PowerInfoEntity

class PowerRechargeAdapter : BaseQuickAdapter<PowerInfoEntity, BaseDataBindingHolder<ItemPowerListBinding>>(
    R.layout.item_power_list
) {
    /**
     * This is an adapter position, and it is not adjusted when items are inserted or removed.
     */
    private var mSelectedPosition = -1

    override fun convert(holder: BaseDataBindingHolder<ItemPowerListBinding>, item: PowerInfoEntity) {
        holder.dataBinding?.let { dataBinding ->
            item?.let {
                dataBinding.tvPowerCount.text = it.powerCount.toString()
                dataBinding.tvPowerPrice.text = context.getString(R.string.power_recharge_price, it.powerPrice)

                // The first full bind of row 0 selects it when nothing is selected yet.
                if (mSelectedPosition == -1 && holder.bindingAdapterPosition == 0) {
                    mSelectedPosition = 0
                }
                if (holder.bindingAdapterPosition == mSelectedPosition) {
                    selectViewChange(holder, mSelectedPosition)
                } else {
                    dataBinding.llPowerCard.isSelected = false
                }
            }
        }
    }

    /**
     * Only the selection payload is handled here, and other payloads are ignored.
     */
    override fun convert(holder: BaseDataBindingHolder<ItemPowerListBinding>, item: PowerInfoEntity, payloads: List<Any>) {
        payloads.forEach {
            when(it) {
                PAYLOAD_SELECTED_POWER_CHANGED -> {
                    selectViewChange(holder, mSelectedPosition)
                }
            }
        }
    }

    private fun selectViewChange(holder: BaseDataBindingHolder<ItemPowerListBinding>, selectPosition: Int) {
        // The same call both selects and deselects. For example, with selection 2, row 0 turns
        // unselected with the dimmer price color and row 2 turns selected with white.
        val isSelected = selectPosition == holder.bindingAdapterPosition
        holder.dataBinding?.let {
            it.llPowerCard?.isSelected = isSelected
        }
        if (isSelected) {
            holder.dataBinding?.let {
                it.tvPowerPrice?.setTextColor(context.getColor(R.color.white))
            }
        } else {
            holder.dataBinding?.let {
                it.tvPowerPrice?.setTextColor(context.getColor(R.color.color_99ffffff))
            }
        }
    }

    fun getItemAt(position: Int): PowerInfoEntity? {
        // Positions outside 0 until size give null rather than throwing.
        if (position >= 0 && position < data.size) {
            return data[position]
        }
        return null
    }

    fun selectPrices(position: Int) {
        // Both rows are notified, so moving from 0 to 3 rebinds row 0 to drop its highlight and
        // row 3 to gain it.
        val lastPosition = mSelectedPosition
        mSelectedPosition = position
        notifyItemChanged(lastPosition, PAYLOAD_SELECTED_POWER_CHANGED)
        notifyItemChanged(mSelectedPosition, PAYLOAD_SELECTED_POWER_CHANGED)
    }

    companion object {
        private const val POWER_CARD_FIRST_POSITION = 0
        private const val PAYLOAD_SELECTED_POWER_CHANGED = "SELECTED_POWER_CHANGED"
    }
}
