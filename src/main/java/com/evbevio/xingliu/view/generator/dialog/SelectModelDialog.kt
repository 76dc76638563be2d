/*
 * Shows a bottom sheet in which the user picks models from tabs backed by a ViewPager2. On
 * creation it binds the inflated layout, sets up the pager and TabLayout, observes collect-state
 * events and loads the tab list from the server. The two tab sources are merged in order: three
 * fixed local tabs first, then server categories, then the pager jumps to the tab index stored in
 * the draft manager. A shared flag separates user-tapped tab changes from programmatic ones, so
 * that only the former are reported and saved.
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
import com.evbevio.xingliu.api.HttpApiFactory
import com.evbevio.xingliu.base.BaseActivity
import com.evbevio.xingliu.event.DismissSelectModelDialogEvent
import com.evbevio.xingliu.event.Events
import com.evbevio.xingliu.event.LiveEventBusUtil
import com.evbevio.xingliu.event.post
import com.evbevio.xingliu.model.CollectEntity
import com.evbevio.xingliu.model.ModelTagEntity
import com.evbevio.xingliu.netlib.NetResult
import com.evbevio.xingliu.utils.HttpUtils
import com.evbevio.xingliu.utils.PublicRequestEventHelper
import com.evbevio.xingliu.view.generator.GeneratorEditDialogHelper
import com.evbevio.xingliu.view.generator.GeneratorEditDraftManager
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Needs a FragmentActivity because the tabs adapter hosts fragments for each page.
 */
