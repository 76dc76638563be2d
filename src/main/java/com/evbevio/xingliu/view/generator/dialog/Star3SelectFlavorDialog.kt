/*
 * Bottom sheet for picking models, organised into tabs that pair a TabLayout with a ViewPager2
 * whose pages come from SelectModelTabsAdapter. Three fixed local tabs come first, followed by
 * categories fetched from the server. onCreate binds the layout and then runs view setup,
 * listeners and data loading in that order, so the pager has its adapter before the tab mediator
 * attaches. The tabs appear once the fetch succeeds. The isUserSelected flag decides whether a tab
 * selection is saved to, or later restored from, the Star3BaseModel draft, and dismissing the
 * sheet posts a dismiss event and clears the adapter's fragments.
 */
package com.evbevio.xingliu.view.generator.dialog

import android.app.Activity
import android.graphics.Color
import android.view.MotionEvent
import androidx.appcompat.widget.TooltipCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.evbevio.android.R
import com.evbevio.android.databinding.DialogSelectModelLayoutBinding
import com.evbevio.xingliu.adapter.fragment.SelectModelTabsAdapter
import com.evbevio.xingliu.base.BaseActivity
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.ModelTagEntity
import com.evbevio.xingliu.data.event.DismissSelectFlavorDialogEvent
import com.evbevio.xingliu.data.event.Events
import com.evbevio.xingliu.data.event.LiveEventBusUtil
import com.evbevio.xingliu.data.event.post
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.utils.PublicRequestEventHelper
import com.evbevio.xingliu.utils.extensions.isInterceptedByUserLogin
import com.evbevio.xingliu.view.generator.GeneratorEditDialogHelper
import com.evbevio.xingliu.view.generator.GeneratorEditDraftManager
import com.evbevio.xingliu.view.generator.param.Star3BaseModel
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * selected loraModel
 * 处理选择lora的弹窗
 */
