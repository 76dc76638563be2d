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

    companion object {
        private const val REQUEST_SHOWCASE_CONFIG_KEY = "create_list_recommends"
        private const val REQUEST_SHOWCASE_INFO_NUM = 6
        const val REQUEST_SCROLL_TRIGGER_VALUE = 15
        const val REQUEST_PAGE_SIZE = 30
    }

    private var mToRequestFullCreationList = false

    private var mViewBinding: FragmentCreationBinding? = null
    private var mCreationListAdapter: CreationAdapter? = null
    private var mCreationList = arrayListOf<CreationEntity>()
    private var mPageDataRequesting: Boolean = false
    private var mDataHasMore: Boolean = false
    private var mDataTotal: Int = 0
    private var mCurrentPage: Int = 0
    private val mVipAccelerateTasks = ConcurrentHashMap<String, String>()

    private val mShowCaseAdapter = CreationShowCaseAdapter()
    private val mCreationShowcaseList = mutableListOf<CreationShowCaseEntity>()

    override fun getMContentView(): Int {
        return mContentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initEventObserver()
    }

    override fun initView() {
        // Must run only once per instance, because EventBus rejects a second register of the same
        // subscriber. It is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        mView?.let {
            mViewBinding = FragmentCreationBinding.bind(it)
        }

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
                // Builds a local placeholder entity for the new task before the server returns it.
                // Status 1 is set below, and completion later sets 2 on success or 3 on failure.
                mCurrentCreationEntity = CreationEntity().apply {
                    taskParamSummary = GenerateImageTagInfoEntity()
                }
                // Reference image routing. Image1 and Kontext always send it as a controlNet
                // entry. Star3 uses img2img for referenceType 0 and controlNet otherwise. Any
                // other model, or a missing imageId, sends no reference.
                val taskParam = CreationEntity.CreationTaskParam(null, null, null, null, null, null, null)
                taskParam.setReviewPrompt(reviewPrompt)
                if (!referenceImageInfo.imageId.isNullOrEmpty()) {
                    if (defaultModel is Image1BaseModel || defaultModel is KontextBaseModel) {
                        val controlNetEntry = StarModelEntity().apply {
                            setSourceImageId(referenceImageInfo.imageId)
                            setReferenceImage(referenceImageInfo.imageUrl)
                        }
                        taskParam.setControlNet(mutableListOf<StarModelEntity>().apply {
                            add(controlNetEntry)
                        })
                    } else if (defaultModel is Star3BaseModel) {
                        if (referenceImageInfo.referenceType == 0) {
                            taskParam.setImg2img(CreationEntity.Text2ImgParam().apply {
                                setReferenceImage(referenceImageInfo.imageUrl)
                                setSourceImageId(referenceImageInfo.imageId)
                            })

                        } else {
                            taskParam.setControlNet(mutableListOf<StarModelEntity>().apply {
                                add(StarModelEntity().apply {
                                    setSourceImageId(referenceImageInfo.imageId)
                                    setReferenceImage(referenceImageInfo.imageUrl)
                                })
                            })
                        }
                    }
                }
                mCurrentCreationEntity?.taskParamObject = taskParam
                mCurrentCreationEntity?.setRatio(ratio)
                mCurrentCreationEntity?.selectedModels = arrayListOf<StarModelEntity>()

                mCurrentCreationEntity?.selectedModels?.addAll(selectedModelList)
                mCurrentCreationEntity?.setTaskStatus(1)
                mCurrentCreationEntity?.taskParamSummary?.setCheckpointId(defaultModel.id)
                mCurrentCreationEntity?.taskParamSummary?.setCheckPointName(defaultModel.name)
                if (!styleCode.isNullOrEmpty()) {
                    mCurrentCreationEntity?.taskParamSummary?.setStyleCode(styleCode)
                }

                // The style summary is taken from the first selected model only. A missing name or
                // thumbnail becomes an empty string.
                if (defaultModel is Image1BaseModel && selectedModelList.isNotEmpty()) {
                    val currentEntity = mCurrentCreationEntity?.taskParamSummary
                    if (currentEntity != null) {
                        val selectStarModel = GenerateImageTagInfoEntity.Image1Style().apply {
                            setName(selectedModelList.getOrNull(0)?.name ?: "")
                            setImageThumbnail(selectedModelList.getOrNull(0)?.imageThumbnail ?: "")
                        }
                        currentEntity.setImage1Style(selectStarModel)

                    }
                }
                // mCurrentCreationEntity is read when the coroutine runs, not when it is launched.
                lifecycleScope.launch(Dispatchers.Main) {
                    launchGenerateImageTaskStart(mCurrentCreationEntity!!)
                }
            }

            override fun onGenerateImageTaskProcessStart(
                leftPriority: Int,
                leftPower: Int,
                generateId: String
            ) {
                UserManager.setLeftPower(leftPower.toString())
                UserManager.setLeftPriority(leftPriority.toString())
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
                taskQueuePriority: String
            ) {
                // Queue text is position over length, for example queue 3 of 10 gives "3/10". A
                // percent of 0 leaves the previous percent text in place; 45 gives "45%".
                mCurrentCreationEntity?.setIng("$queue/$totalQueue")
                if (percent != 0) {
                    mCurrentCreationEntity?.setIngTwo("$percent%")
                }
                lifecycleScope.launch(Dispatchers.Main) {
                    refreshQueueUi(this@CreationFragment)
                }
                // 快速队列且排队中
                if (queueStatue == "1" && taskQueuePriority == "1") {
                    // Double-checked guard: the unlocked check skips the lock in the common case,
                    // and the re-check inside synchronized ensures only one accelerate request per
                    // generateId, even if progress callbacks overlap. Entries are removed again
                    // when the task completes.
                    if (mVipAccelerateTasks.contains(generateId)){
                        return
                    } else {
                        //加锁
                        synchronized(mVipAccelerateTasks){
                            if (mVipAccelerateTasks.contains(generateId)){
                                return
                            } else {
                                // Each id is stored as its own value. The checks above use
                                // ConcurrentHashMap.contains, which searches values rather than
                                // keys, so key and value must stay equal for the duplicate check
                                // to hold.
                                mVipAccelerateTasks[generateId] = generateId
                                //快速队列
                                val params: MutableMap<String, Any> = mutableMapOf()
                                params["generateId"] = generateId
                                lifecycleScope.launch(Dispatchers.IO){
                                    accelerateTask(params, this@CreationFragment)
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
                        mCurrentCreationEntity?.setTaskStatus(2)
                        lifecycleScope.launch(Dispatchers.Main) {
                            completeGenerateTask(this@CreationFragment, result)
                        }
                    }
                    is GenerateImageResult.Fail -> {
                        // A failure without a generateId cannot be matched, so its entry stays in
                        // mVipAccelerateTasks and that id is never accelerated again.
                        result.generateId?.let { mVipAccelerateTasks.remove(it) }
                        mCurrentCreationEntity?.setTaskStatus(3)
                        lifecycleScope.launch(Dispatchers.Main) {
                            failGenerateTask(result, this@CreationFragment)
                        }
                        updateUserInfo()
                    }
                }
            }

        }

        GeneratorEditRequestHelper.addGenerateImageTaskListener(mOnGenerateImageTaskListener)
    }

    private var mShowCaseDataJob: Job? = null

    private var mCurrentCreationEntity: CreationEntity? = null
    private var mOnGenerateImageTaskListener: GeneratorEditRequestHelper.OnGenerateImageTaskListener? = null

    private fun updateItemCreationData(currentEntity: CreationEntity, dataEntity: CreationEntity?) {
        currentEntity.id = dataEntity?.id
        currentEntity.images = dataEntity?.images
        currentEntity.taskParam = dataEntity?.taskParam
        currentEntity.taskParamSummary = dataEntity?.taskParamSummary
        currentEntity.taskParamObject = dataEntity?.taskParamObject
        currentEntity.selectedModels = dataEntity?.selectedModels
    }

    override fun initData() {
        initShowcaseListCache()

        mViewBinding?.rvShowCaseList?.layoutManager = GridLayoutManager(activity, 3)
        mViewBinding?.rvShowCaseList?.adapter = mShowCaseAdapter

        requestShowCaseData()
        mViewBinding?.rvCreationList?.layoutManager =
            LinearLayoutManager(mActivity).apply {
                // The list fills from the bottom, so the newest task is at the end. Older pages
                // are added at index 0 by insertPageData, which is why paging is triggered near
                // the top.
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
                // Loads the next page once the first visible row is above position 15. For
                // example, position 14 triggers it and position 15 does not. mPageDataRequesting
                // stops repeated scroll events from stacking requests.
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
        mViewBinding?.tvVipAccelerate?.setOnClickListener {
            val accelerated = KVStoreUtil.getMMKVBoolean("vip_accelerate_opened", false)
            // The accelerate state is persisted under "vip_accelerate_opened" and removed on
            // logout. Turning it on requires VIP and a remaining priority count above 0; non-VIP
            // users get the purchase dialog. Turning it off has no checks.
            if (!accelerated) {
                // 未加速
                if (UserManager.isVip() == true) {
                    // VIP 用户
                    // 有剩余加速次数
                    if ((UserManager.getLeftPriority()?.toInt() ?: 0) > 0) {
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
        mViewBinding?.newShowLayout?.setOnDebouncedClickListener {
            if (GeneratorEditRequestHelper.isGenerateTaskIdDoing()){
                mActivity!!.showToast(getString(R.string.toast_task_in_progress))
                return@setOnDebouncedClickListener
            }
            // 切换到默认草稿
            GeneratorEditDraftManager.switchToDefaultDraft()
            // One-time automatic switch: clearing the flag afterwards keeps later taps on the
            // model the user picked.
            if (ConfigManager.checkBaseModelEnabled("20119687") &&
                NewFeatureGuideManager.isNeedSwitchIMG1ModelBySystem
            ) {
                val modelDraft = GeneratorEditDraftManager.getDraft()
                modelDraft.switchBaseModel("image1")
                NewFeatureGuideManager.isNeedSwitchIMG1ModelBySystem = false
            }
            GeneratorEditDialogHelper.showGeneratorDialog("create_gen", requireActivity())
        }
        GeneratorEditDraftManager.addPromptChangedListener(this)
        mViewBinding?.llIMG1ModelGuide?.setOnClickListener {
            // 切换到默认草稿
            GeneratorEditDraftManager.switchToDefaultDraft()
            val modelDraft = GeneratorEditDraftManager.getDraft()
            modelDraft.switchBaseModel("image1")
            NewFeatureGuideManager.setBaseModelGuideRedDotShow(true)

            // 重置比例
            modelDraft.currentBaseModel?.resetRatio()

            GeneratorEditDialogHelper.showGeneratorDialog("create_guide", requireActivity())
        }

        mViewBinding?.btnChangeShowCase?.setOnClickListener {
            requestShowCaseData()
        }

        mShowCaseAdapter.setOnItemClickListener { adapter, view, position ->
            if (GeneratorEditRequestHelper.isGenerateTaskIdDoing()) {
                Toast.makeText(
                    context,
                    getString(R.string.toast_task_in_progress),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnItemClickListener
            }
            // The draft is reset and cleared before filling, so parameters from an earlier task do
            // not leak in. The prompt is styleCode followed by prompt, with nulls treated as
            // empty.
            val itemAt = mShowCaseAdapter.getItemAt(position) ?: return@setOnItemClickListener
            // 切换到默认草稿
            GeneratorEditDraftManager.switchToDefaultDraft()
            //清空当前所有参数
            GeneratorEditDraftManager.clearDraft(GeneratorEditDraftManager.getDraft().draftId)
            // 填充指令
            GeneratorEditDraftManager.setPrompt("${itemAt.styleCode ?: ""}${itemAt.prompt?:""}")
            itemAt.referenceImage?.takeIf { it.isNotEmpty() }?.run {
                val referenceImageId = UrlOperationUtil.getImageIdByImageUrl(itemAt.referenceImage?:"")
                GeneratorEditDraftManager.roleReference(referenceImageId,itemAt.referenceImage?:"")
            }
            itemAt.styleCode?.takeIf { it.isNotEmpty() }?.run {
                GeneratorEditDraftManager.setIdentifyStyleCode(true)
                GeneratorEditDraftManager.setStyleCode(itemAt.styleCode)
            }
            // Each branch returns early with a toast when the config disables that base model. By
            // then the prompt and reference have already been written to the draft.
            if (itemAt.model_id == "20119687") {
                val image1Available = ConfigManager.checkBaseModelEnabled("20119687")
                if (image1Available.not()) {
                    Toast.makeText(context, getString(R.string.base_model_can_not_use, "image1"),Toast.LENGTH_SHORT).show()
                    return@setOnItemClickListener
                }
                GeneratorEditDraftManager.getDraft().switchBaseModel("image1")
                // When the showcase item has no ratio, image1 and kontext default to "智能尺寸" and
                // star3 defaults to "3:4".
                GeneratorEditDraftManager.getDraft().currentBaseModel.setAspectRatio(itemAt.aspectRatio?:"智能尺寸")
                if (GeneratorEditDraftManager.getDraft().currentBaseModel is Image1BaseModel) {
                    (GeneratorEditDraftManager.getDraft().currentBaseModel as Image1BaseModel).imageQualityLevel = 1
                }
                if (itemAt.image1Style != null) {
                    val style = itemAt.image1Style!!
                    // A flavor is added only when code, name and imageUrl are all non-empty. The
                    // thumbnail falls back to imageUrl, and code serves as both id and versionId.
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
                GeneratorEditDraftManager.getDraft().switchBaseModel("kontext")
                GeneratorEditDraftManager.getDraft().currentBaseModel.setAspectRatio(itemAt.aspectRatio?:"智能尺寸")
                if (GeneratorEditDraftManager.getDraft().currentBaseModel is KontextBaseModel) {
                    (GeneratorEditDraftManager.getDraft().currentBaseModel as KontextBaseModel).generateMode = 1
                }
            } else {
                GeneratorEditDraftManager.getDraft().switchBaseModel("star3")
                GeneratorEditDraftManager.getDraft().currentBaseModel.setAspectRatio(itemAt.aspectRatio?:"3:4")
            }

            // 打开生成面板
            GeneratorEditDialogHelper.showGeneratorDialog("create_show_case", requireActivity())
        }
    }

    private fun initEventObserver() {
        LiveEventBusUtil.observe<String>(Events.EVENT_USER_POWER_UPDATE, this) { power ->
            mViewBinding?.tvLeftPower?.text = power.data ?: "0"
            mViewBinding?.tvLeftPower?.visibility = if (power.data == null) View.GONE else View.VISIBLE
        }
    }

    private fun initCreationListCache() {
        lifecycleScope.launch(Dispatchers.IO) {
            val listCache = KVStoreUtil.getMMKVString("newListBean", null)
            try {
                listCache?.run {
                    val cache = Gson().fromJson(this, CreationListCache::class.java)
                    // Only the taskParam JSON string is persisted, so taskParamObject is rebuilt
                    // for each item. Any parse failure drops the entire cache; the exception is
                    // only printed.
                    cache.list?.run {
                        (this as ArrayList).forEach { item ->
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

    fun saveCreateListCache() {
        val cache = CreationListCache()
        // The cache keeps at most REQUEST_PAGE_SIZE items, taken from the end of the list where
        // the newest tasks are. For example, 45 items store subList(15, 45). Below 30 items, the
        // whole list object is stored.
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

    fun updateUserInfo() {
        lifecycleScope.launch(Dispatchers.IO) {
            // 更新用户信息
            val userInfoResult = HttpApiFactory.getUserInfoApiService().getUserInfo()
            if (userInfoResult is NetResult.Success) {
                val userInfo = userInfoResult.data
                BuglyWrapper.updateUserId(userInfo?.uuid?:"")
                UserManager.setName(userInfo?.nickname)
                UserManager.setHeadImage(userInfo?.avatar)
                UserManager.setUserId(userInfo?.id)
                UserManager.setUuid(userInfo?.uuid)
                // A missing power or priority is stored as "0", so later numeric reads see zero
                // rather than null.
                UserManager.setLeftPower(userInfo?.leftPower?.toString() ?: "0")
                UserManager.setLeftPriority(userInfo?.leftPriority?.toString() ?: "0")
                UserManager.setVip(userInfo?.isVip)
                UserManager.setAccountLevel(userInfo?.accountLevel ?: 0)
                withContext(Dispatchers.Main) {
                    updateUserInfoOnMain(this@CreationFragment)
                }
            }
        }
    }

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

    private fun showVipAccelerateTips() {
        // 后续任务加速
        if (GeneratorEditRequestHelper.isImageGenerateTaskDoing()) {
            mActivity?.showToast(getString(R.string.mission_has_speed_up))
        }
    }

    fun showDeleteTaskDialog(generateId: String?) {
        // A null id shows no dialog.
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
                // Deletion runs only after the second, confirming dialog, and off the main thread.
                lifecycleScope.launch(Dispatchers.IO) {
                    deleteTask(generateId, this@CreationFragment)
                }
            })
            .show()
    }

    fun requestFullCreationList() {
        if (UserManager.getUuid() != null) {
            // Paging restarts from page 1. Without a uuid (logged out), the showcase is shown
            // instead, and the power and accelerate views are hidden.
            mCurrentPage = 1
            requestPageCreationList()
        } else {
            mViewBinding?.llCreationShowCase?.visibility = View.VISIBLE
            mViewBinding?.tvLeftPower?.visibility = View.GONE
            mViewBinding?.tvVipAccelerate?.visibility = View.GONE
        }
    }

    private fun requestPageCreationList() {
        if (mPageDataRequesting) return
        // Set before launching and never cleared here. Unless the request job resets it, every
        // later page request is ignored.
        mPageDataRequesting = true
        val options = hashMapOf<String, Any>().apply {
            put("page", mCurrentPage.toString())
            put("pageSize", REQUEST_PAGE_SIZE.toString())
        }
        lifecycleScope.launch(Dispatchers.IO) {
            requestPageCreationListJob(options, this@CreationFragment)
        }
    }

    private fun updatePageData(oldSize: Int, newCreateList: ArrayList<CreationEntity>) {
        // Old list at least as long as the new one. When the last-visible row's id differs from
        // the new tail, the list is replaced outright. For example, old 40 and new 30 mark rows
        // 10..39 changed, then remove rows 0..9. Otherwise DiffUtil works out the moves.
        if (oldSize >= newCreateList.size) {
            // 新数据不多于旧数据
            var insertPosition = (mViewBinding?.rvCreationList?.layoutManager as LinearLayoutManager)
                .findLastVisibleItemPosition()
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
                // Reassigned so this field and the list passed to setDiffNewData are the same
                // object. Later inserts through mCreationList then reach the adapter's data.
                mCreationList = newCreateList
            }
        } else {
            // 前面插入了新数据
            mCreationList.clear()
            mCreationList.addAll(newCreateList)
            mCreationListAdapter?.notifyItemRangeInserted(0, newCreateList.size - oldSize)
            mCreationListAdapter?.notifyItemRangeChanged(newCreateList.size - oldSize, oldSize)
        }
    }

    private fun insertPageData(list: ArrayList<CreationEntity>) {
        mCreationList.addAll(0, list)
        mCreationListAdapter?.notifyItemRangeInserted(0, list.size)
    }

    fun scrollToBottom(){
        mCreationListAdapter?.itemCount?.minus(1)?.let { pos ->
            mViewBinding?.rvCreationList?.scrollToPosition(pos)
        }
    }

    private fun requestShowCaseData() {
        // Taps while a showcase request is still running are ignored. An empty successful result
        // leaves the current showcase untouched.
        if (mShowCaseDataJob?.isActive == true) return
        mShowCaseDataJob = lifecycleScope.launch(Dispatchers.IO) {
            val parameters = hashMapOf<String, Any?>().apply {
                put("configKey", REQUEST_SHOWCASE_CONFIG_KEY)
                put("num", REQUEST_SHOWCASE_INFO_NUM)
                put("cid", DeviceUtil.getCid())
            }
            when (val result =
                HttpApiFactory.getConfigApiService().getCreationShowCaseConfig(parameters)) {
                is NetResult.Success -> {
                    if (result.data.isNullOrEmpty()) {
                        return@launch
                    }
                    withContext(Dispatchers.Main) {
                        showShowCaseResult(this@CreationFragment ,result)
                    }
                }

                is NetResult.Fail -> {
                    withContext(Dispatchers.Main) {
                        showShowCaseFail(this@CreationFragment)
                    }
                }
            }
        }
    }

    fun saveShowcaseListCache(){
        if (mCreationShowcaseList.isNotEmpty()) {
            // An empty list is never written, so an earlier non-empty cache survives.
            KVStoreUtil.putMMVKValue("creationShowcaseListCache",
                Gson().toJson(CreationShowcaseListCache(mCreationShowcaseList)).toString()
            )
        }
    }

    private fun initShowcaseListCache() {
        lifecycleScope.launch(Dispatchers.IO) {
            val listCache = KVStoreUtil.getMMKVString("creationShowcaseListCache", null) ?: return@launch
            // A corrupt cache is ignored silently and the showcase waits for the network result.
            runCatching {
                val creationCache = Gson().fromJson(listCache, CreationShowcaseListCache::class.java)
                withContext(Dispatchers.Main) {
                    updateShowcaseOnMain(this@CreationFragment, creationCache)
                }
            }
        }
    }

    data class CreationShowcaseListCache(
        val list: MutableList<CreationShowCaseEntity> = ArrayList()
    )

    data class CreationListCache(
        var list: ArrayList<CreationEntity>? = ArrayList()
    )

    override fun onResume() {
        super.onResume()
        /**
         * The flag is set by onLoginSucceed. The list reload is deferred to here so it runs once
         * the fragment is resumed.
         */
        if (mToRequestFullCreationList) {
            mToRequestFullCreationList = false
            requestFullCreationList()
        }
        updateUserInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun developerDataPreviewSwitchEvent(event: DeveloperDataPreviewSwitchEvent) {
        mCreationListAdapter?.setOpenDataPreview(event.isOpen)
        mCreationListAdapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginOutEvent(event: LoginOutEvent) {
        // 清空列表
        mCreationList.clear()
        mCreationListAdapter?.notifyDataSetChanged()
        mViewBinding?.llCreationShowCase?.visibility = View.VISIBLE
        mViewBinding?.tvLeftPower?.visibility = View.GONE
        mViewBinding?.tvVipAccelerate?.visibility = View.GONE
        // The accelerate toggle is per user, so it is removed along with the cached list.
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

    override fun onPromptChanged(prompt: String, editTextChange: Boolean) {
        // Newlines become spaces so the draft preview stays on one line.
        val drawText = prompt.replace("\n", " ")
        mViewBinding?.tvPromptDraft?.text = drawText
    }

    /**
     * The helpers hold these listeners globally. Removing them here stops callbacks into a
     * destroyed fragment and releases it.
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

        if (!hidden) {
            // The showcase is refreshed on becoming visible only while its section is shown.
            if(mViewBinding?.llCreationShowCase?.isVisible == true) requestShowCaseData()
        }
        mViewBinding?.llIMG1ModelGuide?.visibility = View.GONE
        super.onHiddenChanged(hidden)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayVipSucceedEvent(event: PayVipSucceedEvent) {
        openVipAccelerate()
        showVipAccelerateTips()
    }

}
