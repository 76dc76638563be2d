package com.evbevio.xingliu.fragment

import com.evbevio.android.R
import com.evbevio.xingliu.dialog.helper.OptionGridDialogHelper
import com.evbevio.xingliu.tool.extensions.showShortToast

/**
 * 分享Agent
 */
private suspend fun AgentFragment.showShareAgentDialog() {
    context ?: return
    // Fetches only when no share code is cached yet.
    if (mAgentViewModel.shareCode.value == null) {
        loading.show()
        mAgentViewModel.getAgentShareCode(chatThreadId)
        loading.dismiss()
        // Still null after fetching: show failure and stop.
        if (mAgentViewModel.shareCode.value == null) {
            showShortToast(getString(R.string.share_url_get_fail))
            return
        }
    }
    // Rechecked since the fragment may detach while fetching.
    context?.let {
        val shareUrl = "https://agent-share.example/r/" + mAgentViewModel.shareCode.value
        OptionGridDialogHelper.showShareWebPageDialog(it, shareUrl, it.getString(R.string.share_agent_title), it.getString(R.string.share_agent_description))
    }
}
