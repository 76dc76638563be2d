/*
 * Runs an agent chat screen: input from the chat dialog, show cases or other screens passes login,
 * access and quota checks, is appended as a user row, and then starts the view model's stream for
 * chatThreadId. The view model answers through LiveData and flows. replyState drives the footer
 * loading view and the follow-to-bottom loop, and each streamed message goes to a render method
 * that appends or updates card entities in chatAdapter. chatThreadId and chatAdapter are the
 * shared state, and new chat, logout and history selection replace them together. Card lookups
 * search back only as far as the latest user row.
 */
package com.evbevio.xingliu.fragment

import android.app.Activity
import android.graphics.Rect
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.effective.android.panel.PanelSwitchHelper
import com.effective.android.panel.interfaces.ContentScrollMeasurer
import com.effective.android.panel.interfaces.listener.OnKeyboardStateListener
import com.evbevio.android.R
import com.evbevio.android.databinding.FragmentAgentBinding
import com.evbevio.xingliu.adapter.AgentShowCaseAdapter
import com.evbevio.xingliu.adapter.ChatStreamAdapter
import com.evbevio.xingliu.analytics.qt.QtCustomTracker
import com.evbevio.xingliu.base.LibBaseFragment
import com.evbevio.xingliu.base.dialog.helper.LoadingDialogHelper
import com.evbevio.xingliu.data.api.agent.entity.AgentChatMessageType
import com.evbevio.xingliu.data.api.agent.entity.AgentPlanStage
import com.evbevio.xingliu.data.api.agent.entity.CommonStage
import com.evbevio.xingliu.data.api.agent.entity.ExtractAnythingStage
import com.evbevio.xingliu.data.api.agent.entity.GenerateHtmlStage
import com.evbevio.xingliu.data.api.agent.entity.GenerateImageGenerationPromptStage
import com.evbevio.xingliu.data.api.agent.entity.GenerateSvgImageStage
import com.evbevio.xingliu.data.api.agent.entity.GenerateThreeDStage
import com.evbevio.xingliu.data.api.agent.entity.GeneratorAudioStage
import com.evbevio.xingliu.data.api.agent.entity.GeneratorVideoStage
import com.evbevio.xingliu.data.api.agent.entity.ImageAnalyzerStage
import com.evbevio.xingliu.data.api.agent.entity.ImageInsightStage
import com.evbevio.xingliu.data.api.agent.entity.ImageStage
import com.evbevio.xingliu.data.api.agent.entity.KnowledgeStage
import com.evbevio.xingliu.data.api.agent.entity.LoraRecommendationStage
import com.evbevio.xingliu.data.api.agent.entity.MakeStoryStage
import com.evbevio.xingliu.data.api.agent.entity.SegmentAnythingStage
import com.evbevio.xingliu.data.api.agent.entity.TerminateWithQuestionsStage
import com.evbevio.xingliu.data.api.agent.entity.TextStage
import com.evbevio.xingliu.data.api.agent.entity.TextToSpeechStage
import com.evbevio.xingliu.data.api.agent.entity.VideoClipperStage
import com.evbevio.xingliu.data.api.agent.entity.VisualIdentityDesignDirectionsStage
import com.evbevio.xingliu.data.api.agent.entity.VisualIdentityDesignGuidanceStage
import com.evbevio.xingliu.data.api.agent.entity.VisualIdentityImageSearchStage
import com.evbevio.xingliu.data.api.agent.entity.VisualIdentityPromptStage
import com.evbevio.xingliu.data.api.agent.entity.WebSearchStage
import com.evbevio.xingliu.data.api.agent.parser.AgentToolKey
import com.evbevio.xingliu.data.bean.AgentImageEntity
import com.evbevio.xingliu.data.bean.ImageUrlInfo
import com.evbevio.xingliu.data.bean.agentmessage.ChatRecordAllStreamEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentCommonToolEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentExtractAnythingEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerate3DEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerateAudioEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerateHtmlEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerateImageEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerateImageGenerationPromptEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerateSvgEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerateVideoEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentImageAnalyzerEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentImageInsightEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentInsufficientQuotaEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentKnowledgeEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentLoraRecommendationEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentMakeStoryEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentNormalTextEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentOutputBaseEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentPlanEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentQuestionsEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentReplyComplete
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentSegmentAnythingEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentTextToSpeechEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentVideoClipperEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentVisualIdentityDesignDirectionsEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentVisualIdentityDesignGuidanceEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentVisualIdentityImageSearchEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentVisualIdentityPromptEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentWebSearchEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.IAgentOutputCard
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.IAgentOutputMarkdown
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.IAgentOutputOnlyTool
import com.evbevio.xingliu.data.bean.agentmessage.userinput.ChatStreamInputEntity
import com.evbevio.xingliu.data.event.EventValue
import com.evbevio.xingliu.data.event.Events
import com.evbevio.xingliu.data.event.LiveEventBusUtil
import com.evbevio.xingliu.data.event.LoginOutEvent
import com.evbevio.xingliu.data.event.LoginSucceedEvent
import com.evbevio.xingliu.data.event.PayVipSucceedEvent
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.dialog.drawer.AgentChatHistoryDrawer
import com.evbevio.xingliu.dialog.helper.BubbleDialogHelper
import com.evbevio.xingliu.dialog.helper.OptionGridDialogHelper
import com.evbevio.xingliu.dialog.helper.PurchaseDialogHelper
import com.evbevio.xingliu.editor.ImageEditorHelper
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.manager.AgentInviteCodeManager
import com.evbevio.xingliu.manager.DownloadManager
import com.evbevio.xingliu.manager.DownloadStatus
import com.evbevio.xingliu.manager.LoginManager
import com.evbevio.xingliu.model.AgentShowCaseEntity
import com.evbevio.xingliu.tool.DeviceUtil
import com.evbevio.xingliu.tool.KVStoreUtil
import com.evbevio.xingliu.tool.extensions.dp
import com.evbevio.xingliu.tool.extensions.setOnDebouncedClickListener
import com.evbevio.xingliu.tool.extensions.showShortToast
import com.evbevio.xingliu.tool.markdown.MarkdownParser
import com.evbevio.xingliu.utils.PublicRequestEventHelper
import com.evbevio.xingliu.utils.extensions.getLoraRecommendationDataByIds
import com.evbevio.xingliu.utils.extensions.isInterceptedByUserLogin
import com.evbevio.xingliu.utils.randomAgentSayHi
import com.evbevio.xingliu.view.agent.AgentChatDialog
import com.evbevio.xingliu.view.agent.AgentLoadingView
import com.evbevio.xingliu.viewmodel.AgentViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.quick.qt.analytics.autotrack.ClickTracker
import com.shuyu.gsyvideoplayer.GSYVideoManager
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Agent tab. Builds the show-case strip, the chat list and the chat adapter with its click handlers, and
 * routes image editing and sharing; starts a new chat or opens chat history, scrolls the message list,
 * and handles login, VIP and event-bus callbacks.
 *
 * Streamed agent messages are rendered as cards in chatAdapter. For each tool, a Start stage appends a
 * loading card, and a Complete stage fills the card of the same type and task id that Start opened in the
 * current turn, or appends a new one. While chatAdapter is null, every render call does nothing.
 */
class AgentFragment : LibBaseFragment<FragmentAgentBinding>() {
    /**
     * Built once in initPanelHelper and handed to rvChatStream. Every later use goes through a
     * safe call, so panel calls made before initPanelHelper runs do nothing.
     */
    private var mPanelHelper: PanelSwitchHelper? = null
    /**
     * Show-case strip adapter. The showCaseLiveData observer replaces its data wholesale, and the
     * item decoration reads data.size to find the last item.
     */
    private val agentShowCaseAdapter by lazy { AgentShowCaseAdapter() }
    /**
     * Footer row of the current chatAdapter, recreated with it in setNewAdapter. Its thinking,
     * waiting, complete and error states follow replyState and some streamed messages, and
     * onResume reads its error state to decide whether to re-check the thread.
     */
    internal var agentLoadingView: AgentLoadingView? = null
    /**
     * setNewAdapter replaces this with a new, empty adapter on every new chat, logout and history
     * switch. All render methods read and edit its data list directly, and the user input rows it
     * holds mark where each turn begins.
     */
    internal var chatAdapter: ChatStreamAdapter? = null
    /**
     * Assigned in initChatList. checkScrollToBottom, positionToBottom and the scroll listener read
     * it, so they must not run before initChatList.
     */
    private lateinit var chatLayoutManager: LinearLayoutManager
    /**
     * Scoped to this fragment by viewModels(). Every request, abort and reconnect below goes
     * through it together with chatThreadId.
     */
    internal val mAgentViewModel: AgentViewModel by viewModels()
    /**
     * Stays null when initChatDialog returns early, and then every dialog update in this class is
     * skipped.
     */
    internal var mChatDialog: AgentChatDialog? = null
    /**
     * Identifies the conversation to the view model. It starts as a fresh random UUID, gets a new
     * random one on new chat or logout, and takes the picked id when a history thread is opened.
     */
    internal var chatThreadId: String = UUID.randomUUID().toString()

    /**
     * Job of the running follow-to-bottom loop. notifyMessageStartCoroutine cancels the previous
     * job before storing its own, and switching chats cancels it.
     */
    internal var scrollToMessageBottomJob: Job? = null
    /**
     * Pending job that resets the panel after the keyboard closes. Each keyboard change cancels it
     * before possibly starting a new one.
     */
    private var recoverPanelJob: Job? = null

    /**
     * 是否滑动到底部
     */
    internal var isCanScrollToBottom = true

    /**
     * Created on first use, which happens when sharing has to fetch a share code.
     */
    internal val loading: BasePopupView by lazy {
        LoadingDialogHelper.getSimpleLoading(requireContext())
    }

    /**
     * The call order matters. The list and its adapter exist before the observers start, so
     * LiveData that already holds a value renders into a real chatAdapter. The data requests come
     * last, so their results reach observers that are already registered.
     */
    override fun initView() {
        // Registers this fragment for the @Subscribe handlers further down; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this)
        // 初始化视图
        initViews()
        // The greeting is set first, so the guide has text before loadGuideView may replace it
        // with free-count text.
        initSayHiView()
        initShowCaseView()
        initPanelHelper()
        // initChatList calls setNewAdapter, which creates the chatAdapter and agentLoadingView
        // that all later steps use. The first guide refresh runs before initChatDialog, so it
        // finds mChatDialog null and skips the dialog hints until freeCount or activityConfig
        // report.
        initChatList()
        initChatDialog()
        initListener()
        // Observers are registered before initData sends the requests whose results fill freeCount
        // and activityConfig.
        initObserver()
        initEventObserver()
        initData()
    }

    private fun initViews() {
        // Starts disabled. refreshGuideState in setNewAdapter enables it once the chat list holds
        // data, and switchToNewChat checks this flag.
        binding?.btnNewChat?.isEnabled = false
        // GSYVideoManager.instance() is a shared singleton, so this mute setting applies to every
        // video it plays, including the video cards in the chat list.
        GSYVideoManager.instance().isNeedMute = true
    }

    private fun initData() {
        // Free count and discount config drive the guide text, the activity tips and the dialog
        // reminders through their observers in initObserver.
        mAgentViewModel.getAgentFreeCount()
        mAgentViewModel.getAgentDiscountActivityConfig()
    }

    override fun onResume() {
        super.onResume()
        // Resuming asks the view model to re-check this thread only when the footer shows an
        // error, and it passes scene code 1. The retry button passes 6, and a loaded record
        // reconnects with 2.
        agentLoadingView?.let {
            if (it.isError()) {
                mAgentViewModel.checkAgentChatStatus(chatThreadId, 1)
            }
        }
        // Both requests run on every resume, not only on the first one.
        AgentInviteCodeManager.requestAgentGuideInfo()
        PublicRequestEventHelper.updatePowerBalance()
        // Paired with sendTrackHidden in onPause. onHiddenChanged covers the cases where the
        // fragment is hidden or shown without pausing.
        sendTrackShown()
    }

    override fun onPause() {
        sendTrackHidden()
        super.onPause()
    }

    /**
     * Showing or hiding the fragment through a transaction does not pause it, so the page events
     * are sent here as well.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            sendTrackHidden()
        } else {
            sendTrackShown()
        }
        super.onHiddenChanged(hidden)
    }

    private fun sendTrackShown() {
        // page_appear carries the page id and two 0/1 flags. A null from isVip or isLogin counts
        // as 0.
        QtCustomTracker.trackEvent("page_appear",
            mutableMapOf<String, Any>().apply {
                put("page_id", "agent_page")
                put("is_vip_user", if(UserManager.isVip() == true) 1 else 0)
                put("is_login", if(UserManager.isLogin() == true) 1 else 0)
            }
        )
    }

    private fun sendTrackHidden() {
        // Carries the same fields as page_appear in sendTrackShown.
        QtCustomTracker.trackEvent("page_disappear",
            mutableMapOf<String, Any>().apply {
                put("page_id", "agent_page")
                put("is_vip_user", if(UserManager.isVip() == true) 1 else 0)
                put("is_login", if(UserManager.isLogin() == true) 1 else 0)
            }
        )
    }

    private fun initPanelHelper() {
        mPanelHelper = PanelSwitchHelper.Builder(this)
            // 键盘弹出时，内容滚动距离
            .addContentScrollMeasurer(object : ContentScrollMeasurer {
                // Reporting zero ignores defaultDistance, so the panel helper never shifts the
                // content when the keyboard or panel opens.
                override fun getScrollDistance(defaultDistance: Int): Int = 0

                // flAgentContent is the view the helper would scroll. Because the distance is
                // zero, it stays in place.
                override fun getScrollViewId(): Int = R.id.flAgentContent
            })
            .addKeyboardStateListener(object : OnKeyboardStateListener {
                // Runs on every keyboard show and hide. It stores the height, may scroll the list,
                // cancels or schedules the panel reset, and tracks the opening.
                override fun onKeyboardChange(visible: Boolean, height: Int) {
                    if (visible) {
                        // Saves the height under soft_keyboard_height each time the keyboard
                        // opens. A keyboard that is hiding never overwrites it.
                        KVStoreUtil.putSPValue("soft_keyboard_height", height)
                    }
                    // While this thread's reply is running, the follow-to-bottom loop handles
                    // scrolling, so no jump happens here. Otherwise opening the keyboard moves the
                    // list to its last row, and positionToBottom still refuses while the user
                    // drags or the fragment is not resumed.
                    if (visible && !mAgentViewModel.isAgentChatRunning(chatThreadId)) {
                        positionToBottom()
                    }
                    // Any reset still pending from an earlier close is cancelled first, so at most
                    // one recover job is alive.
                    recoverPanelJob?.run {
                        cancel()
                    }
                    // The reset is scheduled only when the keyboard has closed and the content has
                    // no vertical offset.
                    if (!visible && binding?.flAgentContent?.translationY == 0.0f) {
                        recoverPanelJob = lifecycleScope.launch {
                            // Wait until the view leaves the resumed state, then reset the panel
                            withContext(Dispatchers.IO) {
                                // Polls the view lifecycle every 500 ms on the IO dispatcher. The
                                // loop ends as soon as the view leaves RESUMED, for example when
                                // the app goes to the background.
                                while (true) {
                                    val stateChanged = viewLifecycleOwner.lifecycle.currentState
                                    if (stateChanged != Lifecycle.State.RESUMED) {
                                        break
                                    }
                                    delay(500)
                                }
                            }

                            // resetState touches views, so this step switches back to the main
                            // thread.
                            withContext(Dispatchers.Main) {
                                mPanelHelper?.resetState()
                            }
                        }
                    }

                    // Each keyboard opening is tracked as an activate_agent_prompt click.
                    if (visible) {
                        QtCustomTracker.trackEvent("click",
                            mutableMapOf<String, Any>().apply {
                                put("page_id", "agent_page")
                                put("click_type", "activate_agent_prompt")
                                put("is_vip_user", if(UserManager.isVip() == true) 1 else 0)
                                put("is_login", if(UserManager.isLogin() == true) 1 else 0)
                            }
                        )
                    }
                }
            }).build()
        binding?.rvChatStream?.setPanelHelper(mPanelHelper)
    }

    /**
     * 响应键盘切换
     */
    private suspend fun onKeyboardChange() {
        delay(200)
        binding?.panelSwitchLayout?.updatePanelStateDirect(0)
    }

