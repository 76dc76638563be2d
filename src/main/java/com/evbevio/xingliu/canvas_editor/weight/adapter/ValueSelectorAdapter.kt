/*
 * Binds value buttons into a single-select list in which some entries can be marked unselectable.
 * Tapping such an entry leaves the selection as it is: selectItem hands the entry to the listener
 * set through setOnItemUnSelectedClickListener instead. convert draws those entries with their own
 * background and text colors.
 */
package com.evbevio.xingliu.canvas_editor.weight.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.xingliu.base.adapter.BaseSingleSelectAdapter
import com.evbevio.xingliu.canvas_editor.R
import com.evbevio.xingliu.canvas_editor.databinding.CanvasItemSeletorButtonBinding

class ValueSelectorAdapter(data: MutableList<ValueEntity>) : BaseSingleSelectAdapter<ValueSelectorAdapter.ValueEntity, CanvasItemSeletorButtonBinding>(R.layout.canvas_item_seletor_button, data) {

    /**
     * convert shows only text and reads unSelectable; value isn't read in this adapter.
     * unSelectable defaults to false, so entries are selectable unless marked.
     */
    data class ValueEntity(val value: Int, val text: String, val unSelectable:Boolean = false)

    /**
     * Stays null until a listener is set. Until then, taps on unselectable items do nothing at
     * all.
     */
    private var onItemUnSelectedClick: ((ValueEntity) -> Unit)? = null

    fun setOnItemUnSelectedClickListener(listener: (ValueEntity) -> Unit) {
        this.onItemUnSelectedClick = listener
    }

    override fun convert(
        holder: BaseDataBindingHolder<CanvasItemSeletorButtonBinding>,
        item: ValueEntity,
        isSelected: Boolean,
    ) {
        holder.dataBinding?.apply {
            rtButton.text = item.text
            // Unselectable items never show as selected and get their own background and text
            // colors. Selectable items get the layout's colors back, as a recycled holder may
            // have shown an unselectable one.
            if (item.unSelectable) {
                rtButton.isSelected = false
                rtButton.helper.apply {
                    setBackgroundColorNormal(context.getColor(R.color.canvas_item_un_selectable_background))
                    setTextColorNormal(context.getColor(R.color.canvas_item_un_selectable_text_color))
                }
            } else {
                rtButton.isSelected = isSelected
                rtButton.helper.apply {
                    setBackgroundColorNormal(context.getColor(com.evbevio.android.R.color.color_F4F4F5))
                    setTextColorNormal(context.getColor(com.evbevio.android.R.color.text_primary))
                }
            }
        }
    }

    /**
     * getOrNull turns an out-of-range position into null, and that case falls through to the base
     * selectItem. An unselectable item returns early, so the current selection and its highlight
     * stay as they were.
     */
    override fun selectItem(position: Int) {
        val item = data.getOrNull(position)

        if (item != null && item.unSelectable) {
            onItemUnSelectedClick?.invoke(item)
            return
        }

        super.selectItem(position)
    }
}
