package com.evbevio.xingliu.fragment

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.evbevio.android.databinding.FragmentAgentBinding
import com.evbevio.xingliu.adapter.ChatStreamAdapter
import com.evbevio.xingliu.base.LibBaseFragment
import com.evbevio.xingliu.data.api.agent.entity.AgentChatMessageType
import com.evbevio.xingliu.data.api.agent.entity.VisualIdentityDesignGuidanceStage
import com.evbevio.xingliu.data.bean.AgentImageEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentOutputBaseEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentVisualIdentityDesignGuidanceEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.IAgentOutputCard
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.IAgentOutputOnlyTool
import com.evbevio.xingliu.data.bean.agentmessage.userinput.ChatStreamInputEntity
import com.evbevio.xingliu.data.event.Event
import com.evbevio.xingliu.data.event.Events
import com.evbevio.xingliu.data.event.LiveEventBusUtil
import com.evbevio.xingliu.manager.AgentInviteCodeManager
import com.evbevio.xingliu.view.agent.AgentChatDialog
import com.evbevio.xingliu.view.agent.AgentLoadingView
import com.evbevio.xingliu.viewmodel.AgentViewModel
import kotlinx.coroutines.launch

class AgentFragment : LibBaseFragment<FragmentAgentBinding>() {

    private var chatAdapter: ChatStreamAdapter? = null

    private var agentLoadingView: AgentLoadingView? = null
    private var mChatDialog: AgentChatDialog? = null

