/*
 * Shows a bottom popup with a title and one horizontal row of icon-and-label options, and tapping
 * an option runs its optional action and then closes the popup. onCreate binds the layout from the
 * popup container's first child, then sets the title, the horizontal layout manager and the
 * adapter, and attaches the click listener. Item spacing is added only after a posted layout pass
 * because it depends on the list's measured width: fewer than four items share the free width, and
 * four or more use a fixed gap.
 */
package com.evbevio.xingliu.base.dialog

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.xingliu.base.R
import com.evbevio.xingliu.base.databinding.BaseDialogBottomGridLayoutOptionDialogBinding
import com.evbevio.xingliu.base.databinding.BaseItemDialogGridLayoutOptionBinding
import com.evbevio.xingliu.tool.extensions.dp
import com.lxj.xpopup.core.BottomPopupView

/**
 * 描述：多个选项时的底部弹窗(横向一行)
 */
class BottomOptionGridLayoutDialog(
    context: Context,
    private val mDialogTitle: String,
    val options: List<OptionGridLayoutAction>
) : BottomPopupView(context) {

    /**
     * Pixel sizes computed once through the dp extension: the outer margin before the first item
     * and after the last one, and the fixed gap used for four or more items.
     */
    companion object {
        private val ITEM_MARGIN_HORIZONTAL = 24f.dp.toInt()
        private val ITEM_DEFAULT_HORIZONTAL_SPACE = 16f.dp.toInt()
    }

    data class OptionGridLayoutAction(
        val label: String,
        val labelIcon: Drawable,
        val action: (() -> Unit)? = null
    )

    private var mBinding: BaseDialogBottomGridLayoutOptionDialogBinding? = null
    private val mAdapter = OptionGridLayoutAdapter(options)
    override fun getImplLayoutId(): Int = R.layout.base_dialog_bottom_grid_layout_option_dialog

    override fun onCreate() {
        super.onCreate()
        // If the container has no child, the binding stays null and every later null-safe access
        // skips the title, the list and the listener without error.
        if (bottomPopupContainer.childCount != 0) {
            mBinding = BaseDialogBottomGridLayoutOptionDialogBinding.bind(bottomPopupContainer.getChildAt(0))
        }
        initView()
        initListener()
    }

    private fun initListener() {
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.data[position].action?.invoke()
            dismiss()
        }
    }

    private fun initView() {
        mBinding?.tvTitle?.text = mDialogTitle
        mBinding?.rvGridLayoutOptions?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = mAdapter
        }
        // Posted so the width is read after layout, when it is no longer 0.
        mBinding?.rvGridLayoutOptions?.post {
            val recyclerViewWidth = mBinding?.rvGridLayoutOptions?.width ?: 0
            val itemCount = mAdapter.data.size
            mBinding?.rvGridLayoutOptions?.apply {
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // Example: a width of 1080 px, a 72 px margin and 3 items give (1080 -
                        // 144) / 3 = 312 px per gap, and integer division drops any remainder.
                        val horizontalSpacing = if (itemCount < 4) {
                            /*间距 = (RecyclerView的宽度 - marginHorizontal * 2) / Item个数*/
                            (recyclerViewWidth - ITEM_MARGIN_HORIZONTAL * 2) / itemCount
                        } else {
                            /*4个Item及以上，间距为固定间距*/
                            ITEM_DEFAULT_HORIZONTAL_SPACE
                        }
                        // Branches match in order, so a single item at position 0 takes the first
                        // branch and gets the computed gap on its right instead of the end margin.
                        // No item gets a left offset except the first.
                        when (parent.getChildAdapterPosition(view)) {
                            0 -> {
                                /*首个Item的左间距为起点的间距*/
                                outRect.left = ITEM_MARGIN_HORIZONTAL
                                outRect.right = horizontalSpacing
                            }
                            options.size - 1 -> {
                                /*最后一个Item的右间距为终点的间距*/
                                outRect.right = ITEM_MARGIN_HORIZONTAL
                            }
                            else -> {
                                /*中间Item的右间距为计算出的间距*/
                                outRect.right = horizontalSpacing
                            }
                        }
                    }
                })
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private class OptionGridLayoutAdapter(options: List<OptionGridLayoutAction>) :
        BaseQuickAdapter<OptionGridLayoutAction, BaseDataBindingHolder<BaseItemDialogGridLayoutOptionBinding>>(
            R.layout.base_item_dialog_grid_layout_option, options as MutableList<OptionGridLayoutAction>) {

        override fun convert(holder: BaseDataBindingHolder<BaseItemDialogGridLayoutOptionBinding>, item: OptionGridLayoutAction) {
            holder.dataBinding?.apply {
                tvOption.text = item.label
                iconOption.background = item.labelIcon
            }
        }

    }
}
