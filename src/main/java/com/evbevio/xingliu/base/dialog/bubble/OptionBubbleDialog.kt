/*
 * Shows a list of icon-and-label options inside a horizontal bubble attached to a view. The
 * options go to an adapter at construction. onCreate binds the inflated layout, strips the
 * bubble's own background, shadow and arrow, and attaches the adapter to the RecyclerView. Tapping
 * a row runs that option's action and then dismisses the popup.
 */
package com.evbevio.xingliu.base.dialog.bubble

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.xingliu.base.R
import com.evbevio.xingliu.base.databinding.BaseDialogOptionBubbleBinding
import com.evbevio.xingliu.base.databinding.BaseItemDialogBubbleOptionBinding
import com.lxj.xpopup.core.BubbleHorizontalAttachPopupView

/**
 * Description: 依附于View的气泡
 */

class OptionBubbleDialog(context: Context, options: List<OptionAction>) : BubbleHorizontalAttachPopupView(context) {

    /**
     * Built at construction from a copy of the options. It only reaches the list once onCreate
     * finds the binding.
     */
    private val mAdapter = OptionAdapter(options.toMutableList())

    data class OptionAction(
        val label: String,
        @DrawableRes val labelIcon: Int,
        val action: (() -> Unit)? = null
    )

    override fun getImplLayoutId(): Int {
        return R.layout.base_dialog_option_bubble
    }



    private var mBinding: BaseDialogOptionBubbleBinding? = null

    override fun onCreate() {
        super.onCreate()
        // If the bubble container has no child, mBinding stays null, and the list never gets a
        // layout manager or adapter.
        if (bubbleContainer.childCount > 0) {
            mBinding = BaseDialogOptionBubbleBinding.bind(bubbleContainer.getChildAt(0))
        }
        setBubbleBgColor(Color.TRANSPARENT)
        setBubbleShadowSize(0)
        setArrowWidth(0)
        setArrowHeight(0)
        setArrowRadius(0)
        mBinding?.rvOptions?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }

        // The action runs before dismiss. An option whose action is null only dismisses the popup.
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.data[position].action?.invoke()
            dismiss()
        }
    }

    private inner class OptionAdapter(options: List<OptionAction>) : BaseQuickAdapter<OptionAction, BaseDataBindingHolder<BaseItemDialogBubbleOptionBinding>>
        (R.layout.base_item_dialog_bubble_option, options.toMutableList()) {
        override fun convert(holder: BaseDataBindingHolder<BaseItemDialogBubbleOptionBinding>, item: OptionAction) {
            // If the holder has no data binding, the row is left unbound.
            holder.dataBinding?.let {
                it.tvOption.text = item.label
                it.ivOption.setImageResource(item.labelIcon)
                // Last item has no divider below it
                it.divider.visibility = if (holder.bindingAdapterPosition == data.size - 1) View.GONE else View.VISIBLE
            }
        }
    }
}