    private fun initObserver() {
        mAgentViewModel.chatRecordData.observe(this) {
            mAgentViewModel.freeCount.value = null
            chatAdapter?.setList(it)
            lifecycleScope.launch { observeChatRecordCoroutine(this@AgentFragment) }
        }
        mAgentViewModel.loading.observe(this) {
            if (it) binding?.loadingView?.show() else binding?.loadingView?.hide()
        }
        mAgentViewModel.abortLoading.observe(this) {
            if (it) mChatDialog?.onAbortAgentLoadingStart()
            else mChatDialog?.onAbortAgentLoadingEnd()
        }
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

        mAgentViewModel.replyState.observe(this) {
            when (it) {
                AgentViewModel.MessageState.PrepareOutput -> {
                    agentLoadingView?.thinking()
                    mChatDialog?.onAgentMessageStart()
                    lifecycleScope.launch { notifyMessageStartCoroutine(this@AgentFragment) }
                }

                AgentViewModel.MessageState.Stop -> {
                    // Only switches to complete while still thinking, so an earlier state shown by
                    // the view is not overwritten.
                    if (agentLoadingView?.isThinking() == true) {
                        agentLoadingView?.replyComplete()
                    }

                    mChatDialog?.onAgentMessageStop()
                    mAgentViewModel.getAgentFreeCount()
                    stopExecutingTask()
                }

                is AgentViewModel.MessageState.Error -> {
                    // 处理异常
                    agentLoadingView?.replyError()

                    mChatDialog?.onAgentMessageStop()
                    mAgentViewModel.getAgentFreeCount()
                    stopExecutingTask(true)
                }
            }
        }

        AgentInviteCodeManager.canUseAgent.observe(this) {
            // Unlike the freeCount observer, a null adapter also counts as empty here, so the
            // guide is loaded even before the adapter exists.
            if (chatAdapter?.data.isNullOrEmpty()) {
                loadGuideView()
            }
        }

        mAgentViewModel.showCaseLiveData.observe(this) {
            // Cleared first, so a null or empty list leaves the showcase empty after the notify.
            getAgentShowCaseAdapter().data.clear()
            if (!it.isNullOrEmpty()) {
                getAgentShowCaseAdapter().data.addAll(it)
            }
            getAgentShowCaseAdapter().notifyDataSetChanged()
        }

        lifecycleScope.launch {
            // The block starts on each resume and is cancelled when the fragment drops below
            // RESUMED.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                observeResumedCoroutine(this@AgentFragment)
            }
        }
    }

    private fun initEventObserver() {
        LiveEventBusUtil.observe<Event<String>>(Events.EVENT_USER_POWER_UPDATE, this) {
            // A null value writes "0" but also hides the view, so the placeholder is never
            // visible.
            binding?.tvLeftPower?.text = it.data ?: "0"
            binding?.tvLeftPower?.visibility = if (it.data != null) View.VISIBLE else View.GONE
        }
        LiveEventBusUtil.observe<Event<Any>>(Events.EVENT_USER_VIP_UPDATE, this) {
            // vip 信息变了，免费次数接口刷新
            mAgentViewModel.getAgentFreeCount()
            // 折扣活动接口刷新
            mAgentViewModel.getAgentDiscountActivityConfig()
        }
        LiveEventBusUtil.observe<String>(
            Events.EVENT_CANVAS_SEND_IMAGE_TO_CHAT, this
        ) { imageLocalPath ->
                mChatDialog?.addChatImage(listOf(AgentImageEntity.ImagePathEntity(url=null, path = imageLocalPath)))

        }
    }

    // 停止当前的任务
    private fun stopExecutingTask(isTaskError: Boolean = false) {
        // Scans from the newest item backwards and only touches cards from the latest turn,
        // because the scan ends at the most recent user input.
        val dataList = chatAdapter?.data ?: return
        val itemCount = dataList.size
        if (itemCount <= 0) return
        run {
            (itemCount - 1 downTo 0).forEach continuing@{ i ->
                val item = dataList[i]
                if (item is AgentOutputBaseEntity) {
                    if (item is IAgentOutputCard && item.agentCardIsLoading.get()) {
                        item.agentCardIsLoading.set(false)
                        // Only the Error state passes true, so a normal Stop clears loading
                        // without marking the card as failed.
                        if (isTaskError) {
                            item.taskError.set(true)
                        }

                        // Labelled return acts as a continue, so every loading card in the turn is
                        // cleared, not just the last one.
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
                    // Non-local return, allowed because run and forEach are inline: older turns
                    // are left as they are.
                    return
                }
            }
        }

    }

    fun renderVisualIdentityDesignGuidance(message: AgentChatMessageType.VisualIdentityDesignGuidance) {
        when (message.stage) {
            VisualIdentityDesignGuidanceStage.Start -> {
                chatAdapter?.let { adapter ->
                    val entity = AgentVisualIdentityDesignGuidanceEntity(
                        message.taskId,
                        message.toolKey
                    )
                    // Marked loading so that stopExecutingTask can clear it, or flag it as an
                    // error, when the reply stops.
                    entity.agentCardIsLoading.set(true)
                    adapter.addData(entity)
                }

            }

            is VisualIdentityDesignGuidanceStage.Complete -> {
                val renderNewCard: () -> Unit = {
                    val cardEntity = AgentVisualIdentityDesignGuidanceEntity(
                        taskId = message.taskId, toolKey = message.toolKey,
                    )
                    bindMarkdownCardData(cardEntity, cardEntity, message.stage.markdownContent)
                    chatAdapter?.addData(cardEntity)
                }

                // Without a task id there is nothing to match, so a fresh card is always added.
                if (message.taskId.isEmpty()) {
                    renderNewCard()
                } else {
                    chatAdapter?.let { adapter ->
                        val dataList = adapter.data ?: return
                        val itemCount = dataList.size
                        // With an empty list this returns from the whole method and no card is
                        // added.
                        if (itemCount <= 0) return

                        var isLoadCompleted = false
                        // Searches backwards for the card opened by the Start stage with the same
                        // task id, and fills it in place instead of adding a duplicate.
                        for (index in itemCount - 1 downTo 0) {
                            val item = dataList[index]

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
                        // No matching card in the current turn, for example when Start was never
                        // received, so the content is shown as a new card.
                        if (isLoadCompleted.not()) {
                            renderNewCard()
                        }
                    }
                }
            }
        }
    }

}
