/*
 * Builds the home screen: a collapsing app bar that cross-fades between an expanded header and a
 * collapsed header, a row of tool shortcuts, and a tabbed pager of case lists. The view model's
 * LiveData feeds the search hint, agent prompt, tools and tabs, and a bus event feeds the user's
 * power figure into the expanded header. Taps on a tool all go through intentKingKongTool. Most
 * tools first require login, then let the user pick one image, compress it, decode it with Glide
 * and open the canvas editor with a route chosen from the tool. The nullable binding is read at
 * every step, so each view update becomes a no-op when it is null.
 */
package com.evbevio.xingliu.fragment.home

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.evbevio.android.R
import com.evbevio.android.databinding.FragmentHomeBinding
import com.evbevio.xingliu.MainActivity
import com.evbevio.xingliu.activity.SearchActivity
import com.evbevio.xingliu.analytics.core.Tracker
import com.evbevio.xingliu.base.LibBaseViewModelFragment
import com.evbevio.xingliu.canvas_editor.BrushChoiceRoute
import com.evbevio.xingliu.canvas_editor.CanvasEntry
import com.evbevio.xingliu.canvas_editor.EntryRoute
import com.evbevio.xingliu.data.bean.AgentImageEntity
import com.evbevio.xingliu.data.bean.home.HomeConfig.HomeCategory
import com.evbevio.xingliu.data.bean.home.HomeConfig.KingKong
import com.evbevio.xingliu.data.bean.home.PlayCaseListGroupEntity.PlayCaseEntity
import com.evbevio.xingliu.data.event.Events
import com.evbevio.xingliu.data.event.LiveEventBusUtil
import com.evbevio.xingliu.data.event.MakeSameStyleByAgentEvent
import com.evbevio.xingliu.data.event.post
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.dialog.PlayCaseFullScreenDialog
import com.evbevio.xingliu.dialog.helper.CommonDialogHelper
import com.evbevio.xingliu.dialog.helper.PurchaseDialogHelper
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.manager.LoginManager
import com.evbevio.xingliu.picture_selector.GlidePictureSelectorEngine
import com.evbevio.xingliu.tool.CompressImageUtil
import com.evbevio.xingliu.view.home.HomeCloseHeaderView
import com.evbevio.xingliu.view.home.HomeOpenHeaderView
import com.evbevio.xingliu.viewmodel.HomeFragmentViewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 首页
 */
class HomeFragment : LibBaseViewModelFragment<HomeFragmentViewModel, FragmentHomeBinding>() {
    /**
     * IMAGE_LIMIT caps the gallery at one picture. SUPPORT_ABILITY is the whitelist that
     * setKingKongToolData applies to server tools. "Agent" is not in it, so an Agent tool only
     * appears where the collapsed header adds it by hand.
     */
    companion object {
        /**
         * 限制选一张图
         */
        const val IMAGE_LIMIT = 1

        /**
         * 首页金刚区支持的功能
         */
        val SUPPORT_ABILITY = listOf(
            "quick_generate_images",
            "canvas_generate",
            "high_definition",
            "image_part_edit",
            "koutu",
            "eliminate",
            "goods"
        )

        /**
         * Returns without showing anything when both arguments are null. Otherwise it opens the
         * full-screen case dialog, which cannot be dismissed by tapping outside. Tab clicks in
         * this fragment always pass a null config id.
         */
        fun showPlayCaseDialog(activity: Activity,playCaseEntity: PlayCaseEntity?, playConfigId: Int?){
            if(playCaseEntity == null && playConfigId == null){
               return
            }

            CommonDialogHelper.showDialog(activity,PlayCaseFullScreenDialog(activity,playCaseEntity, playConfigId), isDismissOnTouchOutside = false)
        }
    }

    /**
     * Setup runs in this order so that the observers and listeners are already in place when
     * initData starts the view model loading.
     */
    override fun initView() {
        initExpandHeaderView()
        initEventObserver()
        initListener()
        initData()
    }

