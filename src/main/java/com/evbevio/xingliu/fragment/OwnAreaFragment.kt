/*
 * Runs a personal space of three pager pages (products, frames, projects) switched only by title
 * buttons, with a source filter shown only for products. The fragment registers with EventBus in
 * initView and unregisters in onDestroy. A sign-in event hides the not-logged-in placeholder and
 * refreshes every page, and a sign-out event shows the placeholder again. Changing the filter
 * refreshes only the visible page, and getSourceFilterOption turns the chosen label into a
 * device-type string.
 */
package com.evbevio.xingliu.fragment

import android.view.View
import com.evbevio.android.R
import com.evbevio.android.databinding.FragmentOwnAreaBinding
import com.evbevio.xingliu.adapter.OwnAreaPagerAdapter
import com.evbevio.xingliu.base.LibBaseFragment
import com.evbevio.xingliu.data.event.LoginOutEvent
import com.evbevio.xingliu.data.event.LoginSucceedEvent
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.manager.LoginManager
import com.quick.qt.analytics.autotrack.ClickTracker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OwnAreaFragment: LibBaseFragment<FragmentOwnAreaBinding>() {

    companion object{
        const val DEVICE_TYPE_MOBILE = "mobile"
        const val DEVICE_TYPE_PC = "pc"

        /**
         * Each index is both a title tab and a pager position, so the pager adapter's page order
         * must match: product 0, frame 1, project 2.
         */
        private const val INDEX_TITLE_TAB_PRODUCT = 0
        private const val INDEX_TITLE_TAB_FRAME = 1
        private const val INDEX_TITLE_TAB_PROJECT = 2

    }

    /**
     * Labels come from string resources in a fixed order (all, mobile, pc), and
     * getSourceFilterOption matches on positions 1 and 2.
     */
    private var sourceFilters = listOf<String>()

    override fun initView() {
        EventBus.getDefault().register(this)
        sourceFilters = listOf(getString(R.string.my_space_filter_all), getString(R.string.my_space_filter_mobile), getString(R.string.my_space_filter_pc))
        binding?.let {
            it.tvProductBtn.isSelected = true
            it.sourceFilterButton.options = sourceFilters
            it.sourceFilterButton.currentOption = sourceFilters[0]
            // The refresh runs only once the pager has its adapter.
            it.sourceFilterButton.onSelectListener = { _, _ ->
                if(it.vpPager.adapter != null){
                    refreshCurrentPage()
                }
            }
            // A limit of 2 keeps all three pages alive together.
            it.vpPager.offscreenPageLimit = 2
            it.vpPager.adapter = OwnAreaPagerAdapter(this)
            // Swiping is off so the page changes only through the title buttons and stays in step
            // with the selected tab.
            it.vpPager.isUserInputEnabled = false
            // A null result from isLogin is treated as signed out.
            if(UserManager.isLogin() != true){
                showNotLoginView()
            }
        }
        initListener()
    }

    private fun initListener(){
        binding?.tvProductBtn?.setOnClickListener {
            selectTitleTab(INDEX_TITLE_TAB_PRODUCT)
            showProducts()
            binding?.sourceFilterButton?.visibility = View.VISIBLE
            ClickTracker.trackViewOnClick(it)
        }
        binding?.tvProjectBtn?.setOnClickListener {
            selectTitleTab(INDEX_TITLE_TAB_PROJECT)
            showProjects()
            binding?.sourceFilterButton?.visibility = View.GONE
            ClickTracker.trackViewOnClick(it)
        }
        binding?.tvFrameBtn?.setOnClickListener {
            selectTitleTab(INDEX_TITLE_TAB_FRAME)
            showCanvasFrames()
            binding?.sourceFilterButton?.visibility = View.GONE
            ClickTracker.trackViewOnClick(it)
        }
    }

    /**
     * All three buttons are cleared first, so an index outside the three constants leaves none
     * selected.
     */
    private fun selectTitleTab(index: Int){
        binding?.tvFrameBtn?.isSelected = false
        binding?.tvProjectBtn?.isSelected = false
        binding?.tvProductBtn?.isSelected = false
        when(index){
            INDEX_TITLE_TAB_PRODUCT-> binding?.tvProductBtn?.isSelected = true
            INDEX_TITLE_TAB_FRAME->binding?.tvFrameBtn?.isSelected = true
            INDEX_TITLE_TAB_PROJECT->binding?.tvProjectBtn?.isSelected = true
        }
    }

    private fun showProducts(){
        // Jumping to the page already shown is skipped, and the jump itself runs without
        // animation.
        if(binding?.vpPager?.currentItem == INDEX_TITLE_TAB_PRODUCT){
            return
        }
        binding?.vpPager?.setCurrentItem(INDEX_TITLE_TAB_PRODUCT, false)
    }

    private fun showCanvasFrames(){
        if(binding?.vpPager?.currentItem == INDEX_TITLE_TAB_FRAME){
            return
        }
        binding?.vpPager?.setCurrentItem(INDEX_TITLE_TAB_FRAME, false)
    }

    private fun showProjects(){
        if(binding?.vpPager?.currentItem == INDEX_TITLE_TAB_PROJECT){
            return
        }
        binding?.vpPager?.setCurrentItem(INDEX_TITLE_TAB_PROJECT, false)
    }

    /**
     * For example, the pc label gives "pc", while the all label or a missing binding gives an
     * empty string.
     */
    fun getSourceFilterOption(): String{
        val option = binding?.sourceFilterButton?.currentOption
        return when(option){
            sourceFilters[1] -> DEVICE_TYPE_MOBILE
            sourceFilters[2] -> DEVICE_TYPE_PC
            else-> ""
        }
    }

    private fun showNotLoginView(){
        // Tapping the placeholder starts one-click login, but only while the fragment is attached
        // to an activity.
        binding?.notLoginView?.showEmpty({ view ->
            activity?.let { activity ->
                LoginManager.requestOneClickLoginAutoSwitch(activity)
            }
            ClickTracker.trackViewOnClick(view)
        })
    }

    private fun refreshCurrentPage(){
        val pagerAdapter = binding?.vpPager?.adapter as? OwnAreaPagerAdapter
        pagerAdapter?.let { adapter ->
            val currentPage = binding?.vpPager?.currentItem ?: 0
            // Nothing refreshes when the adapter returns no fragment for that position.
            adapter.getSubFragment(currentPage)?.let { fragment->
                fragment.refreshData()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSucceed(event: LoginSucceedEvent){
        binding?.notLoginView?.hide()
        // Every page refreshes: the pages kept alive beside the visible one were created signed out and asked for nothing.
        (binding?.vpPager?.adapter as? OwnAreaPagerAdapter)?.fragmentList?.forEach { it.refreshData() }
    }

    /**
     * Signing out only shows the placeholder and leaves the pages' loaded data in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginOutEvent(event: LoginOutEvent){
        showNotLoginView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
