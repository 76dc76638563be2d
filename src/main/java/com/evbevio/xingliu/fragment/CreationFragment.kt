/*
 * Drives a screen that lists the user's image-generation tasks and a grid of showcase examples,
 * and keeps both in step with the server, local MMKV caches and live generation callbacks. A
 * listener registered with GeneratorEditRequestHelper adds a placeholder entry when a task starts,
 * updates it as progress arrives, and then either merges the server result into it or removes it
 * on failure. The task list is kept oldest-first and shown stacked from the end, so page 1 is
 * reconciled against what is on screen and later, older pages are put in front. Shared state is
 * mCreationList (also held by CreationAdapter), mCurrentCreationEntity (the running task) and
 * mPageDataRequesting, which allows one page request at a time. UI changes made from network or
 * callback work are launched on Dispatchers.Main through lifecycleScope.
 */
package com.evbevio.xingliu.fragment

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.evbevio.android.R
import com.evbevio.android.databinding.FragmentCreationBinding
import com.evbevio.xingliu.adapter.CreationAdapter
import com.evbevio.xingliu.adapter.CreationShowCaseAdapter
import com.evbevio.xingliu.analytics.bugly.BuglyWrapper
import com.evbevio.xingliu.analytics.solarengine.SolarEngineHelper
import com.evbevio.xingliu.base.BaseFragment
import com.evbevio.xingliu.config.ConfigManager
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.CreationEntity
import com.evbevio.xingliu.data.bean.CreationShowCaseEntity
import com.evbevio.xingliu.data.bean.GenerateImageTagInfoEntity
import com.evbevio.xingliu.data.bean.StarModelEntity
import com.evbevio.xingliu.data.event.DeveloperDataPreviewSwitchEvent
import com.evbevio.xingliu.data.event.EventValue
import com.evbevio.xingliu.data.event.Events
import com.evbevio.xingliu.data.event.LiveEventBusUtil
import com.evbevio.xingliu.data.event.LoginOutEvent
import com.evbevio.xingliu.data.event.LoginSucceedEvent
import com.evbevio.xingliu.data.event.PayVipSucceedEvent
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.dialog.DeleteTaskConfirmDialog
import com.evbevio.xingliu.dialog.DeleteTaskDialog
import com.evbevio.xingliu.dialog.helper.PurchaseDialogHelper
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.DeviceUtil
import com.evbevio.xingliu.tool.KVStoreUtil
import com.evbevio.xingliu.tool.ProportionUtils
import com.evbevio.xingliu.tool.UrlOperationUtil
import com.evbevio.xingliu.tool.extensions.setOnDebouncedClickListener
import com.evbevio.xingliu.utils.NewFeatureGuideManager
import com.evbevio.xingliu.view.generator.GenerateImageResult
import com.evbevio.xingliu.view.generator.GeneratorEditDialogHelper
import com.evbevio.xingliu.view.generator.GeneratorEditDraftManager
import com.evbevio.xingliu.view.generator.GeneratorEditRequestHelper
import com.evbevio.xingliu.view.generator.param.BaseModel
import com.evbevio.xingliu.view.generator.param.Image1BaseModel
import com.evbevio.xingliu.view.generator.param.KontextBaseModel
import com.evbevio.xingliu.view.generator.param.ReferenceImageInfo
import com.evbevio.xingliu.view.generator.param.Star3BaseModel
import com.lxj.xpopup.XPopup
import com.quick.qt.analytics.autotrack.ClickTracker
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 创作列表
 */
