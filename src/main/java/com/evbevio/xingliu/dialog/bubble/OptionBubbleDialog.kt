/*
 * Shows a list of icon-and-label options in a popup attached beside an anchor view, with the
 * bubble's background colour, shadow and arrow sizes all set to zero. onCreate binds the bubble
 * container's first child and feeds the options into a RecyclerView adapter. A row click runs that
 * option's action and then dismisses the popup. The adapter hides the divider under the last row
 * only.
 */
package com.evbevio.xingliu.dialog.bubble

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.android.R
import com.evbevio.android.databinding.DialogOptionBubbleBinding
import com.evbevio.android.databinding.ItemDialogBubbleOptionBinding
import com.lxj.xpopup.core.BubbleHorizontalAttachPopupView

/**
 * 提供气泡菜单，可添加多个选项
 */
class OptionBubbleDialog(context: Context, options: List<OptionAction>) :
    BubbleHorizontalAttachPopupView(context) {

    private var mBinding: DialogOptionBubbleBinding? = null
    /**
     * toMutableList copies the caller's list, so later changes to that list do not reach the
     * adapter.
     */
    private val mAdapter = OptionAdapter(options.toMutableList())

    /**
     * labelIcon goes to setImageResource, so it must be a drawable resource id; a null action
     * makes the row only dismiss.
     */
    data class OptionAction(
        val label: String, val labelIcon: Int, val action: (() -> Unit)? = null
    )

    override fun onCreate() {
        super.onCreate()
        if (bubbleContainer.childCount > 0) {
            mBinding = DialogOptionBubbleBinding.bind(bubbleContainer.getChildAt(0))
        }
        // 隐藏气泡背景、阴影和箭头
        // 设置气泡背景颜色
        setBubbleBgColor(0)
        // 设置阴影大小
        setBubbleShadowSize(0)
        // 设置箭头宽度
        setArrowWidth(0)
        // 设置箭头高度
        setArrowHeight(0)
        //设置箭头圆角
        setArrowRadius(0)
        // The RecyclerView is set up only when binding succeeded; otherwise no rows are shown.
        mBinding?.rvOptions?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        // position indexes mAdapter.data, the same list the rows were drawn from, and the action
        // runs before dismiss.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.data[position].action?.invoke()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_option_bubble
    }

    private inner class OptionAdapter(options: MutableList<OptionAction>) :
        BaseQuickAdapter<OptionAction, BaseDataBindingHolder<ItemDialogBubbleOptionBinding>>(
            R.layout.item_dialog_bubble_option, options
        ) {
        override fun convert(holder: BaseDataBindingHolder<ItemDialogBubbleOptionBinding>, item: OptionAction) {
            holder.dataBinding?.let {
                it.tvOption.text = item.label
                it.ivOption.setImageResource(item.labelIcon)
                // The divider separates rows: with three options, positions 0 and 1 show it and
                // position 2 hides it.
                if (holder.bindingAdapterPosition == data.size - 1) {
                    it.divider.visibility = View.GONE
                } else {
                    it.divider.visibility = View.VISIBLE
                }
            }
        }
    }
}
