/*
 * Shows a bottom sheet that lists text options in a vertical list with a divider between rows,
 * plus a cancel button. onCreate first binds the inflated content, then initView sets up the list
 * and initListener the click handlers; both read the binding, so they must run after it is set.
 * Tapping an option runs its action and then dismisses the sheet.
 */
package com.evbevio.xingliu.dialog

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.android.R
import com.evbevio.android.databinding.DialogBaseBottomOptionDialogBinding
import com.evbevio.android.databinding.ItemDialogOptionBinding
import com.lxj.xpopup.core.BottomPopupView
import com.quick.qt.analytics.autotrack.ClickTracker

class BottomOptionDialog(
    context: Context,
    options: List<OptionAction>
) : BottomPopupView(context) {

    /**
     * Stays null if the popup container has no child, and then every later ?. call is skipped, so
     * the list and cancel button get no setup.
     */
    private var mBinding: DialogBaseBottomOptionDialogBinding? = null
    /**
     * Built once from the constructor list, so the rows shown are fixed when the dialog is
     * created.
     */
    private val mAdapter: OptionAdapter = OptionAdapter(options)

    override fun onCreate() {
        super.onCreate()
        // getChildAt(0) is read only when the container holds the inflated content view.
        if (bottomPopupContainer.childCount > 0) {
            mBinding = DialogBaseBottomOptionDialogBinding.bind(bottomPopupContainer.getChildAt(0))
        }
        initView()
        initListener()
    }

    private fun initView() {
        mBinding?.rvOptions?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            //添加自定义分割线
            val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            // If this lookup returns null, the decoration keeps its default divider drawable.
            val drawable = ContextCompat.getDrawable(context, R.drawable.divider)
            drawable?.let {
                divider.setDrawable(it)
            }
            addItemDecoration(divider)
        }
    }

    private fun initListener() {
        // position indexes the adapter's data list. Because action is nullable, an option without
        // one just closes the sheet.
        mAdapter.setOnItemClickListener{ _, _, position ->
            val option = mAdapter.data[position]
            option.action?.invoke()
            dismiss()
        }
        // Cancel dismisses first and then passes the clicked view to ClickTracker.
        mBinding?.btnCancel?.setOnClickListener {
            dismiss()
            ClickTracker.trackViewOnClick(it)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_base_bottom_option_dialog
    }

    /**
     * One row: label is the shown text, isWarn switches the text to the warning color, and action
     * runs on tap and may be null.
     */
    data class OptionAction(
        val label : String,
        val isWarn : Boolean = false,
        val action : (() -> Unit)? = null,
    )

    private class OptionAdapter(options: List<OptionAction>) : BaseQuickAdapter<OptionAction, BaseDataBindingHolder<ItemDialogOptionBinding>>(R.layout.item_dialog_option, options) {

        override fun convert(holder: BaseDataBindingHolder<ItemDialogOptionBinding>, item: OptionAction) {
            holder.dataBinding?.apply {
                btnOption.text = item.label
                // Only warn rows get a color set here, taken from color_warn_text.
                if (item.isWarn) {
                    btnOption.setTextColor(context.getColor(R.color.color_warn_text))
                }
            }
        }
    }
}
