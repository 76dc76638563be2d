/*
 * Builds and sends analytics events. init stores the application context and fills two maps with
 * fixed device and app fields. Until init has run, trackEvent does nothing; after that it launches
 * a coroutine that merges those fields with PageTracker's page history, the user uuid, a timestamp
 * and the caller's businessParams. The body map holds e, uuid, referer, pageUrl and ct, plus a
 * nested var map with device data and the business fields, and the same business fields are then
 * passed to QtCustomTracker.
 */
package com.evbevio.xingliu.analytics.core

import android.content.Context
import com.evbevio.xingliu.analytics.AnalyticsVariableValue
import com.evbevio.xingliu.analytics.network.TrackerNetApi
import com.evbevio.xingliu.analytics.qt.QtCustomTracker
import com.evbevio.xingliu.analytics.solarengine.SolarEngineHelper
import com.evbevio.xingliu.tool.AppUtil
import com.evbevio.xingliu.tool.DeviceUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 埋点
 */
object Tracker {
    /**
     * 服务调用context
     */
    internal var applicationContext: Context? = null

    /**
     * 调用[init]接口后设置的公参, 对应服务器请求中的BODY
     */
    internal val initPublicParams = mutableMapOf<String, Any>()

    /**
     * 调用[init]接口后设置的公参, 对应服务器请求中的var参数
     */
    internal val initPublicInPrivateParams = mutableMapOf<String, Any>()

    /**
     * The SupervisorJob keeps one failed report from cancelling the scope, so later trackEvent
     * calls can still launch; the IO dispatcher keeps the network call off the caller's thread.
     */
    private val trackerScope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * 初始化公参, 如启动时, 埋点还未初始化时, 暂时不上报
     */
    fun init(applicationContext: Context) {
        // Setting the context is what lets trackEvent pass its null check, so it has to happen
        // before any event can be reported.
        Tracker.applicationContext = applicationContext

        //Body头公参
        initPublicParams["cid"] = DeviceUtil.getCid()
        // Each device line ends with a newline, so the ua value itself ends with one.
        initPublicParams["ua"] = "" +
                "设备型号: ${DeviceUtil.getDeviceModel()}\n" +
                "设备品牌: ${DeviceUtil.getDeviceBrand()}\n" +
                "系统版本: ${DeviceUtil.getOsVersion()}\n" +
                "SDK版本: ${DeviceUtil.getAndroidSdkVersion()}\n" +
                "硬件: ${DeviceUtil.getHardwareName()}\n" +
                "屏幕分辨率: ${DeviceUtil.getScreenResolution()}\n" +
                ""


        //var头公参
        initPublicInPrivateParams["device_id"] = DeviceUtil.getAndroidId()
        // The version name gets a Release prefix, so 1.2.0 is sent as Release1.2.0.
        initPublicInPrivateParams["app_version"] = "Release${AppUtil.getAppVersionName(applicationContext)}"
        initPublicInPrivateParams["os_platform"] = "android"
        initPublicInPrivateParams["os_name"] = DeviceUtil.getSystemName()
        initPublicInPrivateParams["os_version"] = DeviceUtil.getOsVersion()
        initPublicInPrivateParams["device_model"] = DeviceUtil.getDeviceModel()
        initPublicInPrivateParams["device_brand"] = DeviceUtil.getDeviceBrand()
        initPublicInPrivateParams["screen_resolution"] = DeviceUtil.getScreenResolution()
        initPublicInPrivateParams["screen_size"] = DeviceUtil.getScreenPhysicalSize()
        //临时数据
        initPublicInPrivateParams["caid"] = ""
        initPublicInPrivateParams["oaid"] = ""
    }

    /**
     * 埋点事件上报
     */
    fun trackEvent(event: String, businessParams: Map<String, Any>? = null) {
        // Events sent before init are dropped rather than queued.
        if (null == applicationContext) {
            return
        }

        trackerScope.launch {
            val allParams = hashMapOf<String, Any?>()

            //Body头公参
            allParams.putAll(initPublicParams)

            //核心参数
            allParams["e"] = event

            // uuid
            allParams["uuid"] = AnalyticsVariableValue.getUserUuid?.invoke() ?: ""

            //当前页面
            val lastPage = PageTracker.snapshot.lastPage
            // After only one addPage, lastPage is still null, so the event carries pageUrl without
            // referer.
            if (null != lastPage) {
                allParams["referer"] = lastPage
            }
            val currentPage = PageTracker.snapshot.currentPage
            if (null != currentPage) {
                allParams["pageUrl"] = currentPage
            }

            //操作时间
            allParams["ct"] = System.currentTimeMillis()

            //var头公参
            val allPrivateParams = hashMapOf<String, Any?>()
            // The init fields are copied in first, so the per-call device fields and
            // businessParams below overwrite any entry with the same name.
            allPrivateParams.putAll(initPublicInPrivateParams)
            //动态参数
            allPrivateParams["mac_address"] = DeviceUtil.getMacAddress(applicationContext)
            allPrivateParams["imei"] = DeviceUtil.getImei(applicationContext)
            allPrivateParams["reyun_device_id"] = SolarEngineHelper.getDistinctId() ?: ""
            allPrivateParams["network_type"] = DeviceUtil.getNetworkInfo(applicationContext)
            // Business fields are merged last, so on a name clash they win over everything else in
            // var.
            if (businessParams != null) {
                allPrivateParams.putAll(businessParams)
            }
            //var头公参
            allParams["var"] = allPrivateParams


            //网络请求
            val result = TrackerNetApi.trackApiService.trackEvent(allParams)

            // 向青藤SDK上报自定义事件
            val eventMap = LinkedHashMap<String, Any>()
            // The third-party event gets only the business fields, not the public device fields;
            // with null businessParams it gets an empty map.
            businessParams?.let {
                eventMap.putAll(it)
            }
            QtCustomTracker.trackEvent(event, eventMap)

        }
    }
}
