/*
 * Binds each cost record of the power history list, showing its description, its time and a signed
 * amount. Records with opType 1 show as "+amount" in color_049fff, and every other opType shows as
 * "-amount" in color_ccffffff. Null description or time fields are shown as empty text.
 */
package com.evbevio.xingliu.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.android.R
import com.evbevio.android.databinding.ItemPowerHistoryListBinding
import com.evbevio.xingliu.data.bean.VipCostDetailEntity

class PowerHistoryAdapter : BaseQuickAdapter<VipCostDetailEntity.CostItemEntity, BaseDataBindingHolder<ItemPowerHistoryListBinding>>(
    R.layout.item_power_history_list
){
    override fun convert(
        holder: BaseDataBindingHolder<ItemPowerHistoryListBinding>,
        item: VipCostDetailEntity.CostItemEntity
    ) {
        holder.dataBinding?.let {dataBinding ->
            item?.let {
                dataBinding.tvPowerRecordDesc.text = it.extInfo ?: ""
                // The "T" separating date and time in the timestamp string becomes a space.
                dataBinding.tvPowerRecordTime.text = it.rechargeTime?.replace("T", " ") ?: ""
                if (it.opType == 1) {
                    dataBinding.tvPowerRecordCount.text = "+${it.amount}"
                    dataBinding.tvPowerRecordCount.setTextColor(context.getColor(R.color.color_049fff))
                } else {
                    dataBinding.tvPowerRecordCount.text = "-${it.amount}"
                    dataBinding.tvPowerRecordCount.setTextColor(context.getColor(R.color.color_ccffffff))
                }
            }
        }
    }
}
