/*
 * Adapter base that keeps one selected row index, with -1 for none, and passes each row's selected
 * state to the subclass's three-argument convert. Item clicks go to selectItem, which refreshes
 * the old and new rows so they rebind and then reports the choice to the listener.
 */
package com.evbevio.xingliu.base.adapter

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

abstract class BaseSingleSelectAdapter<T, VB : ViewDataBinding>(
    private val layoutResId: Int,
    data: MutableList<T>
) : BaseQuickAdapter<T, BaseDataBindingHolder<VB>>(layoutResId, data) {

    private var selectedPosition: Int = -1
    private var onItemSelected: ((T, Int) -> Unit)? = null

    init {
        // 处理点击事件
        setOnItemClickListener { _, _, position ->
            selectItem(position)
        }
    }

    override fun convert(holder: BaseDataBindingHolder<VB>, item: T) {
        // 调用子类的convert方法，传递选中状态
        convert(holder, item, holder.bindingAdapterPosition == selectedPosition)
    }

    /**
     * 需要子类实现的绑定数据方法，包含选中状态参数
     */
    abstract fun convert(holder: BaseDataBindingHolder<VB>, item: T, isSelected: Boolean)

    /**
     * 选择指定位置的条目
     */
    open fun selectItem(position: Int) {
        // Out-of-range positions and a repeat tap on the selected row are ignored, so tapping a
        // row cannot deselect it.
        if (position < 0 || position >= data.size || position == selectedPosition) {
            return
        }

        // Example: with row 2 selected, tapping row 5 rebinds rows 2 and 5 and invokes the
        // listener with data[5] and 5.
        val oldPosition = selectedPosition
        selectedPosition = position

        // 更新UI
        if (oldPosition != -1) {
            notifyItemChanged(oldPosition)
        }
        notifyItemChanged(position)

        // 回调选中事件
        onItemSelected?.invoke(data[position], position)
    }

    /**
     * 获取当前选中位置，无选中返回-1
     */
    fun getSelectedPosition(): Int = selectedPosition

    /**
     * 获取当前选中条目，无选中返回null
     */
    fun getSelectedItem(): T? = if (selectedPosition != -1) data[selectedPosition] else null

    /**
     * 设置选中项改变监听
     */
    fun setOnItemSelectedListener(listener: (T, Int) -> Unit) {
        onItemSelected = listener
    }
}