class CreationFragment(private val mContentView: Int = R.layout.fragment_creation) : BaseFragment(),
    GeneratorEditDraftManager.OnPromptChangedListener {

    /**
     * The showcase request sends config key "create_list_recommends" and asks for 6 items. Paging
     * is triggered when the first visible row is below 15. A page is 30 items, which is also the
     * most the saved list cache holds.
     */
    companion object {
        private const val REQUEST_SHOWCASE_CONFIG_KEY = "create_list_recommends"
        private const val REQUEST_SHOWCASE_INFO_NUM = 6
        const val REQUEST_SCROLL_TRIGGER_VALUE = 15
        const val REQUEST_PAGE_SIZE = 30
    }

    /**
     * Set by onLoginSucceed and read in onResume, which then refetches the full list once and
     * clears the flag.
     */
    private var mToRequestFullCreationList = false

    private var mViewBinding: FragmentCreationBinding? = null
    private var mCreationListAdapter: CreationAdapter? = null
    /**
     * Holds the list in oldest-first order and is handed to CreationAdapter, so every change here
     * needs a matching notify call. updatePageData may swap this reference for a new list that it
     * also gives to the adapter.
     */
    private var mCreationList = arrayListOf<CreationEntity>()
    /**
     * Guards requestPageCreationList so that only one page fetch runs at a time. It is cleared in
     * applyPageCreationList, or on failure in requestPageCreationListJob.
     */
    private var mPageDataRequesting: Boolean = false
    private var mDataHasMore: Boolean = false
    private var mDataTotal: Int = 0
    /**
     * Page number for the next request. When it is 1, the whole list is reconciled. It goes up by
     * one after each page that is applied.
     */
    private var mCurrentPage: Int = 0
    /**
     * Holds the generateIds for which an acceleration request has already been sent, so repeated
     * progress callbacks do not resend it. Each entry is removed when its task completes.
     */
    private val mVipAccelerateTasks = ConcurrentHashMap<String, String>()

    private val mShowCaseAdapter = CreationShowCaseAdapter()
    /**
     * Copy of the last showcase items fetched from the network. It feeds saveShowcaseListCache and
     * stops the cache restore from overwriting fresher data.
     */
    private val mCreationShowcaseList = mutableListOf<CreationShowCaseEntity>()

    override fun getMContentView(): Int {
        return mContentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initEventObserver()
    }

    override fun initView() {
        // Registration for the @Subscribe handlers below. It is undone in onDestroy.
        EventBus.getDefault().register(this)
        mView?.let {
            mViewBinding = FragmentCreationBinding.bind(it)
        }

        // Generation callbacks. List and view changes from here are launched on Dispatchers.Main.
        // mCurrentCreationEntity is the link between start, progress and completion.
        mOnGenerateImageTaskListener = object : GeneratorEditRequestHelper.OnGenerateImageTaskListener{
            override fun onGenerateImageTaskDoing() {
                mActivity!!.showToast(getString(R.string.toast_task_in_progress))
            }

            override fun onGenerateImageTaskStart(
                reviewPrompt: String?,
                selectedModelList: List<StarModelEntity>,
                defaultModel: BaseModel,
                referenceImageInfo: ReferenceImageInfo,
                ratio: String,
                styleCode: String?
            ) {
                // The placeholder has no id until completeGenerateTask merges the server entity.
                // Later callbacks find it with indexOf.
                mCurrentCreationEntity = CreationEntity().apply {
                    taskParamSummary = GenerateImageTagInfoEntity()
                }
                val taskParam = CreationEntity.CreationTaskParam(null, null, null, null, null, null, null)
                taskParam.reviewPrompt = reviewPrompt
                // Mapping of the reference image: image1 and kontext models get it as a controlNet
                // entry. A star3 model gets img2img when referenceType is 0 and a controlNet entry
                // for any other type. Other models, or a missing imageId, carry no reference.
                if (!referenceImageInfo.imageId.isNullOrEmpty()) {
                    if (defaultModel is Image1BaseModel || defaultModel is KontextBaseModel) {
                        val controlNetEntry = StarModelEntity().apply {
                            sourceImageId = referenceImageInfo.imageId
                            referenceImage = referenceImageInfo.imageUrl
                        }
                        taskParam.controlNet = arrayListOf<StarModelEntity>().apply {
                            add(controlNetEntry)
                        }
                    } else if (defaultModel is Star3BaseModel) {
                        if (referenceImageInfo.referenceType == 0) {
                            taskParam.img2img = CreationEntity.Text2ImgParam().apply {
                                referenceImage = referenceImageInfo.imageUrl
                                sourceImageId = referenceImageInfo.imageId
                            }

                        } else {
                            taskParam.controlNet = arrayListOf<StarModelEntity>().apply {
                                add(StarModelEntity().apply {
                                    sourceImageId = referenceImageInfo.imageId
                                    referenceImage = referenceImageInfo.imageUrl
                                })
                            }
                        }
                    }
                }
                mCurrentCreationEntity?.taskParamObject = taskParam
                mCurrentCreationEntity?.ratio = ratio
                mCurrentCreationEntity?.selectedModels = arrayListOf<StarModelEntity>()

                mCurrentCreationEntity?.selectedModels?.addAll(selectedModelList)
                mCurrentCreationEntity?.taskStatus = CreationEntity.CREATION_TASK_STATUS_ING
                mCurrentCreationEntity?.taskParamSummary?.checkpointId = defaultModel.id
                mCurrentCreationEntity?.taskParamSummary?.checkPointName = defaultModel.name
                if (!styleCode.isNullOrEmpty()) {
                    mCurrentCreationEntity?.taskParamSummary?.styleCode = styleCode
                }

                // For image1 the first selected model becomes the style summary, with "" used for
                // a missing name or thumbnail.
                if (defaultModel is Image1BaseModel && selectedModelList.isNotEmpty()) {
                    val currentEntity = mCurrentCreationEntity?.taskParamSummary
                    if (currentEntity != null) {
                        val selectStarModel = GenerateImageTagInfoEntity.Image1Style().apply {
                            name = selectedModelList.getOrNull(0)?.name ?: ""
                            imageThumbnail = selectedModelList.getOrNull(0)?.imageThumbnail ?: ""
                        }
                        currentEntity.image1Style = selectStarModel

                    }
                }
                // The placeholder is inserted on the main thread. The !! relies on the assignment
                // made at the top of this callback.
                lifecycleScope.launch(Dispatchers.Main) {
                    launchGenerateImageTaskStart(mCurrentCreationEntity!!)
                }
            }

            override fun onGenerateImageTaskProcessStart(
                leftPriority: Int,
                leftPower: Int,
                generateId: String
            ) {
                // Values are stored as strings. launchGenerateImageTaskStart and the accelerate
                // button later parse leftPriority with toInt.
                UserManager.leftPower = leftPower.toString()
                UserManager.leftPriority = leftPriority.toString()
                mViewBinding?.tvLeftPower?.text = leftPower.toString()
            }

            override fun onGenerateImageTaskProcess(
                queue: Int,
                totalQueue: Int,
                percent: Int,
                leftPriority: Int?,
                leftPower: Int?,
                queueStatue: String?,
                generateId: String,
                taskQueuePriority: String?
            ) {
                // For example, queue 3 of 10 gives "3/10" and percent 45 gives "45%". A percent of
                // 0 leaves the previous ingTwo unchanged.
                mCurrentCreationEntity?.ing = "$queue/$totalQueue"
                if (percent != 0) {
                    mCurrentCreationEntity?.ingTwo = "$percent%"
                }
                lifecycleScope.launch(Dispatchers.Main) {
                    refreshQueueUi()
                }
                // 快速队列且排队中
                if (queueStatue == "1" && taskQueuePriority == "1") {
                    // ConcurrentHashMap.contains checks values, and each value equals its key
                    // here, so this works as a key lookup. The unlocked check skips the lock on
                    // repeat callbacks.
                    if (mVipAccelerateTasks.contains(generateId)){
                        return
                    } else {
                        //加锁
                        synchronized(mVipAccelerateTasks){
                            // The check is repeated under the lock, so two callbacks that race for
                            // the same generateId send only one accelerate request.
                            if (mVipAccelerateTasks.contains(generateId)){
                                return
                            } else {
                                mVipAccelerateTasks[generateId] = generateId
                                //快速队列
                                val params: MutableMap<String, Any> = mutableMapOf()
                                params["generateId"] = generateId
                                // The request runs on IO. accelerateTask moves its toasts back to
                                // Main.
                                lifecycleScope.launch(Dispatchers.IO){
                                    accelerateTask(params)
                                }
                            }
                        }
                    }
                }
            }

            override fun onGenerateImageTaskComplete(result: GenerateImageResult) {
                when (result) {
                    is GenerateImageResult.Success -> {
                        SolarEngineHelper.traceImageGenerateSuccess()
                        mVipAccelerateTasks.remove(result.generateId)
                        mCurrentCreationEntity?.taskStatus = CreationEntity.CREATION_TASK_STATUS_SUCCESS
                        lifecycleScope.launch(Dispatchers.Main) {
                            completeGenerateTask(result)
                        }
                    }
                    is GenerateImageResult.Fail -> {
                        // On failure the generateId may be null, in which case the accelerate set
                        // keeps nothing to remove. updateUserInfo refreshes the power and priority
                        // counters from the server.
                        result.generateId?.let { mVipAccelerateTasks.remove(it) }
                        mCurrentCreationEntity?.taskStatus = CreationEntity.CREATION_TASK_STATUS_FAIL
                        lifecycleScope.launch(Dispatchers.Main) {
                            failGenerateTask(result)
                        }
                        updateUserInfo()
                    }
                }
            }

        }

        // The same reference is removed in onDestroy before it is set to null.
        GeneratorEditRequestHelper.addGenerateImageTaskListener(mOnGenerateImageTaskListener)
    }

    private var mShowCaseDataJob: Job? = null

    private var mCurrentCreationEntity: CreationEntity? = null
    private var mOnGenerateImageTaskListener: GeneratorEditRequestHelper.OnGenerateImageTaskListener? = null

    /**
     * Fields are copied into the existing object so that it keeps its place in mCreationList and
     * its locally set ratio and taskStatus. A null dataEntity clears every copied field.
     */
    private fun updateItemCreationData(currentEntity: CreationEntity, dataEntity: CreationEntity?) {
        currentEntity.id = dataEntity?.id
        currentEntity.images = dataEntity?.images
        currentEntity.taskParam = dataEntity?.taskParam
        currentEntity.taskParamSummary = dataEntity?.taskParamSummary
        currentEntity.taskParamObject = dataEntity?.taskParamObject
        currentEntity.selectedModels = dataEntity?.selectedModels
    }

    /**
     * The entry is appended at the bottom and scrolled to after layout through post, so the new
     * row exists first. If acceleration is on but leftPriority is below 1 (null counts as 0),
     * acceleration is switched off with a toast.
     */
    private fun launchGenerateImageTaskStart(entity: CreationEntity) {
        mCreationList.add(entity)
        mCreationListAdapter?.notifyItemInserted(mCreationList.size - 1)
        mViewBinding?.rvCreationList?.post {
            mViewBinding?.rvCreationList?.scrollToPosition(
                mCreationListAdapter?.let { it.itemCount - 1 } ?: 0
            )
        }
        mViewBinding?.llCreationShowCase?.visibility = View.GONE

        if (KVStoreUtil.getMMKVBoolean("vip_accelerate_opened", false)) {
            if ((UserManager.leftPriority?.toInt() ?: 0) < 1) {
                closeVipAccelerate()
                mActivity?.showToast(getString(R.string.vip_left_speed_use_out))
            }
        }

    }

    /**
     * 生图进度更新：以 "PROGRESS_CHANGED" 局部刷新当前创作条目
     */
    private fun refreshQueueUi() {
        // indexOf gives -1 when there is no current entity or it was removed. The
        // "PROGRESS_CHANGED" payload lets the adapter rebind only the progress part.
        val position = mCreationList.indexOf(mCurrentCreationEntity)
        if (position >= 0) {
            mCreationListAdapter?.notifyItemChanged(position, "PROGRESS_CHANGED")
        }
    }

    /**
     * 请求生图加速：调用 taskApiService.genImageAccelerate(paramsData)，Success 仅当 data==true 时在主线程 Toast 成功，Fail 时在主线程 Toast 失败
     */
    private suspend fun accelerateTask(paramsData: Map<String, Any>) {
        // A Success whose data is false or null shows nothing.
        val result = HttpApiFactory.taskApiService.genImageAccelerate(paramsData)
        when (result) {
            is NetResult.Success -> if (result.data == true) {
                withContext(Dispatchers.Main) {
                    showSpeedUpToast()
                }
            }
            is NetResult.Fail -> withContext(Dispatchers.Main) {
                showSpeedUpFailToast(result)
            }
        }
    }

    /**
     * 加速成功：Toast 任务已加速
     */
    private fun showSpeedUpToast() {
        mActivity?.showToast(
            getString(R.string.mission_has_speed_up)
        )
    }

    /**
     * 加速失败：Toast 任务加速失败 + 错误信息
     */
    private fun showSpeedUpFailToast(result: NetResult.Fail) {
        mActivity?.showToast(
            getString(R.string.mission_has_speed_up_fail, result.msg)
        )
    }

    /**
     * 生图完成回调：用 creationEntity 更新列表项，notifyItemChanged，并停止“正在生成”布局动画
     */
    private fun completeGenerateTask(result: GenerateImageResult.Success) {
        // The server entity is merged only if the placeholder is still in the list.
        val position = mCreationList.indexOf(mCurrentCreationEntity)
        if (position >= 0) {
            val entity = mCreationList[position]
            updateItemCreationData(entity, result.creationEntity)
            mCreationListAdapter?.notifyItemChanged(position)
        }

        // stop generating layout animation
        val binding = mViewBinding ?: return
        binding.newShowLayout.clearAnimation()
    }

    /**
     * 生图失败：errorCode==3 时显示会员购买弹窗，Toast 错误信息，从列表中移除该条目，若列表为空则显示 CaseLayout
     */
    private fun failGenerateTask(result: GenerateImageResult) {
        // The cast holds because this is only called from the Fail branch of
        // onGenerateImageTaskComplete.
        val fail = result as GenerateImageResult.Fail

        // Error code 3 opens the membership purchase dialog with source "create_power_shortage",
        // in addition to the toast below.
        if (fail.errorCode == 3) {
            PurchaseDialogHelper.showDomesticMembershipPurchaseDialog(
                requireActivity(), "create_power_shortage"
            )
        }

        Toast.makeText(
            context,
            getString(R.string.generate_image_fail, fail.errorMsg),
            Toast.LENGTH_SHORT
        ).show()

        // The failed placeholder is dropped from the list.
        val position = mCreationList.indexOf(mCurrentCreationEntity)
        if (position >= 0) {
            mCreationList.removeAt(position)
            mCreationListAdapter?.notifyItemRemoved(position)

            // The showcase area returns only when the adapter's data is empty after the removal.
            val adapter = mCreationListAdapter ?: return
            val data = adapter.data ?: return
            if (data.isEmpty()) {
                mViewBinding?.llCreationShowCase?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The showcase is restored from cache and then requested. The task list is then set up,
     * restored from cache and requested. The cache coroutine replaces mCreationList whenever it
     * finishes, even after network data.
     */
    override fun initData() {
        initShowcaseListCache()

        mViewBinding?.rvShowCaseList?.layoutManager = GridLayoutManager(activity, 3)
        mViewBinding?.rvShowCaseList?.adapter = mShowCaseAdapter

        requestShowCaseData()
        // stackFromEnd makes the list open at its newest, last item, which matches the
        // oldest-first order.
        mViewBinding?.rvCreationList?.layoutManager =
            LinearLayoutManager(mActivity).apply {
                stackFromEnd = true
            }
        mCreationListAdapter =
            CreationAdapter(this ,mViewBinding?.rvCreationList, mCreationList)
        mViewBinding?.rvCreationList?.adapter = mCreationListAdapter
        mViewBinding?.rvCreationList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val positon =
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // Scrolling near the top loads older items. For example, a first visible position
                // of 10 with hasMore set starts the next page. Repeat scroll events are dropped by
                // the mPageDataRequesting guard.
                if (mDataHasMore && positon < REQUEST_SCROLL_TRIGGER_VALUE) {
                    requestPageCreationList()
                }
            }
        })
        initCreationListCache()
        requestFullCreationList()
    }

    override fun initListener() {

        mViewBinding?.tvLeftPower?.setOnClickListener {
            PurchaseDialogHelper.showDomesticMembershipPurchaseDialog(requireActivity(),"create_power_detail")
        }
        // Toggles the persisted "vip_accelerate_opened" flag. Turning it on needs VIP and a
        // leftPriority above 0 (null counts as 0). Non-VIP users get the purchase dialog instead.
        mViewBinding?.tvVipAccelerate?.setOnClickListener {
            val accelerated = KVStoreUtil.getMMKVBoolean("vip_accelerate_opened", false)
            if (!accelerated) {
                // 未加速
                if (UserManager.isVip() == true) {
                    // VIP 用户
                    // 有剩余加速次数
                    if ((UserManager.leftPriority?.toInt() ?: 0) > 0) {
                        openVipAccelerate()
                        showVipAccelerateTips()
                    } else {
                        mActivity?.showToast(getString(R.string.vip_left_speed_use_out))
                    }
                } else {
                    PurchaseDialogHelper.showDomesticMembershipPurchaseDialog(requireActivity(),"create_speedup")
                }
            } else {
                closeVipAccelerate()
            }
        }
        // Blocked while a task is running. Otherwise it resets to the default draft and opens the
        // editor.
        mViewBinding?.newShowLayout?.setOnDebouncedClickListener {
            if (GeneratorEditRequestHelper.isGenerateTaskIdDoing()){
                mActivity!!.showToast(getString(R.string.toast_task_in_progress))
                return@setOnDebouncedClickListener
            }
            // 切换到默认草稿
            GeneratorEditDraftManager.switchToDefaultDraft()
            // A one-time switch to image1 when that model is enabled. Clearing the flag keeps it
            // from happening again.
            if (ConfigManager.checkBaseModelEnabled("20119687") &&
                NewFeatureGuideManager.isNeedSwitchIMG1ModelBySystem
            ) {
                val modelDraft = GeneratorEditDraftManager.draft
                modelDraft.switchBaseModel("image1")
                NewFeatureGuideManager.isNeedSwitchIMG1ModelBySystem = false
            }
            GeneratorEditDialogHelper.showGeneratorDialog("create_gen", requireActivity())
        }
        GeneratorEditDraftManager.addPromptChangedListener(this)
        // The guide entry always forces image1 and resets its ratio. It also marks the base-model
        // red dot to be shown.
        mViewBinding?.llIMG1ModelGuide?.setOnClickListener {
            // 切换到默认草稿
            GeneratorEditDraftManager.switchToDefaultDraft()
            val modelDraft = GeneratorEditDraftManager.draft
            modelDraft.switchBaseModel("image1")
            NewFeatureGuideManager.isBaseModelGuideRedDotShow = true

            // 重置比例
            modelDraft.currentBaseModel?.resetRatio()

            GeneratorEditDialogHelper.showGeneratorDialog("create_guide", requireActivity())
        }

        mViewBinding?.btnChangeShowCase?.setOnClickListener {
            requestShowCaseData()
        }

        // Rebuilds the default draft from the clicked showcase item. The prompt is styleCode
        // followed by prompt: for example, "A" and "cat" give "Acat". The reference image id is
        // taken from its URL.
        mShowCaseAdapter.setOnItemClickListener { adapter, view, position ->
            if (GeneratorEditRequestHelper.isGenerateTaskIdDoing()) {
                Toast.makeText(
                    context,
                    getString(R.string.toast_task_in_progress),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnItemClickListener
            }
            // A position with no item ends the click without touching the draft.
            val itemAt = mShowCaseAdapter.getItemAt(position) ?: return@setOnItemClickListener
            // 切换到默认草稿
            GeneratorEditDraftManager.switchToDefaultDraft()
            //清空当前所有参数
            GeneratorEditDraftManager.clearDraft(GeneratorEditDraftManager.draft.draftId)
            // 填充指令
            GeneratorEditDraftManager.setPrompt("${itemAt.styleCode ?: ""}${itemAt.prompt?:""}")
            // The reference is set only for a non-empty referenceImage URL.
            itemAt.referenceImage?.takeIf { it.isNotEmpty() }?.run {
                val referenceImageId = UrlOperationUtil.getImageIdByImageUrl(itemAt.referenceImage?:"")
                GeneratorEditDraftManager.roleReference(referenceImageId,itemAt.referenceImage?:"")
            }
            itemAt.styleCode?.takeIf { it.isNotEmpty() }?.run {
                GeneratorEditDraftManager.setIdentifyStyleCode(true)
                GeneratorEditDraftManager.setStyleCode(itemAt.styleCode)
            }
            // Model id "20119687" leads to the image1 branch. If that model is disabled, the click
            // returns after the draft has already been cleared and refilled above.
            if (itemAt.model_id == "20119687") {
                val image1Available = ConfigManager.checkBaseModelEnabled("20119687")
                if (image1Available.not()) {
                    Toast.makeText(context, getString(R.string.base_model_can_not_use, "image1"),Toast.LENGTH_SHORT).show()
                    return@setOnItemClickListener
                }
                GeneratorEditDraftManager.draft.switchBaseModel("image1")
                GeneratorEditDraftManager.draft.currentBaseModel.aspectRatio = itemAt.aspectRatio?:"智能尺寸"
                if (GeneratorEditDraftManager.draft.currentBaseModel is Image1BaseModel) {
                    (GeneratorEditDraftManager.draft.currentBaseModel as Image1BaseModel).imageQualityLevel = Image1BaseModel.IMAGE_QUALITY_LEVEL_MIDDLE
                }
                // The style is added as a flavor only when code, name and imageUrl are all
                // non-empty. code is used as both id and versionId, and the thumbnail falls back
                // to imageUrl.
                if (itemAt.image1Style != null) {
                    val style = itemAt.image1Style!!
                    if (!style.code.isNullOrEmpty() && !style.name.isNullOrEmpty() && !style.imageUrl.isNullOrEmpty()) {
                        GeneratorEditDraftManager.addSelectFlavor(
                            StarModelEntity().apply {
                                id = style.code ?: ""
                                name = style.name ?: ""
                                imageUrl = style.imageUrl ?: ""
                                imageThumbnail = style.imageThumbnail ?: imageUrl
                                versionId = style.code ?: ""
                            }
                        )
                    }
                }
            } else if (itemAt.model_id == "20638482") {
                val kontextAvailable = ConfigManager.checkBaseModelEnabled("20638482")
                if (kontextAvailable.not()) {
                    Toast.makeText(context, getString(R.string.base_model_can_not_use, "kontext"),Toast.LENGTH_SHORT).show()
                    return@setOnItemClickListener
                }
                GeneratorEditDraftManager.draft.switchBaseModel("kontext")
                GeneratorEditDraftManager.draft.currentBaseModel.aspectRatio = itemAt.aspectRatio?:"智能尺寸"
                if (GeneratorEditDraftManager.draft.currentBaseModel is KontextBaseModel) {
                    (GeneratorEditDraftManager.draft.currentBaseModel as KontextBaseModel).generateMode = KontextBaseModel.IMAGE_GENERATE_MODE_NOR
                }
            } else {
                // Any other model_id, including null, uses star3 with a default ratio of "3:4".
                GeneratorEditDraftManager.draft.switchBaseModel("star3")
                GeneratorEditDraftManager.draft.currentBaseModel.aspectRatio = itemAt.aspectRatio?:"3:4"
            }

            // 打开生成面板
            GeneratorEditDialogHelper.showGeneratorDialog("create_show_case", requireActivity())
        }
    }

    private fun initEventObserver() {
        // A null power value hides the counter. Any other value shows it as text.
        LiveEventBusUtil.observe<EventValue<String>>(Events.EVENT_USER_POWER_UPDATE, this) { power ->
            mViewBinding?.tvLeftPower?.text = power.data ?: "0"
            mViewBinding?.tvLeftPower?.visibility = if (power.data == null) View.GONE else View.VISIBLE
        }
    }

    private fun initCreationListCache() {
        // The cached list is read and parsed on IO, and each item's taskParam JSON is re-parsed
        // into taskParamObject. Any parse error is printed and the list is left as it was.
        lifecycleScope.launch(Dispatchers.IO) {
            val listCache = KVStoreUtil.getMMKVString("newListBean", null)
            try {
                listCache?.run {
                    // A null list in the cache skips the main-thread replacement.
                    val cache = Gson().fromJson(this, CreationListCache::class.java)
                    cache.list?.run {
                        forEach { item ->
                            item.taskParamObject = Gson().fromJson(
                                item.taskParam,
                                CreationEntity.CreationTaskParam::class.java
                            )
                        }
                        withContext(Dispatchers.Main) {
                            mCreationList.clear()
                            mCreationList.addAll(this@run)
                            mCreationListAdapter?.setNewInstance(mCreationList)
                        }
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Saves at most the newest REQUEST_PAGE_SIZE items. For example, 45 items save indices 15 to
     * 44, the last 30.
     */
    fun saveCreateListCache() {
        val cache = CreationListCache()
        // Below 30 items, the live list itself is serialized.
        if (mCreationList.size < REQUEST_PAGE_SIZE) {
            cache.list = mCreationList
        } else {
            cache.list?.addAll(
                mCreationList.subList(
                    mCreationList.size - REQUEST_PAGE_SIZE,
                    mCreationList.size
                )
            )
        }
        KVStoreUtil.putMMVKValue("newListBean", Gson().toJson(cache).toString())
    }

    /**
     * Refreshes UserManager from the server. Missing power or priority becomes "0". The UI is then
     * updated on Main, and a failed request changes nothing.
     */
    fun updateUserInfo() {
        lifecycleScope.launch(Dispatchers.IO) {
            // 更新用户信息
            val userInfoResult = HttpApiFactory.getUserInfoApiService().getUserInfo()
            if (userInfoResult is NetResult.Success) {
                val userInfo = userInfoResult.data
                BuglyWrapper.updateUserId(userInfo?.uuid?:"")
                UserManager.name = userInfo?.nickname
                UserManager.headImage = userInfo?.avatar
                UserManager.userId = userInfo?.id
                UserManager.uuid = userInfo?.uuid
                UserManager.leftPower = userInfo?.leftPower?.toString() ?: "0"
                UserManager.leftPriority = userInfo?.leftPriority?.toString() ?: "0"
                UserManager.isVip = userInfo?.isVip
                UserManager.accountLevel = userInfo?.accountLevel ?: 0
                withContext(Dispatchers.Main) {
                    updateUserInfoOnMain()
                }
            }
        }
    }

    /**
     * Shows the counters and applies the accelerate state. The leftPriority!! relies on
     * updateUserInfo having set at least "0".
     */
    private fun updateUserInfoOnMain() {
        mViewBinding?.tvLeftPower?.text = UserManager.leftPower
        mViewBinding?.tvLeftPower?.visibility = View.VISIBLE
        mViewBinding?.tvVipAccelerate?.visibility = View.VISIBLE
        // If the flag was never stored (first run, or removed by logout), acceleration turns on by
        // itself only for VIP users with leftPriority of 4 or more. Otherwise the stored flag is
        // applied.
        if (!KVStoreUtil.containsMMKVKey("vip_accelerate_opened")){
            if (UserManager.isVip == true && UserManager.leftPriority!!.toInt() >= 4){
                openVipAccelerate()
            }
        } else{
            if (KVStoreUtil.getMMKVBoolean("vip_accelerate_opened", false)) {
                openVipAccelerate()
            } else{
                closeVipAccelerate()
            }
        }
    }

    /**
     * The icon, text colour and persisted flag always change together. closeVipAccelerate mirrors
     * this with the unaccelerated icon, grey colour and false.
     */
    private fun openVipAccelerate() {
        activity?.let {
            AppCompatResources.getDrawable(it, R.mipmap.ic_vip_accelerated)?.also { drawable ->
                mViewBinding?.tvVipAccelerate?.helper?.setIconNormalLeft(drawable)
            }
        }

        activity?.getColor(R.color.color_ea9807)?.also { color ->
            mViewBinding?.tvVipAccelerate?.helper?.setTextColorNormal(color)
        }
        KVStoreUtil.putMMVKValue("vip_accelerate_opened", true)
    }

    private fun closeVipAccelerate() {
        activity?.let {
            AppCompatResources.getDrawable(it, R.mipmap.ic_vip_unaccelerated)?.also { drawable ->
                mViewBinding?.tvVipAccelerate?.helper?.setIconNormalLeft(drawable)
            }
        }

        activity?.getColor(R.color.color_656565)?.also { color ->
            mViewBinding?.tvVipAccelerate?.helper?.setTextColorNormal(color)
        }
        KVStoreUtil.putMMVKValue("vip_accelerate_opened", false)
    }

    /**
     * The tip is shown only while a generation task is running.
     */
    private fun showVipAccelerateTips() {
        // 后续任务加速
        if (GeneratorEditRequestHelper.isImageGenerateTaskDoing()) {
            mActivity?.showToast(getString(R.string.mission_has_speed_up))
        }
    }

    /**
     * Deletion runs as a chain: the action dialog opens the confirm dialog, which calls deleteTask
     * on IO. A null id opens nothing.
     */
    fun showDeleteTaskDialog(generateId: String?) {
        generateId ?: return
        XPopup.Builder(requireContext())
            .hasShadowBg(true)
            .moveUpToKeyboard(false)
            .isViewMode(true)
            .isDestroyOnDismiss(true)
            .asCustom(DeleteTaskDialog(requireContext()) {
                showDeleteTaskConfirmDialog(generateId)
            })
            .show()
    }

    private fun showDeleteTaskConfirmDialog(generateId: String) {
        XPopup.Builder(requireContext())
            .isDestroyOnDismiss(true)
            .hasStatusBar(false)
            .isRequestFocus(false)
            .asCustom(DeleteTaskConfirmDialog(requireContext()) {
                lifecycleScope.launch(Dispatchers.IO) {
                    deleteTask(generateId)
                }
            })
            .show()
    }

    /**
     * Both outcomes are handed to Main through lifecycleScope.
     */
    private suspend fun deleteTask(generateId: String) {
        when(HttpApiFactory.taskApiService.deleteTask(mutableMapOf("generateId" to generateId))){
            is NetResult.Success<*> -> {
                lifecycleScope.launch(Dispatchers.Main) {
                    onDeleteTaskSucceeded(generateId)
                }
            }
            is NetResult.Fail -> {
                lifecycleScope.launch(Dispatchers.Main) {
                    showDeleteFailToast()
                }
            }
        }
    }

    /**
     * The entry is found by matching its id. When no entry matches, for example because it is
     * already gone, nothing changes.
     */
    private fun onDeleteTaskSucceeded(generateId: String) {
        val index = mCreationList.indexOfFirst { it.id == generateId }.takeIf { it != -1 }
        index?.let {
            mCreationList.removeAt(index)
            mCreationListAdapter?.notifyItemRemoved(index)
            if (mCreationListAdapter?.data?.isEmpty() == true) {
                mViewBinding?.llCreationShowCase?.visibility = View.VISIBLE
            }
        }

    }

    private fun showDeleteFailToast() {
        mActivity?.showToast(getString(R.string.retry_for_delete_fail))
    }

    /**
     * With no uuid, nothing is requested: the showcase is shown and the power and accelerate views
     * are hidden. Otherwise the list restarts from page 1.
     */
    fun requestFullCreationList() {
        if (UserManager.uuid != null) {
            mCurrentPage = 1
            requestPageCreationList()
        } else {
            mViewBinding?.llCreationShowCase?.visibility = View.VISIBLE
            mViewBinding?.tvLeftPower?.visibility = View.GONE
            mViewBinding?.tvVipAccelerate?.visibility = View.GONE
        }
    }

    /**
     * Returns at once while a page is in flight. page and pageSize are sent as strings.
     */
    private fun requestPageCreationList() {
        if (mPageDataRequesting) return
        mPageDataRequesting = true
        val options = hashMapOf<String, Any>().apply {
            put("page", mCurrentPage.toString())
            put("pageSize", REQUEST_PAGE_SIZE.toString())
        }
        lifecycleScope.launch(Dispatchers.IO) {
            requestPageCreationListJob(options)
        }
    }

    private suspend fun requestPageCreationListJob(params: HashMap<String, Any>) {
        val result = HttpApiFactory.getTaskApiService().getCreationList(params)
        when (result) {
            is NetResult.Success -> {
                val allPageData = ArrayList<CreationEntity>()
                // hasMore and total come from the response. A null data still applies an empty
                // page.
                result.data?.let { dataItem ->
                    mDataHasMore = result.data?.hasMore ?: false
                    mDataTotal = result.data?.total ?: 0
                    dataItem.list?.takeIf { it.isNotEmpty() }?.let { list ->
                        allPageData.addAll(list)
                        // The page is reversed into oldest-first order. The loop below edits the
                        // same objects, so allPageData sees those edits.
                        allPageData.reverse()
                        list.forEach {
                            // The ratio comes from the first image, with a missing width or height
                            // taken as 768 or 1024. Entries with no images get "3:4".
                            it.ratio = if (!it.images.isNullOrEmpty()) {
                                val img = it.images!![0]
                                ProportionUtils.getProportion(
                                    img.width ?: 768,
                                    img.height ?: 1024
                                )
                            } else {
                                //默认比例3:4
                                "3:4"
                            }
                            // A taskParam that fails to parse leaves taskParamObject null rather
                            // than ending the loop.
                            it.taskParamObject = runCatching {
                                Gson().fromJson(it.taskParam, CreationEntity.CreationTaskParam::class.java)
                            }.onFailure {
                                it.printStackTrace()
                            }.getOrNull()
                        }
                    }
                }
                // mPageDataRequesting stays set until applyPageCreationList clears it on Main.
                lifecycleScope.launch(Dispatchers.Main) {
                    applyPageCreationList(allPageData)
                }
            }

            is NetResult.Fail -> {
                // A failure only releases the guard. No retry is scheduled.
                mPageDataRequesting = false
            }
        }
    }

    /**
     * If both the list and the page are empty, the showcase is shown and the page number does not
     * advance.
     */
    private fun applyPageCreationList(allPageData: ArrayList<CreationEntity>) {
        if (mCreationList.isEmpty() && allPageData.isEmpty()) {
            mViewBinding?.llCreationShowCase?.visibility = View.VISIBLE
        } else {
            mViewBinding?.llCreationShowCase?.visibility = View.GONE
            val curSize = mCreationList.size
            // Page 1 is reconciled against what is shown. Later pages hold older items and go in
            // front.
            if (mCurrentPage == 1) {
                updatePageData(curSize, allPageData)
            } else {
                insertPageData(allPageData)
            }
            mCurrentPage++
        }
        mPageDataRequesting = false
    }

    /**
     * 创作列表缓存更新：仅在 mCreationList 为空且新列表非空时填充，并 notifyDataSetChanged、隐藏 CaseLayout
     */
    private fun updateCreationListCache(list: ArrayList<CreationEntity>) {
        if (!mCreationList.isEmpty() || list.isEmpty()) return

        mCreationList.addAll(list)
        mCreationListAdapter?.notifyDataSetChanged()

        // hide CaseLayout
        val binding = mViewBinding ?: return
        binding.llCreationShowCase.visibility = View.GONE
    }

    /**
     * Reconciles page 1 with the current list. The newest item of the page is compared with the
     * row at the last visible position.
     */
    private fun updatePageData(oldSize: Int, newCreateList: ArrayList<CreationEntity>) {
        // Example when the new page is no larger: 40 old rows against 30 new, with a mismatch,
        // notifies rows 10 to 39 as changed and rows 0 to 9 as removed.
        if (oldSize >= newCreateList.size) {
            // 新数据不多于旧数据
            var insertPosition = (mViewBinding?.rvCreationList?.layoutManager as LinearLayoutManager)
                .findLastVisibleItemPosition()
            // The insertPosition >= 0 check keeps the index lookup off -1 when no row is laid out.
            if (mCreationList.isNotEmpty() && newCreateList.isNotEmpty() && insertPosition >= 0 &&
                mCreationList[insertPosition].id != newCreateList.last().id
            ) {
                // 最后一条任务ID不匹配，直接替换
                mCreationList.clear()
                mCreationList.addAll(newCreateList)
                mCreationListAdapter?.notifyItemRangeChanged(
                    oldSize - newCreateList.size,
                    newCreateList.size
                )
                mCreationListAdapter?.notifyItemRangeRemoved(0, oldSize - newCreateList.size)
            } else {
                // 否则通过 DiffUtil 计算差异更新
                mCreationListAdapter?.setDiffNewData(
                    DiffUtil.calculateDiff(
                        CreationEntity.DiffCallback(newCreateList, mCreationList)
                    ), newCreateList
                )
                // The DiffUtil path hands newCreateList to the adapter and makes it the backing
                // list here too.
                mCreationList = newCreateList
            }
        } else {
            // 前面插入了新数据
            mCreationList.clear()
            // Example when the new page is larger: 5 old rows against 30 new inserts 25 rows at
            // the top and marks rows 25 to 29 as changed.
            mCreationList.addAll(newCreateList)
            mCreationListAdapter?.notifyItemRangeInserted(0, newCreateList.size - oldSize)
            mCreationListAdapter?.notifyItemRangeChanged(newCreateList.size - oldSize, oldSize)
        }
    }

    /**
     * Older items go in front because the list is oldest-first. For example, 30 items shift the
     * existing rows down by 30.
     */
    private fun insertPageData(list: ArrayList<CreationEntity>) {
        mCreationList.addAll(0, list)
        mCreationListAdapter?.notifyItemRangeInserted(0, list.size)
    }

    /**
     * A null adapter does nothing. An empty one passes position -1.
     */
    fun scrollToBottom(){
        mCreationListAdapter?.itemCount?.minus(1)?.let { pos ->
            mViewBinding?.rvCreationList?.scrollToPosition(pos)
        }
    }

    private fun requestShowCaseData() {
        // A call while the previous fetch is active is ignored. This covers the refresh button,
        // onHiddenChanged and the error retry.
        if (mShowCaseDataJob?.isActive == true) return
        mShowCaseDataJob = lifecycleScope.launch(Dispatchers.IO) {
            val parameters = hashMapOf<String, Any>().apply {
                put("configKey", REQUEST_SHOWCASE_CONFIG_KEY)
                put("num", REQUEST_SHOWCASE_INFO_NUM)
                put("cid", DeviceUtil.getCid())
            }
            when (val result =
                HttpApiFactory.getConfigApiService().getCreationShowCaseConfig(parameters)) {
                is NetResult.Success -> {
                    // Empty or null data leaves whatever is shown, such as the cached list, in
                    // place.
                    if (result.data.isNullOrEmpty()) {
                        return@launch
                    }
                    withContext(Dispatchers.Main) {
                        showShowCaseResult(result)
                    }
                }

                is NetResult.Fail -> {
                    withContext(Dispatchers.Main) {
                        showShowCaseFail()
                    }
                }
            }
        }
    }

    /**
     * The cast and the !! hold because this is only called from the Success branch after the empty
     * check.
     */
    private fun showShowCaseResult(result: NetResult<List<CreationShowCaseEntity>>) {
        mViewBinding?.emptyView?.hide()
        mShowCaseAdapter.setList((result as NetResult.Success).data)
        mCreationShowcaseList.clear()
        mCreationShowcaseList.addAll(result.data!!)
    }

    private fun showShowCaseFail() {
        // The error view appears only if nothing, from cache or network, is shown yet. Its retry
        // calls requestShowCaseData again.
        if (mShowCaseAdapter.getItemAt(0) == null) {
            mViewBinding?.emptyView?.showError({ view ->
                requestShowCaseData()
                ClickTracker.trackViewOnClick(view)
            })
        }
    }

    /**
     * Only a non-empty network result is persisted, so a failed fetch keeps the older cache.
     */
    fun saveShowcaseListCache(){
        if (mCreationShowcaseList.isNotEmpty()) {
            KVStoreUtil.putMMVKValue("creationShowcaseListCache",
                Gson().toJson(CreationShowcaseListCache(mCreationShowcaseList)).toString()
            )
        }
    }

    private fun initShowcaseListCache() {
        lifecycleScope.launch(Dispatchers.IO) {
            val listCache = KVStoreUtil.getMMKVString("creationShowcaseListCache", null) ?: return@launch
            // Parse errors are swallowed. updateShowcaseOnMain skips the cache once network data
            // has filled mCreationShowcaseList.
            runCatching {
                val creationCache = Gson().fromJson(listCache, CreationShowcaseListCache::class.java)
                withContext(Dispatchers.Main) {
                    updateShowcaseOnMain(creationCache)
                }
            }
        }
    }

    /**
     * 案例列表缓存更新：仅在 mCreationShowcaseList 为空且缓存非空时 setList
     */
    private fun updateShowcaseOnMain(cache: CreationShowcaseListCache) {
        if (!mCreationShowcaseList.isEmpty() || cache.list.isEmpty()) return

        mShowCaseAdapter.setList(cache.list)
    }

    /**
     * Gson wrapper stored under "creationShowcaseListCache".
     */
    data class CreationShowcaseListCache(
        val list: MutableList<CreationShowCaseEntity> = ArrayList()
    )

    /**
     * Gson wrapper stored under "newListBean" and read in initCreationListCache.
     */
    data class CreationListCache(
        var list: ArrayList<CreationEntity>? = ArrayList()
    )

    override fun onResume() {
        super.onResume()
        /**
         * Login success defers the full refetch to the next resume. User info is refreshed on
         * every resume.
         */
        if (mToRequestFullCreationList) {
            mToRequestFullCreationList = false
            requestFullCreationList()
        }
        updateUserInfo()
    }

    /**
     * Switches the adapter's data preview mode and rebinds every row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun developerDataPreviewSwitchEvent(event: DeveloperDataPreviewSwitchEvent) {
        mCreationListAdapter?.setOpenDataPreview(event.isOpen)
        mCreationListAdapter?.notifyDataSetChanged()
    }

    /**
     * Logout empties the list, shows the showcase and hides the counters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginOutEvent(event: LoginOutEvent) {
        // 清空列表
        mCreationList.clear()
        mCreationListAdapter?.notifyDataSetChanged()
        mViewBinding?.llCreationShowCase?.visibility = View.VISIBLE
        mViewBinding?.tvLeftPower?.visibility = View.GONE
        mViewBinding?.tvVipAccelerate?.visibility = View.GONE
        // Removing the flag lets updateUserInfoOnMain apply its first-run auto-on rule after the
        // next login.
        KVStoreUtil.removeValueForKey("vip_accelerate_opened")
        // 删除本地缓存数据
        KVStoreUtil.removeValueForKey("newListBean")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSucceed(event: LoginSucceedEvent) {
        // 发起接口，重新获取创作列表
        mToRequestFullCreationList = true
        updateUserInfo()
    }

    /**
     * Newlines become spaces for the one-line preview. For example, "a\nb" shows as "a b".
     */
    override fun onPromptChanged(prompt: String, editTextChange: Boolean) {
        val drawText = prompt.replace("\n", " ")
        mViewBinding?.tvPromptDraft?.text = drawText
    }

    /**
     * Undoes the registrations made in initView and initListener, so this fragment gets no further
     * callbacks.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        GeneratorEditDraftManager.removePromptChangedListener(this)
        GeneratorEditRequestHelper.removeGenerateImageTaskListener(mOnGenerateImageTaskListener)
        mOnGenerateImageTaskListener = null
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        val image1Available = ConfigManager.checkBaseModelEnabled("20119687")
        mViewBinding?.llIMG1ModelGuide?.visibility = if (image1Available && !hidden) View.VISIBLE else View.GONE

        // When the fragment becomes visible with the showcase shown, the showcase is fetched
        // again. Overlap is prevented by the active-job check.
        if (!hidden) {
            if(mViewBinding?.llCreationShowCase?.isVisible == true) requestShowCaseData()
        }
        mViewBinding?.llIMG1ModelGuide?.visibility = View.GONE
        super.onHiddenChanged(hidden)
    }

    /**
     * After a VIP purchase, acceleration is turned on without checking leftPriority.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayVipSucceedEvent(event: PayVipSucceedEvent) {
        openVipAccelerate()
        showVipAccelerateTips()
    }

}
