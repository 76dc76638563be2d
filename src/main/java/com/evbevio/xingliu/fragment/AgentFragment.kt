package com.evbevio.xingliu.fragment

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.evbevio.xingliu.data.bean.AgentImageEntity
import com.evbevio.xingliu.data.bean.agentmessage.ChatRecordAllStreamEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentInsufficientQuotaEntity
import com.evbevio.xingliu.data.bean.agentmessage.userinput.ChatStreamInputEntity
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.manager.AgentInviteCodeManager
import com.evbevio.xingliu.tool.DeviceUtil
import com.evbevio.xingliu.tool.KVStoreUtil
import com.evbevio.xingliu.tool.extensions.showShortToast
import com.evbevio.xingliu.utils.PublicRequestEventHelper
import com.evbevio.xingliu.utils.randomAgentSayHi
import com.evbevio.xingliu.view.agent.AgentChatDialog
import com.evbevio.xingliu.view.agent.AgentLoadingView
import com.evbevio.xingliu.viewmodel.AgentViewModel
import com.lxj.xpopup.core.BasePopupView
import com.shuyu.gsyvideoplayer.GSYVideoManager
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class AgentFragment : LibBaseFragment<FragmentAgentBinding>() {
    private var mPanelHelper: PanelSwitchHelper? = null
    private val agentShowCaseAdapter by lazy { AgentShowCaseAdapter() }
    internal var agentLoadingView: AgentLoadingView? = null
    internal var chatAdapter: ChatStreamAdapter? = null
    private var chatLayoutManager: LinearLayoutManager? = null
    internal val mAgentViewModel: AgentViewModel by viewModels()
    internal var mChatDialog: AgentChatDialog? = null
    /**
     * A new thread id is made for each fragment instance; status checks, sends and aborts all use
     * it.
     */
    internal var chatThreadId: String = UUID.randomUUID().toString()

    internal var scrollToMessageBottomJob: Job? = null
    private var recoverPanelJob: Job? = null

    /**
     * 是否滑动到底部
     */
    internal var isCanScrollToBottom = true

    internal val loading: BasePopupView by lazy {
        LoadingDialogHelper.getSimpleLoading(requireContext())
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        // 初始化视图
        initViews()
        initSayHiView()
        initShowCaseView()
        initPanelHelper()
        initChatList()
        initChatDialog()
        initListener()
        initObserver()
        initEventObserver()
        initData()
    }

    private fun initViews() {
        // The new-chat button starts disabled.
        binding?.btnNewChat?.isEnabled = false
        GSYVideoManager.instance().isNeedMute = true
    }

    private fun initData() {
        mAgentViewModel.getAgentFreeCount()
        mAgentViewModel.getAgentDiscountActivityConfig()
    }

    override fun onResume() {
        super.onResume()
        agentLoadingView?.let {
            if (it.isError()) {
                // A loading view left in the error state is re-checked each time the page resumes.
                mAgentViewModel.checkAgentChatStatus(chatThreadId, 1)
            }
        }
        AgentInviteCodeManager.requestAgentGuideInfo()
        PublicRequestEventHelper.updatePowerBalance()
        sendTrackShown()
    }

    override fun onPause() {
        // The disappear event is tracked before super.onPause().
        sendTrackHidden()
        super.onPause()
    }

    /**
     * Showing and hiding the fragment without pausing it is tracked here as appear and disappear.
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
        QtCustomTracker.trackEvent("page_appear",
            mutableMapOf<String, Any>().apply {
                put("page_id", "agent_page")
                // A null from isVip() or isLogin() is tracked as 0.
                put("is_vip_user", if(UserManager.isVip() == true) 1 else 0)
                put("is_login", if(UserManager.isLogin() == true) 1 else 0)
            }
        )
    }

    private fun sendTrackHidden() {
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
            .addContentScrollMeasurer(object : ContentScrollMeasurer {
                // Reporting zero keeps the panel helper from shifting the chat list when the
                // keyboard or panel opens.
                override fun getScrollDistance(defaultDistance: Int): Int = 0

                override fun getScrollViewId(): Int = R.id.rv_chat_stream
            })
            .addKeyboardStateListener(object : OnKeyboardStateListener {
                override fun onKeyboardChange(visible: Boolean, height: Int) {
                    if (visible) {
                        // The height is saved only on a show event, so a hide event never
                        // overwrites the stored keyboard height.
                        KVStoreUtil.putSPValue("soft_keyboard_height", height)
                    }
                    // While this thread's reply is streaming, the list is not forced to the
                    // bottom.
                    if (visible && !mAgentViewModel.isAgentChatRunning(chatThreadId)) {
                        positionToBottom()
                    }
                    // Any earlier recovery loop is cancelled first, so at most one polling job is
                    // alive at a time.
                    recoverPanelJob?.run {
                        cancel()
                    }
                    // Recovery starts only when the keyboard closes and the content is not
                    // translated.
                    if (!visible && binding?.flAgentContent?.translationY == 0.0f) {
                        recoverPanelJob = lifecycleScope.launch {
                            // Wait until the view leaves the resumed state, then reset the panel
                            withContext(Dispatchers.IO) {
                                // Polls every 500 ms until the view lifecycle leaves RESUMED; the
                                // panel is then reset on the main thread.
                                while (true) {
                                    val stateChanged = viewLifecycleOwner.lifecycle.currentStateFlow.value
                                    if (stateChanged != Lifecycle.State.RESUMED) {
                                        break
                                    }
                                    delay(500)
                                }
                            }

                            withContext(Dispatchers.Main) {
                                mPanelHelper?.resetState()
                            }
                        }
                    }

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

    private fun initChatDialog() {
        // This guard runs before requireContext() and binding!!, which would throw without a
        // context or binding.
        if (context == null || binding == null) {
            return
        }
        mChatDialog = AgentChatDialog(requireContext(), viewLifecycleOwner.lifecycle, binding!!.dialogAgentChat)
        mChatDialog?.setInterceptInputAction { interceptInput() }
        mChatDialog?.setInterceptSendAction { interceptSend() }
        mChatDialog?.setOnSendAction { useWebSearch, text, imageList ->
            sendMessage(text, imageList, useWebSearch)
        }
        mChatDialog?.setOnStopAction {
            mAgentViewModel.abortAgentChat(chatThreadId)
        }
    }

    fun autoSendAgentMsg(input: String, imageDataList: List<AgentImageEntity>, useWebSearch: Boolean) {
        // Programmatic sends go through the same checks as the dialog's input and send actions.
        if (interceptInput() || interceptSend()) {
            return
        }
        sendMessage(input, imageDataList, useWebSearch)
    }

    private fun interceptInput(): Boolean {
        //是否在过程中
        if (mAgentViewModel.isAgentChatRunning()) {
            val content = context?.getString(R.string.agent_image_generating) ?: ""
            showShortToast(content)
            return true
        }
        //是否登录
        if (loginIntercept() || useAgentIntercept() || mAgentViewModel.loading.value == true) {
            return true
        }
        return false
    }

    private fun interceptSend(): Boolean {
        // Sending is blocked only when both the free count and the power balance are used up; a
        // null or non-numeric balance counts as 0.
        if ((mAgentViewModel.freeCount.value ?: 0) <= 0 && (UserManager.getLeftPower()?.toIntOrNull() ?: 0 <= 0)) {
            showShortToast(ContextCompat.getString(requireContext(), R.string.insufficient_quota))
            intentVipPayPage()
            return true
        }
        return false
    }

    private fun sendMessage(input: String, imageList: List<AgentImageEntity> = emptyList(), useWebSearch: Boolean = false) {
        lifecycleScope.launch(Dispatchers.Main) {
            mPanelHelper?.hookSystemBackByPanelSwitcher()

            // A trailing insufficient-quota card is removed before the new input is appended, so
            // it never sits above the new message.
            val lastItem = chatAdapter?.data?.lastOrNull()
            if (lastItem is AgentInsufficientQuotaEntity) {
                chatAdapter?.remove(lastItem)
                delay(500)
            }

            // For a brush-mask image, a null main image leaves both url and markedUrl null.
            chatAdapter?.addData(
                ChatStreamInputEntity(
                    input,
                    imageList.map {
                        when(it) {
                            is AgentImageEntity.ImagePathEntity -> {
                                ChatRecordAllStreamEntity.Image(
                                    url = it.imageUrl,
                                )
                            }
                            is AgentImageEntity.BrushMaskImageEntity -> {
                                ChatRecordAllStreamEntity.Image(
                                    url = it.mainImageUrl?.url,
                                    markedUrl = it.mainImageUrl?.markedUrl,
                                    maskUrl = it.maskImageUrl,
                                )
                            }
                        }
                    }
                )
            )
            // The pauses let the appended message show and the list reach the bottom before the
            // chat request starts.
            delay(500)
            positionToBottom(true)
            delay(500)
            mAgentViewModel.startAgentChat(chatThreadId, useWebSearch, input, imageList)
        }
    }

    private fun initSayHiView() {
        binding?.tvNewChatContent?.run {
            text = randomAgentSayHi()
            // The greeting is capped at 88% of screen width, e.g. 1080 px gives 950 px (950.4
            // truncated).
            val maxWidth = DeviceUtil.getScreenResolution().first * 0.88f
            setMaxWidth(maxWidth.toInt())
        }
    }

}
