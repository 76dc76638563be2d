/*
 * Shows a bottom sheet with a title and a set of link entries arranged by LineFlowLayoutManager;
 * tapping an entry opens its link through CommWebPageActivity. onCreate binds the inflated
 * content, then sets the title, attaches the click listener, and finally installs the layout
 * manager and adapter. The listener can be attached before the adapter is given to the list
 * because the adapter object already exists from construction.
 */
package com.evbevio.xingliu.dialog

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.android.R
import com.evbevio.android.databinding.DialogBaseBottomFlowLayoutOptionDialogBinding
import com.evbevio.android.databinding.ItemDialogFlowLayoutOptionBinding
import com.evbevio.xingliu.activity.CommWebPageActivity
import com.evbevio.xingliu.utils.extensions.getDp
import com.evbevio.xingliu.view.viewUtils.LineFlowLayoutManager
import com.lxj.xpopup.core.BottomPopupView

class BottomOptionFlowLayoutDialog(
    context: Context,
    private val mDialogTitle: String,
    val options: List<OptionFlowLayoutAction>) : BottomPopupView(context) {
    /**
     * Null when the container has no child, in which case all three init steps do nothing.
     */
    private var mBinding: DialogBaseBottomFlowLayoutOptionDialogBinding? = null
    /**
     * Created from the constructor list. Each entry's title is what is shown, and its link is used
     * on tap.
     */
    private val mAdapter: OptionFlowLayoutAdapter = OptionFlowLayoutAdapter(options)

    override fun onCreate() {
        super.onCreate()
        // getChildAt(0) is read only when the container actually holds a view.
        if (bottomPopupContainer.childCount != 0) {
            mBinding = DialogBaseBottomFlowLayoutOptionDialogBinding.bind(
                bottomPopupContainer.getChildAt(
                    0
                )
            )
        }
        initView()
        initListener()
        initAdapter()
    }


    private fun initView() {
        mBinding?.tvTitle?.text = mDialogTitle
    }

    private fun initAdapter() {
        mBinding?.rvFlowLayoutOptions?.apply {
            // getDp(12f) is passed for both spacing arguments, and the flag is true.
            layoutManager = LineFlowLayoutManager(getDp(12f), getDp(12f), true)
            adapter = mAdapter
        }
    }


    private fun initListener() {
        mAdapter.setOnItemClickListener { _, _, position ->
            val url = mAdapter.getItem(position).link
            CommWebPageActivity.startNormalWebActivity(context,url,true)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_base_bottom_flow_layout_option_dialog
    }

    /**
     * title is the visible text and link is the address handed to the web page.
     */
    data class OptionFlowLayoutAction(
        val title : String,
        val link : String
    )

    private class OptionFlowLayoutAdapter(options: List<OptionFlowLayoutAction>) : BaseQuickAdapter<OptionFlowLayoutAction, BaseDataBindingHolder<ItemDialogFlowLayoutOptionBinding>>(R.layout.item_dialog_flow_layout_option, options) {
        override fun convert(holder: BaseDataBindingHolder<ItemDialogFlowLayoutOptionBinding>, item: OptionFlowLayoutAction) {
            holder.dataBinding?.apply {
                // Only the text is bound, and item.link is not shown in the row.
                tvRefWebUrl.text = item.title
            }
        }
    }

}
