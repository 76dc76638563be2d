/*
 * Decides when to show the user feedback popup after repeated presses of the image generation
 * button, using counters and thresholds kept in KVStoreUtil preferences. requestFeedbackConfig
 * fetches thresholds from the server on the main dispatcher and stores them.
 * tryTriggerUserFeedbackDialog reads the thresholds on each press and updates the counters. Every
 * property getter rereads storage and every setter writes through, so the values survive restarts
 * and the backing fields only hold the last value read.
 */
package com.evbevio.xingliu.utils

import android.content.Context
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.dialog.UserFeedbackDialog
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.DeviceUtil
import com.evbevio.xingliu.tool.KVStoreUtil
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object FeedbackConfigManagerUtil {

    private const val CONFIG_REQUEST_KEY = "feedback_pop"
    private const val CONFIG_REQUEST_NUM = 1
    /**
     * Holds the running request so that requestFeedbackConfig does not start a second one while it
     * is still active.
     */
    private var mConfigRequestJob: Job? = null

    //====生图按钮点击记录====
    private var genButtonClickCount: Int = 0
        get() {
            field = KVStoreUtil.getSPInt("GEN_BUTTON_CLICK_COUNT")
            return field
        }
        set(value) {
            KVStoreUtil.putSPValue("GEN_BUTTON_CLICK_COUNT", value)
            field = value
        }
    /**
     * Holds the epoch milliseconds of the last popup, written only when one is shown. A stored 0
     * means no popup yet, which lets the first popup skip the interval check.
     */
    private var genButtonClickTimeRecord: Long = 0L
        get() {
            field = KVStoreUtil.getSPLong("GEN_BUTTON_CLICK_TIME_RECORD")
            return field
        }
        set(value) {
            KVStoreUtil.putSPValue("GEN_BUTTON_CLICK_TIME_RECORD", value)
            field = value
        }
    private const val DEFAULT_BUTTON_CLICK_THRESHOLD = 10
    private var genButtonClickThreshold: Int = DEFAULT_BUTTON_CLICK_THRESHOLD
        get() {
            // When nothing has been stored, the getter returns DEFAULT_BUTTON_CLICK_THRESHOLD; the
            // interval and pop-count thresholds below work the same way.
            field = KVStoreUtil.getSPInt("GEN_BUTTON_CLICK_THRESHOLD", DEFAULT_BUTTON_CLICK_THRESHOLD)
            return field
        }
        set(value) {
            KVStoreUtil.putSPValue("GEN_BUTTON_CLICK_THRESHOLD", value)
            field = value
        }

    //====间隔天数====
    private const val DEFAULT_INTERCAL_DAYS_THRESHOLD = 90
    private var genButtonIntervalDaysThreshold: Int = DEFAULT_INTERCAL_DAYS_THRESHOLD
        get() {
            field = KVStoreUtil.getSPInt("GEN_BUTTON_INTERVAL_DAYS_THRESHOLD", DEFAULT_INTERCAL_DAYS_THRESHOLD)
            return field
        }
        set(value) {
            KVStoreUtil.putSPValue("GEN_BUTTON_INTERVAL_DAYS_THRESHOLD", value)
            field = value
        }

    //====反馈弹出最大次数====
    private var feedbackPopTimesCount: Int = 0
        get() {
            field = KVStoreUtil.getSPInt("FEEDBACK_POP_TIMES_COUNT")
            return field
        }
        set(value) {
            KVStoreUtil.putSPValue("FEEDBACK_POP_TIMES_COUNT", value)
            field = value
        }
    private const val DEFAULT_POP_TIMES_THRESHOLD = 3
    private var feedbackPopTimesThreshold: Int = DEFAULT_POP_TIMES_THRESHOLD
        get() {
            field = KVStoreUtil.getSPInt("FEEDBACK_POP_TIMES_THRESHOLD", DEFAULT_POP_TIMES_THRESHOLD)
            return field
        }
        set(value) {
            KVStoreUtil.putSPValue("FEEDBACK_POP_TIMES_THRESHOLD", value)
            field = value
        }


    fun requestFeedbackConfig() {
        if (mConfigRequestJob != null && mConfigRequestJob!!.isActive) {
            return
        }
        // The job runs in a new scope that is tied to no lifecycle, and its result is handled on
        // the main thread.
        mConfigRequestJob = CoroutineScope(Dispatchers.Main).launch {
            val params = HashMap<String, Any>()
            params["configKey"] = CONFIG_REQUEST_KEY
            params["num"] = CONFIG_REQUEST_NUM
            params["cid"] = DeviceUtil.getCid()
            val result = HttpApiFactory.getConfigApiService().getUserFeedbackConfig(params)
            when (result) {
                is NetResult.Success -> {
                    // A null or empty list leaves the stored thresholds unchanged. Otherwise only
                    // the first entry is read, and each field missing from it resets that
                    // threshold to its default.
                    val config = result.data ?: return@launch
                    if (config.isEmpty()) {
                        return@launch
                    }
                    genButtonClickThreshold = config.getOrNull(0)?.buttonClick ?: DEFAULT_BUTTON_CLICK_THRESHOLD
                    genButtonIntervalDaysThreshold = config.getOrNull(0)?.intervalDays ?: DEFAULT_INTERCAL_DAYS_THRESHOLD
                    feedbackPopTimesThreshold = config.getOrNull(0)?.popTimes ?: DEFAULT_POP_TIMES_THRESHOLD
                }

                is NetResult.Fail -> {
                }
            }
        }
    }

    fun tryTriggerUserFeedbackDialog(context: Context) {
        // With threshold 10, presses one to nine raise the count from 0 to 9 and return, and the
        // tenth press goes on to the checks. If a later check blocks the popup, the count stays at
        // 9, so every following press checks again.
        if (genButtonClickCount < genButtonClickThreshold - 1) {
            genButtonClickCount++
            return
        }
        //check是否超过最大弹窗次数
        if (feedbackPopTimesCount >= feedbackPopTimesThreshold) {
            return
        }
        //check是否超过间隔天数 || 没有点击时间记录，也直接弹窗
        if (genButtonClickTimeRecord != 0L && (System.currentTimeMillis() - genButtonClickTimeRecord) / (24 * 60 * 60 * 1000L) < genButtonIntervalDaysThreshold) {
            return
        }
        // Counters change only after a popup is shown: the press count resets to 0, the time is
        // stamped, and the popup total moves toward feedbackPopTimesThreshold.
        showUserFeedbackDialog(context)
        genButtonClickCount = 0
        genButtonClickTimeRecord = System.currentTimeMillis()
        feedbackPopTimesCount++
    }

    private fun showUserFeedbackDialog(context: Context) {
        // Touching outside, the back button and dragging are all disabled, so none of these
        // gestures can close the popup.
        XPopup.Builder(context)
            .hasShadowBg(true)
            .isViewMode(false)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .enableDrag(false)
            .asCustom(UserFeedbackDialog(context))
            .show()

    }

}