    private fun initChatDialog() {
        // Without a context or a view binding there is nothing to attach to, so mChatDialog stays
        // null.
        if (context == null || binding == null) {
            return
        }
        // Built on the dialogAgentChat part of this fragment's layout. It receives the view
        // lifecycle, not the fragment lifecycle.
        mChatDialog = AgentChatDialog(requireContext(), viewLifecycleOwner.lifecycle, binding!!.dialogAgentChat)
        // The two intercept callbacks are the same checks that autoSendAgentMsg runs; each returns
        // true to block.
        mChatDialog?.setInterceptInputAction { interceptInput() }
        mChatDialog?.setInterceptSendAction { interceptSend() }
        // Sends go through sendMessage, which shows the user row before the stream starts.
        mChatDialog?.setOnSendAction { useWebSearch, text, imageList ->
            sendMessage(text, imageList, useWebSearch)
        }
        // Stop aborts the current thread's stream through the view model, using whatever
        // chatThreadId holds at tap time.
        mChatDialog?.setOnStopAction {
            mAgentViewModel.abortAgentChat(chatThreadId)
        }
    }

    /**
     * Entry point for callers outside this fragment. It runs the input checks and then the quota
     * check, and sends nothing if either blocks. interceptSend is reached only when interceptInput
     * has passed, so at most one of their prompts is shown.
     */
    fun autoSendAgentMsg(input: String, imageDataList: List<AgentImageEntity>, useWebSearch: Boolean) {
        if (interceptInput() || interceptSend()) {
            return
        }
        sendMessage(input, imageDataList, useWebSearch)
    }

    /**
     * The checks run in this order: a running reply anywhere (the no-argument isAgentChatRunning)
     * shows a toast, then login, then agent access, then the view model's loading flag. Because of
     * short-circuiting, a logged-out user gets the login flow but not the access guide.
     */
    private fun interceptInput(): Boolean {
        //是否在过程中
        if (mAgentViewModel.isAgentChatRunning()) {
            // With no context attached, the toast text falls back to an empty string.
            val content = context?.getString(R.string.agent_image_generating) ?: ""
            showShortToast(context, content)
            return true
        }
        //是否登录
        if (loginIntercept() || useAgentIntercept() || mAgentViewModel.loading.value == true) {
            return true
        }
        return false
    }

    private fun interceptSend(): Boolean {
        // Blocks only when both sources are used up. These are the free count (null counts as 0)
        // and leftPower parsed as an integer (null or unparseable counts as 0). For example,
        // freeCount 0 with leftPower "12" lets the message go; freeCount 0 with leftPower null
        // shows the toast and opens the purchase dialog. Elvis binds tighter than <=, so the right
        // side reads (toIntOrNull() ?: 0) <= 0.
        if ((mAgentViewModel.freeCount.value ?: 0) <= 0 && (UserManager.leftPower?.toIntOrNull() ?: 0 <= 0)) {
            showShortToast(context, requireContext().getString(R.string.insufficient_quota))
            intentVipPayPage()
            return true
        }
        return false
    }

    /**
     * The steps run on the main thread in order: drop a trailing quota card, append the user row,
     * scroll, then start the stream. The user row has to be in the list before the first streamed
     * message arrives, because every card lookup stops at the latest ChatStreamInputEntity.
     */
    private fun sendMessage(input: String, imageList: List<AgentImageEntity> = emptyList(), useWebSearch: Boolean = false) {
        lifecycleScope.launch(Dispatchers.Main) {
            mPanelHelper?.hookSystemBackByPanelSwitcher()

            // A quota card left as the last row is removed first, and the 500 ms pause lets the
            // removal settle before the new row goes in.
            val lastItem = chatAdapter?.data?.lastOrNull()
            if (lastItem is AgentInsufficientQuotaEntity) {
                chatAdapter?.remove(lastItem)
                delay(500)
            }

            // The user row keeps only image URLs. A path entity contributes image_url, and a
            // brush-mask entity contributes its main URL, marked URL and mask URL. The full
            // imageList is passed separately to startAgentChat.
            chatAdapter?.addData(
                ChatStreamInputEntity(
                    input,
                    imageList.map {
                        when(it) {
                            is AgentImageEntity.ImagePathEntity -> {
                                ChatRecordAllStreamEntity.Image(
                                    image_url = it.imageUrl,
                                )
                            }
                            is AgentImageEntity.BrushMaskImageEntity -> {
                                ChatRecordAllStreamEntity.Image(
                                    image_url = it.mainImageUrl?.url,
                                    image_marked_url = it.mainImageUrl?.markedUrl,
                                    mask_url = it.maskImageUrl,
                                )
                            }
                        }
                    }
                )
            )
            // The two 500 ms pauses space out the insert, the smooth scroll to the bottom and the
            // stream start. The scroll happens only if the user is not dragging and the fragment
            // is resumed.
            delay(500)
            positionToBottom(true)
            delay(500)
            // useWebSearch defaults to false for callers that pass only text, such as question
            // options.
            mAgentViewModel.startAgentChat(chatThreadId, useWebSearch, input, imageList)
        }
    }

    private fun initSayHiView() {
        binding?.tvNewChatContent?.run {
            // Random greeting for the new-chat guide; loadGuideView may later replace it with
            // free-count text.
            text = randomAgentSayHi()
            // Limits the bubble to 88% of the first value of getScreenResolution(). With 1080 that
            // gives 950.4, truncated to 950.
            val maxWidth = DeviceUtil.getScreenResolution().first * 0.88f
            setMaxWidth(maxWidth.toInt())
        }
    }

