package com.evbevio.xingliu.fragment

import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentInsufficientQuotaEntity
import kotlinx.coroutines.delay

// 额度不足时先删除该消息，再恢复对话
private suspend fun AgentFragment.restoreAfterInsufficientQuota(entity: AgentInsufficientQuotaEntity) {
    // With no adapter nothing is removed, but the chat still restores.
    chatAdapter?.let {
        it.remove(entity)
    }
    // 删除消息后延迟恢复对话
    delay(500)
    mAgentViewModel.restoreAgentChat(chatThreadId)
}
