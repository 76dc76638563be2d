/*
 * Application entry point that sets up SDKs in two phases. attachBaseContext registers the global
 * application, then onCreate runs the setup needed on every launch: process lifecycle observation,
 * key-value storage, networking, device info, image loading, video and logging. The consent-gated
 * SDKs (analytics, QQ, number auth, Bugly, SolarEngine and sharing) start only through
 * initSDKAfterPrivacy, which onCreate calls when the stored "Agreed" flag is true. The SolarEngine
 * deep-link callback parses a scheme into a task and stores it only on the first activation.
 */
package com.evbevio.xingliu

import android.app.Application
import android.content.Context

import androidx.lifecycle.ProcessLifecycleOwner

import com.evbevio.xingliu.analytics.AnalyticsVariableValue
import com.evbevio.xingliu.analytics.bugly.BuglyWrapper
import com.evbevio.xingliu.analytics.core.Tracker
import com.evbevio.xingliu.analytics.interallog.LogUtil
import com.evbevio.xingliu.analytics.qt.QuickTrackingConfigureUtil
import com.evbevio.xingliu.analytics.solarengine.SolarEngineHelper
import com.evbevio.xingliu.constants.SdkConstants
import com.evbevio.xingliu.data.event.LiveEventBusUtil
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.lifecycle.AppLifecycleObserver
import com.evbevio.xingliu.manager.NumberAuthSdkManager
import com.evbevio.xingliu.startup.NetConfigStartup
import com.evbevio.xingliu.startup.QQSdkStartup
import com.evbevio.xingliu.startup.ShareStartup
import com.evbevio.xingliu.startup.VideoHelperStartup
import com.evbevio.xingliu.tool.DeviceUtil
import com.evbevio.xingliu.tool.KVStoreUtil
import com.evbevio.xingliu.utils.CoilUtil
import com.evbevio.xingliu.utils.SchemeTaskManager
import com.evbevio.xingliu.utils.SchemeTaskManager.SchemeTaskType

class MainApp : Application() {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Runs before onCreate, so the global application reference is set before any initializer
        // below executes.
        GlobalApplication.init(this)
    }

    override fun onCreate() {
        super.onCreate()
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())
        // The store is initialized ahead of the "Agreed" check below, which reads from it.
        KVStoreUtil.initStore(this)
        QuickTrackingConfigureUtil.preInit(this)
        NetConfigStartup.initNet()
        DeviceUtil.init(this)
        SolarEngineHelper.preInit(this)
        CoilUtil.init(this)
        VideoHelperStartup.initSdk(this)
        LogUtil.init()
        // The flag defaults to false, so on a fresh install the consent-gated SDKs are skipped at
        // startup.
        if (KVStoreUtil.getMMKVBoolean("Agreed", false)) {
            initSDKAfterPrivacy(this)
        }
        LiveEventBusUtil.init()
    }

    companion object {

        /**
         * Assigns the analytics value providers first, before QuickTracking and Tracker are
         * initialized further down.
         */
        fun initSDKAfterPrivacy(context: Context) {
            // These lambdas query UserManager each time they are invoked, so VIP status and uuid
            // reflect later logins rather than the values at init time.
            AnalyticsVariableValue.getUserIsVip = {
                UserManager.isVip()
            }
            // Provide a custom implementation that returns the user uuid
            AnalyticsVariableValue.getUserUuid = {
                UserManager.uuid
            }
            QQSdkStartup.initSdk()
            NumberAuthSdkManager.init(context, SdkConstants.NUMBER_AUTH_SDK_SECRET)
            BuglyWrapper.initBugly(context)
            initSolarEngine(context)
            ShareStartup.initSdk(context)
            DeviceUtil.updatePrivacy(true)
            // Unlike the providers above, the uuid here is read once, at call time.
            QuickTrackingConfigureUtil.initSDKAfterPrivacy(context, UserManager.uuid)
            Tracker.init(context)
        }

        private fun initSolarEngine(context: Context) {
            SolarEngineHelper.initialize(context) {
                LogUtil.d("SolarEngineHelper", "热云 SDK - 深度链接回调成功\n$it")
                // taskType may be null. The null check below guards only the message mapping, so a
                // null is still passed to setSolarEngineSchemeTask.
                val taskType = SchemeTaskManager.parseSolarEngineScheme(it)
                if (taskType != null) {
                    val message = when (taskType) {
                        is SchemeTaskType.ModelDetail -> "${taskType.type}/${taskType.modelId}"
                        is SchemeTaskType.ImageDetail -> "${taskType.type}/${taskType.imageId}"
                        is SchemeTaskType.Web -> taskType.url
                        is SchemeTaskType.IMG1 -> taskType.type
                        is SchemeTaskType.PlayCaseDetail -> "${taskType.type}?id=${taskType.playConfigId}"
                    }
                }
                // The flag is kept in shared preferences, so only the first deep-link callback
                // after install stores a task. For example, callbacks on later launches are logged
                // but change nothing.
                if (!KVStoreUtil.getSPBoolean("SolarEngineActivated", false)) {
                    SchemeTaskManager.setSolarEngineSchemeTask(taskType)
                    KVStoreUtil.putSPValue("SolarEngineActivated", true)
                }
            }
        }
    }

}