    private fun initShowCaseView() {
        // Horizontal strip; its spacing comes from the decoration below and its data from
        // showCaseLiveData.
        binding?.rvShowCase?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding?.rvShowCase?.addItemDecoration(object: RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                // Outer edges get 16dp and inner edges 4dp, so neighbours sit 8dp apart. With
                // three cases the left/right offsets are 16/4, 4/4 and 4/16, and a single case
                // gets 16/16.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = 16f.dp.toInt()
                    // Position 0 is also the last position when the list has one item.
                    if (parent.getChildAdapterPosition(view) == agentShowCaseAdapter.data.size - 1) {
                        outRect.right = 16f.dp.toInt()
                    }
                    else {
                        outRect.right = 4f.dp.toInt()
                    }
                }
                else if (parent.getChildAdapterPosition(view) == agentShowCaseAdapter.data.size - 1) {
                    outRect.left = 4f.dp.toInt()
                    outRect.right = 16f.dp.toInt()
                }
                else {
                    outRect.left = 4f.dp.toInt()
                    outRect.right = 4f.dp.toInt()
                }
            }
        })
        binding?.rvShowCase?.adapter = agentShowCaseAdapter
        // Reads the case from the clicked view's tag, not from the adapter position. A view
        // without an AgentShowCaseEntity tag opens nothing, but the click is still tracked.
        agentShowCaseAdapter.setOnItemClickListener { adapter, view, position ->
            val item = view.tag
            (item as? AgentShowCaseEntity)?.let {
                val images = it.images
                // Each image URL becomes a path entity with no local path. A null image list is
                // passed on as null, and openAgentInputDialog turns it into an empty list.
                openAgentInputDialog(it.prompt, images?.map {  // 使用 .map 进行转换
                    AgentImageEntity.ImagePathEntity(it, null)
                }, it.webSearch)
            }
            QtCustomTracker.trackEvent("click", mutableMapOf(
                "page_id" to "agent_page",
                "click_type" to "agent_show_case",
                "is_vip_user" to (if (UserManager.isVip() == true) 1 else 0),
                "is_login" to if (UserManager.isLogin() == true) 1 else 0
            ))
        }
        // Show cases are requested once here; newChat requests them again.
        mAgentViewModel.getShowCaseConfig()
    }

    /**
     * 打开创作面板
     */
    fun openAgentInputDialog(prompt: String, images: List<AgentImageEntity.ImagePathEntity>?, useWebSearch: Boolean) {
        // Does nothing when the chat dialog was not created.
        mChatDialog?.setChatData(prompt, images ?: listOf(), useWebSearch)
    }

    private fun initChatList() {
        // Created once here and kept across adapter swaps; setNewAdapter replaces only the
        // adapter.
        chatLayoutManager = LinearLayoutManager(requireContext())
        setNewAdapter()
        binding?.rvChatStream?.apply {
            layoutManager = chatLayoutManager
            // setHasFixedSize tells RecyclerView that adapter changes do not change the list's own
            // size.
            setHasFixedSize(true)
            setItemViewCacheSize(20)
            isDrawingCacheEnabled = true
            drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            // With no item animator, inserts, removals and in-place card updates appear without
            // animation.
            itemAnimator = null
            chatLayoutManager.initialPrefetchItemCount = 20
            // Nested scrolling is off, so the list does not pass its scrolls on to a parent.
            isNestedScrollingEnabled = false
            overScrollMode = View.OVER_SCROLL_NEVER
            // Vertical spacing between chat rows; see AgentFragmentChatDecoration.
            addItemDecoration(AgentFragmentChatDecoration())
        }
    }

    /**
     * 进入图片编辑界面
     */
    private fun enterAgentImageEditor(imageUrls: List<ImageUrlInfo>?, position: Int = 0, downloadAction: (()->Unit)? = null) {
        // A null or empty list opens nothing. position is the index the viewer starts at, and the
        // brush-mask result refers to that same index.
        imageUrls?.let {
            if (imageUrls.isEmpty()) return
            // projectId may be null for a new chat, and then an empty id is passed. The editor
            // reports back through two callbacks that only add images to the chat dialog's input
            // and never send.
            ImageEditorHelper.enterAgentImageEditorViewer(
                requireActivity(),
                mAgentViewModel.projectId.value ?: "",
                chatThreadId,
                imageUrls,
                position,
                onBrushMaskResult = { brushData ->
                    mChatDialog?.addChatImage(listOf(AgentImageEntity.BrushMaskImageEntity(
                        imageUrls[position],
                        brushData.mainImagePath,
                        brushData.brushMaskPath,
                        null,
                        brushData.drawStack)))
                },
                onSendToChat = { resultImage ->
                    mChatDialog?.addChatImage(listOf(AgentImageEntity.ImagePathEntity(resultImage, null)))
                },
                downloadAction
            )
        }
    }


    /**
     * Creates a fresh adapter and footer, wires all item callbacks and puts the adapter on the
     * list. Callers set chatThreadId before calling, and the footer's retry and every later render
     * use whatever chatThreadId holds at that time.
     */
    private fun setNewAdapter() {
        // 是否显示引导页
        val refreshGuideState = {
            val showGuide = chatAdapter?.data?.isNotEmpty() != true
            binding?.btnNewChat?.isEnabled = !showGuide
            if (showGuide) {
                // 展示引导图
                loadGuideView()
                // With no messages the list is hidden and the guide is shown. A brand-new adapter
                // always starts in this state.
                binding?.rvChatStream?.visibility = View.GONE
            } else {
                // 展示对话消息列表
                hideGuideView()
                binding?.rvChatStream?.visibility = View.VISIBLE
            }
        }

        // The previous adapter and footer are dropped, and render methods no longer reach the card
        // entities they held.
        chatAdapter = ChatStreamAdapter(requireActivity())
        agentLoadingView = AgentLoadingView(requireContext()).setOnRetryListener {
            // Retry asks the view model to re-check the current thread with scene code 6, then
            // tracks the click.
            mAgentViewModel.checkAgentChatStatus(chatThreadId, 6)
            QtCustomTracker.trackEvent("click", mutableMapOf(
                "page_id" to "agent_page",
                "click_type" to "agent_retry",
                "is_vip_user" to (if (UserManager.isVip() == true) 1 else 0),
                "is_login" to if (UserManager.isLogin() == true) 1 else 0
            ))
        }

        chatAdapter?.apply {
            // The loading view is a footer, so it sits after all data rows and is counted by
            // footerLayoutCount, not by data.size.
            addFooterView(agentLoadingView!!)
        }
        // Runs once before the observer is registered, so the empty starting state shows the guide
        // right away.
        refreshGuideState()

        // From here on, every insert, removal or full reset of this adapter re-runs the guide
        // check.
        chatAdapter?.registerAdapterDataObserver(AgentFragmentGuideObserver(refreshGuideState))

        chatAdapter?.setOnInputItemLongClickListener { view, touchPoint, content, images ->
            BubbleDialogHelper.showChatInputBubble(view.context, touchPoint, content) {
                mChatDialog?.setChatData(content, images.map { AgentImageEntity.ImagePathEntity(it, null) })
            }
        }
        // Tapping an image in a user row opens the editor at that image, with position converted
        // to Int.
        chatAdapter?.setOnInputItemImageClickListener { imageUrls, position ->
            enterAgentImageEditor(imageUrls, position.toInt())
        }
        // Sharing may wait on a share-code request, so it runs in a coroutine tied to the fragment
        // lifecycle.
        chatAdapter?.setOnShareClickListener {
            lifecycleScope.launch {
                shareChatImages()
            }
        }
        // A null video info ignores the tap. The callback mirrors download state into the entity's
        // observable fields.
        chatAdapter?.setDownloadVideoClickListener { videoInfo ->
            if (videoInfo == null) return@setDownloadVideoClickListener
            // Each state update from the download is written into videoInfo.
            DownloadManager.downloadVideo(requireActivity(), videoInfo.videoUrl) { state ->
                when (state.status) {
                    // START and PROGRESSING both mark the download as running, and any other
                    // status clears the flag. Progress is copied in every case.
                    DownloadStatus.START -> {
                        videoInfo.downloadIng.set(true)
                        videoInfo.downloadProgress.set(state.progress)
                    }
                    DownloadStatus.PROGRESSING -> {
                        videoInfo.downloadIng.set(true)
                        videoInfo.downloadProgress.set(state.progress)
                    }
                    else -> {
                        videoInfo.downloadIng.set(false)
                        videoInfo.downloadProgress.set(state.progress)
                    }
                }
            }
        }
        // Preview taps turn each image into an ImageUrlInfo (URL plus marked URL) and pass the
        // card's download action on to the editor.
        chatAdapter?.setPreviewImageClickListener { imageUrls, position, downloadAction ->
            enterAgentImageEditor(imageUrls?.map { ImageUrlInfo(it.imageUrl, it.imageMarkedUrl) }, position.toInt(), downloadAction)
        }
        // A question option sends its nextPrompt as a new user message, without images or web
        // search. A running reply blocks the tap. Otherwise the card is locked against further
        // choices and the chosen option is marked before sending.
        chatAdapter?.setSelectQuestionOptionClickListener { optionEntity, entity ->
            if (mAgentViewModel.isAgentChatRunning()) {
                // 对话生成中
                showShortToast(context, getString(R.string.agent_image_generating))
                return@setSelectQuestionOptionClickListener
            }
            entity.isCanSelect = false
            optionEntity.isSelected.set(true)
            // Goes straight to sendMessage; the login, access and quota checks of interceptInput
            // and interceptSend are not run on this path.
            sendMessage(optionEntity.nextPrompt)

        }
        // Registers the quota card's button for child clicks; the handler reads the entity from
        // the button's tag.
        chatAdapter?.addChildClickViewIds(R.id.agentInsufficientQuotaBtn)
        chatAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when(view.id) {
                R.id.agentInsufficientQuotaBtn -> {
                    val entity = (view.tag as? AgentInsufficientQuotaEntity)
                    // onPayVipSucceedEvent sets paySucceed. After a purchase the button resumes
                    // the chat, and before it the button opens the purchase dialog. Each branch
                    // sends its own card-button event.
                    val paySucceed = entity?.paySucceed?.get() ?: false
                    if (paySucceed) {
                        QtCustomTracker.trackAgentCardBtnClick("terminate_insufficient_quota",
                            "agent_card_guide_continue", UserManager.isVip() == true, UserManager.isLogin() == true)
                        // confirmInsufficientQuota suspends, so it runs in lifecycleScope.
                        lifecycleScope.launch {
                            confirmInsufficientQuota(entity)
                        }
                    } else {
                        // 打开升级付费页面
                        QtCustomTracker.trackAgentCardBtnClick("terminate_insufficient_quota",
                            "agent_card_guide_upgrade", UserManager.isVip() == true, UserManager.isLogin() == true)
                        intentVipPayPage()
                    }
                }
            }
        }

        // The adapter is attached last, so the list shows it only once it is fully wired.
        binding?.rvChatStream?.adapter = chatAdapter
    }

    /**
     * 分享Agent
     */
    private suspend fun shareChatImages() {
        // Returns quietly when the fragment is detached.
        context ?: return
        // A share code is fetched at most once per thread. It is cleared on new chat and logout
        // and taken from the history entry when a thread is opened. The loading popup covers the
        // request, and if shareCode is still null afterwards, a toast is shown and nothing is
        // shared.
        if (mAgentViewModel.shareCode.value == null) {
            loading.show()
            mAgentViewModel.getAgentShareCode(chatThreadId)
            loading.dismiss()
            if (mAgentViewModel.shareCode.value == null) {
                showShortToast(context, getString(R.string.share_url_get_fail))
                return
            }
        }
        context?.let {
            val shareUrl = "https://agent-share.example/r/" + mAgentViewModel.shareCode.value
            // Opens the share sheet with the thread's share address and the localized title and
            // description.
            OptionGridDialogHelper.showShareWebPageDialog(it, shareUrl, it.getString(R.string.share_agent_title), it.getString(R.string.share_agent_description))
        }
    }

    // 额度不足时先删除该消息，再恢复对话
    private suspend fun confirmInsufficientQuota(entity: AgentInsufficientQuotaEntity) {
        // The quota card is removed first, and the 500 ms pause lets the list settle before
        // restoreAgentChat continues the same thread id.
        chatAdapter?.let {
            it.remove(entity)
        }
        // 删除消息后延迟恢复对话
        delay(500)
        mAgentViewModel.restoreAgentChat(chatThreadId)
    }

    private fun loadGuideView() {
        // Users with agent access see the new-chat guide. Users without it see the invite-code
        // guide and never the activity tips.
        if (AgentInviteCodeManager.canUseAgent.value == true) {
            // 可用，加载新Chat引导view
            binding?.llInviteCodeGuide?.visibility = View.GONE
            binding?.llNewChatGuide?.visibility = View.VISIBLE
            // The guide text depends on the free count. 1 uses the single-use string, and 2 or
            // more use the counted string (3 fills in 3). 0, negative values or null fall back to
            // a random greeting.
            binding?.tvNewChatContent?.text = when (mAgentViewModel.freeCount.value ?: 0) {
                1 -> {
                    context?.getString(R.string.agent_once_free_experience_guide_remind)
                }
                in 2..Int.MAX_VALUE -> {
                    context?.getString(
                        R.string.agent_more_free_experience_guide_remind,
                        mAgentViewModel.freeCount.value ?: 0
                    )
                }
                else ->{
                    randomAgentSayHi()
                }
            }
            // 刷新活动提示
            updateChatDialogActivityTips()
        } else {
            // Without access, the activity tips are hidden directly instead of through
            // updateChatDialogActivityTips.
            binding?.llInviteCodeGuide?.visibility = View.VISIBLE
            binding?.llNewChatGuide?.visibility = View.GONE
            binding?.dialogAgentChat?.flActivityTips?.visibility = View.GONE
        }
    }

    /**
     * Runs whenever the list has messages; it hides both guides and the activity tips.
     */
    private fun hideGuideView() {
        binding?.llNewChatGuide?.visibility = View.GONE
        binding?.llInviteCodeGuide?.visibility = View.GONE
        binding?.dialogAgentChat?.flActivityTips?.visibility = View.GONE
    }

    // 更新chatDialog的活动提示
    private fun updateChatDialogActivityTips() {
        // Tips show only when all four conditions hold: the list is empty, the activity switch is
        // on, the user is not VIP, and the AGENT_DISCOUNT_ACTIVITY_TIPS_SHOWED flag is not set. A
        // null chatAdapter or a null activity config hides them.
        val isTipsShow = chatAdapter?.data?.isEmpty() == true &&                   // 消息列表为空
            !((mAgentViewModel.activityConfig.value?.activitySwitch != true) ||     // 活动关闭
                (UserManager.isVip() == true) ||                                  // vip用户
                KVStoreUtil.getSPBoolean("AGENT_DISCOUNT_ACTIVITY_TIPS_SHOWED", false))   // 已展示
        // Null is passed whenever the tips should not show.
        mChatDialog?.setActivityTips(if (isTipsShow) mAgentViewModel.activityConfig.value?.remark else null)
    }

    private fun updateChatDialogRemind() {
        // The free count wins over the activity. With 3 free uses the reminder shows the count
        // even for a VIP in an active campaign. With none, a VIP sees the activity remark if the
        // switch is on, and everyone else gets null.
        val num = mAgentViewModel.freeCount.value ?: 0
        mChatDialog?.setDiscountRemind(
            when {
                num > 0 -> {
                    context?.getString(R.string.agent_free_count_remind,
                        mAgentViewModel.freeCount.value ?: 0)
                }
                mAgentViewModel.activityConfig.value?.activitySwitch == true && UserManager.isVip() == true -> {
                    mAgentViewModel.activityConfig.value?.remark
                }
                else -> {
                    null
                }
            }
        )
    }

    private fun initListener() {
        binding?.apply {
            // 打开历史会话列表抽屉
            btnShowMenu.setOnDebouncedClickListener {
                // The drawer opens after the panel helper call, the same order used before other
                // content switches.
                mPanelHelper?.hookSystemBackByPanelSwitcher()
                openHistoryDataDrawer()
            }
            // new chat
            btnNewChat.setOnDebouncedClickListener {
                // chat数据埋点
                QtCustomTracker.trackEvent(
                    "click",
                    mutableMapOf(
                        "page_id" to "agent_page",
                        "click_type" to "new_chat",
                        "is_vip_user" to if (UserManager.isVip() == true) 1 else 0,
                        "is_login" to if (UserManager.isLogin() == true) 1 else 0
                    )
                )
                // The click is tracked before the login check, so blocked clicks are counted too.
                // The context is cast to Activity for that check.
                if ((context as Activity).isInterceptedByUserLogin()) return@setOnDebouncedClickListener
                newChat()
            }
            // 邀请码
            tvInputInviteCodeBtn.setOnDebouncedClickListener {
                // Both invite-code actions need a logged-in user; loginIntercept starts login and
                // blocks otherwise.
                if (loginIntercept()) return@setOnDebouncedClickListener
                AgentInviteCodeManager.showInputAgentInviteCodePop(requireContext())
            }
            // 申请内测
            tvApplyUseBtn.setOnDebouncedClickListener {
                if (loginIntercept()) return@setOnDebouncedClickListener
                AgentInviteCodeManager.showApplyAgentPop(requireContext())
            }
            // 跳充值页
            tvLeftPower.setOnClickListener {
                // Unlike the others, this button uses a plain click listener, not the debounced
                // one, and it reports the click to ClickTracker itself.
                intentVipPayPage()
                // 埋点:chat
                QtCustomTracker.trackEvent(
                    "click",
                    mutableMapOf(
                        "page_id" to "agent_page",
                        "click_type" to "credit",
                        "is_vip_user" to if (UserManager.isVip() == true) 1 else 0,
                        "is_login" to if (UserManager.isLogin() == true) 1 else 0
                    )
                )
                ClickTracker.trackViewOnClick(it)
            }

        }

        binding?.rvChatStream?.apply {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Releases all videos once the playing item scrolls out of the visible range,
                // unless the player is in full screen. A playPosition below 0 is skipped.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Positions come from the shared chatLayoutManager.
                    val first: Int = chatLayoutManager.findFirstVisibleItemPosition()
                    val last: Int = chatLayoutManager.findLastVisibleItemPosition()
                    val playPosition = GSYVideoManager.instance().playPosition

                    // Example: with rows 4 to 9 visible, a video at position 2 or 12 is released,
                    // while one at 6 keeps playing.
                    if (playPosition >= 0 && (playPosition < first || playPosition > last)) {
                        if (GSYVideoManager.isFullState(requireActivity())) {
                            return
                        }

                        GSYVideoManager.releaseAllVideos();
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    //newState : SCROLL_STATE_IDLE = 0；SCROLL_STATE_DRAGGING = 1；SCROLL_STATE_SETTLING = 2；
                    //newState : 0-静止，    1-拖动中，    2-自动滚动中
                    when (newState) {
                        // Auto-follow is allowed again only once scrolling stops, and dragging and
                        // flinging both suspend it. positionToBottom and
                        // notifyMessageStartCoroutine check this flag.
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            // 由拖动变为静止
                            isCanScrollToBottom = true
                        }
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            isCanScrollToBottom = false
                        }
                        RecyclerView.SCROLL_STATE_SETTLING -> {
                            isCanScrollToBottom = false
                        }
                    }
                }

            })
        }
    }

    private fun initObserver() {
        // A loaded history record replaces the whole list. The coroutine then scrolls to the
        // bottom and reconnects if the thread is still running.
        mAgentViewModel.chatRecordData.observe(this) {
            chatAdapter?.setList(it)
            // The scroll and the possible reconnect run in a new coroutine after setList, because
            // they wait 100 ms first.
            lifecycleScope.launch { observeChatRecordCoroutine() }
        }
        // The same loading flag also blocks sending in interceptInput.
        mAgentViewModel.loading.observe(this) {
            if (it) binding?.loadingView?.show() else binding?.loadingView?.hide()
        }
        // True and false bracket the abort request in the chat dialog.
        mAgentViewModel.abortLoading.observe(this) {
            if (it) mChatDialog?.onAbortAgentLoadingStart()
            else mChatDialog?.onAbortAgentLoadingEnd()
        }
        // Free-count changes refresh the guide text only while the list is empty; the dialog
        // reminder is refreshed every time.
        mAgentViewModel.freeCount.observe(this) {
            if (chatAdapter?.data?.isEmpty() == true) {
                loadGuideView()
            }
            updateChatDialogRemind()
        }
        mAgentViewModel.activityConfig.observe(this) {
            updateChatDialogActivityTips()
            updateChatDialogRemind()
        }

        // replyState drives the end of each reply. PrepareOutput starts thinking and the
        // follow-to-bottom loop. Stop or Error finish the loading footer, refresh the free count
        // and clear the loading flags on cards of the last turn.
        mAgentViewModel.replyState.observe(this) {
            when (it) {
                AgentViewModel.MessageState.PrepareOutput -> {
                    // The footer switches to thinking; a StartOutput message from the stream sets
                    // the same state.
                    agentLoadingView?.thinking()
                    mChatDialog?.onAgentMessageStart()
                    // Runs until replyState leaves PrepareOutput; see notifyMessageStartCoroutine.
                    lifecycleScope.launch { notifyMessageStartCoroutine() }
                }

                AgentViewModel.MessageState.Stop -> {
                    // Complete is set only if the footer still reports thinking; any other footer
                    // state is left as it is.
                    if (agentLoadingView?.isThinking() == true) {
                        agentLoadingView?.replyComplete()
                    }

                    mChatDialog?.onAgentMessageStop()
                    mAgentViewModel.getAgentFreeCount()
                    // Stop clears loading on unfinished cards without marking them as failed.
                    stopExecutingTask()
                }

                is AgentViewModel.MessageState.Error -> {
                    // 处理异常
                    agentLoadingView?.replyError()

                    // Same cleanup as Stop, except that the true argument also marks the
                    // unfinished cards as failed.
                    mChatDialog?.onAgentMessageStop()
                    mAgentViewModel.getAgentFreeCount()
                    stopExecutingTask(true)
                }
            }
        }

        // Access changes refresh the guide only while the list is empty.
        AgentInviteCodeManager.canUseAgent.observe(this) {
            if (chatAdapter?.data.isNullOrEmpty()) {
                loadGuideView()
            }
        }

        // The strip is rebuilt on each update, and a null or empty list clears it.
        mAgentViewModel.showCaseLiveData.observe(this) {
            agentShowCaseAdapter.data.clear()
            if (!it.isNullOrEmpty()) {
                agentShowCaseAdapter.data.addAll(it)
            }
            // The whole strip is redrawn after each update.
            agentShowCaseAdapter.notifyDataSetChanged()
        }

        // The collectors run only while the fragment is RESUMED. repeatOnLifecycle cancels them on
        // pause and starts them again on the next resume.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                observeResumedCoroutine()
            }
        }
    }

    /**
     * 观察 Agent 相关数据流
     */
    private fun CoroutineScope.observeResumedCoroutine() {
        // All three collectors are children of the repeatOnLifecycle scope and stop together.
        launch { observeAgentStatus() }
        launch { observeAgentEvents() }
        launch {
            // Each chat-end message ends the dialog's output state and is posted again on
            // EVENT_AGENT_CHAT_END for other observers.
            mAgentViewModel.chatEndMessage.collect { message ->
                mChatDialog?.onAgentMessageStop()
                LiveEventBusUtil.post(Events.EVENT_AGENT_CHAT_END, message)
            }
        }
    }

    /**
     * A status check that finds the thread still running on the server reconnects to it with the
     * scene code of the check; a finished thread needs nothing more.
     */
    private suspend fun observeAgentStatus() {
        mAgentViewModel.checkReconnect.collect { state ->
            if (state.isConnect) {
                reConnectAgentChat(state.reconnectSource)
            }
        }
    }

    private suspend fun observeAgentEvents() {
        // Messages are rendered one at a time, in arrival order, on lifecycleScope's main
        // dispatcher.
        mAgentViewModel.agentOutputMessages.collect { message ->
            renderAgentMessage(message)
        }
    }

    /**
     * Hands each streamed message to the render method of its type.
     */
    private fun renderAgentMessage(message: AgentChatMessageType) {
        when (message) {
            is AgentChatMessageType.StartOutput -> agentLoadingView?.thinking()
            // The reply's end state is set by replyState (Stop or Error) once the stream closes.
            is AgentChatMessageType.CompleteOutput -> {}
            // The thread id is the client's own (chatThreadId); the server only echoes it.
            is AgentChatMessageType.ThreadStart -> {}
            is AgentChatMessageType.Text -> renderAgentNormalText(message)
            is AgentChatMessageType.Knowledge -> renderAgentKnowledge(message)
            is AgentChatMessageType.Error -> renderAgentTaskError(message)
            is AgentChatMessageType.TerminateWithQuestions -> renderTerminateWithQuestions(message)
            is AgentChatMessageType.ImageAnalyzer -> renderImageAnalyzer(message)
            is AgentChatMessageType.AgentPlant -> renderAgentPlant(message)
            is AgentChatMessageType.Common -> renderAgentCommonTool(message)
            is AgentChatMessageType.GeneratorAudio -> renderGeneratorAudio(message)
            is AgentChatMessageType.GeneratorVideo -> renderGeneratorVideo(message)
            is AgentChatMessageType.Image -> renderAgentGeneratorImage(message)
            is AgentChatMessageType.VideoClipper -> renderVideoClipper(message)
            is AgentChatMessageType.TextToSpeech -> renderTextToSpeech(message)
            is AgentChatMessageType.GenerateThreeD -> renderGenerateThreeD(message)
            is AgentChatMessageType.MakeStory -> renderMakeStory(message)
            is AgentChatMessageType.ImageInsight -> renderInsightStage(message)
            is AgentChatMessageType.GenerateImageGenerationPrompt -> renderGenerateImageGenerationPrompt(message)
            is AgentChatMessageType.LoraRecommendation -> renderLoraRecommendation(message)
            is AgentChatMessageType.WebSearch -> renderWebSearch(message)
            is AgentChatMessageType.GenerateHtml -> renderGenerateHtml(message)
            is AgentChatMessageType.GenerateSvgImage -> renderSvgImage(message)
            is AgentChatMessageType.SegmentAnything -> renderSegmentAnything(message)
            is AgentChatMessageType.ExtractAnything -> renderExtractAnything(message)
            is AgentChatMessageType.VisualIdentityDesignDirections -> renderVisualIdentityDesignDirections(message)
            is AgentChatMessageType.VisualIdentityDesignGuidance -> renderVisualIdentityDesignGuidance(message)
            is AgentChatMessageType.VisualIdentityImageSearch -> renderVisualIdentityImageSearch(message)
            is AgentChatMessageType.VisualIdentityPrompt -> renderVisualIdentityPrompt(message)
            is AgentChatMessageType.InsufficientQuota -> renderInsufficientQuota(message)
            is AgentChatMessageType.ReplyComplete -> renderAgentReplyComplete(message)
        }
    }

    /**
     * After a history record is shown: the list goes to its last message, and a thread whose reply
     * is still running is reconnected, so the rest of the reply streams in (the history holds only
     * its user message).
     */
    private suspend fun observeChatRecordCoroutine() {
        // Waits one layout pass so the new rows are measured before scrolling.
        delay(100)
        positionToBottom()
        if (mAgentViewModel.isAgentChatRunning(chatThreadId)) {
            reConnectAgentChat(2)
        }
    }

    /**
     * While the reply is being output, the list follows new content to the bottom, unless the user
     * is dragging or flinging it (isCanScrollToBottom is false then). Only one such job runs.
     */
    private suspend fun notifyMessageStartCoroutine() {
        scrollToMessageBottomJob?.cancel()
        // Stores this coroutine's own Job, so the next call or a chat switch can cancel it.
        scrollToMessageBottomJob = currentCoroutineContext()[Job]
        // replyState is read again on each pass, and the loop ends once the reply leaves
        // PrepareOutput.
        while (mAgentViewModel.replyState.value == AgentViewModel.MessageState.PrepareOutput) {
            // Stops as soon as the view binding is gone.
            val recyclerView = binding?.rvChatStream ?: return
            // lastPosition is the adapter's itemCount minus one; an empty adapter gives -1, which
            // is skipped.
            val lastPosition = (chatAdapter?.itemCount ?: 0) - 1
            // Scrolls only when following is allowed, the fragment is resumed and the last row is
            // not already in view. Checking every 500 ms keeps the list at the bottom while cards
            // grow.
            if (isCanScrollToBottom && isResumed && lastPosition >= 0 && !checkScrollToBottom()) {
                recyclerView.layoutManager?.startSmoothScroll(
                    BottomSmoothScroller(recyclerView.context).apply { targetPosition = lastPosition }
                )
            }
            delay(500)
        }
    }

    private fun initEventObserver() {
        LiveEventBusUtil.observe<EventValue<String>>(Events.EVENT_USER_POWER_UPDATE, this) {
            // A null balance shows "0" but hides the label.
            binding?.tvLeftPower?.text = it.data ?: "0"
            binding?.tvLeftPower?.visibility = if (it.data != null) View.VISIBLE else View.GONE
        }
        LiveEventBusUtil.observe<EventValue<Boolean>>(Events.EVENT_USER_VIP_UPDATE, this) {
            // vip 信息变了，免费次数接口刷新
            mAgentViewModel.getAgentFreeCount()
            // 折扣活动接口刷新
            mAgentViewModel.getAgentDiscountActivityConfig()
        }
        // Images from the canvas arrive as local paths without a URL; they are added to the
        // dialog's input, not sent.
        LiveEventBusUtil.observe<String>(
            Events.EVENT_CANVAS_SEND_IMAGE_TO_CHAT, this
        ) { imageLocalPath ->
                mChatDialog?.addChatImage(listOf(AgentImageEntity.ImagePathEntity(imageUrl = null, imageLocalPath = imageLocalPath)))

        }
    }

    // 停止当前的任务
    private fun stopExecutingTask(isTaskError: Boolean = false) {
        // Walks back from the newest row to the latest user row and clears loading on every card
        // of that turn that is still loading, optionally flagging it as failed. Rows before that
        // user row belong to older turns and are never touched.
        val dataList = chatAdapter?.data ?: return
        val itemCount = dataList.size
        if (itemCount <= 0) return
        // return@continuing moves on to the next index like continue, while the plain return at
        // the user row leaves the whole method.
        run {
            (itemCount - 1 downTo 0).forEach continuing@{ i ->
                val item = dataList[i]
                if (item is AgentOutputBaseEntity) {
                    // Card entities and only-tool entities are handled the same way. An entity
                    // that is neither, or that is not loading, is passed over.
                    if (item is IAgentOutputCard && item.agentCardIsLoading.get()) {
                        item.agentCardIsLoading.set(false)
                        if (isTaskError) {
                            item.taskError.set(true)
                        }

                        return@continuing
                    }

                    if (item is IAgentOutputOnlyTool && item.agentCardIsLoading.get()) {
                        item.agentCardIsLoading.set(false)
                        if (isTaskError) {
                            item.taskError.set(true)
                        }

                        return@continuing
                    }
                }

                if (item is ChatStreamInputEntity) {
                    return
                }
            }
        }

    }

    /**
     * Start appends a loading card. Complete fills the matching card of this turn through
     * bindMarkdownCardData, and an empty taskId always appends a new completed card. With an empty
     * list, Complete returns without adding anything.
     */
    fun renderVisualIdentityDesignGuidance(message: AgentChatMessageType.VisualIdentityDesignGuidance) {
        when (message.stage) {
            VisualIdentityDesignGuidanceStage.Start -> {
                chatAdapter?.let { adapter ->
                    val entity = AgentVisualIdentityDesignGuidanceEntity(
                        message.taskId,
                        message.toolKey
                    )
                    // Start cards begin in the loading state; bindMarkdownCardData clears the flag
                    // on completion.
                    entity.agentCardIsLoading.set(true)
                    adapter.addData(entity)
                }

            }

            is VisualIdentityDesignGuidanceStage.Complete -> {
                val renderNewCard: () -> Unit = {
                    val cardEntity = AgentVisualIdentityDesignGuidanceEntity(
                        agentTaskId = message.taskId, agentToolKey = message.toolKey,
                    )
                    bindMarkdownCardData(cardEntity, cardEntity, message.stage.markdownContent)
                    chatAdapter?.addData(cardEntity)
                }

                if (message.taskId.isEmpty()) {
                    renderNewCard()
                } else {
                    // let is inline, so the returns inside it leave the whole method.
                    chatAdapter?.let { adapter ->
                        val dataList = adapter.data ?: return
                        val itemCount = dataList.size
                        if (itemCount <= 0) return

                        var isLoadCompleted = false
                        for (index in itemCount - 1 downTo 0) {
                            val item = dataList[index]

                            // Matches on both entity type and taskId; the first match from the end
                            // wins.
                            if (item is AgentVisualIdentityDesignGuidanceEntity && item.taskId == message.taskId) {
                                bindMarkdownCardData(
                                    item,
                                    item,
                                    message.stage.markdownContent
                                )

                                isLoadCompleted = true
                                break
                            }

                            // 遇到用户输入即停止向前查找
                            if (item is ChatStreamInputEntity) {
                                break
                            }
                        }
                        if (isLoadCompleted.not()) {
                            renderNewCard()
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true to block. Without agent access it also shows the apply-guide popup, and a null
     * canUseAgent counts as no access.
     */
    private fun useAgentIntercept(): Boolean {
        val agentDisabled = AgentInviteCodeManager.canUseAgent.value != true

        if (agentDisabled) {
            AgentInviteCodeManager.showApplyAgentGuidePop(requireContext())
        }

        return agentDisabled
    }

    /**
     * Returns true to block. When the user is not logged in, or isLogin is null, it also starts
     * one-click login.
     */
    private fun loginIntercept(): Boolean {
        val needLogin = UserManager.isLogin() != true

        if (needLogin) {
            LoginManager.requestOneClickLoginAutoSwitch(requireContext())
        }

        return needLogin
    }

    /**
     * Text replies stream in stages, and each stage carries the text to show.
     * typewriterContent.set replaces the current text; nothing is appended here.
     */
    private fun renderAgentNormalText(message: AgentChatMessageType.Text) {
        when (val stage = message.stage) {

            is TextStage.Start -> {
                // Start appends a new text row with its first content, even when taskId is empty.
                chatAdapter?.addData(
                    AgentNormalTextEntity(agentTaskId = message.taskId).apply {
                        typewriterContent.set(stage.content)
                    }
                )
            }

            is TextStage.Outputting -> {
                // Without a taskId, an Outputting update cannot be matched and is dropped.
                if (message.taskId.isEmpty()) return
                val adapter = chatAdapter ?: return
                val data = adapter.data ?: return
                val size = data.size
                if (size <= 0) return

                //倒序，跳过文件消息
                for (index in size - 1 downTo 0) {
                    val item = data[index]
                    if (item is AgentNormalTextEntity) {
                        if (item.taskId == message.taskId) {
                            // Only the newest matching row is updated.
                            item.typewriterContent.set(stage.content)
                            break
                        }
                    } else if (item is ChatStreamInputEntity) {
                        // 只支持文本内容，如果碰到用户消息了，还没渲染完的文本视为已渲染
                        break
                    }
                }
            }

            is TextStage.Complete -> {
                // A Complete with an empty taskId cannot be matched, so its full text becomes a
                // new row.
                if (message.taskId.isEmpty()) {
                    chatAdapter?.addData(
                        AgentNormalTextEntity(agentTaskId = message.taskId).apply {
                            typewriterContent.set(stage.content)
                        }
                    )
                    return
                }
                val adapter = chatAdapter ?: return
                val data = adapter.data ?: return
                val size = data.size
                if (size <= 0) return

                var item: AgentNormalTextEntity? = null
                //倒序，跳过文件消息
                for (index in size - 1 downTo 0) {
                    val findItem = data[index]
                    if (findItem is AgentNormalTextEntity) {
                        if (findItem.taskId == message.taskId) {
                            item = findItem
                            break
                        }
                    } else if (findItem is ChatStreamInputEntity) {
                        // 只支持文本内容，如果碰到用户消息了，还没渲染完的文本视为已渲染
                        break
                    }
                }
                // When no streaming row exists in this turn, for example when only Complete
                // arrived, the full text is added as a new row.
                if (item == null) {
                    chatAdapter?.addData(
                        AgentNormalTextEntity(agentTaskId = message.taskId).apply {
                            typewriterContent.set(stage.content)
                        }
                    )
                    return
                }
                // 如果有，覆盖内容为最终完整文本
                item.typewriterContent.set(stage.content)
            }

            // 当前文本消息被打断
            is TextStage.Drop -> {
                // Drop removes the matching row of this turn; with an empty taskId nothing is
                // dropped.
                if (message.taskId.isEmpty()) {
                    return
                }
                val adapter = chatAdapter ?: return
                val data = adapter.data ?: return
                val size = data.size
                if (size <= 0) return

                //倒序，跳过文件消息
                for (index in size - 1 downTo 0) {
                    val item = data[index]
                    if (item is AgentNormalTextEntity) {
                        if (item.taskId == message.taskId) {
                            // Removal goes through the adapter, which also runs the guide
                            // observer.
                            chatAdapter?.remove(item)
                            break
                        }
                    } else if (item is ChatStreamInputEntity) {
                        // 只支持文本内容，如果碰到用户消息了，还没渲染完的文本视为已渲染
                        break
                    }
                }
            }

        }
    }

    /**
     * Restarts the stream for chatThreadId in reconnect mode, with no new input. reconnectSource
     * is passed through unchanged: observeChatRecordCoroutine passes 2, and observeAgentStatus
     * passes the value from the status check.
     */
    private fun reConnectAgentChat(reconnectSource: Int?) {
        mAgentViewModel.startAgentChat(
            threadId = chatThreadId,
            isReconnect = true,
            reconnectSource = reconnectSource
        )
    }

    /**
     * 外部唤起发送图片任务
     */
    fun sendImageToAgentChat(imageList: List<AgentImageEntity>) {
        // Adds the images to the dialog's input without sending; does nothing before the dialog
        // exists.
        mChatDialog?.addChatImage(imageList)
    }

    fun switchToNewChat() {
        // btnNewChat is enabled only when the list has messages, so this does nothing on an
        // already empty chat.
        if (binding?.btnNewChat?.isEnabled == true) {
            newChat()
        }
    }

    /**
     * Winds down the current thread in the view model, then gives the fragment a new thread id
     * and, 200 ms later, a new empty adapter. pauseAgentChat is used here, not abortAgentChat.
     */
    private fun newChat() {
        // The follow-to-bottom loop is cancelled first, so it stops scrolling the old list.
        scrollToMessageBottomJob?.run {
            if (isActive) {
                cancel()
            }
        }
        // Show cases are requested again for the empty chat.
        mAgentViewModel.getShowCaseConfig()
        // These view-model calls all run before chatThreadId changes.
        mAgentViewModel.switchChat()

        mAgentViewModel.resetReconnect()
        mAgentViewModel.pauseAgentChat()
        mAgentViewModel.cancelCheckAgentChatStatusJob()
        mChatDialog?.onAgentMessageStop()
        // A new random id; every later send, retry or status check uses it.
        chatThreadId = UUID.randomUUID().toString()
        // projectId and shareCode are cleared, so editing and sharing do not reuse the old
        // thread's values.
        mAgentViewModel.projectId.value = null
        mAgentViewModel.shareCode.value = null
        mPanelHelper?.hookSystemBackByPanelSwitcher()
        binding?.tvTitle?.text = getString(R.string.new_chat)

        // The old messages stay on screen until the delayed setNewAdapter runs.
        lifecycleScope.launch {
            delay(200)
            setNewAdapter()
        }
    }

    /**
     * Logout counterpart of newChat. It skips switchChat, resetReconnect, the follow-job cancel
     * and the show-case refresh, and it swaps the adapter at once instead of after 200 ms.
     */
    private fun clearChat() {
        mAgentViewModel.pauseAgentChat()
        mAgentViewModel.cancelCheckAgentChatStatusJob()
        mChatDialog?.onAgentMessageStop()
        chatThreadId = UUID.randomUUID().toString()
        mAgentViewModel.projectId.value = null
        mAgentViewModel.shareCode.value = null
        mPanelHelper?.hookSystemBackByPanelSwitcher()
        setNewAdapter()
        binding?.tvTitle?.text = getString(R.string.new_chat)
    }

    private fun openHistoryDataDrawer() {
        context ?: return

        // The drawer marks threads whose reply is running through isLoading; a null id is never
        // loading.
        val historyDrawer = AgentChatHistoryDrawer(requireContext(),
            chatThreadId,
            isLoading = { it != null && mAgentViewModel.isAgentChatRunning(it) },
            onSelectHistory = { title, threadId, projectId, shareCode ->
                if (threadId != chatThreadId) {
                    // Selecting the thread that is already open does nothing. Otherwise the old
                    // thread is wound down as in newChat, the selected id, project id and share
                    // code are taken over, and the title falls back to new_chat when it is empty.
                    mAgentViewModel.switchChat()
                    scrollToMessageBottomJob?.run {
                        if (isActive) {
                            cancel()
                        }
                    }
                    mAgentViewModel.resetReconnect()
                    mAgentViewModel.pauseAgentChat()
                    mAgentViewModel.cancelCheckAgentChatStatusJob()
                    chatThreadId = threadId
                    mAgentViewModel.projectId.value = projectId
                    mAgentViewModel.shareCode.value = shareCode
                    if (title.isNullOrEmpty()) {
                        binding?.tvTitle?.text = getString(R.string.new_chat)
                    } else {
                        binding?.tvTitle?.text = title
                    }
                    // The record loads after a delay; see loadHistoryThread.
                    lifecycleScope.launch {
                        loadHistoryThread(threadId)
                    }
                }
            },
            onNewChat = {
                newChat()
                QtCustomTracker.trackEvent(
                    "click",
                    mutableMapOf<String, Any>(
                        "page_id" to "agent_history_page",
                        "click_type" to "new_chat",
                        "is_vip_user" to if (UserManager.isVip() == true) 1 else 0,
                        "is_login" to if (UserManager.isLogin() == true) 1 else 0
                    )
                )
            })

        // isDestroyOnDismiss frees the drawer on close, so each tap builds a new one with the
        // current thread id.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true) //设置弹窗消失后自动销毁
            .isViewMode(true)
            .asCustom(historyDrawer)
            .show()
        // 打点上报
        QtCustomTracker.trackEvent(
            "click",
            mutableMapOf<String, Any>(
                "page_id" to "agent_page",
                "click_type" to "history_list",
                "is_vip_user" to if (UserManager.isVip() == true) 1 else 0,
                "is_login" to if (UserManager.isLogin() == true) 1 else 0
            )
        )
    }

    /**
     * 延迟重置对话并加载历史记录
     */
    private suspend fun loadHistoryThread(threadId: String) {
        // Waits 500 ms, swaps in an empty adapter, sets the dialog to running or stopped from the
        // thread's state, and requests the record. chatRecordData then fills the list, and
        // observeChatRecordCoroutine reconnects a running thread.
        delay(500)
        setNewAdapter()
        if (mAgentViewModel.isAgentChatRunning(threadId)) {
            mChatDialog?.onAgentMessageStart()
        } else {
            mChatDialog?.onAgentMessageStop()
        }
        mAgentViewModel.getAgentChatRecord(threadId)
    }

    private fun checkScrollToBottom(): Boolean {
        // Counts data rows only; the footer offset is subtracted below.
        val itemCount = chatAdapter?.data?.size ?: 0
        if (itemCount <= 0) {
            return false
        }
        val footerCount = chatAdapter?.footerLayoutCount ?: 0
        val lastVisibleItemPosition = chatLayoutManager.findLastVisibleItemPosition()
        // True when the footer row is in view. Example: 5 messages and 1 footer occupy positions 0
        // to 5. Last visible 5 gives 5 - 1 >= 4, which is true; last visible 4 gives 3 >= 4, which
        // is false.
        return lastVisibleItemPosition - footerCount >= itemCount - 1
    }

    private fun positionToBottom(smoothScroll: Boolean = false) {
        // Does nothing while the user drags or flings, or while the fragment is not resumed.
        if (!isCanScrollToBottom) {
            return
        }
        if (!isResumed) {
            return
        }
        val recyclerView = binding?.rvChatStream ?: return
        val itemCount = chatAdapter?.data?.size ?: 0
        val footerCount = chatAdapter?.footerLayoutCount ?: 0
        // Targets the footer: 5 messages and 1 footer give position 5. An empty adapter with no
        // footer gives -1 and returns.
        val position = itemCount + footerCount - 1
        if (position < 0) {
            return
        }
        if (smoothScroll) {
            val smoothScroller = object : LinearSmoothScroller(recyclerView.context) {
                // SNAP_TO_END lines the target's bottom up with the list's bottom, so the footer
                // ends fully visible.
                override fun getVerticalSnapPreference(): Int = SNAP_TO_END
            }
            smoothScroller.targetPosition = position
            recyclerView.layoutManager?.startSmoothScroll(smoothScroller);
        } else {
            // The plain jump is used by the keyboard listener and after a record loads.
            recyclerView.scrollToPosition(position)
        }
    }

    private fun intentVipPayPage() {
        // Shared by the quota check, the quota card button and the balance label.
        PurchaseDialogHelper.showDomesticMembershipPurchaseDialog(requireActivity(), "")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSucceed(loginEvent: LoginSucceedEvent) {
        // After login, the free count, discount config and agent access info are fetched again for
        // the new user.
        mAgentViewModel.getAgentFreeCount()
        mAgentViewModel.getAgentDiscountActivityConfig()
        // 获取邀请码套餐配置信息
        AgentInviteCodeManager.requestAgentGuideInfo()
    }

    /**
     * This handler receives LoginOutEvent. EventBus dispatches by parameter type, so it runs
     * separately from the login handler above. After logout the chat is cleared as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginOutEvent(loginEvent: LoginOutEvent) {
        mAgentViewModel.getAgentFreeCount()
        mAgentViewModel.getAgentDiscountActivityConfig()
        clearChat()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayVipSucceedEvent(payVipSucceedEvent: PayVipSucceedEvent) {
        // Marks the quota card of the latest turn as paid, so its button continues the chat
        // instead of opening the purchase dialog. Cards in older turns are not reached.
        val data = chatAdapter?.data ?: return
        val size = data.size
        if (size <= 0) {
            return
        }
        // 倒序找到对应积分不足模块，支付成功后刷新
        for (index in size - 1 downTo 0) {
            val findItem = data[index]
            if (findItem is AgentInsufficientQuotaEntity) {
                findItem.paySucceed.set(true)
                break
            } else if (findItem is ChatStreamInputEntity) {
                // 碰到用户消息则停止查找
                break
            }
        }

    }

    override fun onDestroy() {
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy()
    }

    /**
     * Start appends a loading card. Complete binds the markdown into the card of the same task in
     * the current turn, or appends a completed card when none matches.
     */
    fun renderVisualIdentityDesignDirections(message : AgentChatMessageType.VisualIdentityDesignDirections){

        when (val stage = message.stage){
            VisualIdentityDesignDirectionsStage.Start -> {
                chatAdapter?.addData(
                    AgentVisualIdentityDesignDirectionsEntity(
                        message.taskId,
                        message.toolKey
                    ).apply {
                        agentCardIsLoading.set(true)
                    })
            }

            is VisualIdentityDesignDirectionsStage.Complete -> {

                fun addCompletedCard(){
                    val entity = AgentVisualIdentityDesignDirectionsEntity(
                        message.taskId,
                        message.toolKey
                    )
                    // bindMarkdownCardData clears loading, so the appended card never shows as
                    // loading.
                    bindMarkdownCardData(entity, entity, stage.markdownContent)
                    chatAdapter?.addData(entity)
                }

                if (message.taskId.isEmpty()){
                    addCompletedCard()
                }else {
                    var isAlready = false
                    chatAdapter?.data?.also {
                        // also is inline, so an empty list makes the whole method return without
                        // adding a card.
                        if (it.isEmpty()) return

                        // Look back to the latest user input for a card of the same task
                        for(i in it.size-1 downTo 0){
                            val messageData = it[i]
                            if (messageData is AgentVisualIdentityDesignDirectionsEntity && messageData.taskId == message.taskId){
                                isAlready = true
                                bindMarkdownCardData(messageData, messageData, stage.markdownContent)
                                break
                            }
                            if (messageData is ChatStreamInputEntity){
                                break
                            }
                        }
                        if (!isAlready){
                            addCompletedCard()
                        }
                    }
                }



            }

        }

    }

    /**
     * Same Start/Complete flow as the other cards; the image list is bound by
     * bindAgentVisualIdentityImageSearchData.
     */
    fun renderVisualIdentityImageSearch(message : AgentChatMessageType.VisualIdentityImageSearch){
        when (val stage = message.stage){
            is VisualIdentityImageSearchStage.Start -> {
                chatAdapter?.addData(
                    AgentVisualIdentityImageSearchEntity(message.taskId, message.toolKey).apply {
                    agentCardIsLoading.set(true)
                })
            }

            is VisualIdentityImageSearchStage.Complete -> {
                fun addCompletedCard(){
                    val imageSearchEntity =
                        bindAgentVisualIdentityImageSearchData(
                            AgentVisualIdentityImageSearchEntity(
                                message.taskId,
                                message.toolKey
                            ),
                            stage.images
                        )
                    chatAdapter?.addData(imageSearchEntity)
                }
                if (message.taskId.isEmpty()){
                    addCompletedCard()
                }else {
                    var isAlready = false
                    chatAdapter?.data?.also {
                        if (it.isEmpty()) return

                        // Look back to the latest user input for a card of the same task
                        for(i in it.size-1 downTo 0){
                            val messageData = it[i]
                            if (messageData is AgentVisualIdentityImageSearchEntity && messageData.taskId == message.taskId){
                                isAlready = true
                                // Binding appends the images to the matched card's imageList.
                                bindAgentVisualIdentityImageSearchData(messageData, stage.images)
                                break
                            }
                            if (messageData is ChatStreamInputEntity){
                                break
                            }
                        }

                        if (!isAlready){
                            addCompletedCard()
                        }
                    }
                }

            }
        }
    }

    /**
     * Cards with more than 3 images start collapsed, with the expand icon shown and usable; cards
     * with up to 3 start expanded without the icon. Example: 5 images give agentCardExpand false
     * and cardExpandIconIsShow true, and 2 images give true and false.
     */
    private fun bindAgentVisualIdentityImageSearchData(data: AgentVisualIdentityImageSearchEntity, images: List<ImageStage.ImageInfo>): AgentVisualIdentityImageSearchEntity {
     return  data.apply {
         val imageSize = images.size
         val isNeedExpand = imageSize > 3
         // agentCardIsCanExpand is always true for these cards; only the initial expansion depends
         // on the count.
         agentCardIsCanExpand.set(true)
         agentCardExpand.set(!isNeedExpand)
         cardExpandIconCanUse.set(isNeedExpand)
         agentCardIsLoading.set(false)
         cardExpandIconIsShow.set(isNeedExpand)
         // Images are appended after any existing entries.
         imageList.addAll(images)
     }
    }

    /**
     * Completed 3D cards are expandable and expanded. A matching Start card is updated in place
     * and its loading flag is cleared.
     */
    fun renderGenerateThreeD(message : AgentChatMessageType.GenerateThreeD){
        when (val stage = message.stage){
            is GenerateThreeDStage.Start -> {
                chatAdapter?.addData(AgentGenerate3DEntity(message.taskId, message.toolKey).apply {
                    agentCardIsLoading.set(true)
                })
            }

            is GenerateThreeDStage.Complete -> {
                fun addCompletedCard(){
                    chatAdapter?.addData(AgentGenerate3DEntity(message.taskId, message.toolKey).apply {
                        this.threeDInfo.set(stage.threeD)
                        this.agentCardIsCanExpand.set(true)
                        agentCardExpand.set(true)
                    })
                }
                if (message.taskId.isEmpty()){
                    addCompletedCard()
                }else {
                    var isAlready = false
                    chatAdapter?.data?.also {
                        if (it.isEmpty()) return

                        // Look back to the latest user input for a card of the same task
                        for(i in it.size-1 downTo 0){
                            val messageData = it[i]
                            if (messageData is AgentGenerate3DEntity && messageData.taskId == message.taskId){
                                isAlready = true
                                messageData.agentCardIsLoading.set(false)
                                messageData.agentCardIsCanExpand.set(true)
                                messageData.agentCardExpand.set(true)
                                messageData.threeDInfo.set(stage.threeD)
                                break
                            }
                            if (messageData is ChatStreamInputEntity){
                                break
                            }
                        }

                        if (!isAlready){
                            addCompletedCard()
                        }
                    }
                }

            }
        }
    }

    /**
     * Same flow as renderGenerateThreeD, with htmlInfo in place of threeDInfo.
     */
    fun renderGenerateHtml(message : AgentChatMessageType.GenerateHtml){
        when (val stage = message.stage){
            is GenerateHtmlStage.Start -> {
                chatAdapter?.addData(AgentGenerateHtmlEntity(message.taskId, message.toolKey).apply {
                    agentCardIsLoading.set(true)
                })
            }

            is GenerateHtmlStage.Complete -> {
                fun addCompletedCard(){
                    chatAdapter?.addData(AgentGenerateHtmlEntity(message.taskId, message.toolKey).apply {
                        this.htmlInfo.set(stage.htmlInfo)
                        this.agentCardIsCanExpand.set(true)
                        agentCardExpand.set(true)
                    })
                }

                if (message.taskId.isEmpty()){
                    addCompletedCard()
                }else {
                    var isAlready = false
                    chatAdapter?.data?.also {
                        if (it.isEmpty()) return

                        // Look back to the latest user input for a card of the same task
                        for(i in it.size-1 downTo 0){
                            val messageData = it[i]
                            if (messageData is AgentGenerateHtmlEntity && messageData.taskId == message.taskId){
                                isAlready = true
                                messageData.agentCardIsLoading.set(false)
                                messageData.agentCardIsCanExpand.set(true)
                                messageData.agentCardExpand.set(true)
                                messageData.htmlInfo.set(stage.htmlInfo)
                                break
                            }
                            if (messageData is ChatStreamInputEntity){
                                break
                            }
                        }

                        if (!isAlready){
                            addCompletedCard()
                        }
                    }
                }



            }

        }
    }

    /**
     * bindAgentMakeStoryData parses the story text from markdown. agentCardExpand is left
     * untouched.
     */
    fun renderMakeStory(message : AgentChatMessageType.MakeStory){

        when (val stage = message.stage){
            MakeStoryStage.Start -> {
                chatAdapter?.addData(
                    AgentMakeStoryEntity(message.taskId,message.toolKey).apply {
                        agentCardIsLoading.set(true)
                    })
            }

            is MakeStoryStage.Complete -> {
                fun addCompletedCard(){
                    val makeStoryEntity =
                        bindAgentMakeStoryData(
                            AgentMakeStoryEntity(message.taskId, message.toolKey),
                            stage.markdownContent
                        )
                    chatAdapter?.addData(makeStoryEntity)
                }

                if (message.taskId.isEmpty()){
                    addCompletedCard()
                }else {
                    var isAlready = false
                    chatAdapter?.data?.also {
                        if (it.isEmpty()) return

                        // Look back to the latest user input for a card of the same task
                        for(i in it.size-1 downTo 0){
                            val messageData = it[i]
                            if (messageData is AgentMakeStoryEntity && messageData.taskId == message.taskId){
                                isAlready = true
                                bindAgentMakeStoryData(messageData, stage.markdownContent)
                                break
                            }

                            if (messageData is ChatStreamInputEntity){
                                break
                            }
                        }

                        if (!isAlready){
                            addCompletedCard()
                        }
                    }

                }



            }
        }
    }

    private fun bindAgentMakeStoryData(data: AgentMakeStoryEntity, markdownContent: String): AgentMakeStoryEntity {
        return data.apply {
                // Parses with the application context from GlobalApplication, not the fragment's
                // context.
                this.markdownContent.set(MarkdownParser.parse(GlobalApplication.application,markdownContent))
                this.agentCardIsCanExpand.set(true)
                // The expand icon is made usable, but its visibility is not set here.
                this.cardExpandIconCanUse.set(true)
                this.agentCardIsLoading.set(false)
            }
    }

    /**
     * SVG cards become expandable on completion, but agentCardExpand is not set.
     */
    fun renderSvgImage(message : AgentChatMessageType.GenerateSvgImage){

        when (val stage = message.stage){
            is GenerateSvgImageStage.Start -> {
                chatAdapter?.addData(AgentGenerateSvgEntity(message.taskId, message.toolKey).apply {
                    agentCardIsLoading.set(true)
                })
            }

            is GenerateSvgImageStage.Complete -> {
                fun addCompletedCard(){
                    chatAdapter?.addData(AgentGenerateSvgEntity(message.taskId, message.toolKey).apply {
                        this.svgInfo.set(stage.svgImageInfo)
                        this.agentCardIsCanExpand.set(true)
                    })
                }
                if (message.taskId.isEmpty()){
                    addCompletedCard()
                }else {
                    var isAlready = false
                    chatAdapter?.data?.also {
                        if (it.isEmpty()) return

                        // Look back to the latest user input for a card of the same task
                        for(i in it.size-1 downTo 0){
                            val messageData = it[i]
                            if (messageData is AgentGenerateSvgEntity && messageData.taskId == message.taskId){
                                isAlready = true
                                messageData.agentCardIsLoading.set(false)
                                messageData.agentCardIsCanExpand.set(true)
                                messageData.svgInfo.set(stage.svgImageInfo)
                                break
                            }

                            if (messageData is ChatStreamInputEntity){
                                break
                            }
                        }
                        if (!isAlready){
                            addCompletedCard()
                        }
                    }
                }
            }

        }
    }

    /**
     * Appends a quota card for each message, without searching. sendMessage removes it if it is
     * still the last row when the next message is sent, and onPayVipSucceedEvent flags it as paid.
     */
    fun renderInsufficientQuota(message : AgentChatMessageType.InsufficientQuota){
        chatAdapter?.addData(AgentInsufficientQuotaEntity(message.toolKey))
    }

    // AI工作流场景 Common类型Stage的处理
    private fun renderAgentCommonTool(message: AgentChatMessageType.Common) {
        // (1) Start加载 (2) 渲染新的卡片 (3) 替换Complete卡片
        if (message.stage is CommonStage.Start){
            // The tool key comes from the stage's toolName through AgentToolKey.covertToolKey, not
            // from message.toolKey.
            chatAdapter?.let {
                val agentCommonToolEntity = AgentCommonToolEntity(
                    message.taskId,
                    AgentToolKey.covertToolKey(message.stage.toolName)
                )
                agentCommonToolEntity.agentCardIsLoading.set(true)
                it.addData(agentCommonToolEntity)
            }
        } else if (message.stage is CommonStage.Complete){
            // The fallback card carries no result data and is not loading.
            val replaceToComplete = {
                chatAdapter?.apply {
                    addData(
                        AgentCommonToolEntity(
                            message.taskId,
                            AgentToolKey.covertToolKey(message.stage.toolName)
                        )
                    )
                }
            }
            // Without a taskId there is no Start card to find, so a new card is added.
            if (message.taskId.isEmpty()) {
                replaceToComplete.invoke()
            } else {
                var isCanDirectlyAddItem = false
                chatAdapter?.apply {
                    // With a null or empty list, nothing is added.
                    if (this.data != null && this.data.size > 0){
                        // Search backwards for the started card of this task, stopping at the latest user input
                        for (index in this.data.size - 1 downTo 0) {
                            val itemMessage = this.data[index]
                            if (itemMessage is AgentCommonToolEntity) {
                                if (itemMessage.taskId == message.taskId){
                                    // A matched card only loses its loading flag; no result data
                                    // is bound.
                                    itemMessage.agentCardIsLoading.set(false)
                                    isCanDirectlyAddItem = true
                                    break
                                }
                            } else if (itemMessage is ChatStreamInputEntity) {
                                break
                            }
                        }
                        if (!isCanDirectlyAddItem) {
                            replaceToComplete.invoke()
                        }
                    }
                }
            }
        }
    }

    private fun renderAgentReplyComplete(message: AgentChatMessageType.ReplyComplete) {
        chatAdapter?.apply {
            // Appends a completion row each time it is called; nothing is searched or replaced.
            addData(AgentReplyComplete())
        }
    }

    /**
     * A matching speech card gets speechInfo as its audioInfo and becomes expandable; otherwise a
     * new card with the same data is added. With an empty or null list, Complete adds nothing.
     */
    private fun renderTextToSpeech(message: AgentChatMessageType.TextToSpeech) {
        if (message.stage is TextToSpeechStage.Start){
            chatAdapter?.let {
                val agentEntity = AgentTextToSpeechEntity(message.taskId, message.toolKey)
                agentEntity.agentCardIsLoading.set(true)
                it.addData(agentEntity)
            }
        }else if (message.stage is TextToSpeechStage.Complete){
            val replaceToComplete = {
                chatAdapter?.let {
                    val entity = AgentTextToSpeechEntity(message.taskId, message.toolKey)
                    entity.audioInfo.set(message.stage.speechInfo)
                    entity.agentCardIsCanExpand.set(true)
                    it.addData(entity)
                }
            }
            if (message.taskId.isEmpty()) {
                replaceToComplete.invoke()
            } else {
                var isCanDirectlyAddItem = false
                chatAdapter?.apply {
                    if (this.data != null && this.data.size > 0){
                        for (index in this.data.size - 1 downTo 0) {
                            val itemMessage = this.data[index]
                            if (itemMessage is AgentTextToSpeechEntity) {
                                if (itemMessage.taskId == message.taskId){
                                    itemMessage.agentCardIsLoading.set(false)
                                    itemMessage.agentCardIsCanExpand.set(true)
                                    itemMessage.audioInfo.set(message.stage.speechInfo)
                                    isCanDirectlyAddItem = true
                                    break
                                }
                            } else if (itemMessage is ChatStreamInputEntity) {
                                break
                            }
                        }
                        if (!isCanDirectlyAddItem) {
                            replaceToComplete.invoke()
                        }
                    }
                }
            }
        }
    }

    /**
     * Same flow as renderTextToSpeech, with audioInfo taken from the audio generator stage.
     */
    private fun renderGeneratorAudio(message: AgentChatMessageType.GeneratorAudio) {
        if (message.stage is GeneratorAudioStage.Start){
            chatAdapter?.let {
                val agentEntity = AgentGenerateAudioEntity(message.taskId, message.toolKey)
                agentEntity.agentCardIsLoading.set(true)
                it.addData(agentEntity)
            }
        }else if (message.stage is GeneratorAudioStage.Complete){
            val replaceToComplete = {
                chatAdapter?.let {
                    val entity = AgentGenerateAudioEntity(message.taskId, message.toolKey)
                    entity.audioInfo.set(message.stage.audioInfo)
                    entity.agentCardIsCanExpand.set(true)
                    it.addData(entity)
                }
            }
            if (message.taskId.isEmpty()) {
                replaceToComplete.invoke()
            } else {
                var isCanDirectlyAddItem = false
                chatAdapter?.apply {
                    if (this.data != null && this.data.size > 0){
                        for (index in this.data.size - 1 downTo 0) {
                            val itemMessage = this.data[index]
                            if (itemMessage is AgentGenerateAudioEntity) {
                                if (itemMessage.taskId == message.taskId){
                                    itemMessage.agentCardIsLoading.set(false)
                                    itemMessage.agentCardIsCanExpand.set(true)
                                    itemMessage.audioInfo.set(message.stage.audioInfo)
                                    isCanDirectlyAddItem = true
                                    break
                                }
                            } else if (itemMessage is ChatStreamInputEntity) {
                                break
                            }
                        }
                        if (!isCanDirectlyAddItem) {
                            replaceToComplete.invoke()
                        }
                    }
                }
            }
        }
    }

    /**
     * Same flow, storing clipperVideoInfo in videoClipperInfo.
     */
    private fun renderVideoClipper(message: AgentChatMessageType.VideoClipper) {
        if (message.stage is VideoClipperStage.Start){
            chatAdapter?.let {
                val entity = AgentVideoClipperEntity(message.taskId, message.toolKey)
                entity.agentCardIsLoading.set(true)
                it.addData(entity)
            }
        }else if (message.stage is VideoClipperStage.Complete){
            val replaceToComplete = {
                chatAdapter?.let {
                    val entity = AgentVideoClipperEntity(message.taskId, message.toolKey)
                    entity.videoClipperInfo.set(message.stage.clipperVideoInfo)
                    entity.agentCardIsCanExpand.set(true)
                    it.addData(entity)
                }
            }
            if (message.taskId.isEmpty()) {
                replaceToComplete.invoke()
            } else {
                var isCanDirectlyAddItem = false
                chatAdapter?.apply {
                    if (this.data != null && this.data.size > 0){
                        for (index in this.data.size - 1 downTo 0) {
                            val itemMessage = this.data[index]
                            if (itemMessage is AgentVideoClipperEntity) {
                                if (itemMessage.taskId == message.taskId){
                                    itemMessage.agentCardIsLoading.set(false)
                                    itemMessage.agentCardIsCanExpand.set(true)
                                    itemMessage.videoClipperInfo.set(message.stage.clipperVideoInfo)
                                    isCanDirectlyAddItem = true
                                    break
                                }
                            } else if (itemMessage is ChatStreamInputEntity) {
                                break
                            }
                        }
                        if (!isCanDirectlyAddItem) {
                            replaceToComplete.invoke()
                        }
                    }
                }
            }
        }
    }

    /**
     * Same flow, except that videosInfo is appended to videoList rather than set.
     */
    private fun renderGeneratorVideo(message: AgentChatMessageType.GeneratorVideo) {
        if (message.stage is GeneratorVideoStage.Start){
            chatAdapter?.let {
                val entity = AgentGenerateVideoEntity(message.taskId, message.toolKey)
                entity.agentCardIsLoading.set(true)
                it.addData(entity)
            }
        }else if (message.stage is GeneratorVideoStage.Complete){
            val replaceToComplete = {
                chatAdapter?.let {
                    val entity = AgentGenerateVideoEntity(message.taskId, message.toolKey)
                    entity.videoList.addAll(message.stage.videosInfo)
                    entity.agentCardIsCanExpand.set(true)
                    it.addData(entity)
                }
            }
            if (message.taskId.isEmpty()) {
                replaceToComplete.invoke()
            } else {
                var isCanDirectlyAddItem = false
                chatAdapter?.apply {
                    if (this.data != null && this.data.size > 0){
                        for (index in this.data.size - 1 downTo 0) {
                            val itemMessage = this.data[index]
                            if (itemMessage is AgentGenerateVideoEntity) {
                                if (itemMessage.taskId == message.taskId){
                                    itemMessage.agentCardIsLoading.set(false)
                                    itemMessage.agentCardIsCanExpand.set(true)
                                    itemMessage.videoList.addAll(message.stage.videosInfo)
                                    isCanDirectlyAddItem = true
                                    break
                                }
                            } else if (itemMessage is ChatStreamInputEntity) {
                                break
                            }
                        }
                        if (!isCanDirectlyAddItem) {
                            replaceToComplete.invoke()
                        }
                    }
                }
            }
        }
    }

    /**
     * Question cards follow the same flow and then switch the footer to waiting for a reply. The
     * user gives that reply by picking an option through setSelectQuestionOptionClickListener.
     */
    private fun renderTerminateWithQuestions(message: AgentChatMessageType.TerminateWithQuestions) {
        if (message.stage is TerminateWithQuestionsStage.Start){
            chatAdapter?.let {
                val entity = AgentQuestionsEntity(message.taskId, message.toolKey)
                entity.agentCardIsLoading.set(true)
                it.addData(entity)
            }
        }else if (message.stage is TerminateWithQuestionsStage.Complete){
            val replaceToComplete = {
                chatAdapter?.let {
                    val entity = AgentQuestionsEntity(message.taskId, message.toolKey)
                    entity.questionUIList.addAll(message.stage.questionUIList)
                    entity.agentCardIsCanExpand.set(true)
                    it.addData(entity)
                }
            }
            if (message.taskId.isEmpty()) {
                replaceToComplete.invoke()
            } else {
                var isCanDirectlyAddItem = false
                chatAdapter?.apply {
                    if (this.data != null && this.data.size > 0){
                        for (index in this.data.size - 1 downTo 0) {
                            val itemMessage = this.data[index]
                            if (itemMessage is AgentQuestionsEntity) {
                                if (itemMessage.taskId == message.taskId){
                                    itemMessage.agentCardIsLoading.set(false)
                                    itemMessage.agentCardIsCanExpand.set(true)
                                    itemMessage.questionUIList.addAll(message.stage.questionUIList)
                                    isCanDirectlyAddItem = true
                                    break
                                }
                            } else if (itemMessage is ChatStreamInputEntity) {
                                break
                            }
                        }
                        if (!isCanDirectlyAddItem) {
                            replaceToComplete.invoke()
                        }
                        // Reached only after a search, so it is skipped when taskId is empty or
                        // the list is empty.
                        agentLoadingView?.waitReply()
                    }
                }
            }
        }
    }


    /**
     * 渲染分割事物
     */
    private fun renderSegmentAnything(message: AgentChatMessageType.SegmentAnything) {
        // Start adds a loading card that carries only the taskId. Complete clears the loading flag
        // of the matching card and reads nothing from the stage. When nothing matches, the
        // appended card is not loading.
        when (message.stage) {
            is SegmentAnythingStage.Start -> {
                chatAdapter?.run {
                    addData(AgentSegmentAnythingEntity(message.taskId).apply {
                        agentCardIsLoading.set(true)
                    })
                }
            }

            is SegmentAnythingStage.Complete -> {
                fun outputLoadingCard(message: AgentChatMessageType.SegmentAnything) {
                    chatAdapter?.addData(
                        AgentSegmentAnythingEntity(message.taskId)
                    )
                }
                // An empty taskId appends a card; an empty list adds nothing.
                if (message.taskId.isEmpty()) {
                    outputLoadingCard(message)
                } else {
                    chatAdapter?.data?.also { messageList ->
                        if (messageList.isNotEmpty()) {
                            var isOutputLoadingCard = true
                            for (index in messageList.size - 1 downTo 0) {
                                val item = messageList[index]
                                if (item is AgentSegmentAnythingEntity && item.taskId == message.taskId) {
                                    // Only the loading flag changes.
                                    item.agentCardIsLoading.set(false)
                                    isOutputLoadingCard = false
                                    break
                                } else if (item is ChatStreamInputEntity) {
                                    break
                                }
                            }
                            if (isOutputLoadingCard) {
                                outputLoadingCard(message)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 渲染抠图
     */
    private fun renderExtractAnything(message: AgentChatMessageType.ExtractAnything) {
        // Same handling as renderSegmentAnything, for extract cards.
        when (message.stage) {
            is ExtractAnythingStage.Start -> {
                chatAdapter?.run {
                    addData(AgentExtractAnythingEntity(message.taskId).apply {
                        agentCardIsLoading.set(true)
                    })
                }
            }

            is ExtractAnythingStage.Complete -> {
                fun outputLoadingCard(message: AgentChatMessageType.ExtractAnything) {
                    chatAdapter?.addData(
                        AgentExtractAnythingEntity(message.taskId)
                    )
                }
                if (message.taskId.isEmpty()) {
                    outputLoadingCard(message)
                } else {
                    chatAdapter?.data?.also { messageList ->
                        if (messageList.isNotEmpty()) {
                            var isOutputLoadingCard = true
                            for (index in messageList.size - 1 downTo 0) {
                                val item = messageList[index]
                                if (item is AgentExtractAnythingEntity && item.taskId == message.taskId) {
                                    item.agentCardIsLoading.set(false)
                                    isOutputLoadingCard = false
                                    break
                                } else if (item is ChatStreamInputEntity) {
                                    break
                                }
                            }
                            if (isOutputLoadingCard) {
                                outputLoadingCard(message)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 渲染视觉识别
     */
    private fun renderVisualIdentityPrompt(message: AgentChatMessageType.VisualIdentityPrompt) {
        // Same handling as renderSegmentAnything, for visual identity prompt cards.
        when (message.stage) {
            is VisualIdentityPromptStage.Start -> {
                chatAdapter?.run {
                    addData(AgentVisualIdentityPromptEntity(message.taskId).apply {
                        agentCardIsLoading.set(true)
                    })
                }
            }

            is VisualIdentityPromptStage.Complete -> {
                fun outputLoadingCard(message: AgentChatMessageType.VisualIdentityPrompt) {
                    chatAdapter?.addData(
                        AgentVisualIdentityPromptEntity(message.taskId)
                    )
                }
                if (message.taskId.isEmpty()) {
                    outputLoadingCard(message)
                } else {
                    chatAdapter?.data?.also { messageList ->
                        if (messageList.isNotEmpty()) {
                            var isOutputLoadingCard = true
                            for (index in messageList.size - 1 downTo 0) {
                                val item = messageList[index]
                                if (item is AgentVisualIdentityPromptEntity && item.taskId == message.taskId) {
                                    item.agentCardIsLoading.set(false)
                                    isOutputLoadingCard = false
                                    break
                                } else if (item is ChatStreamInputEntity) {
                                    break
                                }
                            }
                            if (isOutputLoadingCard) {
                                outputLoadingCard(message)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 渲染生成图片提示词
     */
    private fun renderGenerateImageGenerationPrompt(message: AgentChatMessageType.GenerateImageGenerationPrompt) {
        // Same handling as renderSegmentAnything, for image prompt cards.
        when (message.stage) {
            is GenerateImageGenerationPromptStage.Start -> {
                chatAdapter?.run {
                    addData(AgentGenerateImageGenerationPromptEntity(message.taskId).apply {
                        agentCardIsLoading.set(true)
                    })
                }
            }

            is GenerateImageGenerationPromptStage.Complete -> {
                fun outputLoadingCard(message: AgentChatMessageType.GenerateImageGenerationPrompt) {
                    chatAdapter?.addData(
                        AgentGenerateImageGenerationPromptEntity(message.taskId)
                    )
                }
                if (message.taskId.isEmpty()) {
                    outputLoadingCard(message)
                } else {
                    chatAdapter?.data?.also { messageList ->
                        if (messageList.isNotEmpty()) {
                            var isOutputLoadingCard = true
                            for (index in messageList.size - 1 downTo 0) {
                                val item = messageList[index]
                                if (item is AgentGenerateImageGenerationPromptEntity && item.taskId == message.taskId) {
                                    item.agentCardIsLoading.set(false)
                                    isOutputLoadingCard = false
                                    break
                                } else if (item is ChatStreamInputEntity) {
                                    break
                                }
                            }
                            if (isOutputLoadingCard) {
                                outputLoadingCard(message)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 渲染智能规划
     */
    private fun renderAgentPlant(message: AgentChatMessageType.AgentPlant) {
        // A plan card is created at StartMakePlan and then updated in place as the plan is set and
        // as each step starts, completes or fails.
        when (val stage = message.stage) {
            is AgentPlanStage.StartMakePlan -> {
                chatAdapter?.run {
                    addData(AgentPlanEntity(message.taskId, message.toolKey).apply {
                        agentCardIsLoading.set(true)
                    })
                }
            }

            is AgentPlanStage.ExecutionPlan -> {
                fun outputLoadingCard(
                    message: AgentChatMessageType.AgentPlant,
                    steps: List<AgentPlanStage.Step>
                ) {
                    chatAdapter?.addData(
                            bindAgentPlanScheduleData(AgentPlanEntity(message.taskId, message.toolKey), steps)
                    )
                }
                // ExecutionPlan has no shortcut for an empty taskId, and with an empty list
                // nothing is added.
                chatAdapter?.data?.also { messageList ->
                    if (messageList.isNotEmpty()) {
                        var isOutputLoadingCard = true
                        for (index in messageList.size - 1 downTo 0) {
                            val item = messageList[index]
                            if (item is AgentPlanEntity && item.taskId == message.taskId) {
                                bindAgentPlanScheduleData(item, stage.steps)
                                isOutputLoadingCard = false
                                break
                            } else if (item is ChatStreamInputEntity) {
                                break
                            }
                        }
                        if (isOutputLoadingCard) {
                            outputLoadingCard(message, stage.steps)
                        }
                    }
                }
            }

            is AgentPlanStage.PlanStepStart -> {
                // Step updates search only the current turn and never create a card; an unmatched
                // taskId is ignored.
                chatAdapter?.data?.also { messageList ->
                    if (messageList.isNotEmpty()) {
                        for (index in messageList.size - 1 downTo 0) {
                            val item = messageList[index]
                            if (item is AgentPlanEntity && item.taskId == message.taskId) {
                                // Steps are matched by stepId; an unknown stepId leaves the plan
                                // unchanged.
                                for (planInfo in item.planSchedule) {
                                    if (stage.planStep.stepId == planInfo.plan.stepId) {
                                        planInfo.executing()
                                        break
                                    }
                                }
                                break
                            } else if (item is ChatStreamInputEntity) {
                                break
                            }
                        }
                    }
                }
            }

            is AgentPlanStage.PlanStepComplete -> {
                chatAdapter?.data?.also { messageList ->
                    if (messageList.isNotEmpty()) {
                        for (index in messageList.size - 1 downTo 0) {
                            val item = messageList[index]
                            if (item is AgentPlanEntity && item.taskId == message.taskId) {
                                for (planInfo in item.planSchedule) {
                                    if (stage.planStep.stepId == planInfo.plan.stepId) {
                                        planInfo.complete()
                                        // completeStageCount runs for finished steps, and the
                                        // error branch calls it as well, so failed steps also
                                        // count.
                                        item.completeStageCount()
                                        break
                                    }
                                }
                                break
                            } else if (item is ChatStreamInputEntity) {
                                break
                            }
                        }
                    }
                }
            }

            is AgentPlanStage.PlanStepError -> {
                chatAdapter?.data?.also { messageList ->
                    if (messageList.isNotEmpty()) {
                        for (index in messageList.size - 1 downTo 0) {
                            val item = messageList[index]
                            if (item is AgentPlanEntity && item.taskId == message.taskId) {
                                for (planInfo in item.planSchedule) {
                                    if (stage.planStep.stepId == planInfo.plan.stepId) {
                                        planInfo.error()
                                        item.completeStageCount()
                                        break
                                    }
                                }
                                break
                            } else if (item is ChatStreamInputEntity) {
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    private fun bindAgentPlanScheduleData(
        agentPlanEntity: AgentPlanEntity,
        steps: List<AgentPlanStage.Step>
    ): AgentPlanEntity {
        // setPlanSchedule receives the full step list. The card is then shown expanded, with a
        // usable expand icon and without loading.
        agentPlanEntity.setPlanSchedule(steps)
        agentPlanEntity.agentCardIsCanExpand.set(true)
        agentPlanEntity.agentCardExpand.set(true)
        agentPlanEntity.cardExpandIconCanUse.set(true)
        agentPlanEntity.agentCardIsLoading.set(false)
        return agentPlanEntity
    }

    /**
     * 渲染联网搜索
     */
    private fun renderWebSearch(message: AgentChatMessageType.WebSearch) {
        // On completion, web search cards bind parsed markdown and source links; otherwise they
        // use the usual Start/Complete matching.
        when (val stage = message.stage) {
            is WebSearchStage.Start -> {
                chatAdapter?.run {
                    addData(AgentWebSearchEntity(message.taskId, message.toolKey).apply {
                        agentCardIsLoading.set(true)
                    })
                }
            }

            is WebSearchStage.Complete -> {
                fun outputLoadingCard(message: AgentChatMessageType.WebSearch) {
                    chatAdapter?.addData(
                        bindAgentWebSearchData(
                            AgentWebSearchEntity(message.taskId, message.toolKey),
                            stage.markdownContent,
                            stage.links
                        )
                    )
                }
                if (message.taskId.isEmpty()) {
                    outputLoadingCard(message)
                } else {
                    chatAdapter?.data?.also { messageList ->
                        if (messageList.isNotEmpty()) {
                            var isOutputLoadingCard = true
                            for (index in messageList.size - 1 downTo 0) {
                                val item = messageList[index]
                                if (item is AgentWebSearchEntity && item.taskId == message.taskId) {
                                    bindAgentWebSearchData(item, stage.markdownContent, stage.links)
                                    isOutputLoadingCard = false
                                    break
                                } else if (item is ChatStreamInputEntity) {
                                    break
                                }
                            }
                            if (isOutputLoadingCard) {
                                outputLoadingCard(message)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun bindAgentWebSearchData(agentWebSearchEntity: AgentWebSearchEntity, markdownContent: String, links: List<WebSearchStage.LinkInfo>
    ): AgentWebSearchEntity {
        // The markdown is parsed once here, and the parsed result is what gets stored.
        agentWebSearchEntity.markdownContent.set(
            MarkdownParser.parse(
                GlobalApplication.application,
                markdownContent
            )
        )
        // Links are appended to any already present.
        agentWebSearchEntity.links.addAll(links)
        agentWebSearchEntity.agentCardIsCanExpand.set(true)
        agentWebSearchEntity.cardExpandIconCanUse.set(true)
        agentWebSearchEntity.agentCardIsLoading.set(false)
        return agentWebSearchEntity
    }

    private fun renderLoraRecommendation(message: AgentChatMessageType.LoraRecommendation) {
        when (val stage = message.stage) {
            is LoraRecommendationStage.Start -> {
                chatAdapter?.addData(AgentLoraRecommendationEntity(message.taskId, message.toolKey).apply {
                    agentCardIsLoading.set(true)
                })
            }

            is LoraRecommendationStage.Complete -> {
                fun addLoraRecommendationOutput() {
                    chatAdapter?.addData(
                        bindAgentLoraRecommendationData(
                            AgentLoraRecommendationEntity(message.taskId, message.toolKey),
                            stage.loraList
                        )
                    )
                }

                // An empty taskId appends a completed card directly; an empty list returns without
                // adding.
                if (message.taskId.isEmpty()) {
                    addLoraRecommendationOutput()
                    return
                }

                if (chatAdapter?.data.isNullOrEmpty()) return

                // Search back to the latest user input for the card opened by this task
                var isBound = false
                // Reads chatAdapter?.data on each pass. The when ignores rows that are neither a
                // LoRA card nor a user row.
                for (index in (chatAdapter?.data?.size ?: 0) - 1 downTo 0) {
                    when (val data = chatAdapter?.data?.get(index)) {
                        is AgentLoraRecommendationEntity -> {
                            if (data.taskId == message.taskId) {
                                bindAgentLoraRecommendationData(data, stage.loraList)
                                isBound = true
                                break
                            }
                        }

                        is ChatStreamInputEntity -> {
                            break
                        }
                    }
                }
                if (!isBound) addLoraRecommendationOutput()
            }
        }
    }

    /**
     * Binds the given infos right away, then requests details by id. The callback replaces the
     * list with the loaded data and sets hasLoadedInfo.
     */
    private fun bindAgentLoraRecommendationData(
        holder: AgentLoraRecommendationEntity, loraInfos: List<LoraRecommendationStage.LoraInfo>
    ) = holder.apply {
        agentCardIsCanExpand.set(true)
        agentCardExpand.set(true)
        cardExpandIconCanUse.set(true)
        agentCardIsLoading.set(false)
        // The expand icon stays hidden even though the card is expandable and expanded.
        cardExpandIconIsShow.set(false)
        loraInfoList.addAll(loraInfos)
        // Passes itemViewId, this fragment and the current list; getLoraRecommendationDataByIds
        // decides when the callback runs.
        getLoraRecommendationDataByIds(itemViewId, this@AgentFragment, loraInfoList) {
            loraInfoList.clear()
            loraInfoList.addAll(it)
            hasLoadedInfo = true
        }
    }

    /**
     * Marks the first output entity of the current turn whose taskId matches as failed. Cards are
     * expanded with the expand icon hidden, and only-tool entries just stop loading.
     */
    private fun renderAgentTaskError(errorMessage: AgentChatMessageType.Error) {
        for (index in (chatAdapter?.data?.size ?: 0) - 1 downTo 0) {
            when (val data = chatAdapter?.data?.get(index)) {
                is AgentOutputBaseEntity -> {
                    if (data.taskId == errorMessage.taskId) {
                        // taskError is set on any matched output entity, even one that is neither
                        // a card nor an only-tool entry.
                        data.taskError.set(true)
                        when (data) {
                            is IAgentOutputCard -> {
                                data.apply {
                                    agentCardIsLoading.set(false)
                                    agentCardIsCanExpand.set(true)
                                    agentCardExpand.set(true)
                                    cardExpandIconIsShow.set(false)
                                }
                            }

                            is IAgentOutputOnlyTool -> {
                                data.agentCardIsLoading.set(false)
                            }
                        }
                        break
                    }
                }

                is ChatStreamInputEntity -> {
                    break
                }
            }
        }
    }

    /**
     * Image insight cards follow the layout rules in bindAgentImageInsightData.
     */
    private fun renderInsightStage(message: AgentChatMessageType.ImageInsight) {
        when (val stage = message.stage) {
            is ImageInsightStage.Start -> {
                chatAdapter?.addData(AgentImageInsightEntity(message.taskId, message.toolKey).apply {
                    agentCardIsLoading.set(true)
                })
            }

            is ImageInsightStage.Complete -> {
                fun addImageInsightCardOutput() {
                    chatAdapter?.addData(
                        bindAgentImageInsightData(
                            AgentImageInsightEntity(message.taskId, message.toolKey), stage.images
                        )
                    )
                }

                if (message.taskId.isEmpty()) {
                    addImageInsightCardOutput()
                    return
                }

                if (chatAdapter?.data.isNullOrEmpty()) return

                // Search back to the latest user input for the card opened by this task
                var isBound = false
                for (index in (chatAdapter?.data?.size ?: 0) - 1 downTo 0) {
                    when (val data = chatAdapter?.data?.get(index)) {
                        is AgentImageInsightEntity -> {
                            if (data.taskId == message.taskId) {
                                bindAgentImageInsightData(data, stage.images)
                                isBound = true
                                break
                            }
                        }

                        is ChatStreamInputEntity -> {
                            break
                        }
                    }
                }
                if (!isBound) addImageInsightCardOutput()
            }
        }
    }

    private fun bindAgentImageInsightData(
        holder: AgentImageInsightEntity, imageList: List<ImageStage.ImageInfo>
    ) = holder.apply {
        // Same more-than-3 rule as the image search card: 4 images start collapsed and 3 start
        // expanded.
        val isCanExpand = imageList.size > 3
        agentCardIsCanExpand.set(true)
        agentCardExpand.set(!isCanExpand)
        cardExpandIconCanUse.set(isCanExpand)
        agentCardIsLoading.set(false)
        cardExpandIconIsShow.set(isCanExpand)
        // Images are appended to any already bound.
        this.imageList.addAll(imageList)
    }

    /**
     * Start adds a loading card; GenerateComplete binds the image list and a title into the
     * matching card, or into a new one.
     */
    private fun renderAgentGeneratorImage(message: AgentChatMessageType.Image) {
        when (val stage = message.stage) {
            ImageStage.Start -> {
                chatAdapter?.addData(AgentGenerateImageEntity(message.taskId, message.toolKey).apply {
                    agentCardIsLoading.set(true)
                })
            }

            is ImageStage.GenerateComplete -> {
                fun addAgentGeneratImageOutput() {
                    chatAdapter?.addData(
                        bindAgentGenerateImageData(
                            AgentGenerateImageEntity(message.taskId, message.toolKey),
                            stage.imageInfo
                        )
                    )
                }

                if (message.taskId.isEmpty()) {
                    addAgentGeneratImageOutput()
                    return
                }

                if (chatAdapter?.data.isNullOrEmpty()) return

                // Search back to the latest user input for the card opened by this task
                var isBound = false
                for (index in (chatAdapter?.data?.size ?: 0) - 1 downTo 0) {
                    when (val data = chatAdapter?.data?.get(index)) {
                        is AgentGenerateImageEntity -> {
                            if (data.taskId == message.taskId) {
                                bindAgentGenerateImageData(data, stage.imageInfo)
                                isBound = true
                                break
                            }
                        }

                        is ChatStreamInputEntity -> {
                            break
                        }
                    }
                }
                if (!isBound) addAgentGeneratImageOutput()
            }
        }
    }

    private fun bindAgentGenerateImageData(
        holder: AgentGenerateImageEntity, imageInfo: List<ImageStage.ImageInfo>
    ) = holder.apply {
        // A single image uses its name as the title. Several images, or a single image with an
        // empty name, get "IMAGE". Example: 2 images give "IMAGE" and an expanded card, since 2 ≤
        // 3.
        val title = if (imageInfo.size == 1) {
            imageInfo.first().imageName
        } else {
            ""
        }
        val isCanExpand = imageInfo.size > 3
        agentCardIsCanExpand.set(true)
        agentCardExpand.set(!isCanExpand)
        cardExpandIconCanUse.set(isCanExpand)
        agentCardIsLoading.set(false)
        cardExpandIconIsShow.set(isCanExpand)
        imageList.addAll(imageInfo)
        imageListTitle.set(if (title.isEmpty()) "IMAGE" else title)
    }

    /**
     * Image analyzer cards show the stage description as parsed markdown.
     */
    private fun renderImageAnalyzer(message: AgentChatMessageType.ImageAnalyzer) {
        when (val stage = message.stage) {
            is ImageAnalyzerStage.Start -> {
                chatAdapter?.addData(AgentImageAnalyzerEntity(message.taskId, message.toolKey).apply {
                    agentCardIsLoading.set(true)
                })
            }

            is ImageAnalyzerStage.Complete -> {
                fun addImageAnalyzerOutput() {
                    chatAdapter?.addData(
                        bindAgentImageAnalyzerData(
                            AgentImageAnalyzerEntity(message.taskId, message.toolKey), stage.description
                        )
                    )
                }

                if (message.taskId.isEmpty()) {
                    addImageAnalyzerOutput()
                    return
                }

                if (chatAdapter?.data.isNullOrEmpty()) return

                // Search back to the latest user input for the card opened by this task
                var isBound = false
                for (index in (chatAdapter?.data?.size ?: 0) - 1 downTo 0) {
                    when (val data = chatAdapter?.data?.get(index)) {
                        is AgentImageAnalyzerEntity -> {
                            if (data.taskId == message.taskId) {
                                bindAgentImageAnalyzerData(data, stage.description)
                                isBound = true
                                break
                            }
                        }

                        is ChatStreamInputEntity -> {
                            break
                        }
                    }
                }
                if (!isBound) addImageAnalyzerOutput()
            }
        }
    }

    private fun bindAgentImageAnalyzerData(
        holder: AgentImageAnalyzerEntity, markdownContent: String
    ) = holder.apply {
        // The description is parsed as markdown.
        this.markdownContent.set(
            MarkdownParser.parse(
                GlobalApplication.application,
                markdownContent
            )
        )
        agentCardIsCanExpand.set(true)
        cardExpandIconCanUse.set(true)
        agentCardIsLoading.set(false)
    }

    /**
     * Knowledge cards bind their markdown through bindMarkdownCardData.
     */
    private fun renderAgentKnowledge(message: AgentChatMessageType.Knowledge) {
        when (val stage = message.stage) {
            KnowledgeStage.Start -> {
                chatAdapter?.addData(AgentKnowledgeEntity(message.taskId, message.toolKey).apply {
                    agentCardIsLoading.set(true)
                })
            }

            is KnowledgeStage.Complete -> {
                fun addKnowledgeOutput() {
                    val knowledgeEntity = AgentKnowledgeEntity(message.taskId, message.toolKey)
                    bindMarkdownCardData(knowledgeEntity, knowledgeEntity, stage.markdownContent)
                    chatAdapter?.addData(knowledgeEntity)
                }

                if (message.taskId.isEmpty()) {
                    addKnowledgeOutput()
                    return
                }

                if (chatAdapter?.data.isNullOrEmpty()) return

                // Search back to the latest user input for the card opened by this task
                var isBound = false
                for (index in (chatAdapter?.data?.size ?: 0) - 1 downTo 0) {
                    when (val data = chatAdapter?.data?.get(index)) {
                        is AgentKnowledgeEntity -> {
                            if (data.taskId == message.taskId) {
                                bindMarkdownCardData(data, data, stage.markdownContent)
                                isBound = true
                                break
                            }
                        }

                        is ChatStreamInputEntity -> {
                            break
                        }
                    }
                }
                if (!isBound) addKnowledgeOutput()
            }
        }
    }

    /**
     * Every caller here passes the same object twice, once as the card and once as the markdown
     * holder. agentCardExpand is not set, so the card keeps whatever expanded state it had.
     */
    private fun bindMarkdownCardData(
        agentOutputCard: IAgentOutputCard,
        agentOutputMarkdown: IAgentOutputMarkdown,
        markdownContent: String
    ) {
        // Parsing uses the application context.
        agentOutputMarkdown.markdownContent.set(
            MarkdownParser.parse(
                GlobalApplication.application,
                markdownContent
            )
        )
        agentOutputCard.apply {
            agentCardIsCanExpand.set(true)
            cardExpandIconCanUse.set(true)
            agentCardIsLoading.set(false)
        }
    }

    /**
     * 适配数据状态监视: re-checks the guide on every data change, whole-list or item-range (sending
     * a message adds a single item).
     */
    private class AgentFragmentGuideObserver(private val checkUi: () -> Unit) : RecyclerView.AdapterDataObserver() {
        /**
         * onItemRangeChanged is not overridden, so in-place updates to existing rows do not
         * re-check the guide.
         */
        override fun onChanged() {
            super.onChanged()
            checkUi()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            checkUi()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            checkUi()
        }
    }

    /**
     * Chat list spacing: 16dp above the first row and 16dp below every row.
     */
    private class AgentFragmentChatDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 16f.dp.toInt()
            }
            outRect.bottom = 16f.dp.toInt()
        }
    }
}
