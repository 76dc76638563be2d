/*
 * Drives an agent chat input panel that is already inflated into the given binding. It registers
 * itself on the supplied lifecycle and wires views and listeners in onCreate. Picked images are
 * compressed, added to the adapter and uploaded at once, with each upload job stored under the
 * image's local path. Send is refused while any stored job is unfinished; otherwise it hands the
 * web-search flag, the trimmed text and a copy of the image list to the host callback, then clears
 * the panel and cancels its uploads. The host flips the send/stop buttons through the agent
 * message and abort methods, and the web-search switch is persisted in the key-value store.
 */
package com.evbevio.xingliu.view.agent

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.effective.android.panel.utils.showSoftInput
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.evbevio.android.R
import com.evbevio.android.databinding.LayoutAgentChatDialogBinding
import com.evbevio.xingliu.adapter.AgentChatDialogSelectImagesAdapter
import com.evbevio.xingliu.analytics.qt.QtCustomTracker
import com.evbevio.xingliu.analytics.solarengine.SolarEngineHelper
import com.evbevio.xingliu.base.PermissionToast
import com.evbevio.xingliu.data.bean.AgentImageEntity
import com.evbevio.xingliu.data.bean.ImageUrlInfo
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.data.util.XLImageUtil
import com.evbevio.xingliu.dialog.helper.PurchaseDialogHelper
import com.evbevio.xingliu.editor.ImageEditorHelper
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.picture_selector.GlidePictureSelectorEngine
import com.evbevio.xingliu.tool.CompressImageUtil
import com.evbevio.xingliu.tool.KVStoreUtil
import com.evbevio.xingliu.tool.extensions.setOnDebouncedClickListener
import com.evbevio.xingliu.tool.extensions.showShortToast
import com.evbevio.xingliu.utils.FeedbackConfigManagerUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as its own LifecycleOwner over the passed lifecycle, so lifecycleScope uploads are
 * cancelled when that lifecycle is destroyed; context must be an Activity for the activity-tips
 * click, which casts it.
 */