    /**
     * 初始化开放头部视图
     */
    private fun initExpandHeaderView() {
        // Captured by the offset listener and kept across callbacks. It lets the reset below run
        // once each time the bar returns to fully expanded, not on every callback at offset 0.
        var isExecute = false
        binding?.let {
            it.mAppBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                //折叠进度：0为完全展开
                val rate = -verticalOffset.toFloat() / (it.homeOpenHeaderView.height - it.collapsingToolbarLayout.minimumHeight)
                it.homeCloseHeaderView.setViewAlpha(rate)
                it.homeOpenHeaderView.setViewAlpha(1 - rate)
                // Any offset away from fully expanded re-arms the one-shot reset.
                if(rate != 0f){
                    isExecute = false
                }
                // On reaching full expansion, every page except the visible one is scrolled back
                // to the top. The visible page is left where the user put it.
                if(rate == 0f && !isExecute){
                    isExecute = true
                    val curIndex = binding?.vpPlayCase?.currentItem ?: 0
                    val curCount = binding?.vpPlayCase?.childCount ?: 0
                    for(i in 0 until curCount){
                        if(i != curIndex){
                            scrollPlayCaseToTop(i)
                        }
                    }
                }
            })
        }
    }

    /**
     * 初始化事件监听
     */
    private fun initEventObserver() {
        //更新权益
        LiveEventBusUtil.observe(Events.EVENT_USER_POWER_UPDATE, this) {
            // The event payload is passed straight to the expanded header as the power text.
            setPowerData(it.data)
        }

        //搜索框提示信息
        viewModel.searchTipLiveData.observe(this) {
            // A null hint falls back to the generic search string.
            val searchTip = it ?: requireContext().getString(R.string.search)
            binding?.homeOpenHeaderView?.setSearchBtnHint(searchTip)
        }

        //智能体文案
        viewModel.agentPromptTipLiveData.observe(this) {
            // A null agent entry, or one with a null prompt, shows the default agent prompt
            // string.
            val agentTip = it?.prompt ?: requireContext().getString(R.string.home_agent_btn_default_prompt)
            binding?.homeOpenHeaderView?.setAgentBtnPrompt(agentTip)
        }

        //金刚区工具数据
        viewModel.kingKongLiveData.observe(this) {
            setKingKongToolData(it)
        }

        //案例数据（tab）
        viewModel.playCaseCategoryLiveData.observe(this) {
            initPlayCaseTabView(it)
        }
    }

    private fun initListener(){
        binding?.homeCloseHeaderView?.setOnActionListener(object :
            HomeCloseHeaderView.OnActionListener {
            override fun onOpenHeader() {
                // Acts only when the collapsed header's alpha is exactly 1, so taps while the
                // headers are mid-fade are ignored. It then expands with animation and scrolls the
                // current page to top. The offset listener resets the other pages once expansion
                // finishes.
                if(binding?.homeCloseHeaderView?.alpha == 1f){
                    binding?.mAppBarLayout?.setExpanded(true, true)
                    val curIndex = binding?.vpPlayCase?.currentItem ?: 0
                    scrollPlayCaseToTop(curIndex)
                }
            }

            override fun onJumpToPlayCaseDetail(homeTool: KingKong) {
                intentKingKongTool(homeTool)
            }

        })
        binding?.homeOpenHeaderView?.setOnActionListener(object :
            HomeOpenHeaderView.OnActionListener {
            override fun intentVipPage() {
                PurchaseDialogHelper.showDomesticMembershipPurchaseDialog(
                    requireActivity(),
                    "portal"
                )
            }

            override fun onJumpToPlayCaseDetail(homeTool: KingKong) {
                intentKingKongTool(homeTool)
            }

            override fun jumpToAgent() {
                Tracker.trackEvent("mapp.portal.agent.click")
                val agentData = viewModel.agentPromptTipLiveData.value
                // An image entry is built only when imageUrl is non-null and non-empty. For
                // example, an imageUrl of "" yields an empty list.
                val imagePathList = agentData?.imageUrl.takeIf { !it.isNullOrEmpty() }?.let {
                    arrayListOf(AgentImageEntity.ImagePathEntity(it, null))
                } ?: emptyList()
                // A missing agent entry still posts an event, with an empty prompt and isSearch
                // false.
                val prompt = agentData?.prompt ?: ""
                val isSearch = agentData?.isSearch ?: false
                MakeSameStyleByAgentEvent(prompt, imagePathList, isSearch).post()
            }

            override fun jumpToSearch() {
                // The search screen is opened with the "searchMode" extra set to "modeModel".
                requireActivity().startActivity(Intent(requireActivity(), SearchActivity::class.java).apply {
                    putExtra("searchMode","modeModel")
                })
            }
        })
    }

    /**
     * Every tap is tracked with its route before dispatch. Routes matched by no branch do nothing
     * after tracking. Two routes, "quick_generate_images" and "Agent", switch MainActivity's tab
     * to 1 or 3. Because of the safe cast, that does nothing under any other host.
     * "canvas_generate" opens the editor with no image. The other five routes need an image.
     * `isLogin() == true` treats a null result as logged out. After a successful login the same
     * action runs, and a cancelled login does nothing.
     */
    private fun intentKingKongTool(homeTool: KingKong){
        Tracker.trackEvent("mapp.portal.function.click", mutableMapOf("func_name" to homeTool.route))
        when(homeTool.route){
            "quick_generate_images" -> {
                (requireActivity() as? MainActivity)?.selectViews(1)
            }
            "canvas_generate" -> {
                if(UserManager.isLogin() == true){
                    CanvasEntry.enterCanvasEditor(requireContext(), entityRoute = EntryRoute.Intelligence)
                }else{
                    LoginManager.requestOneClickLoginAutoSwitch(requireContext(),
                        object : LoginManager.LoginCallback {
                            override fun onSuccess() {
                                CanvasEntry.enterCanvasEditor(requireContext(), entityRoute = EntryRoute.Intelligence)
                            }

                            override fun onCancel() {

                            }
                        })
                }
            }
            "high_definition" -> {
                if(UserManager.isLogin() == true){
                    selectImageAndIntentCanvas(homeTool)
                }else{
                    LoginManager.requestOneClickLoginAutoSwitch(requireContext(),
                        object : LoginManager.LoginCallback {
                            override fun onSuccess() {
                                selectImageAndIntentCanvas(homeTool)
                            }

                            override fun onCancel() {

                            }
                        })
                }
            }
            "image_part_edit" -> {
                if(UserManager.isLogin() == true){
                    selectImageAndIntentCanvas(homeTool)
                }else{
                    LoginManager.requestOneClickLoginAutoSwitch(requireContext(),
                        object : LoginManager.LoginCallback {
                            override fun onSuccess() {
                                selectImageAndIntentCanvas(homeTool)
                            }

                            override fun onCancel() {

                            }
                        })
                }
            }
            "koutu" -> {
                if(UserManager.isLogin() == true){
                    selectImageAndIntentCanvas(homeTool)
                }else{
                    LoginManager.requestOneClickLoginAutoSwitch(requireContext(),
                        object : LoginManager.LoginCallback {
                            override fun onSuccess() {
                                selectImageAndIntentCanvas(homeTool)
                            }

                            override fun onCancel() {

                            }
                        })
                }
            }
            "eliminate" -> {
                if(UserManager.isLogin() == true){
                    selectImageAndIntentCanvas(homeTool)
                }else{
                    LoginManager.requestOneClickLoginAutoSwitch(requireContext(),
                        object : LoginManager.LoginCallback {
                            override fun onSuccess() {
                                selectImageAndIntentCanvas(homeTool)
                            }

                            override fun onCancel() {

                            }
                        })
                }
            }
            "goods" -> {
                if(UserManager.isLogin() == true){
                    selectImageAndIntentCanvas(homeTool)
                }else{
                    LoginManager.requestOneClickLoginAutoSwitch(requireContext(),
                        object : LoginManager.LoginCallback {
                            override fun onSuccess() {
                                selectImageAndIntentCanvas(homeTool)
                            }

                            override fun onCancel() {

                            }
                        })
                }
            }
            "Agent" -> {
                (requireActivity() as? MainActivity)?.selectViews(3)
            }
        }
    }

    /**
     * Opens the gallery for images only, with no camera entry, in single-select mode limited to
     * IMAGE_LIMIT. The picked item passes through the compress engine below before onResult
     * receives it.
     */
    private fun selectImageAndIntentCanvas(homeTool: KingKong){
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .isDisplayCamera(false)
            .setDoNotShowSelectArrow(true)
            .setImageEngine(GlidePictureSelectorEngine)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setMaxSelectNum(IMAGE_LIMIT)
            .setPermissionDeniedListener { fragment, permissionArray, requestCode, call ->
                fragment.requireActivity().finish()
            }
            .setCompressEngine { context, list, onCallback ->
                CoroutineScope(Dispatchers.IO).launch {
                    // Compression runs on IO using each item's realPath. Compressed paths are
                    // matched back by index. Only indices below the output count are marked
                    // compressed, so any later items keep isCompressed unset and fall back to
                    // realPath in onResult.
                    val localSelectList = list.map {
                        it.realPath
                    }.toList()
                    val outputImages = CompressImageUtil.compressImageList(localSelectList)
                    list.forEachIndexed { index, localMedia ->
                        if (index < outputImages.size) {
                            localMedia.isCompressed = true
                            localMedia.compressPath = outputImages[index].absolutePath
                        }
                    }
                    // The selector's callback is handed back on the main thread.
                    withContext(Dispatchers.Main) {
                        onCallback.onCall(list)
                    }
                }
            }
            .setSelectLimitTipsListener { _, media, config, msg ->
                return@setSelectLimitTipsListener true
            }
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    result?.forEach {
                        // The compressed file is preferred, and the original path is used when no
                        // compressed output was assigned.
                        val path = if(it.isCompressed) it.compressPath else it.realPath
                        // submit().get() blocks, so the decode runs on IO inside lifecycleScope.
                        // override(2500) with centerInside scales the image down to fit a
                        // 2500×2500 box while keeping its aspect ratio. For example, 5000×3000
                        // becomes 2500×1500. runCatching absorbs load failures, so a failed decode
                        // opens no editor.
                        lifecycleScope.launch(Dispatchers.IO) {
                            runCatching {
                                val bitmap: Bitmap = Glide.with(GlobalApplication.application)
                                    .asBitmap()
                                    .load(path)
                                    .override(2500) // 设置最大尺寸
                                    .centerInside()
                                    .submit()
                                    .get()
                                withContext(Dispatchers.Main) {
                                    // Maps the tool to an editor route. Any route not listed gets
                                    // a null entity route.
                                    val route = when(homeTool.route){
                                        "high_definition" -> EntryRoute.Definition
                                        "koutu" -> EntryRoute.Cutout
                                        "eliminate" -> EntryRoute.BrushChoice(BrushChoiceRoute.Eliminate)
                                        "goods" -> EntryRoute.GoodsGenerate()
                                        "image_part_edit" -> EntryRoute.BrushChoice(BrushChoiceRoute.Generate)
                                        else -> null
                                    }

                                    CanvasEntry.enterCanvasEditor(requireContext(), editorImage = bitmap, entityRoute = route)
                                }
                            }
                        }
                    }
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // 页面初始化
        setPowerData(UserManager.leftPower)

        // The cached power value from UserManager is shown first, and then the view model starts
        // loading the remote data.
        viewModel.initData()
    }

    /**
     * 设置金刚区工具数据
     */
    private fun setKingKongToolData(toolList: List<KingKong>?){
        // Keeps only whitelisted routes. A null toolList stays null and is passed as null to the
        // expanded header.
        val realToolList = toolList?.filter { t ->
            SUPPORT_ABILITY.contains(t.route)
        }?.toMutableList()
        binding?.homeOpenHeaderView?.setToolData(realToolList)

        val curToolList = mutableListOf<KingKong>()
        if(!realToolList.isNullOrEmpty()){
            curToolList.addAll(realToolList)
        }
        // The collapsed header always starts with a synthetic Agent tool, even when no tools
        // survive the filter. Example: server tools [koutu, x] give the expanded header [koutu]
        // and the collapsed header [Agent, koutu].
        curToolList.add(0, KingKong("Agent","Agent", "-1", "", ""))
        binding?.homeCloseHeaderView?.setToolData(curToolList)
    }

    /**
     * 设置权益数据
     */
    private fun setPowerData(strPower: String?){
        binding?.homeOpenHeaderView?.setPowerData(strPower)
    }

    /**
     * 初始化案例分类的tab
     */
    private fun initPlayCaseTabView(tabs: List<HomeCategory>?){
        // A null or empty tab list leaves the current pager and tabs untouched.
        if(tabs.isNullOrEmpty()) {
            return
        }

        // One click handler is shared by every page. It tracks the case name, using "" when
        // playName is null, and opens the case dialog by entity with no config id.
        val onClickPlayCase = { playCaseEntity: PlayCaseEntity ->
            Tracker.trackEvent("mapp.portal.case.click", mutableMapOf("case_name" to (playCaseEntity.playName ?: "")))
            showPlayCaseDialog(this@HomeFragment.requireActivity(), playCaseEntity, null)
        }
        binding?.let {
            // Setting the limit to the tab count keeps every page retained instead of destroying
            // those off screen.
            it.vpPlayCase.offscreenPageLimit = tabs.size
            // Pages are child fragments of this fragment, created lazily by getItem.
            it.vpPlayCase.adapter = object : FragmentPagerAdapter(childFragmentManager) {
                override fun getCount(): Int {
                    return tabs.size
                }

                override fun getItem(position: Int): Fragment {
                    // Each page is built from its tab's collectionType and receives the shared
                    // click handler.
                    return HomePlayCaseFragment.createInstance(tabs[position].collectionType, onClickPlayCase)
                }

                override fun getPageTitle(position: Int): CharSequence? {
                    // These titles become the tab labels once the tab layout is linked below.
                    return tabs[position].category
                }

                // A page that the system restored is reused without getItem, so it gets the
                // click handler here.
                override fun instantiateItem(container: ViewGroup, position: Int): Any {
                    // The superclass returns either a fresh page from getItem or an existing one
                    // found in childFragmentManager.
                    val fragment = super.instantiateItem(container, position)
                    (fragment as? HomePlayCaseFragment)?.setOnPlayCaseClickListener(onClickPlayCase)
                    return fragment
                }
            }
            // Builds one tab per adapter page and keeps tab selection and paging in step.
            it.playCaseTabs.setupWithViewPager(it.vpPlayCase)
        }
    }

    private fun scrollPlayCaseToTop(pagePosition: Int){
        // An index outside childFragmentManager's list yields null and nothing happens. Fragments
        // that are not case pages are skipped.
        childFragmentManager.fragments.getOrNull(pagePosition)?.let {
            if(it is HomePlayCaseFragment){
                it.scrollToTop()
            }
        }
    }

    /**
     * Showing this fragment after hide() does not call onResume, so becoming visible is tracked
     * here as well.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden){
            Tracker.trackEvent("mapp.portal.show")
        }
    }

    override fun onResume() {
        // Tracks the same show event when the fragment resumes.
        super.onResume()
        Tracker.trackEvent("mapp.portal.show")
    }

}
