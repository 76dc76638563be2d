/*
 * Configures and starts the Bugly crash-reporting SDK and keeps the identifiers it reports in step
 * with the current user and device. initBugly fills a BuglyBuilder from app, device and user
 * utilities and passes it to Bugly.init. The update methods later change the user and unique ids.
 * Two listener objects with no-op callbacks are held once in this singleton and exposed through
 * getters so callers can hand them to the SDK.
 */
package com.evbevio.xingliu.bugly

import android.content.Context
import com.evbevio.xingliu.MainApp
import com.evbevio.xingliu.utils.AppUtil
import com.evbevio.xingliu.utils.DeviceUtil
import com.evbevio.xingliu.utils.UserManager
import com.tencent.bugly.library.Bugly
import com.tencent.bugly.library.BuglyBuilder
import com.tencent.bugly.library.BuglyLogLevel
import com.tencent.feedback.eup.CrashHandleListener
import com.tencent.feedback.upload.UploadHandleListener

object BuglyWrapper {

    /**
     * Every callback here does nothing or returns false or null, so it supplies no extra crash
     * data or message to the reports.
     */
    private val crashHandleListener: CrashHandleListener = object : CrashHandleListener() {

        override fun onCrashHandleStart(isNativeCrashed: Boolean) {}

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
            processName: String?,
        ): Boolean {
            return false
        }

        override fun getCrashExtraData(
            isNativeCrashed: Boolean,
            crashType: String?,
            crashAddress: String?,
            crashStack: String?,
            nativeSiCode: Int,
            crashTime: Long,
        ): ByteArray? {
            return null
        }

        override fun getCrashExtraMessage(
            isNativeCrashed: Boolean,
            crashType: String?,
            crashAddress: String?,
            crashStack: String?,
            nativeSiCode: Int,
            crashTime: Long,
        ): String? {
            return null
        }

    }

    /**
     * Both upload callbacks have empty bodies, so upload start and end are ignored, including the
     * result flag and exMsg.
     */
    private val uploadhandleListener: UploadHandleListener = object : UploadHandleListener() {
        override fun onUploadStart(requestKey: Int) {}

        override fun onUploadEnd(
            requestKey: Int,
            responseKey: Int,
            sended: Long,
            recevied: Long,
            result: Boolean,
            exMsg: String?,
        ) {
        }
    }

    fun getCrashHandleListener(): CrashHandleListener {
        return crashHandleListener
    }

    fun getUploadhandleListener(): UploadHandleListener {
        return uploadhandleListener
    }

    fun initBugly(applicationContext: Context) {
        val builder = BuglyBuilder(
            "YOUR_BUGLY_APP_ID",
            "YOUR_BUGLY_APP_KEY"
        )

        builder.apply {
            // The user id is read once from UserManager at init time; a later login needs
            // updateUserId to change what is reported.
            userId = getUserId()
            deviceModel = DeviceUtil.getDeviceModel()
            appVersion = AppUtil.getAppVersionName(applicationContext)
            buildNumber = AppUtil.getBuildNumber()
            appVersionType = "Debug"
            appChannel = AppUtil.getChannel()
            logLevel = BuglyLogLevel.LEVEL_DEBUG
            // Stacks of all threads are collected for both crashes and ANRs, and crash protection
            // is switched on.
            enableAllThreadStackCrash = true
            enableAllThreadStackAnr = true
            enableCrashProtect = true
            debugMode = false
        }

        Bugly.init(
            applicationContext, builder
        )
    }

    fun updateUserId(userId: String) {
        // Uses MainApp.applicationContext rather than the context given to initBugly, so these
        // updates can be called without passing a Context.
        Bugly.updateUserId(MainApp.applicationContext, userId)
    }

    fun updateDeviceId(deviceId: String) {
        Bugly.updateUniqueId(MainApp.applicationContext, deviceId)
    }

    private fun getUserId(): String {
        return UserManager.getUuid()
    }
}
