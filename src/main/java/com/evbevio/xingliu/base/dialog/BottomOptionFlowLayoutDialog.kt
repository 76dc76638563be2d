/*
 * Shows a bottom sheet with a title and wrapping rows of chips, one per OptionFlowLayoutAction,
 * built on XPopup's BottomPopupView. onCreate binds the container's first child to the layout
 * binding. initView then fills in the title and attaches a LineFlowLayoutManager and the adapter.
 * A tap passes only the item's position to onItemClick, and the click handler does not call
 * dismiss, so closing the dialog is left to the callback's owner.
 */
package com.evbevio.xingliu.base.dialog

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.xingliu.base.R
import com.evbevio.xingliu.base.databinding.BaseDialogBottomFlowLayoutOptionDialogBinding
import com.evbevio.xingliu.base.databinding.BaseItemDialogFlowLayoutOptionBinding
import com.evbevio.xingliu.base.viewlayout.LineFlowLayoutManager
import com.evbevio.xingliu.tool.extensions.dp
import com.lxj.xpopup.core.BottomPopupView

class BottomOptionFlowLayoutDialog(
    context: Context,
    dialogTitle: String,
    val options: List<OptionFlowLayoutAction>,
    val onItemClick: (Int) -> Unit
) : BottomPopupView(context) {

    private var mBinding: BaseDialogBottomFlowLayoutOptionDialogBinding? = null
    /**
     * The adapter holds a copy in the same order, so a clicked position also indexes the public
     * options list.
     */
    private val mAdapter = OptionFlowLayoutAdapter(options)
    private val mDialogTitle = dialogTitle

    override fun getImplLayoutId(): Int {
        return R.layout.base_dialog_bottom_flow_layout_option_dialog
    }

    override fun onCreate() {
        super.onCreate()

        bottomPopupContainer.run {
            if (childCount != 0) {
                // If the container has no child, mBinding stays null and neither the title nor the
                // list is set up.
                mBinding = BaseDialogBottomFlowLayoutOptionDialogBinding.bind(getChildAt(0))
            }
        }

        initView()
        initListener()
    }

    private fun initView() {
        mBinding?.tvTitle?.text = mDialogTitle
        mBinding?.rvFlowLayoutOptions?.run {
            // Both 12 dp values are converted with dp before they reach the layout manager.
            layoutManager = LineFlowLayoutManager(12f.dp, 12f.dp, true)
            adapter = mAdapter
        }
    }

    private fun initListener() {
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            // The position matches the order of options; tapping the third chip passes 2.
            onItemClick(position)
        }
    }

    private class OptionFlowLayoutAdapter(options: List<OptionFlowLayoutAction>) : BaseQuickAdapter<OptionFlowLayoutAction, BaseDataBindingHolder<BaseItemDialogFlowLayoutOptionBinding>>(
        R.layout.base_item_dialog_flow_layout_option, options.toMutableList()
    ) {
        override fun convert(holder: BaseDataBindingHolder<BaseItemDialogFlowLayoutOptionBinding>, item: OptionFlowLayoutAction) {
            holder.dataBinding?.run {
                // Each chip shows only the item's title.
                tvRefWebUrl.text = item.title
            }
        }
    }

    data class OptionFlowLayoutAction(val title: String, val link: String)
}
