/*
 * Builds the home page's collapsed header: a horizontal row of tool tiles and an expand button,
 * both reporting through one OnActionListener. The view starts fully transparent and is hidden
 * while transparent; setViewAlpha lets the host fade it. setToolData installs a new adapter over a
 * fresh copy of the list on each call.
 */
package com.evbevio.xingliu.view.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.android.R
import com.evbevio.android.databinding.FragmentHomeCloseHeaderBinding
import com.evbevio.android.databinding.ItemHomeFragemtCloseHeaderToolBinding
import com.evbevio.xingliu.data.bean.home.HomeConfig
import com.evbevio.xingliu.tool.extensions.setOnDebouncedClickListener

/**
 * 首页收起状态的头部：一行工具图标和展开按钮，HomeOpenHeaderView 的收起版
 */
class HomeCloseHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding: FragmentHomeCloseHeaderBinding

    /**
     * Stays null until setOnActionListener is called; clicks before that do nothing.
     */
    private var onActionListener: OnActionListener? = null

    init {
        // Inflated with the layout attached to this view, so the binding's root is a child of it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_home_close_header, this, true)
        // The open header is shown first, so the closed one starts transparent.
        setViewAlpha(0f)
        initListener()
    }

    fun setToolData(toolData: List<HomeConfig.KingKong>?) {
        // Each call sets a new layout manager and adapter, so the previous tiles are dropped
        // entirely; a null list shows no tiles.
        binding.rvToolInCloseHeader.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The list is copied into a MutableList, which the adapter type requires.
        binding.rvToolInCloseHeader.adapter = object : BaseQuickAdapter<HomeConfig.KingKong, BaseDataBindingHolder<ItemHomeFragemtCloseHeaderToolBinding>>
            (R.layout.item_home_fragemt_close_header_tool, toolData?.toMutableList() ?: mutableListOf()) {
            override fun convert(holder: BaseDataBindingHolder<ItemHomeFragemtCloseHeaderToolBinding>, tool: HomeConfig.KingKong) {
                // Rows without a data binding are skipped.
                val toolBinding = holder.dataBinding ?: return

                // The local Agent tile has no icon URL, so it uses the bundled icon.
                if (tool.route == HomeConfig.KING_KONG_AGENT_BTN_NAME) {
                    toolBinding.ivToolIcon.setImageResource(R.mipmap.home_kingkong_agent_btn)
                } else {
                    Glide.with(context).load(tool.iconUrl).into(toolBinding.ivToolIcon)
                }
                toolBinding.tvToolName.text = tool.buttonName

                toolBinding.root.setOnDebouncedClickListener {
                    // The listener is read at click time, so a listener set after the data still
                    // receives taps.
                    onActionListener?.onJumpToPlayCaseDetail(tool)
                }
            }
        }
    }

    //  交互
    private fun initListener() {
        //  展开头部
        binding.openHeaderBtn.setOnDebouncedClickListener {
            onActionListener?.onOpenHeader()
        }
    }

    fun setViewAlpha(alpha: Float) {
        // Alpha 0 also makes the view invisible, and any value above 0 shows it again.
        setAlpha(alpha)
        // While transparent it lies over the open header and must not take its taps.
        isInvisible = alpha <= 0f
    }

    /**
     * Replaces any earlier listener; only one receives events.
     */
    fun setOnActionListener(onActionListener: OnActionListener) {
        this.onActionListener = onActionListener
    }

    interface OnActionListener {
        //  展开头部
        fun onOpenHeader()
        //  工具跳转case详情
        fun onJumpToPlayCaseDetail(homeTool: HomeConfig.KingKong)
    }
}
