/*
 * Binds icon-and-label buttons into a single-select list and colors each label and icon by whether
 * its item is selected.
 */
package com.evbevio.xingliu.canvas_editor.weight.adapter

import android.graphics.drawable.Drawable
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.xingliu.base.adapter.BaseSingleSelectAdapter
import com.evbevio.xingliu.canvas_editor.R
import com.evbevio.xingliu.canvas_editor.databinding.CanvasItemActionBarButtonBinding

/**
 * When hasSelectedState is false, every item is drawn in the unselected color, whatever the
 * adapter's selection is.
 */
class ActionBarSelectorAdapter(data: MutableList<ActionBarButtonEntity>, private val hasSelectedState: Boolean = true, )
    : BaseSingleSelectAdapter<ActionBarSelectorAdapter.ActionBarButtonEntity, CanvasItemActionBarButtonBinding>(
        R.layout.canvas_item_action_bar_button,data
) {

    data class ActionBarButtonEntity(val icon: Drawable?, val text: String)

    override fun convert(
        holder: BaseDataBindingHolder<CanvasItemActionBarButtonBinding>,
        item: ActionBarButtonEntity,
        isSelected: Boolean
    ) {
        holder.dataBinding?.apply {
            ivIcon.setImageDrawable(item.icon)
            tvText.text = item.text

            // Both branches set the text color and the tint, so a recycled holder never keeps the
            // previous item's color. The tint goes onto the drawable just taken from item.icon.
            if (hasSelectedState && isSelected) {
                tvText.setTextColor(context.getColor(R.color.canvas_select_color))
                ivIcon.drawable.setTint(context.getColor(R.color.canvas_select_color))
            } else {
                tvText.setTextColor(context.getColor(R.color.canvas_un_select_color))
                ivIcon.drawable.setTint(context.getColor(R.color.canvas_un_select_color))
            }
        }
    }
}
