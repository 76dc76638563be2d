/*
 * Shows the current option as a label and, when tapped, opens a pull-down dialog listing options,
 * so options must be set before the tap. Picking an entry stores it in currentOption, whose setter
 * updates the label, and then forwards the raw selection to onSelectListener. The dialog also
 * reports when it opens and closes, which switches the text color and the arrow icon.
 */
package com.evbevio.xingliu.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evbevio.android.R
import com.evbevio.android.databinding.ViewFilterButtonBinding
import com.evbevio.xingliu.dialog.helper.CommonDialogHelper
import com.quick.qt.analytics.autotrack.ClickTracker

/**
 * 筛选按钮
 *
 * 该自定义视图提供了一个可点击的筛选按钮，点击后展示可选项弹窗。
 *
 */
class FilterButton(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * 视图绑定对象
     */
    private val binding = ViewFilterButtonBinding.inflate(LayoutInflater.from(context),this,true)

    /**
     * 选项列表
     */
    var options = listOf<String>()

    /**
     * 当前选中的选项
     */
    var currentOption = ""
        set(value) {
            // Assigning this directly only updates the label; it does not call onSelectListener.
            field = value
            binding.tvFilter.text = value
        }

    /**
     * 选项改变回调
     */
    var onSelectListener: ((text:String?, position:Int)->Unit)? = null

    init {
        initView()
    }

    /**
     * 初始化视图
     */
    private fun initView(){
        // Null text falls back to options[position], or to an empty string when position is out of
        // range. For example, with options [A, B], null text and position 1, the label becomes B,
        // yet the listener still receives null.
        binding.btnFilter.setOnClickListener {
            //显示弹窗
            CommonDialogHelper.showPullDownFilterDialog(context,this,options,
                { text, position ->  currentOption = text ?: options.getOrNull(position) ?: ""; onSelectListener?.invoke(text,position)},
                { updateCurrentState(it)}
            )
            ClickTracker.trackViewOnClick(it)
        }
    }

    /**
     * 更新选中的状态
     * @param dialogShow true：处于选择的状态， false:未处于选择状态
     */
    private fun updateCurrentState(dialogShow:Boolean){
        if(dialogShow) {
            binding.tvFilter.setTextColor(context.getColor(R.color.color_normal_text))
            binding.ivArrow.setImageResource(R.drawable.icon_arrow_up)

        }else{
            binding.tvFilter.setTextColor(context.getColor(R.color.color_gray_text))
            binding.ivArrow.setImageResource(R.drawable.icon_arrow_down)
        }
    }
}
