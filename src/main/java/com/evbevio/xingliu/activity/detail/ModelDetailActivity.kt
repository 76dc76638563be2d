/*
 * Shows one model's detail page. It reads the model id and version hints from the launching
 * Intent, asks ModelDetailViewModel for the detail, and redraws parts of the screen each time one
 * of the view model's flows emits. The selected version, currentVersionModel, is the shared state
 * that every loader reads. The detail observer sets it to a default version, version tab clicks
 * change it, and it must be set before loadModelVersionData, initImageViewPager, loadVipUI or
 * loadCollectState runs. Clicks on the bar and buttons start collect, comment, follow, report and
 * run-in-generator actions, each behind its own login, phone, task or VIP quota checks.
 */
package com.evbevio.xingliu.activity.detail

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.google.android.material.tabs.TabLayoutMediator
import com.evbevio.android.R
import com.evbevio.android.databinding.ActivityModelDetailBinding
import com.evbevio.xingliu.activity.BloggerHomepageActivity
import com.evbevio.xingliu.adapter.ModelVersionAdapter
import com.evbevio.xingliu.analytics.core.Tracker
import com.evbevio.xingliu.base.LibBaseViewModelActivity
import com.evbevio.xingliu.constants.ModelDetailPageSource
import com.evbevio.xingliu.data.bean.ImageEntity
import com.evbevio.xingliu.data.bean.ModelDetailEntity
import com.evbevio.xingliu.data.bean.StarModelEntity
import com.evbevio.xingliu.data.event.Events
import com.evbevio.xingliu.data.event.LiveEventBusUtil
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.dialog.helper.ConfirmDialogHelper
import com.evbevio.xingliu.dialog.helper.EditDialogHelper
import com.evbevio.xingliu.dialog.helper.OptionLinearDialogHelper
import com.evbevio.xingliu.dialog.helper.PurchaseDialogHelper
import com.evbevio.xingliu.fragment.CommentFragment
import com.evbevio.xingliu.manager.LoginManager
import com.evbevio.xingliu.tool.extensions.setOnDebouncedClickListener
import com.evbevio.xingliu.utils.NumberUtil
import com.evbevio.xingliu.utils.PublicRequestEventHelper
import com.evbevio.xingliu.utils.extensions.isInterceptedByUserLogin
import com.evbevio.xingliu.view.TopDialog
import com.evbevio.xingliu.view.VipDialog
import com.evbevio.xingliu.view.generator.GeneratorEditDialogHelper
import com.evbevio.xingliu.view.generator.GeneratorEditDraftManager
import com.evbevio.xingliu.view.generator.GeneratorEditRequestHelper
import com.evbevio.xingliu.view.generator.param.SelectModelResult
import com.evbevio.xingliu.viewmodel.ModelDetailViewModel
import com.lxj.xpopup.XPopup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ModelDetailActivity : LibBaseViewModelActivity<ModelDetailViewModel, ActivityModelDetailBinding>(),
    View.OnClickListener {

    /**
     * Created with no items. The modelDetailFlow observer fills it with the model's versions and
     * marks the selected one.
     */
    private val modelVersionAdapter = ModelVersionAdapter(null)

    /**
     * Where the page was opened from. The default -1 leaves the version choice to checkVersionId.
     */
    private var pageSource = -1
    /**
     * Starts as the Intent's uuid. It is replaced by the uuid from the loaded detail, and a
     * non-null value is what lets loadCollectState show the bottom bar.
     */
    internal var modelUuid: String? = null
    /**
     * Sent with the detail request. Unlike checkVersionId, it is not used to pick a tab on this
     * page.
     */
    private var modelVersionId: String? = null
    /**
     * Version id to select once the detail arrives. It is matched against each version's
     * versionId.
     */
    private var checkVersionId: String? = null
    /**
     * Version whose title, images, VIP state and collect state are on screen. Null until a detail
     * with at least one version arrives.
     */
    private var currentVersionModel: StarModelEntity? = null
    private var mComeCoverImageUrl: String? = null
    private var mAuthorUuid: String? = null
    /**
     * True when the loaded author uuid equals the signed-in user's uuid. It hides follow and
     * report, and withholds the report action from the more menu.
     */
    private var isAuthor = false
    internal var commentFragment: CommentFragment? = null
    private var modelDetailEntity : ModelDetailEntity? = null
    /**
     * Remaining VIP-model runs for a non-VIP user. It stays 0 until the view model reports a
     * count, and 0 or less blocks running a VIP model.
     */
    private var vipModelAvailableCount = 0
    companion object {
        /**
         * The extra keys written here must match the ones initIntentData reads. Any argument left
         * null is simply absent when read back.
         */
        fun startActivity(
            context: Context,
            modelId: String?,
            modelVersionId: String? = null,
            checkModelVersionId: String? = null,
            coverImgUrl: String? = null,
            pageSource: Int = -1,  // 0 -> favorite manage;  其他待扩展
        ) {
            val starterIntent = Intent(context, ModelDetailActivity::class.java)
            starterIntent.putExtra("uuid", modelId)
            starterIntent.putExtra("modelVersionId", modelVersionId)
            starterIntent.putExtra("checkModelVersionId", checkModelVersionId)
            starterIntent.putExtra("modelCoverUrl", coverImgUrl)
            starterIntent.putExtra("pageSource", pageSource)
            context.startActivity(starterIntent)
        }
    }

    /**
     * The order matters. Intent data is read before the cover is loaded and before the request,
     * and all flow observers are registered before requestModelData so the first detail emission
     * is not missed.
     */
    override fun initView() {
        initTitleToolsView()
        initIntentData()
        initImageCoverView()
        initBottomToolsViewState()
        initVersionModelTabView()
        initCommunityViewpager()
        initDataObserver()
        initListener()
        requestModelData()
        observeEvent()
    }

    private fun observeEvent(){
        LiveEventBusUtil.observe(Events.EVENT_FOLLOW_USER, this){
           // The event payload is cast to Boolean, so a payload of any other type throws here.
           viewModel.fetchFlowState(it as Boolean)
        }
    }
    private fun initCommunityViewpager() {
        // Keeps up to two pages on each side of the current one alive, so switching between the
        // comment and image tabs does not recreate them.
        binding?.vpCommunity?.offscreenPageLimit = 2

        binding?.vpCommunity?.adapter = CommunityPagerAdapter(this, CommentDataCallBack(this), ReturnImageDataCallBack(this))

        // Both views are checked first so the non-null assertions below cannot throw.
        if (binding?.tlTabs != null && binding?.vpCommunity != null) {
            TabLayoutMediator(
                binding?.tlTabs!!, binding?.vpCommunity!!
            ) { tab, position ->
                tab.view.minimumWidth = 0
                // Only positions 0 and 1 get a title. Later count changes rewrite these titles
                // through the commentCountFlow and returnImageCountFlow observers.
                when (position) {
                    0 -> tab.text = getCommentTabText(viewModel.commentCountFlow.value)
                    1 -> tab.text = getReturnImageTabText(viewModel.returnImageCountFlow.value)
                }
            }.attach()
        }
    }

    private fun initTitleToolsView() {
        binding?.titleTools?.tvName?.visibility = View.VISIBLE
        binding?.titleTools?.ivAvatar?.visibility = View.VISIBLE
        binding?.titleTools?.moreBtn?.visibility = View.VISIBLE
    }

    private fun initIntentData() {
        modelUuid = intent.getStringExtra("uuid")
        pageSource = intent.getIntExtra("pageSource", -1)
        modelVersionId = intent.getStringExtra("modelVersionId")
        checkVersionId = intent.getStringExtra("checkModelVersionId")
        mComeCoverImageUrl = intent.getStringExtra("modelCoverUrl")
    }

    private fun initImageCoverView() {
        binding?.ivCover?.let { iv ->
            if (!mComeCoverImageUrl.isNullOrEmpty()) {
                Glide.with(this).load(mComeCoverImageUrl).into(iv)
            }
        }
    }

    private fun initBottomToolsViewState() {
        // The bottom bar stays hidden while the generator dialog is open. loadCollectState makes
        // it visible again once modelUuid is known.
        if (GeneratorEditDialogHelper.isGeneratorDialogShowing()) {
            binding?.bottomTools?.visibility = View.GONE
        } else {
            binding?.bottomTools?.visibility = View.VISIBLE
        }
    }

    private fun initVersionModelTabView() {
        binding?.rvModelVersionTabs?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        modelVersionAdapter.addChildClickViewIds(R.id.llModelVersionContainer)
        modelVersionAdapter.setOnItemChildClickListener { _, _, position ->
            currentVersionModel = modelVersionAdapter.getItem(position)
            modelVersionAdapter.setCurrentSelection(position)
            loadModelVersionData()
            initImageViewPager()
            loadVipUI()
            loadCollectState()
        }

        binding?.rvModelVersionTabs?.adapter = modelVersionAdapter
    }

    private fun initDataObserver() {
        observeFlow(viewModel.toastFlow) {
            if (!it.isNullOrEmpty()) {
                showToast(it)
            }
        }
        observeFlow(viewModel.vipModelAvailableCountFlow) {
            // A null count is stored as 0, which makes the run button show the VIP dialog for a
            // non-VIP user.
            vipModelAvailableCount = it ?: 0
            // The count text is only rewritten when the selected version is a VIP model and the
            // user is not VIP. Otherwise the text from requestModelData stays.
            currentVersionModel?.let { star ->
                if (star.isVipModel() && UserManager.isVip() != true) {
                    // 没有用户权益的情况下才显示
                    binding?.vipCount?.text = getString(R.string.vip_trial_count, it)
                }
            }
        }
        observeFlow(viewModel.modelCollectStateFlow) {
            currentVersionModel?.let { star ->
                // 检查是否为当前选中版本
                if (star.versionUuid == it.versionUuid) {
                    star.setCollectState(it.isCollect)
                    loadCollectState()
                }
            }
        }

        observeFlow(viewModel.followFlow){
            if(it){
                binding?.titleTools?.cancelFollowBtn?.visibility = View.VISIBLE
                binding?.titleTools?.followBtn?.visibility = View.GONE
            }else{
                binding?.titleTools?.cancelFollowBtn?.visibility = View.GONE
                binding?.titleTools?.followBtn?.visibility = View.VISIBLE
            }
        }
        observeFlow(viewModel.commentCountFlow) {
            binding?.tlTabs?.getTabAt(0)?.text = getCommentTabText(it)
        }
        observeFlow(viewModel.returnImageCountFlow) {
            binding?.tlTabs?.getTabAt(1)?.text =getReturnImageTabText(it)
        }
        observeFlow(viewModel.modelDetailFlow) { data->
            data?: return@observeFlow
            commentFragment?.setUserInfo(data.userName,data.authorUuid)
            mAuthorUuid = data.authorUuid
            isAuthor = mAuthorUuid == UserManager.uuid
            if(isAuthor){
                // 自己，关闭关注按钮
                binding?.titleTools?.followBtnContainer?.visibility = View.GONE
                binding?.titleTools?.moreBtn?.visibility = View.GONE
            }else{
                binding?.titleTools?.followBtnContainer?.visibility = View.VISIBLE
                binding?.titleTools?.moreBtn?.visibility = View.VISIBLE
            }

            modelDetailEntity = data
            modelUuid = data.uuid
            val versionModels = data.versions
            modelVersionAdapter.setList(data.versions)
            // The first version is the default. With null or empty versions it stays null and the
            // tab index stays 0.
            currentVersionModel = versionModels?.getOrNull(0)
            // 计算默认的版本以及页面初始化
            var currentSelectIndex = 0
            if(versionModels != null) {
                // From the user's collection, the first collected version is chosen. For example,
                // with versions [not collected, collected, collected] index 1 is picked. If none
                // is collected, index 0 stays.
                if (pageSource == ModelDetailPageSource.USER) {
                    // 用户我的收藏; 需要根据收藏状态寻找
                    for ((index, starModelEntity) in versionModels.withIndex()) {
                        if (starModelEntity.isCollect()) {
                            currentSelectIndex = index
                            currentVersionModel = starModelEntity
                            break
                        }
                    }
                } else {
                    // Otherwise a non-empty checkVersionId picks the version whose versionId
                    // matches. No match keeps index 0.
                    if (!checkVersionId.isNullOrEmpty()) {
                        // 逆查，需要根据 CheckModelVersionId 寻找
                        for ((index, starModelEntity) in versionModels.withIndex()) {
                            if (checkVersionId == starModelEntity.versionId) {
                                currentSelectIndex = index
                                currentVersionModel = starModelEntity
                                break
                            }
                        }
                    }
                }
            }
            // 初始化页面
            loadModelVersionData()

            modelVersionAdapter.setCurrentSelection(currentSelectIndex)

            loadCollectState()
            initUserUiData(data.userName, data.userAvatar)
            initImageViewPager()
            loadVipUI()
        }
    }

    /**
     * Each entry of imagesV2 is a group of images. A page shows the first image of its group, with
     * that image's thumbnail loaded first.
     */
    private fun initImageViewPager() {
        val images = currentVersionModel?.imageGroup?.imagesV2;
        val imageCount = images?.size ?: 0
        // The indicator and pre-download are only used for two or more pages. A single image or
        // none hides the indicator.
        if (imageCount > 1) {
            binding?.libIndicatorView?.visibility = View.VISIBLE
            binding?.libIndicatorView?.setIndicatorCount(imageCount)
            preDownloadImages(images);
        } else {
            binding?.libIndicatorView?.visibility = View.GONE
        }
        binding?.vpImageList?.setImageConfigFunc { imageView, url, position ->
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            val thumbnail =
                currentVersionModel?.imageGroup?.imagesV2?.getOrNull(position)?.firstOrNull()?.imageThumbnail?:""
            val thumbnailRequest =
                Glide.with(this).load(thumbnail).override(imageView.width / 5, imageView.height / 5)
            Glide.with(this)
                .load(url)
                .thumbnail(thumbnailRequest)
                .listener(ImageCoverLoadListener(position,this))
                .into(imageView)
        }
        // Groups with no first image or no url yield an empty url, so the page count still equals
        // the group count.
        binding?.vpImageList?.setUrls(images?.map { it.getOrNull(0)?.imageUrl ?: "" })
        // Moves the indicator to each newly selected page so it stays in step with the swiped
        // image.
        binding?.vpImageList?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                binding?.libIndicatorView?.setCurrentIndex(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     *  图片预加载：在 IO 线程以协程的方式控制并发加载图片，最大并发数为2
     */
    private fun preDownloadImages(images: ArrayList<ArrayList<ImageEntity>>?) {
        // A null or empty list starts no coroutine.
        if (images.isNullOrEmpty()) {
            return
        }
        // The IO dispatcher is limited to two threads at once. lifecycleScope cancels the work
        // when the activity is destroyed.
        this.lifecycleScope.launch(Dispatchers.IO.limitedParallelism(2)) {
           // Hands the groups to the two-argument preDownloadImages, with this activity as the
           // context.
           preDownloadImages(images,this@ModelDetailActivity)
        }
    }

    private fun requestModelData() {
        // Sets an initial trial count before the request. The vipModelAvailableCountFlow observer
        // replaces it only for a VIP version when the user is not VIP.
        binding?.vipCount?.text = getString(R.string.vip_trial_count, 8)
        viewModel.getModelDetail(modelUuid, modelVersionId)
    }

    private fun loadModelVersionData() {
        // The title and model type come from the whole model, while the description, run count and
        // base type come from the selected version.
        val star = viewModel.modelDetailFlow.value
        binding?.modelTitle?.text = star?.name ?: ""

        val versionDesc = currentVersionModel?.versionDesc
        if (versionDesc.isNullOrEmpty()) {
            binding?.llJumpModelDescDetail?.visibility = View.GONE
        } else {
            binding?.llJumpModelDescDetail?.visibility = View.VISIBLE
            // Newlines become spaces so a multi-line description reads as one line in the preview
            // row.
            binding?.modelDesc?.text = versionDesc.replace("\n".toRegex(), " ")
        }
        val runNumber = currentVersionModel?.runCount ?: 0L
        var runNumberText = runNumber.toString()
        // Counts of 1000 or more are cut down to whole thousands. For example 1500 shows "1k",
        // 12345 shows "12k" and 999 stays "999".
        if (runNumber >= 1000) {
            runNumberText = (runNumber / 1000).toString() + "k"
        }
        binding?.modelRunCount?.text = runNumberText

        val modelType = star?.modelTypeName ?: ""
        val baseType = currentVersionModel?.baseTypeName ?: ""
        // Missing names leave a side empty. For example a model type "LoRA" with no base type
        // shows "LoRA | ".
        binding?.modelType?.text = "$modelType | $baseType"
    }

    private fun loadCollectState(){
        // With no selected version the icon shows the not-collected state.
        val collectState = currentVersionModel?.isCollect() == true
        if (collectState) {
            binding?.ivCollect?.setImageResource(R.mipmap.title_collect_yes)
        } else {
            binding?.ivCollect?.setImageResource(R.mipmap.title_collect)
        }
        // 获取到 modelUuid 后底部运行栏显示
        if (modelUuid != null) {
            binding?.bottomTools?.visibility = View.VISIBLE
        }

    }

    private fun loadVipUI() {
        // 显示 VIP 标识
        val star = currentVersionModel ?: return
        // An unsupported base type overrides every VIP style. The button is greyed, the trial
        // count hidden, and the VIP branch below never runs.
        if(!isSupportRun()){
            binding?.imageJumpText?.text = getString(R.string.status_not_supported)
            binding?.imageJumpText?.setTextColor(getColor(R.color.grey))
            binding?.imageJumpLayout?.background = getDrawable(R.drawable.main_top33)
            binding?.vipCount?.visibility = View.GONE
            return
        }
        binding?.imageJumpText?.text = getString(R.string.use)
        if (star.isVipModel()) {
            // Only non-VIP users see the trial count and trigger a quota request. For VIP users
            // the count's visibility is left unchanged.
            if (UserManager.isVip() != true) {
                binding?.vipCount?.visibility = View.VISIBLE
                initVipAvailableCount()
            }
            binding?.imageJumpLayout?.background = getDrawable(R.drawable.bg_image_jump_button_click_state)
            binding?.imageJumpText?.setTextColor(getColor(R.color.black))
        } else {
            binding?.vipCount?.visibility = View.GONE
            binding?.imageJumpLayout?.background = getDrawable(R.drawable.main_button_click_state)
            binding?.imageJumpText?.setTextColor(getColor(R.color.white))
        }
    }

    private fun isSupportRun() : Boolean{
        return try {
            // Only base types 19 and 5 count as runnable. A missing version or base type gives
            // false. The JSON number arrives as a Double (or a string), so it is read as a Long;
            // a value that is no number throws and gives false.
            val baseType = currentVersionModel?.baseType?.toString()?.toDouble()?.toLong() ?: return false
            // 目前只支持 19 与 5
           baseType == 19L || baseType == 5L
        } catch (e: Throwable) {
            false
        }
    }

    private fun initUserUiData(userName: String?, userAvatar: String?){
        binding?.titleTools?.tvName?.text = userName ?: ""
        try {
            binding?.titleTools?.ivAvatar?.let {
                // Loads the avatar cropped to a circle. Any exception from setting up the load is
                // printed instead of crashing the page.
                Glide.with(this).load(userAvatar ?: "").transform(
                    CircleCrop()
                ).into(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 初始化 vip可用次数
    private fun initVipAvailableCount() {
        // The reply arrives through vipModelAvailableCountFlow, which updates
        // vipModelAvailableCount and the count text.
        viewModel.requestVipModelAvailableCount(
            currentVersionModel?.modelId, currentVersionModel?.versionId
        )
    }

    private fun initListener() {
        // Every listed view routes through the debounced listener to onClick below, which tells
        // them apart by view id.
        binding?.titleTools?.ivBack?.setOnDebouncedClickListener(this)
        binding?.titleTools?.ivAvatar?.setOnDebouncedClickListener(this)
        binding?.titleTools?.tvName?.setOnDebouncedClickListener(this)
        binding?.titleTools?.moreBtn?.setOnDebouncedClickListener(this)
        binding?.llCollectBtn?.setOnDebouncedClickListener(this)
        binding?.llJumpModelDescDetail?.setOnDebouncedClickListener(this)
        binding?.imageJumpLayout?.setOnDebouncedClickListener(this)
        binding?.llCommentBtn?.setOnDebouncedClickListener(this)
        binding?.titleTools?.cancelFollowBtn?.setOnDebouncedClickListener(this)
        binding?.titleTools?.followBtn?.setOnDebouncedClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> {
                finish()
            }

            R.id.ivAvatar, R.id.tvName -> {
                BloggerHomepageActivity.startActivity(this,mAuthorUuid)
            }

            R.id.moreBtn ->{
                // The viewer's own model gets no report action, so null is passed instead of a
                // callback.
                val onLeftActionClick : (() -> Unit) ?= if(!isAuthor){{
                    showTipOffDialog()
                }}else{
                    null
                }
                OptionLinearDialogHelper.showModelDetailMoreActionDialog(
                    this ,
                    onLeftActionClick
                )
            }
            R.id.cancelFollowBtn -> {
                // Unfollowing first asks for confirmation and is skipped until the author uuid is
                // known. The flag passed to followUser is true here and false for following.
                if (!mAuthorUuid.isNullOrEmpty()) {
                    ConfirmDialogHelper.showDoubleConfirmDialog(this) {
                        PublicRequestEventHelper.followUser(this, mAuthorUuid!!, true)
                    }
                }
            }
            R.id.followBtn -> {
                PublicRequestEventHelper.followUser(this, mAuthorUuid ?: "",false)
            }

            R.id.llCollectBtn -> {
               currentVersionModel?.let { currentModel ->
                   val versionUuid = currentModel.versionUuid?:""
                   val versionId = currentModel.versionId?:""
                   val modelUuid = currentModel.modelUuid?:""
                    // Passes the current collect state along with the ids. The icon is not changed
                    // here; it changes when modelCollectStateFlow emits a state for this
                    // versionUuid.
                    viewModel.requestCollectModel(this,versionUuid,versionId,modelUuid,currentModel.isCollect())

                    // Uses the activity's modelUuid, not the local one of the same name above.
                    // click_type describes the state before the request, so a collected version
                    // reports "uncollect".
                    Tracker.trackEvent("mapp.model.detail.collect", mapOf("model_id" to (this.modelUuid ?: ""),"click_type" to if (currentModel.isCollect()) "uncollect" else "collect"))
                }
            }

            R.id.llJumpModelDescDetail -> {
                currentVersionModel?.let {
                    val runCount = it.runCount?:0L
                    val runNum = runCount.toInt()
                    // Opens the version detail with the title and type text already shown on this
                    // page, and the run count converted to Int.
                    ModelVersionDetailActivity.StartActivity.start(
                        this,
                        it.imageUrl?:"",
                        binding?.modelTitle?.text?.toString() ?: "",
                        it.versionName?:"",
                        binding?.modelType?.text?.toString() ?: "",
                        runNum,
                        it.description?:""
                    )

                }
            }

            R.id.llCommentBtn -> {
                // Commenting needs a signed-in user, then a bound phone number, then a loaded
                // model, checked in that order. Each failed check stops here.
                if(isInterceptedByUserLogin()) return
                if(UserManager.phoneNumber.isNullOrEmpty()){
                    ConfirmDialogHelper.showBindPhoneDialog(this)
                    return
                }
                if(modelUuid == null) return

                EditDialogHelper.showCommentDialog(this, sendCallBack = {
                   commentFragment?.sendComment(it)
                })
            }

            R.id.imageJumpLayout -> {
                // The run click is tracked before any check, so it is recorded even when the model
                // cannot run.
                Tracker.trackEvent("mapp.model.detail.run", mapOf("model_id" to (modelUuid ?: "")))

                if(!isSupportRun()){
                    return
                }

                // A signed-in user is required. Otherwise the login flow starts and nothing else
                // runs.
                if (UserManager.isLogin() != true) {
                    // 跳转到登录页面
                    LoginManager.requestOneClickLoginAutoSwitch(this)
                    return
                }

                // Only one generation task at a time. While one is running, a toast is shown
                // instead.
                if (GeneratorEditRequestHelper.isGenerateTaskIdDoing()) {
                    val toast = getString(R.string.toast_task_in_progress)
                    showToast(toast)
                    return
                }

                if (currentVersionModel?.isVipModel() == true) {
                    // A non-VIP user can run a VIP model only while the trial count is above 0.
                    // For example, a count of 1 continues and a count of 0 opens the VIP dialog
                    // with a purchase action.
                    if (UserManager.isVip() != true && vipModelAvailableCount <= 0) {
                        // 提示权益
                        VipDialog(
                            this,
                            getString(R.string.vip_model_use_count_empty),
                            getString(R.string.vip_model_use_count_empty_notice),
                            {
                                PurchaseDialogHelper.showDomesticMembershipPurchaseDialog(this, "model_detail_use")
                            },
                            false
                        ).show()
                        return
                    }
                }
                // 从模型跳转，始终重置为新草稿

                GeneratorEditDraftManager.applyNewDraft()
                // One suggested prompt is picked at random. A null or empty list gives null, and
                // the new draft's prompt is kept.
                val promptStr = modelDetailEntity?.suggestedPrompts?.randomOrNull()
                if(!promptStr.isNullOrEmpty()){
                    GeneratorEditDraftManager.setPrompt(promptStr)
                }
                // Util 页面的  比例 ， 初始化时，设置为默认值
                GeneratorEditDraftManager.draft.apply {
                    // The reference image and aspect ratio are reset to the default draft's
                    // values. The ratio is taken from the default star3BaseModel and applied to
                    // the draft's current base model.
                    referenceImage = GeneratorEditDraftManager.defaultDraft.referenceImage.copy()
                    currentBaseModel.aspectRatio = GeneratorEditDraftManager.defaultDraft.star3BaseModel.aspectRatio
                }

                GeneratorEditDraftManager.setIdentifyStyleCode(true)
                // 移除所有已选择的风格模型
                GeneratorEditDraftManager.removeAllSelectFlavor()
                // 界面跳转到编辑工具栏
                currentVersionModel?.let {
                    // The selected version is added as the draft's only flavor, since all others
                    // were just removed. The generator dialog opens only when that succeeds, and a
                    // failure shows its message.
                    val result = GeneratorEditDraftManager.addSelectFlavor(it)
                    when (result) {
                        is SelectModelResult.Succeed -> {
                            GeneratorEditDialogHelper.showGeneratorDialog("model_run",this)
                        }

                        is SelectModelResult.Fail -> {
                            showToast(result.errorMessage)
                        }
                    }
                }
            }
        }
    }

    private fun getCommentTabText(commentCount: Int): String {
        return getString(R.string.comment_number, NumberUtil.formatNumber(commentCount))
    }

    private fun getReturnImageTabText(imageCount: Int): String {
        return getString(R.string.model_detail_return_img_title, NumberUtil.formatNumber(imageCount))
    }

    override fun onResume() {
        super.onResume()
        // The VIP quota is requested again every time the page returns to the foreground, for a
        // VIP version when the user is not VIP. The show event is tracked on every resume as well.
        if (currentVersionModel?.isVipModel() == true) {
            if (UserManager.isVip() != true) {
                initVipAvailableCount()
            }
        }
        Tracker.trackEvent("mapp.model.detail.show", mapOf("model_id" to (modelUuid ?: "")))
    }

    private fun showTipOffDialog(){
        // Shows a TopDialog as a view-based XPopup that the back key closes and that is destroyed
        // on dismiss.
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(true)//是否按返回键关闭
            .isViewMode(true) //使用view实现弹窗，
            .asCustom(TopDialog(this,true).setCustomerCallBack {

            }).show()
    }
}
