/*
 * Shows a bottom sheet of labelled options plus a cancel button, built on XPopup's
 * BottomPopupView. The popup inflates the layout from getImplLayoutId into bottomPopupContainer.
 * onCreate then binds that child and only afterwards sets up the list and listeners, because both
 * read mBinding. Each OptionAction supplies a label, an optional warning colour and an optional
 * callback that runs when its row is tapped, just before the popup closes.
 */
package com.evbevio.xingliu.base.dialog

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.xingliu.base.R
import com.evbevio.xingliu.base.databinding.BaseDialogBottomOptionDialogBinding
import com.evbevio.xingliu.base.databinding.BaseItemDialogOptionBinding
import com.lxj.xpopup.core.BottomPopupView
import com.quick.qt.analytics.autotrack.ClickTracker

class BottomOptionDialog(context: Context, options: List<OptionAction>) : BottomPopupView(context) {

    /**
     * Stays null if the container has no child, and then every later binding access is skipped
     * through safe calls.
     */
    private var mBinding: BaseDialogBottomOptionDialogBinding? = null
    private val mAdapter = OptionAdapter(options)

    override fun getImplLayoutId(): Int {
        return R.layout.base_dialog_bottom_option_dialog
    }

    override fun onCreate() {
        super.onCreate()

        bottomPopupContainer.run {
            if (childCount > 0) {
                // The inflated layout is the container's first child, so binding index 0 reaches
                // this dialog's own views.
                mBinding = BaseDialogBottomOptionDialogBinding.bind(getChildAt(0))
            }
        }

        initView()
        initListener()
    }

    private fun initView() {
        mBinding?.rvOptions?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            // Draws a line between the vertical rows, and keeps the decoration's default drawable
            // if the custom one can't be loaded.
            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    ContextCompat.getDrawable(context, R.drawable.base_dialog_option_divider)?.let {
                        setDrawable(it)
                    }
                }
            )
        }
    }

    private fun initListener() {
        // The option's action runs before dismiss, so an option with a null action only closes the
        // popup.
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.data[position].action?.invoke()
            dismiss()
        }
        mBinding?.btnCancel?.setOnClickListener { view ->
            dismiss()
            // The cancel click is reported to the analytics tracker after the dismiss call.
            ClickTracker.trackViewOnClick(view)
        }
    }

    /**
     * The options are copied into a new mutable list, so later changes to the caller's list don't
     * reach the adapter.
     */
    private class OptionAdapter(options: List<OptionAction>) : BaseQuickAdapter<OptionAction, BaseDataBindingHolder<BaseItemDialogOptionBinding>>(
        R.layout.base_item_dialog_option, options.toMutableList()
    ) {
        override fun convert(holder: BaseDataBindingHolder<BaseItemDialogOptionBinding>, item: OptionAction) {
            holder.dataBinding?.run {
                btnOption.text = item.label
                // Warning items get the warn text colour from resources.
                if (item.isWarn) {
                    btnOption.setTextColor(context.getColor(R.color.base_color_warn_text))
                }
            }
        }
    }

    data class OptionAction(val label: String, val isWarn: Boolean = false, val action: (() -> Unit)? = null)
}
