/*
 * Shows a bottom sheet with a title and a horizontally scrolling row of icon-and-label options.
 * onCreate binds the inflated content; initView then sets the title, a spacing decoration and the
 * adapter, and initListener makes each tap run the option's action and dismiss the sheet. The
 * spacing decoration picks margins by comparing each item's adapter position against options.size,
 * which is the same list the adapter was built from.
 */
package com.evbevio.xingliu.dialog

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.android.R
import com.evbevio.android.databinding.DialogBaseBottomGridLayoutOptionDialogBinding
import com.evbevio.android.databinding.ItemDialogGridLayoutOptionBinding
import com.evbevio.xingliu.utils.extensions.getDp
import com.lxj.xpopup.core.BottomPopupView

class BottomOptionGridLayoutDialog(
    context: Context,
    private val mDialogTitle: String,
    val options: List<OptionGridLayoutAction>
) : BottomPopupView(context) {

    /**
     * Null if the container has no child; initView and the listener then skip every view access.
     */
    private var mBinding: DialogBaseBottomGridLayoutOptionDialogBinding? = null
    private val mAdapter: OptionGridLayoutAdapter = OptionGridLayoutAdapter(options)

    override fun onCreate() {
        super.onCreate()
        // getChildAt(0) is read only when the container holds the inflated content view.
        if (bottomPopupContainer.childCount > 0) {
            mBinding = DialogBaseBottomGridLayoutOptionDialogBinding.bind(bottomPopupContainer.getChildAt(0))
        }
        initView()
        initListener()
    }

    private fun initView() {
        mBinding?.tvTitle?.text = mDialogTitle
        mBinding?.rvGridLayoutOptions?.apply {
            // The layout is horizontal and not reversed, so position 0 is the leftmost item.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // Margins are chosen by position, all through getDp. With three options: pos 0
                    // gets left 24 and right 16, pos 1 gets right 16, and pos 2 gets right 24. The
                    // row then has 24 at each end and 16 between items.
                    val pos = parent.getChildAdapterPosition(view)
                    when (pos) {
                        // when checks its branches in order, so with a single option pos 0 matches
                        // here and gets 24 left and 16 right, never the last-item branch.
                        0 -> {
                            outRect.left = getDp(24f).toInt()
                            outRect.right = getDp(16f).toInt()
                        }
                        // Only the right side is set for the last item, which closes the row with
                        // the wider end gap.
                        options.size - 1 -> {
                            outRect.right = getDp(24f).toInt()
                        }
                        else -> {
                            outRect.right = getDp(16f).toInt()
                        }
                    }
                }
            })
            adapter = mAdapter
        }
    }

    private fun initListener() {
        mAdapter.setOnItemClickListener{ _, _, position ->
            val option = mAdapter.data[position]
            option.action?.invoke()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_base_bottom_grid_layout_option_dialog
    }

    /**
     * labelIcon is required and is shown as the icon view's background, not as an image source.
     */
    data class OptionGridLayoutAction(
        val label : String,
        val labelIcon : Drawable,
        val action : (() -> Unit)? = null,
    )

    private class OptionGridLayoutAdapter(options: List<OptionGridLayoutAction>) : BaseQuickAdapter<OptionGridLayoutAction, BaseDataBindingHolder<ItemDialogGridLayoutOptionBinding>>(R.layout.item_dialog_grid_layout_option, options) {

        override fun convert(holder: BaseDataBindingHolder<ItemDialogGridLayoutOptionBinding>, item: OptionGridLayoutAction) {
            holder.dataBinding?.apply {
                tvOption.text = item.label
                // As a background, the drawable is drawn to the bounds of the icon view.
                iconOption.background = item.labelIcon
            }
        }
    }
}
