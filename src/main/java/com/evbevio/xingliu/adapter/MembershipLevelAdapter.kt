/*
 * Shows a row of membership level labels with one of them highlighted. The highlighted row gets a
 * selected background and black text, and the others get grey text. A full bind draws the
 * highlight at defaultPosition and sets mSelectedPosition to it. selectLevels moves
 * mSelectedPosition and refreshes both affected rows through a payload, which redraws only the
 * highlight.
 */
package com.evbevio.xingliu.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.android.R
import com.evbevio.android.databinding.ItemMembershipLevelBinding

class MembershipLevelAdapter : BaseQuickAdapter<String, BaseDataBindingHolder<ItemMembershipLevelBinding>>(
    R.layout.item_membership_level
) {
    private var mSelectedPosition = -1
    companion object {
        private const val PAYLOAD_SELECTED_LEVEL_CHANGED = "SELECTED_LEVEL_CHANGED"
    }

    //默认选中标签
    var defaultPosition = 0
    override fun convert(holder: BaseDataBindingHolder<ItemMembershipLevelBinding>, item: String) {
        // 处理每个item中的视图，设置数据等操作
        val binding = holder.dataBinding
        if (binding == null) {
            return
        }
        binding.tvMembershipLevel.text = item
        selectViewChange(holder, defaultPosition)
        mSelectedPosition = defaultPosition
    }

    /**
     * Returns null for any position outside the data, so callers can pass click positions without
     * checking the range first.
     */
    fun getItemAt(position: Int): String? {
        return if (position in 0 until data.size) {
            data[position]
        } else null
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemMembershipLevelBinding>,
        item: String,
        payloads: List<Any>
    ) {
        // Payloads other than the selection payload are ignored.
        for (payload in payloads) {
            if (payload == PAYLOAD_SELECTED_LEVEL_CHANGED) {
                selectViewChange(holder, mSelectedPosition)
            }
        }
    }


    fun selectLevels(position: Int) {
        val lastPosition = mSelectedPosition
        mSelectedPosition = position
        notifyItemChanged(lastPosition, PAYLOAD_SELECTED_LEVEL_CHANGED)
        notifyItemChanged(mSelectedPosition, PAYLOAD_SELECTED_LEVEL_CHANGED)
    }


    /**
     * The highlight depends only on whether the row's current position matches selectPosition, not
     * on the label text.
     */
    private fun selectViewChange(holder: BaseDataBindingHolder<ItemMembershipLevelBinding>, selectPosition: Int){
        val isAdd = selectPosition == holder.bindingAdapterPosition
        holder.dataBinding?.flMembershipLevel?.isSelected = isAdd
        if (isAdd) {
            holder.dataBinding?.tvMembershipLevel?.setTextColor(context.getColor(R.color.black))
        } else {
            holder.dataBinding?.tvMembershipLevel?.setTextColor(context.getColor(R.color.color_8C8C8C))
        }

    }
}