class SelectModelDialog(
    private val activity: FragmentActivity,
) : BottomPopupView(activity) {

    companion object {
        const val CODE_HISTORY_USED = "最近使用"
        const val CODE_COLLECT = "收藏"
        const val CODE_RECOMMEND = "推荐"
        const val CODE_DEFAULT_TAB_INDEX = 2
    }

    private var mBinding: DialogSelectModelLayoutBinding? = null
    /**
     * These three tabs use the same string as code and title and always take pager positions 0, 1
     * and 2, ahead of any server category.
     */
    private val mDefaultModelTags = arrayListOf<ModelTagEntity.Cate>().apply {
        add(ModelTagEntity.Cate(CODE_HISTORY_USED, CODE_HISTORY_USED))
        add(ModelTagEntity.Cate(CODE_COLLECT, CODE_COLLECT))
        add(ModelTagEntity.Cate(CODE_RECOMMEND, CODE_RECOMMEND))
    }

    private val mPageAdapter = SelectModelTabsAdapter(activity)
    /**
     * Set by a tab click and cleared by the pager's page callback.
     */
    private var isUserSelected = false //是否是用户点击切换 tab
    /**
     * Starts at -1 so the first real selection, at any position, is never treated as a repeat.
     */
    private var lastSelectedTabIndex = -1 //上次选择的 tabIndex

    override fun onCreate() {
        super.onCreate()
        (context as Activity).window.navigationBarColor = Color.TRANSPARENT
        // If the popup container has no child, mBinding stays null and every later mBinding?.apply
        // block does nothing.
        if (bottomPopupContainer.childCount > 0) {
            mBinding = DataBindingUtil.bind(bottomPopupContainer.getChildAt(0))
        }
        initView()
        initListener()
        initData()
    }

    private fun initView() {
        setupViewPager()
        setupTabLayout()
    }

    private fun initListener() {
        mBinding?.apply {
            ivSearchModel.setOnClickListener {
                GeneratorEditDialogHelper.showSearchModelDialog(activity)
            }
        }

        initEventObserve()
    }

    //是否收藏/取消收藏
    private fun initEventObserve() {
        LiveEventBusUtil.observe<CollectEntity>(Events.EVENT_COLLECT_MODEL, this) {
            mPageAdapter.updateModelCollectState(it.versionId, it.isCollect)
        }
    }

    private fun initData() {
        //更新一下 已选择的模型信息
        PublicRequestEventHelper.updateModelsSimpleInfo(GeneratorEditDraftManager.getSelectModels())

        getModelTags()

    }

    private fun setupTabLayout() {
        mBinding?.apply {
            TabLayoutMediator(tabLayout, tabViewPager) { tab, position ->
                setTab(tab, position)
            }.attach()

            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.apply {
                        // Tabs without a tag code and re-selections of the same position are
                        // ignored, so one change is handled only once.
                        if (tag == null || lastSelectedTabIndex == this.position) {
                            return
                        }
                        lastSelectedTabIndex = this.position
                        // Only user-initiated changes send the analytics event and save the index
                        // that the next dialog restores.
                        if (isUserSelected) {
                            sendEvent(this.text.toString())
                            GeneratorEditDraftManager.setModelTabIndex(this.position)
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                // Tapping the already-selected tab scrolls that page's fragment back to the top.
                override fun onTabReselected(tab: TabLayout.Tab?) {
                    if (isUserSelected && tab != null) {
                        val currentFragment = mPageAdapter.getCurrentFragment(tab.position)
                        currentFragment?.scrollToTop()
                    }
                }
            })
        }
    }

    private fun setTab(tab: TabLayout.Tab, position: Int) {
        tab.tag = mPageAdapter.getTabCode(position)
        tab.text = mPageAdapter.getTabTitle(position)
        // A zero minimum width lets tabs shrink to their text instead of the TabLayout default
        // minimum.
        tab.view.minimumWidth = 0
        TooltipCompat.setTooltipText(tab.view, null)
        tab.view.isHapticFeedbackEnabled = false

        if (position == 0) {
            //第一个 tab 边距不一样
            tab.view.setPadding(
                0,
                tab.view.paddingTop,
                tab.view.paddingEnd,
                tab.view.paddingBottom
            )
        }

        tab.view.setOnClickListener {
            isUserSelected = true
        }

        // For the recent and collected tabs, ACTION_DOWN is consumed when checkUserIsLogin()
        // returns false, so the tab cannot be selected. If the context is not a BaseActivity, the
        // touch passes through.
        if (tab.tag == CODE_HISTORY_USED || tab.tag == CODE_COLLECT) {
            //收藏 或者 最近使用的 tab 在未登录时拦截按下事件
            tab.view.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    (context as? BaseActivity)?.apply {
                        return@setOnTouchListener !checkUserIsLogin()
                    }
                }
                false
            }
        }
    }

    private fun setupViewPager() {
        mBinding?.apply {
            tabViewPager.apply {
                adapter = mPageAdapter
                // Keeps one page on each side of the current page alive.
                offscreenPageLimit = 1
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // Any page change, including a swipe or setCurrentItem, clears the
                        // user-tap flag.
                        isUserSelected = false
                    }
                })
            }
        }
    }

    /**
     * 获取模型所有分类
     */
    private fun getModelTags() {
        // The request runs on the IO dispatcher, and adapter and pager updates switch back to
        // Main. On Fail nothing is added, so no tabs appear.
        lifecycleScope.launch(Dispatchers.IO) {
            val result = HttpApiFactory.getFeedApiService().getModelTagList()
            when (result) {
                is NetResult.Success -> {
                    withContext(Dispatchers.Main) {
                        // Default tabs go first so that the saved index keeps its meaning. For
                        // example, a saved index of 2 reopens the recommend tab.
                        mPageAdapter.addTabs(mDefaultModelTags) // 添加默认 的 Tabs
                        mPageAdapter.addTabs(result.data?.cates) //添加服务端的 Tabs
                        // The saved index is applied without animation.
                        mBinding?.tabViewPager?.setCurrentItem(
                            GeneratorEditDraftManager.getModelTabIndex(),
                            false
                        )
                    }
                }

                is NetResult.Fail -> {}
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_select_model_layout

    override fun getMaxHeight(): Int {
        // Caps the sheet at 80% of the screen height. For example, a 2400 px screen gives 1920.
        return (XPopupUtils.getScreenHeight(context) * 0.8f).toInt()
    }

    /**
     * Builds a JSON payload {"type":"enhance","tab_name":tabTitle} and passes it to
     * HttpUtils.startE. The activity is null when the context is not a BaseActivity.
     */
    private fun sendEvent(tabTitle: String) {
        JSONObject().apply {
            put("type", "enhance")
            put("tab_name", tabTitle)
        }.let {
            HttpUtils.startE(context as? BaseActivity, "mapp.gen.model.tab.click", it)
        }
    }

    /**
     * Announces the dismissal through an event and clears the fragments the adapter keeps.
     */
    override fun onDismiss() {
        super.onDismiss()
        DismissSelectModelDialogEvent.post()
        mPageAdapter.clearFragments()
    }
}
