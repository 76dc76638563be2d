package com.evbevio.xingliu.fragment

import kotlinx.coroutines.delay

/**
 * 延迟重置对话并加载历史记录
 */
private suspend fun AgentFragment.refreshHistoryDrawer(threadId: String) {
    delay(500)
    setNewAdapter()
    // Matches the dialog's running state to this thread before its record loads.
    if (mAgentViewModel.isAgentChatRunning(threadId)) {
        mChatDialog?.onAgentMessageStart()
    } else {
        mChatDialog?.onAgentMessageStop()
    }
    mAgentViewModel.getAgentChatRecord(threadId)
}
