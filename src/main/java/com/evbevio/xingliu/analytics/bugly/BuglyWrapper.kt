/*
 * Starts Bugly crash reporting and forwards later user and device id changes to it. The user id
 * given at startup comes from AnalyticsVariableValue.getUserUuid, so it is null unless that lookup
 * was assigned before initBugly runs; updateUserId can supply it later. The update calls use
 * GlobalApplication.application, not a context passed in, so the application must already be set
 * when they are called. The crash listener object is exposed as a field for whichever code
 * registers it.
 */
package com.evbevio.xingliu.analytics.bugly

import android.content.Context
import com.evbevio.xingliu.analytics.AnalyticsVariableValue
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.tool.AppUtil
import com.evbevio.xingliu.tool.DeviceUtil
import com.tencent.bugly.library.Bugly
import com.tencent.bugly.library.BuglyBuilder
import com.tencent.bugly.library.BuglyLogLevel
import com.tencent.feedback.eup.CrashHandleListener

object BuglyWrapper {

    fun initBugly(applicationContext: Context) {
        val (appId, appKey) = Pair("YOUR_BUGLY_APP_ID", "YOUR_BUGLY_APP_KEY")
        // The config marks builds as Release, logs at debug level, collects stacks of all threads
        // for both crashes and ANRs, enables crash protection and turns debug mode off.
        val builder = BuglyBuilder(appId, appKey).apply {
            userId = getUserId()
            deviceModel = DeviceUtil.getDeviceModel()
            appVersion = AppUtil.getAppVersionName(applicationContext)
            buildNumber = AppUtil.getBuildNumber()
            appVersionType = "Release"
            appChannel = AppUtil.channel
            logLevel = BuglyLogLevel.LEVEL_DEBUG
            enableAllThreadStackCrash = true
            enableAllThreadStackAnr = true
            enableCrashProtect = true
            debugMode = false
        }
        Bugly.init(applicationContext, builder)
    }

    fun updateUserId(userId: String) {
        Bugly.updateUserId(GlobalApplication.application, userId)
    }

    fun updateDeviceId(deviceId: String) {
        Bugly.updateUniqueId(GlobalApplication.application, deviceId)
    }

    private fun getUserId(): String? {
        // This returns null both when no lookup is assigned and when the lookup itself returns
        // null.
        return AnalyticsVariableValue.getUserUuid?.invoke()
    }

    /**
     * Every callback adds nothing: the extra message and extra data are null, the start hook is
     * empty, and the end and saving hooks return false.
     */
    val crashHandleListener = object : CrashHandleListener() {
        override fun getCrashExtraMessage(
            isNativeCrashed: Boolean,
            crashType: String?,
            crashAddress: String?,
            crashStack: String?,
            nativeSiCode: Int,
            crashTime: Long
        ): String? {
            return null
        }

        override fun getCrashExtraData(
            isNativeCrashed: Boolean,
            crashType: String?,
            crashAddress: String?,
            crashStack: String?,
            nativeSiCode: Int,
            crashTime: Long
        ): ByteArray? {
            return null
        }

        override fun onCrashHandleStart(isNativeCrashed: Boolean) {

        }

        override fun onCrashHandleEnd(isNativeCrashed: Boolean): Boolean {
            return false
        }

        override fun onCrashSaving(
            isNativeCrashed: Boolean,
            crashType: String?,
            crashMsg: String?,
            crashAddress: String?,
            crashStack: String?,
            nativeSiCode: Int,
            crashTime: Long,
            userId: String?,
            deviceId: String?,
            crashUuid: String?,
            processName: String?
        ): Boolean {
            return false
        }
    }
}
