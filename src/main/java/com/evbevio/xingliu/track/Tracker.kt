/*
 * Sends analytics events to the tracking API in the background. init stores the application and
 * fills two shared maps once. trackEvent launches an IO coroutine that puts the first map and the
 * per-event keys at the top level. It builds a nested var map from the second map, per-call device
 * data and business params, then sends everything through trackApiService. init must run first
 * because app is lateinit and is read in each launch.
 */
package com.evbevio.xingliu.track

import android.util.Log
import com.evbevio.xingliu.MainApp
import com.evbevio.xingliu.api.HttpApiFactory
import com.evbevio.xingliu.utils.AppUtil
import com.evbevio.xingliu.utils.DeviceUtil
import com.evbevio.xingliu.utils.UserManager
import com.evbevio.xingliu.solarengine.SolarEngineHelper
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object Tracker {

    /**
     * SupervisorJob keeps one failing launch from cancelling the scope, so later events still go
     * out.
     */
    private val trackerScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    internal lateinit var app: MainApp
    /**
     * 公共参数 init时赋值，发送事件时候携带在params的参数
     */
    internal val initPublicParams = mutableMapOf<String, Any>()

    /**
     * 公共参数 init时赋值，发送事件时候携带在params的var对象携带的参数
     */
    internal val initPublicInPrivateParams = mutableMapOf<String, Any>()

    /**
     * 初始化
     */
    fun init(application: MainApp) {
        app = application

        initPublicParams["cid"] = DeviceUtil.getCid()

        // ua is readable text of six labelled lines, each ending in a newline, not a standard
        // user-agent string.
        val uaBuilder = StringBuilder()
        uaBuilder.append("设备型号: ").append(DeviceUtil.getDeviceModel()).append("\n")
        uaBuilder.append("设备品牌: ").append(DeviceUtil.getDeviceBrand()).append("\n")
        uaBuilder.append("系统版本: ").append(DeviceUtil.getOsVersion()).append("\n")
        uaBuilder.append("SDK版本: ").append(DeviceUtil.getAndroidSdkVersion()).append("\n")
        uaBuilder.append("硬件: ").append(DeviceUtil.getHardwareName()).append("\n")
        uaBuilder.append("屏幕分辨率: ").append(DeviceUtil.getScreenResolution()).append("\n")
        // 设置构造好的 ua 字符串
        initPublicParams["ua"] = uaBuilder.toString()

        initPublicInPrivateParams["device_id"] = DeviceUtil.getAndroidId()
        // No separator is added: version name 1.2.0 gives Release1.2.0.
        initPublicInPrivateParams["app_version"] =
            "Release" + AppUtil.getAppVersionName(application)
        initPublicInPrivateParams["os_platform"] = "android"
        initPublicInPrivateParams["os_name"] = DeviceUtil.getSystemName()
        initPublicInPrivateParams["os_version"] = DeviceUtil.getOsVersion()
        initPublicInPrivateParams["device_model"] = DeviceUtil.getDeviceModel()
        initPublicInPrivateParams["device_brand"] = DeviceUtil.getDeviceBrand()
        initPublicInPrivateParams["screen_resolution"] = DeviceUtil.getScreenResolution()
        initPublicInPrivateParams["screen_size"] = DeviceUtil.getScreenPhysicalSize()
        initPublicInPrivateParams["caid"] = ""
        initPublicInPrivateParams["oaid"] = ""
    }


    /**
     * 埋点统计
     * 请务必在调用init方法后执行
     *
     */
    fun trackEvent(
        event: String,
        businessParams: Map<String, Any>? = null

    ) {
        trackerScope.launch {
            // Public keys go in first, so the per-event keys below overwrite any key of the same
            // name; uuid becomes an empty string when there is no user.
            val trackParams = HashMap<String, Any?>().apply {
                putAll(initPublicParams)
                put("e", event)
                put("uuid", UserManager.uuid ?: "")
                // referer and pageUrl are left out rather than sent as null; after a single
                // addPage, only pageUrl is present.
                PageTracker.getSnapshot().lastPage?.let { put("referer", it) }
                PageTracker.getSnapshot().currentPage?.let { put("pageUrl", it) }
                put("ct", System.currentTimeMillis())
            }

            // var starts from the public-in-private map, adds the per-call device values, then
            // merges business params last. A caller key therefore overrides any same-named key
            // inside var, and business params never reach the top level.
            val varParams = HashMap<String, Any?>().apply {
                putAll(initPublicInPrivateParams)
                put("mac_address", DeviceUtil.getMacAddress(app))
                put("imei", DeviceUtil.getImei(app)) // 获取IMEI需要有授权
                put("reyun_device_id", SolarEngineHelper.getDistinctId() ?: "")
                put("network_type", DeviceUtil.getNetworkInfo(app)) // 获取网络状态需要网络权限
                // 合并传入的业务参数到 var 对象中
                businessParams?.let { putAll(it) }
            }
            trackParams["var"] = varParams
            // Any exception from the API call is logged with the event name and ends the
            // coroutine, so the debug logs below appear only on success.
            val result = try {
                HttpApiFactory.trackApiService.trackEvent(trackParams)
            } catch (e: Exception) {
                Log.e("Tracker", "trackEvent failed: $event", e)
                return@launch
            }

            Log.d("Tracker", "trackEvent: $event")
            Log.d("Tracker", "trackParams: $trackParams")
        }
    }

}