class Star3SelectFlavorDialog(private val activity: FragmentActivity) :
    BottomPopupView(activity) {
    internal var mBinding: DialogSelectModelLayoutBinding? = null
    /**
     * The local tabs are added ahead of the server categories, so they take positions 0 to 2; each
     * one uses the same string as both its code and its title.
     */
    internal val mDefaultModelTags: List<ModelTagEntity.Cate> = listOf(
        ModelTagEntity.Cate("最近使用", "最近使用"),
        ModelTagEntity.Cate("收藏", "收藏"),
        ModelTagEntity.Cate("推荐", "推荐")
    )
    internal val mPageAdapter: SelectModelTabsAdapter = SelectModelTabsAdapter(activity = activity)
    /**
     * Set to true by a click on a tab view and set back to false on every pager page change; tab
     * indexes are saved and reselect scrolling happens only while it is true.
     */
    private var isUserSelected = false
    /**
     * Starting at -1 means the first tagged selection is always processed.
     */
    private var lastSelectedTabIndex = -1

    companion object {
        const val CODE_COLLECT = "收藏"
        const val CODE_HISTORY_USED = "最近使用"
        const val CODE_RECOMMEND = "推荐"
        const val CODE_DEFAULT_TAB_INDEX = 2
    }

    override fun onCreate() {
        super.onCreate()
        (context as Activity).window.navigationBarColor = Color.TRANSPARENT
        if (bottomPopupContainer.childCount > 0) {
            mBinding = DataBindingUtil.bind(bottomPopupContainer.getChildAt(0))
        }
        initView()
        initListener()
        initData()
    }

    protected override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_model_layout
    }

    private fun initView() {
        setupViewPager()
        setupTabLayout()
    }

    private fun initListener() {
        mBinding?.apply {
            ivSearchModel.setOnClickListener {
                GeneratorEditDialogHelper.showSearchModelDialog(activity = activity)
            }
        }

        this.initEventObserve()
    }

    private fun initEventObserve() {
        LiveEventBusUtil.observe(Events.EVENT_COLLECT_MODEL, this) {
            mPageAdapter.updateModelCollectState(it.versionId, it.isCollect)
        }
    }

    private fun initData() {
        PublicRequestEventHelper.updateModelsSimpleInfo(GeneratorEditDraftManager.draft.currentBaseModel.selectedFlavors)
        getModelTags()
    }

    private fun setupTabLayout() {
        mBinding?.apply {
            // The mediator creates one tab per adapter page and calls setTab for each one.
            TabLayoutMediator(tabLayout , tabViewPager) { tab, position ->
                setTab(tab, position)
            }.attach()
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        // Tabs without a tag are ignored; setTab gives every tab its code as its
                        // tag.
                        it.tag?.let { _ ->
                            if (lastSelectedTabIndex == it.position) {
                                return
                            }
                            // A repeated selection of the same position returns early above, so
                            // the saved index changes only when the position actually changes.
                            lastSelectedTabIndex = it.position
                            if (isUserSelected && GeneratorEditDraftManager.draft.currentBaseModel is Star3BaseModel) {
                                // 只有用户点击TabItem时，才重置该值
                                (GeneratorEditDraftManager.draft.currentBaseModel as Star3BaseModel).loraTabIndex = it.position
                            }
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) { }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    // 如果重新选中的 Tab 是用户手动点击的
                    if (isUserSelected) {
                        tab?.let {
                            // 重新选中后滚动到列表顶部
                            mPageAdapter.getCurrentFragment(tab.position)?.scrollToTop()
                        }
                    }
                }
            })
        }
    }

    private fun setTab(tab: TabLayout.Tab, position: Int) {
        tab.tag = mPageAdapter.getTabCode(position)
        tab.text = mPageAdapter.getTabTitle(position)
        // A zero minimum width lets each tab shrink to its text, and the tooltip and haptic
        // feedback are turned off.
        tab.view.minimumWidth = 0
        TooltipCompat.setTooltipText(tab.view, null)
        tab.view.isHapticFeedbackEnabled = false
        if (position == 0) {
            // Only the first tab loses its start padding, so the tab row lines up with the sheet's
            // edge; the other three sides are kept.
            tab.view.setPadding(0, tab.view.paddingTop, tab.view.paddingEnd, tab.view.paddingBottom)
        }

        // 监听 TabLayout 的点击事件
        tab.view.setOnClickListener {
            isUserSelected = true
        }
        if (tab.tag == CODE_HISTORY_USED || tab.tag == CODE_COLLECT) {
            // On the history and favourites tabs, returning true on ACTION_DOWN consumes the
            // touch, so the tab is not selected when isInterceptedByUserLogin reports true; a
            // context that is not a BaseActivity lets the touch through.
            tab.view.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    (context as? BaseActivity)?.isInterceptedByUserLogin() ?: false
                } else false
            }
        }
    }

    override fun getMaxHeight(): Int {
        // The sheet is capped at 80% of the screen height, for example 1920 px on a 2400 px
        // screen.
        return (XPopupUtils.getScreenHeight(context) * .8f).toInt()
    }

    private fun setupViewPager() {
        mBinding?.apply {
            tabViewPager.adapter = mPageAdapter
            // One page on each side of the current page is kept alive.
            tabViewPager.offscreenPageLimit = 1
            tabViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    isUserSelected = false
                }
            })
        }

    }

    private fun getModelTags() {
        // The request runs on the IO dispatcher inside the popup's lifecycleScope, and adapter
        // changes switch to the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val result = HttpApiFactory.feedApiService.getModelTagList()
            when (result) {
                is NetResult.Success -> {
                    withContext(Dispatchers.Main) {
                        // The local tabs are added before the server categories so that their
                        // positions stay fixed.
                        mPageAdapter.addTabs(mDefaultModelTags)
                        mPageAdapter.addTabs(result.data?.cates)
                        if (GeneratorEditDraftManager.draft.currentBaseModel is Star3BaseModel) {
                            // This restores the saved tab without animation; the resulting page
                            // change resets isUserSelected, so it is not treated as a click.
                            mBinding?.tabViewPager?.setCurrentItem((GeneratorEditDraftManager.draft.currentBaseModel as Star3BaseModel).loraTabIndex, false)
                        }
                    }
                }

                is NetResult.Fail -> {

                }
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // The dismiss event is posted first, and then the adapter's fragments are released.
        DismissSelectFlavorDialogEvent.post()
        mPageAdapter.clearFragments()
    }
}
