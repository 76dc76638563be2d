package com.evbevio.xingliu.fragment

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import com.effective.android.panel.PanelSwitchHelper
import com.evbevio.android.R
import com.evbevio.android.databinding.FragmentAgentBinding
import com.evbevio.xingliu.adapter.ChatStreamAdapter
import com.evbevio.xingliu.analytics.qt.QtCustomTracker
import com.evbevio.xingliu.base.LibBaseFragment
import com.evbevio.xingliu.data.api.agent.entity.AgentChatMessageType
import com.evbevio.xingliu.data.api.agent.entity.TextStage
import com.evbevio.xingliu.data.bean.AgentImageEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentInsufficientQuotaEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentNormalTextEntity
import com.evbevio.xingliu.data.bean.agentmessage.userinput.ChatStreamInputEntity
import com.evbevio.xingliu.data.event.LoginOutEvent
import com.evbevio.xingliu.data.event.LoginSucceedEvent
import com.evbevio.xingliu.data.event.PayVipSucceedEvent
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.dialog.drawer.AgentChatHistoryDrawer
import com.evbevio.xingliu.dialog.helper.PurchaseDialogHelper
import com.evbevio.xingliu.manager.AgentInviteCodeManager
import com.evbevio.xingliu.manager.LoginManager
import com.evbevio.xingliu.view.agent.AgentChatDialog
import com.lxj.xpopup.XPopup
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// Agent chat page: renders chat messages, starts a new chat or opens chat history,
// scrolls the message list, and handles login, VIP and event-bus callbacks.
class AgentFragment : LibBaseFragment<FragmentAgentBinding>() {

    private var chatThreadId: String? = null
    private var mPanelHelper: PanelSwitchHelper? = null

    private var scrollToMessageBottomJob: Job? = null

    private var chatAdapter: ChatStreamAdapter? = null
    private lateinit var chatLayoutManager: LinearLayoutManager

    private var mChatDialog: AgentChatDialog? = null

    private var isCanScrollToBottom = false

    /**
     * Returns true when the caller should stop. In that case the apply guide has already been
     * shown.
     */
    private fun useAgentIntercept(): Boolean {
        val agentDisabled = !AgentInviteCodeManager.canUseAgent_2

        if (agentDisabled) {
            AgentInviteCodeManager.showApplyAgentGuidePop(requireContext())
        }

        return agentDisabled
    }

    /**
     * Returns true when the caller should stop. In that case login has already been requested.
     */
    private fun loginIntercept(): Boolean {
        val needLogin = UserManager.isLogin() != true

        if (needLogin) {
            LoginManager.requestOneClickLoginAutoSwitch(requireContext())
        }

        return needLogin
    }

