/*
 * A ConstraintLayout card that shows a group of play-case collections as ViewPager pages, each
 * page being a horizontal grid RecyclerView of cover images. setPlayCaseData stores the group and
 * the click callback, then binds the title area and the pager. When there is more than one
 * collection, a horizontal tab strip replaces the title. Tabs and pages stay in step through the
 * group's selectedPosition: a tab click moves the pager, and onPageSelected writes the new page
 * back and redraws the tabs. The first collection's style decides the pager height, span sizes,
 * item widths and spacing on every page.
 */
package com.evbevio.xingliu.view.home

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.android.R
import com.evbevio.android.databinding.FragmentHomeToolListAdvBinding
import com.evbevio.android.databinding.ItemHomePlayCaseGroupBinding
import com.evbevio.android.databinding.ItemListPlayCaseBinding
import com.evbevio.xingliu.data.bean.home.PlayCaseListGroupEntity.PlayCaseEntity
import com.evbevio.xingliu.data.bean.home.PlayCaseListGroupEntity.PlayCaseListEntity
import com.evbevio.xingliu.data.bean.home.PlayCaseListGroupEntity.PlayCaseListGroup
import com.evbevio.xingliu.tool.AppUtil
import com.evbevio.xingliu.tool.extensions.dp
import com.quick.qt.analytics.autotrack.ClickTracker

/**
 * 首页集合广告卡片view
 */
