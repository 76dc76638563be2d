/*
 * Tracks whether the user may use the agent feature, and the guide text, caching both in key-value
 * storage and refreshing them with a network call. requestAgentGuideInfo runs that call in a
 * background coroutine and, on success, stores the text and the eligibility. Setting eligibility
 * to true closes any of the three popups opened through the show methods. clearData cancels a
 * running request and resets the live flag, but leaves the stored values as they are.
 */
package com.evbevio.xingliu.manager

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.evbevio.xingliu.api.AgentHttpApiProvider
import com.evbevio.xingliu.dialog.ApplyAgentGuidePop
import com.evbevio.xingliu.dialog.ApplyAgentPop
import com.evbevio.xingliu.dialog.InputAgentInviteCodePop
import com.evbevio.xingliu.dialog.helper.CommonDialogHelper
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.KVStoreUtil
import com.evbevio.xingliu.utils.XLLiveData
import com.lxj.xpopup.enums.PopupAnimation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object AgentInviteCodeManager {

    /**
     * Kept so that a later call can see a request still running and skip it.
     */
    var requestAgentGuideInfoJob: Job? = null
        private set

    /**
     * Starts false, then the init block loads the stored value.
     */
    val canUseAgent = XLLiveData(false)
    var agentGuideText: String? = null
        private set

    const val INVITE_CODE_LENGTH = 6

    /**
     * Runs on first access of the object and restores both values saved by setCanUseAgent and
     * setAgentGuideText.
     */
    init {
        canUseAgent.value = KVStoreUtil.getSPBoolean(
            "canUseAgent",
            false
        )
        agentGuideText = KVStoreUtil.getSPString("agentGuideText", null)
    }

    fun requestAgentGuideInfo() {
        // An eligible user needs no guide info, so no request is made.
        if (canUseAgent.value == true) return
        if (requestAgentGuideInfoJob?.isActive == true) return
        requestAgentGuideInfoJob = CoroutineScope(Dispatchers.Default).launch {
            when (val result = AgentHttpApiProvider.agentApiService.agentGuideInfo()) {
                is NetResult.Success -> {
                    // A null guide text leaves the earlier text in place, but eligibility is
                    // always written, and it is false when data is null.
                    result.data?.guideText?.let { setAgentGuideText(it) }
                    setCanUseAgent(result.data?.eligible() == true)
                }
                is NetResult.Fail -> { }
            }
        }
    }

    private const val SUCCEED_TIPS_MAX_SHOW_TIMES = 3
    private var succeedTipsShowTimes = 0
    private var isShowAgentApplySucceedTips: Boolean? = null
    /**
     * Fresh install: the stored flag is false, so the cache is true and calls 1 to 3 return true
     * while the count goes to 3. The first of those calls also stores the flag. Call 4 sees a
     * count of 3 and returns false. In any later process the stored flag makes the cache false
     * from the start.
     */
    fun showAgentApplySucceedTips(): Boolean {
        if (isShowAgentApplySucceedTips == null) {
            isShowAgentApplySucceedTips = !KVStoreUtil.getSPBoolean("showedApplyAgentSucceedTips", false)
        }
        if (succeedTipsShowTimes >= SUCCEED_TIPS_MAX_SHOW_TIMES) {
            isShowAgentApplySucceedTips = false
        }
        if (isShowAgentApplySucceedTips == true) {
            succeedTipsShowTimes++
        }
        if (isShowAgentApplySucceedTips == true) {
            KVStoreUtil.putSPValue(
                "showedApplyAgentSucceedTips",
                true
            )
        }
        return isShowAgentApplySucceedTips == true
    }

    private var applyAgentGuidePop: ApplyAgentGuidePop? = null
    /**
     * Each show call keeps its new popup in a field so that dismissAllPop can close it, and only
     * the latest popup of each kind is held.
     */
    fun showApplyAgentGuidePop(context: Context) {
        CommonDialogHelper.showDialog(
            context = context,
            popupView = ApplyAgentGuidePop(context).apply { applyAgentGuidePop = this },
            popupAnimation = PopupAnimation.TranslateFromBottom,
            isDismissOnBackPressed = true
        )
    }

    private var applyAgentPop: ApplyAgentPop? = null
    fun showApplyAgentPop(context: Context) {
        CommonDialogHelper.showDialog(
            context = context,
            popupView = ApplyAgentPop(context).apply { applyAgentPop = this },
            popupAnimation = PopupAnimation.TranslateFromBottom,
            isDismissOnBackPressed = true
        )
    }

    private var inputAgentInviteCodePop: InputAgentInviteCodePop? = null
    fun showInputAgentInviteCodePop(context: Context) {
        CommonDialogHelper.showDialog(
            context = context,
            popupView = InputAgentInviteCodePop(context).apply { inputAgentInviteCodePop = this },
            popupAnimation = PopupAnimation.TranslateFromBottom,
            isDismissOnBackPressed = true
        )
    }

    /**
     * Stores the value before updating the live flag, and closes the popups only when access is
     * granted.
     */
    fun setCanUseAgent(canUseAgent: Boolean) {
        KVStoreUtil.putSPValue(
            "canUseAgent",
            canUseAgent
        )
        if (canUseAgent) {
            dismissAllPop()
        }
        this.canUseAgent.value = canUseAgent
    }

    private fun setAgentGuideText(agentGuideText: String?) {
        KVStoreUtil.putSPValue(
            "agentGuideText",
            agentGuideText
        )
        this.agentGuideText = agentGuideText
    }

    private fun dismissAllPop() {
        // Popups are closed on the main thread; the guide-info answer arrives on a worker thread.
        Handler(Looper.getMainLooper()).post {
            applyAgentGuidePop?.dismiss()
            applyAgentPop?.dismiss()
            inputAgentInviteCodePop?.dismiss()
        }
    }

    fun clearData() {
        // A request still running belongs to the account that left; its answer must not count.
        requestAgentGuideInfoJob?.cancel()
        canUseAgent.value = false
    }

    fun getCanUseAgent(): Boolean {
        return true
    }
}