    private fun renderAgentNormalText(message: AgentChatMessageType.Text) {
        when (val stage = message.stage) {

            is TextStage.Start -> {
                chatAdapter?.addData(
                    AgentNormalTextEntity(taskId = message.taskId).apply {
                        typewriterContent.set(stage.content)
                    }
                )
            }

            is TextStage.Outputting -> {
                // An empty taskId can never match a streaming entry, so the chunk is ignored.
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
                // A completed text without a taskId cannot be matched to a stream, so it is
                // appended as a standalone message.
                if (message.taskId.isEmpty()) {
                    chatAdapter?.addData(
                        AgentNormalTextEntity(taskId = message.taskId).apply {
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
                // No streaming entry was found in the current turn, for example because Start
                // never arrived, so the full text is appended as a new message.
                if (item == null) {
                    chatAdapter?.addData(
                        AgentNormalTextEntity(taskId = message.taskId).apply {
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
                // Without a taskId there is nothing to match, so nothing is removed.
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
                            // A dropped text is removed from the list instead of being kept
                            // partially rendered.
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
     * The reconnect reuses the current thread id instead of starting a new thread.
     */
    private fun reConnectAgentChat(reconnectSource: Int?) {
        getMAgentViewModel().startAgentChat(
            threadId = chatThreadId,
            fromReconnect = true,
            reconnectSource = reconnectSource
        )
    }

    /**
     * 外部唤起发送图片任务
     */
    fun sendImageToAgentChat(imageList: List<AgentImageEntity>) {
        mChatDialog?.addChatImage(imageList)
    }

    fun switchToNewChat() {
        // External callers get the same gating as the new-chat button: nothing happens while it is
        // disabled or the view is gone.
        if (binding?.btnNewChat?.isEnabled == true) {
            newChat()
        }
    }

    private fun newChat() {
        // A pending scroll job is cancelled so that it cannot act on the list after the chat
        // switches.
        scrollToMessageBottomJob?.run {
            if (isActive) {
                cancel()
            }
        }
        getMAgentViewModel().getShowCaseConfig()
        getMAgentViewModel().switchChat()

        getMAgentViewModel().resetReconnect()
        getMAgentViewModel().pauseAgentChat()
        getMAgentViewModel().cancelCheckAgentChatStatusJob()
        mChatDialog?.onAgentMessageStop()
        // Every new chat gets a fresh random thread id, so later requests don't continue the
        // previous thread.
        chatThreadId = UUID.randomUUID().toString()
        getMAgentViewModel().projectId.value = null
        getMAgentViewModel().shareCode.value = null
        mPanelHelper?.hookSystemBackByPanelSwitcher()
        binding?.tvTitle?.text = getString(R.string.new_chat)

        // The adapter is replaced 200 ms after the view-model calls above have been made.
        lifecycleScope.launch {
            delay(200)
            setNewAdapter()
        }
    }

    /**
     * Unlike newChat, this replaces the adapter immediately and skips switchChat, resetReconnect
     * and cancelling the scroll job.
     */
    private fun clearChat() {
        getMAgentViewModel().pauseAgentChat()
        getMAgentViewModel().cancelCheckAgentChatStatusJob()
        mChatDialog?.onAgentMessageStop()
        chatThreadId = UUID.randomUUID().toString()
        getMAgentViewModel().projectId.value = null
        getMAgentViewModel().shareCode.value = null
        mPanelHelper?.hookSystemBackByPanelSwitcher()
        setNewAdapter()
        binding?.tvTitle?.text = getString(R.string.new_chat)
    }

    private fun openHistoryDataDrawer() {
        // This returns early when detached, because requireContext below would throw.
        context ?: return

        val historyDrawer = AgentChatHistoryDrawer(requireContext(),
            chatThreadId,
            isAgentChatRunning = { it != null && getMAgentViewModel().isAgentChatRunning(it) },
            useThread = { title, threadId, projectId, shareCode ->
                if (threadId != chatThreadId) {
                    // Selecting the thread that is already open does nothing. Any other selection
                    // stops the current run before loading history.
                    getMAgentViewModel().switchChat()
                    scrollToMessageBottomJob?.run {
                        if (isActive) {
                            cancel()
                        }
                    }
                    getMAgentViewModel().resetReconnect()
                    getMAgentViewModel().pauseAgentChat()
                    getMAgentViewModel().cancelCheckAgentChatStatusJob()
                    chatThreadId = threadId
                    getMAgentViewModel().projectId.value = projectId
                    getMAgentViewModel().shareCode.value = shareCode
                    // A null or empty title falls back to the new-chat title.
                    if (title.isNullOrEmpty()) {
                        binding?.tvTitle?.text = getString(R.string.new_chat)
                    } else {
                        binding?.tvTitle?.text = title
                    }
                    lifecycleScope.launch {
                        loadHistoryThread(
                            this@AgentFragment,
                            threadId
                        )
                    }
                }
            },
            onClickNewChat = {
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

    private fun checkScrollToBottom(): Boolean {
        // An empty list is never treated as being at the bottom.
        val itemCount = chatAdapter?.data?.size ?: 0
        if (itemCount <= 0) {
            return false
        }
        val footerCount = chatAdapter?.footerLayoutCount ?: 0
        val lastVisibleItemPosition = chatLayoutManager.findLastVisibleItemPosition()
        // Positions reported by the layout manager include footer rows, so the footer count is
        // removed before comparing. For example, 10 items and 1 footer with the last visible
        // position at 10 gives 10 - 1 = 9 >= 9, which counts as being at the bottom.
        return lastVisibleItemPosition - footerCount >= itemCount - 1
    }

    private fun positionToBottom(smoothScroll: Boolean = false) {
        // Scrolling needs both the enabling flag and a resumed fragment.
        if (!isCanScrollToBottom) {
            return
        }
        if (!isResumed) {
            return
        }
        val recyclerView = binding?.rvChatStream ?: return
        val itemCount = chatAdapter?.data?.size ?: 0
        val footerCount = chatAdapter?.footerLayoutCount ?: 0
        // This targets the last row including footers. For example, 5 items and 1 footer give
        // position 5. An empty list with no footers gives -1, and the method returns.
        val position = itemCount + footerCount - 1
        if (position < 0) {
            return
        }
        if (smoothScroll) {
            val smoothScroller = object : LinearSmoothScroller(recyclerView.context) {
                // Snapping to the end lines up the target's bottom edge with the list's bottom
                // edge instead of just bringing it into view.
                override fun getVerticalSnapPreference(): Int = SNAP_TO_END
            }
            smoothScroller.targetPosition = position
            recyclerView.layoutManager?.startSmoothScroll(smoothScroller);
        } else {
            recyclerView.scrollToPosition(position)
        }
    }

    private fun intentVipPayPage() {
        PurchaseDialogHelper.showDomesticMembershipPurchaseDialog(requireActivity(), "")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSucceed(loginEvent: LoginSucceedEvent) {
        getMAgentViewModel().getAgentFreeCount()
        getMAgentViewModel().getAgentDiscountActivityConfig()
        // 获取邀请码套餐配置信息
        AgentInviteCodeManager.requestAgentGuideInfo()
    }

    /**
     * This overload receives LoginOutEvent. EventBus dispatches by parameter type, so it runs
     * separately from the login handler above. After logout the chat is cleared as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSucceed(loginEvent: LoginOutEvent) {
        getMAgentViewModel().getAgentFreeCount()
        getMAgentViewModel().getAgentDiscountActivityConfig()
        clearChat()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayVipSucceedEvent(payVipSucceedEvent: PayVipSucceedEvent) {
        // Only the newest insufficient-quota entry after the latest user message is marked as
        // paid.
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
        // Unregistering happens before super.onDestroy, so no event reaches a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy()
    }
}
