/*
 * Renders a home-page header with a power button, an agent button, a search button and a paged
 * strip of tools. Callers push text in through the setters and tool data through setToolData, and
 * get user actions back through OnActionListener. setToolData first works out the horizontal
 * padding from the view's current width, then splits the tools into pages of PAGE_SIZE, one page
 * per ViewPager item. Each page holds a five-column grid using that padding. A debounced click on
 * any button or tool is forwarded to the listener, if one is set.
 */
package com.evbevio.xingliu.view.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.android.R
import com.evbevio.android.databinding.FragmentHomeHeaderBinding
import com.evbevio.android.databinding.ItemHomeFragemtToolBinding
import com.evbevio.android.databinding.ItemHomeFragemtToolsBinding
import com.evbevio.xingliu.data.bean.home.HomeConfig
import com.evbevio.xingliu.tool.extensions.dp
import com.evbevio.xingliu.tool.extensions.setOnDebouncedClickListener

class HomeOpenHeaderView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    companion object {
        const val PAGE_SIZE: Int = 5//  每页展示5个工具
    }

    private val binding: FragmentHomeHeaderBinding

    /**
     * Set only by setToolData and read as the left and right padding of each page's grid.
     */
    private var toolViewpagerMarginHorizontal: Float = 0f    //  工具区域viewpager的margin

    /**
     * Target icon width; targetMarginHorizontal is the wanted gap at each side of a page.
     */
    private val toolWidth = 48f.dp
    private val targetMarginHorizontal = 19.5f.dp

    init {
        // Inflates the header layout and attaches it to this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_home_header, this, true)
        setViewAlpha(1f)
        initListener()
    }


    fun setToolData(toolData: List<HomeConfig.KingKong>?){
        // Width is the laid-out width, so it is 0 before layout. Example at density 3 and width
        // 1080 px: a slot is 1080/5 = 216, the slack around a 144 px icon is (216-144)/2 = 36, and
        // 58.5-36 = 22.5; times 5 gives 112.5 px of padding.
        toolViewpagerMarginHorizontal = (targetMarginHorizontal - (((width.toFloat() / PAGE_SIZE) - toolWidth) / 2)) * PAGE_SIZE

        // Must run after the padding is computed, because page binding reads that padding.
        initToolViewPager(toolData)
    }


    //  初始化工具viewpager
    private fun initToolViewPager(toolData: List<HomeConfig.KingKong>?) {
        // Null or empty data hides the pager and indicator, and invisible keeps their space in the
        // layout.
        if(toolData.isNullOrEmpty()) {
            binding.vpToolInOpenHeader.isInvisible = true
            binding.toolIndicator.isInvisible = true
            return
        }

        binding.vpToolInOpenHeader.isVisible = true
        binding.toolIndicator.isVisible = true

        // Groups the tools into pages of up to five; for example, 12 tools give pages of 5, 5 and
        // 2.
        val toolPages = toolData.chunked(PAGE_SIZE) { it.toMutableList() } as MutableList<ArrayList<HomeConfig.KingKong>>
        // Keeps every page alive offscreen.
        binding.vpToolInOpenHeader.offscreenPageLimit = toolPages.size
        binding.vpToolInOpenHeader.adapter = object : BaseQuickAdapter<ArrayList<HomeConfig.KingKong>, BaseDataBindingHolder<ItemHomeFragemtToolsBinding>>
            (R.layout.item_home_fragemt_tools, toolPages) {
            override fun convert(holder: BaseDataBindingHolder<ItemHomeFragemtToolsBinding>, tools: ArrayList<HomeConfig.KingKong>) {
                val dataBinding = holder.dataBinding ?: return

                dataBinding.rvTools.layoutManager = object : LinearLayoutManager(context,
                    RecyclerView.HORIZONTAL, false) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
                dataBinding.rvTools.setPadding(toolViewpagerMarginHorizontal.toInt(), 0, toolViewpagerMarginHorizontal.toInt(), 0)
                // Five columns, so a page of up to five tools fills a single row.
                dataBinding.rvTools.layoutManager = GridLayoutManager(context, PAGE_SIZE, RecyclerView.VERTICAL, false)
                dataBinding.rvTools.adapter = object : BaseQuickAdapter<HomeConfig.KingKong, BaseDataBindingHolder<ItemHomeFragemtToolBinding>>
                    (R.layout.item_home_fragemt_tool, tools) {
                    override fun convert(holder: BaseDataBindingHolder<ItemHomeFragemtToolBinding>, tool: HomeConfig.KingKong) {
                        val toolBinding = holder.dataBinding ?: return

                        Glide.with(context).load(tool.iconUrl).into(toolBinding.ivToolIcon)
                        toolBinding.tvToolName.text = tool.buttonName

                        toolBinding.root.setOnDebouncedClickListener{
                            // Does nothing if no listener has been set.
                            onActionListener?.onJumpToPlayCaseDetail(tool)
                        }
                    }
                }
            }
        }

        // Binds the indicator to the pager after the adapter is set.
        binding.toolIndicator.bindViewPager(binding.vpToolInOpenHeader)
    }



    /**
     * Null until setOnActionListener is called, so earlier clicks are ignored.
     */
    private var onActionListener: OnActionListener? = null

    //  交互
    private fun initListener() {
        //  权益 续费按钮点击
        binding.powerBtn.setOnDebouncedClickListener {
            onActionListener?.intentVipPage()
        }
        //  AI智能体按钮点击
        binding.jumpAgentBtn.setOnDebouncedClickListener {
            onActionListener?.jumpToAgent()
        }
        //  搜索按钮点击
        binding.searchBtn.setOnDebouncedClickListener {
            onActionListener?.jumpToSearch()
        }
    }

    //  数据填充
    fun setPowerData(strPower: String?) {
        binding.tvPower.text = strPower
        // Hides the power button, without freeing its space, when the text is null or empty.
        binding.powerBtn.isInvisible = strPower.isNullOrEmpty()
    }

    fun setAgentBtnTitle(strAgent: String) {
        binding.agentBtnTitle.text = strAgent
    }

    fun setAgentBtnPrompt(strPrompt: String) {
        binding.jumpAgentBtnPrompt.text = strPrompt
    }

    fun setSearchBtnHint(strHint: String) {
        binding.tvSearchHint.text = strHint
    }

    fun setViewAlpha(alpha: Float){
        setAlpha(alpha)
    }

    fun setOnActionListener(onActionListener: OnActionListener){
        this.onActionListener = onActionListener
    }

    /**
     * The host implements this to handle navigation; the view itself only reports which control
     * was tapped.
     */
    interface OnActionListener{

        //  搜索
        fun jumpToSearch()
        //  AI智能体
        fun jumpToAgent()
        //  跳权益界面
        fun intentVipPage()
        //  工具跳转case详情
        fun onJumpToPlayCaseDetail(homeTool: HomeConfig.KingKong)
    }
}
