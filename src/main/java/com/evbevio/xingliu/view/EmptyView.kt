/*
 * Shows a full-area placeholder for either an empty result or an error, with an icon, an optional
 * title and subtitle, and up to two buttons. Both sets of texts and both icons are read once from
 * XML attributes in init. showEmpty and showError then fill the same shared child views from their
 * own set, so each call overwrites whatever the previous call set. A section whose text attribute
 * is absent is set to GONE. The whole view starts GONE and becomes VISIBLE only at the end of a
 * show call, staying that way until hide is called.
 */
package com.evbevio.xingliu.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.evbevio.android.R
import com.evbevio.android.databinding.ViewCommonEmptyBinding
import com.quick.qt.analytics.autotrack.ClickTracker

class EmptyView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    /**
     * Inflated and attached at construction, before init runs, so the child views already exist
     * when init reads attributes and when the emptyImage setter touches the icon.
     */
    private val binding = ViewCommonEmptyBinding.inflate(LayoutInflater.from(context),this,true)

    /**
     * Texts come from XML, and null means the attribute was not set; the matching title, subtitle
     * or button is then hidden rather than shown blank.
     */
    private var emptyTitle:String?=null
    private var emptySubTitle:String?=null
    private var emptyPrimaryButtonText:String?=null
    private var emptySecondButtonText:String?=null
    private var errorTitle:String?=null
    private var errorSubTitle:String?=null
    private var errorPrimaryButtonText:String?=null
    private var errorSecondButtonText:String?=null

    /**
     * 设置空页面图标
     */
    var emptyImage = 0
        set(value) {
            // The icon changes immediately, so setting this while the empty state is showing takes
            // effect without another showEmpty call; showError still replaces it with errorImage.
            field  = value
            binding.ivTypeIcon.setImageResource(field)
        }

    /**
     * 设置错误页面图标
     */
    private var errorImage = 0

    init {
        // Attributes are read by index number rather than by named styleable constants, so the
        // numbers must follow the attribute order declared for EmptyView; reordering that
        // declaration silently swaps texts or icons.
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.EmptyView, 0, 0).apply {
                try {
                    //下标为 R.styleable.EmptyView 中各属性的位置
                    emptyTitle = getString(4)
                    emptySubTitle = getString(3)
                    // Goes through the setter, so the icon view already holds this image while the
                    // whole view is still hidden.
                    this@EmptyView.emptyImage = getResourceId(0, R.drawable.icon_empty_data)
                    emptyPrimaryButtonText = getString(1)
                    emptySecondButtonText = getString(2)
                    errorTitle = getString(9)
                    errorSubTitle = getString(8)
                    errorImage = getResourceId(5, R.drawable.icon_net_error)
                    errorPrimaryButtonText = getString(6)
                    errorSecondButtonText = getString(7)
                } finally {
                    // The TypedArray must be recycled even if a read throws, which is why this
                    // sits in finally.
                    recycle()
                }
        }
        // Stays hidden until showEmpty or showError is called.
        visibility = GONE
        //消费掉点击事件，避免点击到目标view
        isClickable = true
        isFocusable = true
    }

    /**
     * 显示空页面
     * @param primaryClick 按钮1的监听，如果不需要数据统计，也可以用原生的setOnClickListener
     * @param secondClick 按钮2的监听
     */
    fun showEmpty(primaryClick: OnClickListener?=null,secondClick: OnClickListener?=null){
        // Reapplied on every call because a previous showError may have replaced the icon with
        // errorImage.
        binding.ivTypeIcon.setImageResource(emptyImage)
        if(emptyTitle!=null){
            binding.tvTitle.text = emptyTitle
            binding.tvTitle.visibility = View.VISIBLE
        }else{
            binding.tvTitle.visibility = View.GONE
        }

        if(emptySubTitle!=null){
            binding.tvSubTitle.text = emptySubTitle
            binding.tvSubTitle.visibility = View.VISIBLE
        }else{
            binding.tvSubTitle.visibility = View.GONE
        }

        // A new listener is set on every call, replacing the one from the last showEmpty or
        // showError. The tracker runs even when primaryClick is null, so a tap on a button with no
        // callback is still reported.
        if(emptyPrimaryButtonText!=null){
            binding.btnPrimary.text = emptyPrimaryButtonText
            binding.btnPrimary.visibility = View.VISIBLE
            binding.btnPrimary.setOnClickListener {
                primaryClick?.onClick(it)
                ClickTracker.trackViewOnClick(it)
            }
        }else{
            binding.btnPrimary.visibility = View.GONE
        }

        if(emptySecondButtonText!=null){
            binding.btnSecond.text = emptySecondButtonText
            binding.btnSecond.visibility = View.VISIBLE
            binding.btnSecond.setOnClickListener {
                secondClick?.onClick(it)
                ClickTracker.trackViewOnClick(it)
            }
        }else{
            binding.btnSecond.visibility = View.GONE
        }
        visibility = VISIBLE
    }


    /**
     * 显示错误页面
     * @param primaryClick 按钮1的监听，如果不需要数据统计，也可以用原生的setOnClickListener
     * @param secondClick 按钮2的监听
     */
    fun showError(primaryClick: OnClickListener?=null,secondClick: OnClickListener?=null){
        // Same steps as showEmpty but with the error texts and errorImage; because both states
        // share the child views, a section with no error text is hidden here even if the empty
        // state showed it.
        binding.ivTypeIcon.setImageResource(errorImage)

        if(errorTitle!=null){
            binding.tvTitle.text = errorTitle
            binding.tvTitle.visibility = View.VISIBLE
        }else{
            binding.tvTitle.visibility = View.GONE
        }

        if(errorSubTitle!=null){
            binding.tvSubTitle.text = errorSubTitle
            binding.tvSubTitle.visibility = View.VISIBLE
        }else{
            binding.tvSubTitle.visibility = View.GONE
        }

        if(errorPrimaryButtonText!=null){
            binding.btnPrimary.text = errorPrimaryButtonText
            binding.btnPrimary.visibility = View.VISIBLE
            binding.btnPrimary.setOnClickListener {
                primaryClick?.onClick(it)
                ClickTracker.trackViewOnClick(it)
            }
        }else{
            binding.btnPrimary.visibility = View.GONE
        }

        if(errorSecondButtonText!=null){
            binding.btnSecond.text = errorSecondButtonText
            binding.btnSecond.visibility = View.VISIBLE
            binding.btnSecond.setOnClickListener {
                secondClick?.onClick(it)
                ClickTracker.trackViewOnClick(it)
            }
        }else{
            binding.btnSecond.visibility = View.GONE
        }
        visibility = VISIBLE
    }

    /**
     * 隐藏空页面
     */
    fun hide(){
        // Only hides the view; texts and listeners from the last show call stay on the child views
        // until the next show call replaces them.
        visibility = View.GONE
    }
}