class HomeToolListAdvView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    private val dp_108 = 108f.dp.toInt()
    private val dp_200 = 200f.dp.toInt()
    private val dp_90 = 90f.dp.toInt()
    private val dp_4 = 4f.dp.toInt()
    private val dp_8 = 8f.dp.toInt()
    private val dp_16 = 16f.dp.toInt()
    private val screenWidth: Int = AppUtil.getScreenWidth(context)
    /**
     * Height of the Adv02 pager: half of the screen width minus 48dp, scaled by 4/3. For example,
     * with a 1080 px screen where 48dp is 144 px: (1080 - 144) / 2 = 468, and 468 * 4 / 3 = 624
     * px.
     */
    private val adv2Height: Int = ((((screenWidth - 48f.dp) / 2) * 4) / 3).toInt()

    /**
     * In a horizontal GridLayoutManager the spans are rows, so a page holds at most two rows of
     * items.
     */
    private val spanCount = 2

    /**
     * Kept in a field so the page listener can write selectedPosition back into the same group
     * object.
     */
    private var playCaseList: PlayCaseListGroup? = null
    private var onPlayCaseClickListener: ((PlayCaseEntity) -> Unit)? = null

    private val binding = DataBindingUtil.inflate<FragmentHomeToolListAdvBinding>(
        LayoutInflater.from(context), R.layout.fragment_home_tool_list_adv, this, true
    )

    fun setPlayCaseData(
        playCaseList: PlayCaseListGroup?, onPlayCaseClickListener: ((PlayCaseEntity) -> Unit)?
    ) {
        // A null group returns early without clearing anything, so the card keeps showing the
        // previous data.
        if (playCaseList == null) return
        this.onPlayCaseClickListener = onPlayCaseClickListener
        this.playCaseList = playCaseList
        bindTitleView(playCaseList)
        bindViewPager(playCaseList)
    }

    private fun bindTitleView(playCaseList: PlayCaseListGroup) {
        // An empty group leaves the title views in whatever state the layout or an earlier bind
        // left them.
        if (playCaseList.isEmpty()) return

        val collectionName = playCaseList.first().collectionName

        //是否显示tab选择列表
        if (playCaseList.size > 1) {
            binding.vListGroupBg.visibility = View.VISIBLE
            binding.tvTitle.visibility = View.GONE
            binding.rvTabLayout.visibility = View.VISIBLE

            //创建tab title列表
            binding.rvTabLayout.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.rvTabLayout.adapter = object : BaseQuickAdapter<PlayCaseListEntity, BaseDataBindingHolder<ItemHomePlayCaseGroupBinding>>(
                R.layout.item_home_play_case_group, playCaseList
            ) {
                override fun convert(
                    holder: BaseDataBindingHolder<ItemHomePlayCaseGroupBinding>, item: PlayCaseListEntity
                ) {
                    val binding = holder.dataBinding ?: return

                    // The position is looked up from the item and captured by the click listener
                    // below.
                    val position = getItemPosition(item)
                    binding.tabText.text = item.collectionName
                    // The highlight comes only from selectedPosition; onPageSelected calls
                    // notifyDataSetChanged so this runs again after each page change.
                    binding.tabText.isSelected = playCaseList.selectedPosition == position
                    binding.tabText.setOnClickListener {
                        // The smooth scroll fires onPageSelected, which updates selectedPosition
                        // and the highlight; the tab does not set it directly.
                        this@HomeToolListAdvView.binding.vpPlayCase.setCurrentItem(position, true)
                        ClickTracker.trackViewOnClick(it)
                    }
                }
            }
        } else {
            binding.vListGroupBg.visibility = View.GONE
            binding.tvTitle.text = collectionName
            binding.tvTitle.visibility = View.VISIBLE
            binding.rvTabLayout.visibility = View.GONE

        }
    }

    private fun bindViewPager(playCaseList: PlayCaseListGroup) {
        if (playCaseList.isEmpty()) return

        //是否是集合列表，集合列表item预留空间用于展示tab高亮范围
        val isListGroup = playCaseList.size > 1
        // An 8dp side margin is used only for grouped lists; a single collection uses the full
        // width.
        val pageMargin = if (isListGroup) dp_8 else 0

        //配置viewPager
        (binding.vpPlayCase.layoutParams as LayoutParams).apply {
            leftMargin = pageMargin
            rightMargin = pageMargin
        }

        // The first entry's style applies to all pages. A style other than the three below keeps
        // the height from the layout file.
        val advType = playCaseList.first().collectionStyle
        when (advType) {
            "Adv01" -> binding.vpPlayCase.layoutParams.height = dp_108
            "Adv02" -> binding.vpPlayCase.layoutParams.height = adv2Height
            "Adv03" -> binding.vpPlayCase.layoutParams.height = dp_90
        }

        //viewpage+recyclerView 实现分页
        binding.vpPlayCase.adapter = object : PagerAdapter() {
            override fun getCount(): Int {
                return playCaseList.size
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // A new RecyclerView is built every time a page is instantiated, so a page that
                // was destroyed is rebuilt and rebound from scratch.
                val rvPlayCaseList = RecyclerView(context)

                bindPlayCaseRecyclerView(advType, rvPlayCaseList, playCaseList[position], isListGroup)

                container.addView(
                    rvPlayCaseList,
                    ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
                )

                return rvPlayCaseList
            }

            override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
                if (any is View) {
                    container.removeView(any)
                }
            }

            override fun isViewFromObject(view: View, o: Any): Boolean {
                // instantiateItem returns the RecyclerView itself, so an identity check is enough
                // to match a page.
                return o === view
            }
        }

        // The saved page is restored without animation. Because the listener is added afterwards,
        // this jump does not reach onPageSelected.
        binding.vpPlayCase.setCurrentItem(playCaseList.selectedPosition, false)
        binding.vpPlayCase.addOnPageChangeListener(onPageChangeListener)
    }

    private val onPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            // The group is the shared selection state that the tab adapter reads in convert.
            playCaseList?.selectedPosition = position
            binding.rvTabLayout.adapter?.notifyDataSetChanged()
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            playCaseList?.selectedPosition = position
            binding.rvTabLayout.adapter?.notifyDataSetChanged()

        }
    }

    private fun bindPlayCaseRecyclerView(
        advType: String, rvPlayCaseList: RecyclerView, item: PlayCaseListEntity, isListGroup: Boolean
    ) {
        // Nested scrolling is turned off so the horizontal list does not pass nested scroll events
        // up to a scrolling parent.
        rvPlayCaseList.isNestedScrollingEnabled = false
        val gridLayoutManager = GridLayoutManager(context, spanCount, RecyclerView.HORIZONTAL, false)
        rvPlayCaseList.layoutManager = gridLayoutManager
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With Adv01 and Adv03, every item spans both rows, giving a single row. With
                // Adv02, the first item fills a whole column and the rest stack two per column.
                return when (advType) {
                    "Adv01", "Adv03" -> spanCount

                    "Adv02" -> {
                        if (position == 0) spanCount else 1
                    }

                    else -> 1
                }
            }
        }
        rvPlayCaseList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

                // The adapter position decides the edge spacing.
                val index = parent.getChildAdapterPosition(view)

                // Example with five items and no tabs: index 0 gets left 16dp and right 8dp,
                // indices 1 and 2 get right 8dp, index 3 gets right 16dp only for Adv02, and index
                // 4 gets right 16dp. With a single item, only this first branch applies.
                if (index == 0) {
                    outRect.left = if (isListGroup) dp_8 else dp_16
                    outRect.right = dp_8
                } else if (index == (item.playList.size - 1)) {
                    outRect.left = 0
                    outRect.right = if (isListGroup) dp_8 else dp_16
                } else if (index == (item.playList.size - 2)) {
                    outRect.left = 0
                    // In Adv02 the last two items can share the final column, so both get the
                    // wider end spacing.
                    outRect.right = if (isListGroup) dp_8 else if (advType == "Adv02") dp_16 else dp_8
                } else {
                    outRect.left = 0
                    outRect.right = dp_8
                }

                // Adv02 items after the first fill a column top then bottom. The top item (odd
                // index) gets a 4dp bottom gap and the bottom item (even index) a 4dp top gap,
                // giving 8dp between the rows.
                if (advType == "Adv02") {
                    if (index == 0) {
                        outRect.top = 0
                        outRect.bottom = 0
                    } else if (index % 2 == 1) {
                        outRect.top = 0
                        outRect.bottom = dp_4
                    } else {
                        outRect.top = dp_4
                        outRect.bottom = 0
                    }
                } else {
                    outRect.top = 0
                    outRect.bottom = 0
                }
            }
        })
        rvPlayCaseList.adapter =
            object : BaseQuickAdapter<PlayCaseEntity, BaseDataBindingHolder<ItemListPlayCaseBinding>>(
                R.layout.item_list_play_case, item.playList
            ) {
                override fun convert(holder: BaseDataBindingHolder<ItemListPlayCaseBinding>, item: PlayCaseEntity) {
                    val bindings = holder.dataBinding ?: return

                    // Widths use integer maths. Adv01 is 108dp * 5 / 6 = 90dp. Adv03 is 90dp * 16
                    // / 9 = 160dp, a 16:9 tile. Adv02 gives 468 px for the first item and 234 px
                    // for the others when adv2Height is 624 px.
                    val width = when (advType) {
                        "Adv01" -> dp_108 * 5 / 6

                        "Adv02" -> {
                            // The large first item is 3/4 of the full pager height wide; the
                            // others are 3/4 of a single row's height wide.
                            if (getItemPosition(item) == 0) adv2Height * 3 / 4 else adv2Height / spanCount * 3 / 4
                        }

                        "Adv03" -> dp_90 * 16 / 9
                        else -> dp_108 * 6 / 5
                    }

                    // The width is set on every bind because it depends on the style and the
                    // position; the height follows the row that the grid gives the item.
                    val layoutParams = bindings.root.layoutParams as RecyclerView.LayoutParams
                    layoutParams.width = width
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    bindings.root.layoutParams = layoutParams


                    Glide.with(context).load(item.homeImageThumbnailUrl).into(bindings.ivCover)

                    if (item.playName.isNullOrEmpty()) {
                        bindings.tvPlayTitle.visibility = GONE
                    } else {
                        bindings.tvPlayTitle.visibility = VISIBLE
                        bindings.tvPlayTitle.text = item.playName
                    }
                    bindings.root.setOnClickListener {
                        // The listener field is read at click time, so the callback from the
                        // latest setPlayCaseData call is used.
                        onPlayCaseClickListener?.invoke(item)
                        ClickTracker.trackViewOnClick(it)
                    }
                }
            }
    }

    override fun onDetachedFromWindow() {
        // Detaching removes the page listener so a later pager page change no longer updates this
        // group.
        binding.vpPlayCase.removeOnPageChangeListener(onPageChangeListener)
        super.onDetachedFromWindow()
    }

}
