/*
 * Fills each membership benefit row with its text and, when an icon URL is present, loads the icon
 * with Glide. A null binding or an empty icon URL leaves the image untouched.
 */
package com.evbevio.xingliu.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.android.R
import com.evbevio.android.databinding.ItemMembershipWelfareBinding
import com.evbevio.xingliu.model.WelfareInfoEntity

class MembershipWelfareAdapter : BaseQuickAdapter<WelfareInfoEntity.WelfareContentInfo, BaseDataBindingHolder<ItemMembershipWelfareBinding>>(
    R.layout.item_membership_welfare
) {
    override fun convert(holder: BaseDataBindingHolder<ItemMembershipWelfareBinding>, item: WelfareInfoEntity.WelfareContentInfo) {
        val binding = holder.dataBinding
        if (binding == null) {
            return
        }
        item?.let {
            binding.tvWelfareContent.text = it.content
            if (!it.icon.isNullOrEmpty()) {
                // runCatching stops an exception from the Glide call from breaking the bind, and
                // the text has already been set by this point.
                runCatching {
                    Glide.with(context)
                        .load(it.icon)
                        .into(binding.ivIcon)
                }
            }
        }
    }
}