class AgentChatDialog(
    private val context: Context,
    override val lifecycle: Lifecycle,
    private val binding: LayoutAgentChatDialogBinding
) : DefaultLifecycleObserver, LifecycleOwner {

    companion object {
        /**
         * Checked in three places: addChatImage rejects a whole batch that would exceed it,
         * pickImages limits the gallery to the remaining slots, and checkAddBtnState hides the add
         * button once it is reached.
         */
        const val IMAGE_LIMIT = 10
    }

    // region Callbacks
    private var interceptInputAction: (() -> Boolean)? = null
    /**
     * interceptInputAction is consulted first for both add-image and send clicks, then this one
     * for send only; returning true from either aborts the click before any upload check or
     * tracking.
     */
    private var interceptSendAction: (() -> Boolean)? = null
    /**
     * Receives a copy of the adapter list, so clearing the panel afterwards does not empty what
     * the host got.
     */
    private var onSendAction: ((useWebSearch: Boolean, input: String, images: List<AgentImageEntity>) -> Unit)? =
        null
    /**
     * Not invoked while the stop-loading spinner is visible.
     */
    private var onStopAction: (() -> Unit)? = null

    fun setInterceptInputAction(action: () -> Boolean) {
        interceptInputAction = action
    }

    fun setInterceptSendAction(action: () -> Boolean) {
        interceptSendAction = action
    }

    fun setOnSendAction(action: (useWebSearch: Boolean, input: String, images: List<AgentImageEntity>) -> Unit) {
        onSendAction = action
    }

    fun setOnStopAction(action: () -> Unit) {
        onStopAction = action
    }
    // endregion

    private var useWebSearch = false

    private val mSelectImagesAdapter = AgentChatDialogSelectImagesAdapter(arrayListOf())
    /**
     * Keyed by local file path (image path or mask path); a new upload of the same path overwrites
     * the entry, and nothing here removes finished or cancelled entries, so the send check scans
     * every job started since creation.
     */
    private val uploadImageJobMap = mutableMapOf<String, Job>()

    /**
     * Lazy, so it is built only on the first image-selection attempt.
     */
    private val permissionToast: PermissionToast by lazy { PermissionToast(context) }

    init {
        // LifecycleRegistry replays missed events to a new observer, so onCreate runs right away
        // if the lifecycle is already created.
        lifecycle.addObserver(this)
    }

    // region 功能方法
    fun setChatData(
        inputStr: String? = null,
        images: List<AgentImageEntity> = listOf(),
        webSearch: Boolean = useWebSearch
    ) {
        // Null or empty input leaves whatever text is already in the box; otherwise the cursor is
        // placed at the end.
        if (inputStr.isNullOrEmpty().not()) {
            binding.etChatInput.setText(inputStr)
            binding.etChatInput.setSelection(inputStr!!.length)
        }
        // Goes through switchWebSearch, so the default (current value) is written back to storage
        // as well.
        switchWebSearch(webSearch)
        images.forEach { uploadImage(it) }
        // setList replaces the list outright, so images given here are not counted against
        // IMAGE_LIMIT.
        mSelectImagesAdapter.setList(images)

        // Posted so the keyboard request runs after the view is attached and laid out.
        binding.etChatInput.post {
            binding.etChatInput.showSoftInput()
        }

        checkAddBtnState()
    }

    fun addChatImage(
        images: List<AgentImageEntity> = listOf(),
    ) {
        // All-or-nothing: with 8 images, adding 3 gives 11 > 10 and none are added; adding 2 gives
        // exactly 10 and is accepted.
        if (mSelectImagesAdapter.data.size + images.size > IMAGE_LIMIT) {
            context.showShortToast(
                context.getString(
                    R.string.agent_chat_box_notice_upload_num_limit,
                    IMAGE_LIMIT
                )
            )
            return
        }
        // An empty list only refreshes the add button.
        if (images.isNotEmpty()) {
            images.forEach { uploadImage(it) }
            mSelectImagesAdapter.addData(images)
            ensureEditTextFocus()
        }
        checkAddBtnState()
    }

    /**
     * Agent开始信息
     */
    fun onAgentMessageStart() {
        // Also resets the stop control to its icon, clearing any spinner left from an earlier
        // abort.
        binding.btnSend.isVisible = false
        binding.btnStop.isVisible = true
        binding.ivBtnStop.isVisible = true
        binding.ivStopLoading.isVisible = false
    }

    /**
     * Agent停止信息
     */
    fun onAgentMessageStop() {
        // Only swaps the buttons; the stop icon and spinner keep their last state until the next
        // start or abort end.
        binding.btnSend.isVisible = true
        binding.btnStop.isVisible = false
    }

    /**
     * While the spinner shows, the stop button ignores clicks.
     */
    fun onAbortAgentLoadingStart() {
        binding.ivBtnStop.isVisible = false
        binding.ivStopLoading.isVisible = true
    }

    fun onAbortAgentLoadingEnd() {
        binding.ivBtnStop.isVisible = true
        binding.ivStopLoading.isVisible = false
    }

    fun setActivityTips(tips: String?) {
        if (tips.isNullOrEmpty()) {
            binding.flActivityTips.isVisible = false
        } else {
            binding.tvActivityTips.text = tips
            binding.flActivityTips.isVisible = true
        }
    }

    fun setDiscountRemind(remind: String?) {
        if (remind.isNullOrEmpty()) {
            binding.tvDiscountRemind.isVisible = false
        } else {
            binding.tvDiscountRemind.text = remind
            binding.tvDiscountRemind.isVisible = true
        }
    }
    // endregion

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        initView()
        initListener()
    }

    private fun initView() = binding.apply {
        // 绑定Adapter
        rvSelectedImages.layoutManager =
            LinearLayoutManager(rvSelectedImages.context, LinearLayoutManager.HORIZONTAL, false)
        rvSelectedImages.adapter = mSelectImagesAdapter
        // Together with the two flags below, keeps the thumbnail list from taking focus away from
        // the text box.
        rvSelectedImages.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        rvSelectedImages.isFocusable = false
        rvSelectedImages.isFocusableInTouchMode = false

        // 联网搜索
        useWebSearch = KVStoreUtil.getSPBoolean("AGENT_WEB_SEARCH_SWITCH", false)
        // Refreshes the selected state from the restored flag without writing it back.
        updateWebSearchSelect()
    }

    private fun initListener() = binding.apply {
        etChatInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit re-evaluates whether send is enabled.
                checkCanSend()
            }
        })
        btnAddImage.setOnDebouncedClickListener {
            if (interceptInputAction?.invoke() == true) return@setOnDebouncedClickListener

            selectImage()
            QtCustomTracker.trackEvent(
                "click",
                mutableMapOf(
                    "page_id" to "agent_page",
                    "click_type" to "add_resource",
                    "is_vip_user" to (if (UserManager.isVip() == true) 1 else 0),
                    "is_login" to (if (UserManager.isLogin() == true) 1 else 0)
                )
            )
        }
        btnSend.setOnDebouncedClickListener {
            if (interceptInputAction?.invoke() == true) return@setOnDebouncedClickListener
            if (interceptSendAction?.invoke() == true) return@setOnDebouncedClickListener
            // Any unfinished upload blocks sending with a toast; the text and images stay as they
            // are.
            uploadImageJobMap.forEach {
                if (it.value.isCompleted.not()) {
                    context.showShortToast(context.getString(R.string.agent_chat_box_notice_upload_fail))
                    return@setOnDebouncedClickListener
                }
            }
            QtCustomTracker.trackEvent(
                "click",
                mutableMapOf(
                    "page_id" to "agent_page",
                    "click_type" to "agent_send",
                    "is_vip_user" to (if (UserManager.isVip() == true) 1 else 0),
                    "is_login" to (if (UserManager.isLogin() == true) 1 else 0)
                )
            )
            SolarEngineHelper.traceAgentButtonSend()
            FeedbackConfigManagerUtil.tryTriggerUserFeedbackDialog(context)
            // Text is trimmed before being passed on; the image list is copied with toList because
            // clearChatData empties the adapter next.
            onSendAction?.invoke(
                useWebSearch, binding.etChatInput.text.toString().trim(),
                mSelectImagesAdapter.data.toList()
            )
            // Runs after the callback, so the host sees the values before they are wiped.
            clearChatData()
        }
        btnStop.setOnDebouncedClickListener {
            // The spinner marks an abort already in progress, so repeated taps do not call
            // onStopAction again.
            if (ivStopLoading.isVisible) return@setOnDebouncedClickListener
            onStopAction?.invoke()
            QtCustomTracker.trackEvent(
                "click",
                mutableMapOf(
                    "page_id" to "agent_page",
                    "click_type" to "agent_termination",
                    "is_vip_user" to (if (UserManager.isVip() == true) 1 else 0),
                    "is_login" to (if (UserManager.isLogin() == true) 1 else 0)
                )
            )
        }
        webSearchBtn.setOnDebouncedClickListener {
            // Toggles and persists in one step.
            switchWebSearch(useWebSearch.not())
            QtCustomTracker.trackEvent(
                "click",
                mutableMapOf(
                    "page_id" to "agent_page",
                    "click_type" to "agent_search",
                    "is_vip_user" to (if (UserManager.isVip() == true) 1 else 0),
                    "is_login" to (if (UserManager.isLogin() == true) 1 else 0)
                )
            )
        }
        flActivityTips.setOnDebouncedClickListener {
            PurchaseDialogHelper.showDomesticMembershipPurchaseDialog(
                context as Activity,
                ""
            )
            // Only records the flag; whether the tips show is still decided by setActivityTips.
            KVStoreUtil.putSPValue("AGENT_DISCOUNT_ACTIVITY_TIPS_SHOWED", true)
        }
        // 列表项图片删除
        mSelectImagesAdapter.onDeleteListener = ::removeImage
        // 列表项图片点击
        mSelectImagesAdapter.setOnItemClickListener { adapter, _, position ->
            val agentImageEntity = adapter.data.getOrNull(position) as? AgentImageEntity
                ?: return@setOnItemClickListener
            // The clicked position is kept so the edited result replaces the same slot.
            enterAgentImageEditor(agentImageEntity, position)
        }
        mSelectImagesAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                // onChanged fires only for whole-list change notifications; ranged insert or
                // remove notifications do not reach this callback.
                rvSelectedImages.isVisible =
                    mSelectImagesAdapter.data.isNotEmpty()
                ensureEditTextFocus()
            }
        })
    }

    private fun clearChatData() {
        binding.etChatInput.setText("")
        // Jobs are cancelled before the list is cleared, since cancelUploadJob needs each entity's
        // path.
        mSelectImagesAdapter.data.forEach(::cancelUploadJob)
        mSelectImagesAdapter.setList(null)
        checkAddBtnState()
    }

    private fun enterAgentImageEditor(agentImageEntity: AgentImageEntity, position: Int) {
        // A plain image is wrapped with its remote URL (empty when not yet uploaded); a mask
        // entity reuses the main image it was drawn on.
        val mainImageUrl = when (agentImageEntity) {
            is AgentImageEntity.ImagePathEntity -> ImageUrlInfo(agentImageEntity.imageUrl ?: "", "")
            is AgentImageEntity.BrushMaskImageEntity -> agentImageEntity.mainImageUrl
        }
        if (mainImageUrl == null) return
        // Only mask entities carry a draw stack, so re-editing one restores its earlier strokes.
        val history =
            (agentImageEntity as? AgentImageEntity.BrushMaskImageEntity)?.drawStack
        // The result builds a new mask entity on the same main image, replaces the item at the
        // saved position and uploads it under its new mask path.
        ImageEditorHelper.enterAgentImageEditor(
            context,
            mainImageUrl,
            true,
            history,
            onBrushMaskResult = {
                // 更新
                val editedEntity = AgentImageEntity.BrushMaskImageEntity(
                    mainImageUrl,
                    it.mainImagePath,
                    it.brushMaskPath,
                    null,
                    drawStack = it.drawStack
                )
                mSelectImagesAdapter.setData(position, editedEntity)
                uploadImage(editedEntity)
            }
        )
    }

    private fun cancelUploadJob(agentImageEntity: AgentImageEntity) {
        // Picks the same key uploadImage stores the job under, so the lookup matches.
        val path = when (agentImageEntity) {
            is AgentImageEntity.ImagePathEntity -> agentImageEntity.imageLocalPath
            is AgentImageEntity.BrushMaskImageEntity -> agentImageEntity.maskLocalPath
        }
        // Does nothing when the path is null or no job was started for it.
        uploadImageJobMap[path]?.cancel()
    }

    /**
     * Nullable because it is wired directly as the adapter's delete listener.
     */
    private fun removeImage(agentImageEntity: AgentImageEntity?) {
        if (agentImageEntity == null) return
        cancelUploadJob(agentImageEntity)
        mSelectImagesAdapter.remove(agentImageEntity)
        checkAddBtnState()
    }

    internal fun checkAddBtnState() {
        binding.btnAddImage.isVisible =
            mSelectImagesAdapter.data.size < IMAGE_LIMIT
    }

    private fun checkCanSend() {
        // Whitespace-only text disables send, and selected images alone never enable it.
        val canSend = binding.etChatInput.text.toString().trim().isNotEmpty()
        // Writes only on change, avoiding redundant view updates on every keystroke.
        if (binding.btnSend.isEnabled != canSend) {
            binding.btnSend.isEnabled = canSend
        }
    }

    private fun switchWebSearch(target: Boolean) {
        useWebSearch = target
        updateWebSearchSelect()
        KVStoreUtil.putSPValue("AGENT_WEB_SEARCH_SWITCH", useWebSearch)
    }

    private fun updateWebSearchSelect() = binding.apply {
        webSearchBtnContent.isSelected = useWebSearch
        webSearchBtnImg.isSelected = useWebSearch
        webSearchBtnText.isSelected = useWebSearch
    }

    private fun ensureEditTextFocus() {
        binding.etChatInput.post {
            // Skips when already focused, so the keyboard is not requested again on every list
            // change.
            if (binding.etChatInput.hasFocus().not()) {
                binding.etChatInput.requestFocus()
                binding.etChatInput.showSoftInput()
            }
        }
    }

    private fun pickImages() {
        // Example: 7 images give willcount 3 in multiple mode; 9 give willcount 1 and single mode.
        if (mSelectImagesAdapter.data.size >= IMAGE_LIMIT) {
            context.showShortToast(
                context.getString(
                    R.string.agent_chat_box_notice_upload_num_limit,
                    IMAGE_LIMIT
                )
            )
            return
        }
        val willcount = IMAGE_LIMIT - mSelectImagesAdapter.data.size
        // 选择图片
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .isDisplayCamera(false)
            .setDoNotShowSelectArrow(true)
            .setImageEngine(GlidePictureSelectorEngine)
            .setSelectionMode(if (willcount == 1) SelectModeConfig.SINGLE else SelectModeConfig.MULTIPLE)
            .setMaxSelectNum(willcount)
            .setPermissionDeniedListener { fragment, _, _, _ -> fragment.requireActivity().finish() }
            .setCompressEngine { _, list, onKeyValueResultCallbackListener ->
                CoroutineScope(Dispatchers.IO).launch {
                    // Compression runs on IO; results are paired to the media items by position
                    // with zip, so only the paired items get a compressed path.
                    val pathList = CompressImageUtil.compressImageList(list!!.map { it.realPath })
                    pathList.zip(list).forEach { (file, media) ->
                        media.isCompressed = true
                        media.compressPath = file.absolutePath
                    }
                    // The library callback is returned on the main thread.
                    withContext(Dispatchers.Main) {
                        onKeyValueResultCallbackListener.onCall(list)
                    }
                }
            }
            .setSelectLimitTipsListener { _, _, _, limitType ->
                if (limitType == 4) {
                    // Other limit types show no toast here; the lambda returns true in every case.
                    context.showShortToast(
                        context.getString(
                            R.string.agent_chat_box_notice_upload_num_limit,
                            IMAGE_LIMIT
                        )
                    )
                }
                true
            }
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    result?.forEach {
                        // Prefers the compressed file when compression set it, otherwise the
                        // original path.
                        val path = if (it.isCompressed) it.compressPath else it.realPath
                        // The remote URL stays null until the upload callback fills it in.
                        val entity = AgentImageEntity.ImagePathEntity(
                            null,
                            imageLocalPath = path
                        )
                        mSelectImagesAdapter.addData(entity)
                        uploadImage(entity)
                    }
                    // Delayed by 100 ms so focus and the keyboard are requested after the picker
                    // has returned.
                    binding.etChatInput.postDelayed({
                        binding.etChatInput.requestFocus()
                        binding.etChatInput.showSoftInput()
                    }, 100)
                    checkAddBtnState()
                }

                override fun onCancel() {
                }
            })
    }

    private fun selectImage() {
        // The hint toast is only shown for an Activity context, while both callbacks cancel it
        // regardless.
        if (context is Activity) {
            permissionToast.start(context, "android.permission.READ_MEDIA_IMAGES", true)
        }
        // The same permission string is requested whatever the platform version.
        XXPermissions.with(context)
            .permission("android.permission.READ_MEDIA_IMAGES")
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    permissionToast.cancel()
                    pickImages()
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    permissionToast.cancel()
                    context.showShortToast(context.getString(R.string.toast_permission_image))
                }
            })
    }

    internal fun uploadImage(agentImageEntity: AgentImageEntity) {
        val path = when (agentImageEntity) {
            is AgentImageEntity.ImagePathEntity -> agentImageEntity.imageLocalPath
            is AgentImageEntity.BrushMaskImageEntity -> agentImageEntity.maskLocalPath
        }
        // An entity without a local path gets no loading state and no job.
        if (path == null) {
            return
        }
        mSelectImagesAdapter.updateUploadingStartState(agentImageEntity)
        // Launched in the lifecycle scope, so the job is cancelled when the supplied lifecycle is
        // destroyed.
        val pathJob = lifecycleScope.launch {
            upload(path) { url ->
                url?.let {
                    when (agentImageEntity) {
                        is AgentImageEntity.ImagePathEntity -> agentImageEntity.imageUrl = it
                        is AgentImageEntity.BrushMaskImageEntity -> agentImageEntity.maskImageUrl =
                            it
                    }
                }
                // The callback runs inside upload's IO context, so adapter updates switch back to
                // main; the success flag is simply whether a URL came back.
                withContext(Dispatchers.Main) {
                    mSelectImagesAdapter.updateUploadingEndState(agentImageEntity, url != null)
                }
            }
        }
        // Stored after launch, replacing any earlier job for the same path.
        uploadImageJobMap[path] = pathJob
    }

    private suspend fun upload(imagePath: String, action: suspend (url: String?) -> Unit) =
        withContext(Dispatchers.IO) {
            when (val result = XLImageUtil.uploadImage(imagePath)) {
                is NetResult.Success -> {
                    val uploadResult = result.data
                    // Missing fields become empty strings: a null prefix with name "a.png" yields
                    // "a.png", and null data yields "", which still counts as success.
                    val imageName = uploadResult?.imageName ?: ""
                    val imageUrlPrefix = uploadResult?.imageUrlPrefix ?: ""
                    action("$imageUrlPrefix$imageName")
                }

                is NetResult.Fail -> {
                    // Failure reports null, which the caller turns into an upload-failed state.
                    action(null)
                }
            }
        }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Detaches itself so the lifecycle holds no reference to this panel afterwards.
        lifecycle.removeObserver(this)
    }
}
