/*
 * Shows a list of string options in a shadowed drop-down popup and reports which one was tapped.
 * The options are copied into the adapter when the popup is built, and onCreate later binds the
 * layout and wires the list and the tap handler. A tap passes the text and position to onSelect
 * and then closes the popup.
 */
package com.evbevio.xingliu.dialog

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.android.R
import com.evbevio.android.databinding.DialogPullDownFilterDialogBinding
import com.evbevio.android.databinding.ItemDialogSimpleRightOptionBinding
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.PartShadowPopupView

class PullDownFilterDialog(
    context: Context,
    options: List<String>,
    private val onSelect: ((text: String?, index: Int) -> Unit)? = null,
    private val onDialogShow: ((show: Boolean) -> Unit)? = null
) : PartShadowPopupView(context) {

    private val mAdapter = OptionAdapter(options.toMutableList())

    override fun onCreate() {
        super.onCreate()
        // The binding comes from the first child of the attached container. If that container is
        // empty, the binding stays null and initView leaves the list without a layout manager or
        // adapter.
        mBinding = attachPopupContainer.getChildAt(0)?.let {
            DialogPullDownFilterDialogBinding.bind(it)
        }
        initView()
        initListener()
    }

    private fun initView() {
        mBinding?.run {
            rvFilter?.run {
                layoutManager = LinearLayoutManager(context)
                adapter = this@PullDownFilterDialog.mAdapter
            }
        }
    }

    private fun initListener() {
        mAdapter.setOnItemClickListener { _, _, position ->
            onSelect?.invoke(mAdapter.getItemOrNull(position), position)
            dismiss()
        }
    }

    override fun show(): BasePopupView {
        // The listener hears true before the popup starts showing, but on dismiss it hears false
        // only after super.dismiss has returned.
        onDialogShow?.invoke(true)
        return super.show()
    }

    override fun dismiss() {
        super.dismiss()
        onDialogShow?.invoke(false)
    }

    override fun getImplLayoutId() = R.layout.dialog_pull_down_filter_dialog

    private var mBinding: DialogPullDownFilterDialogBinding? = null

    private class OptionAdapter(options: MutableList<String>) :
        BaseQuickAdapter<String, BaseDataBindingHolder<ItemDialogSimpleRightOptionBinding>>(R.layout.item_dialog_simple_right_option, options) {

        override fun convert(holder: BaseDataBindingHolder<ItemDialogSimpleRightOptionBinding>, item: String) {
            holder.dataBinding?.run {
                btnOption.text = item
            }
        }

    }

}
