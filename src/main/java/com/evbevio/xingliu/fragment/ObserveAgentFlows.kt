package com.evbevio.xingliu.fragment

import com.evbevio.xingliu.data.event.Events
import com.evbevio.xingliu.data.event.LiveEventBusUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 观察 Agent 相关数据流
 */
private fun CoroutineScope.observeAgentFlows(fragment: AgentFragment) {
    // Each flow gets its own coroutine, since collect suspends and would block the flows after it.
    launch { fragment.observeAgentStatus() }
    launch { fragment.observeAgentEvents() }
    launch {
        fragment.mAgentViewModel.chatEndMessage.collect { message ->
            fragment.mChatDialog?.onAgentMessageStop()
            LiveEventBusUtil.post(Events.EVENT_AGENT_CHAT_END, message)
        }
    }
}
