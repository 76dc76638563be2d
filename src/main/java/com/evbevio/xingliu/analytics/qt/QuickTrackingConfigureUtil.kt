/*
 * Configures the QuickTracking SDK in two stages and keeps its signed-in user in step with the
 * app. preInit sets the collector domain and pre-initialises with the release key and channel.
 * initSDKAfterPrivacy then turns on fragment and automatic event collection, registers the Reyun
 * id and VIP globals, fully initialises the SDK and syncs the user. setUserUuid compares against
 * currentUserUuid so a repeated uuid does not sign in again.
 */
package com.evbevio.xingliu.analytics.qt

import android.content.Context
import com.evbevio.xingliu.analytics.AnalyticsVariableValue
import com.evbevio.xingliu.analytics.solarengine.SolarEngineHelper
import com.evbevio.xingliu.tool.AppUtil
import com.quick.qt.analytics.QtTrackAgent
import com.quick.qt.commonsdk.QtConfigure

object QuickTrackingConfigureUtil {

    /**
     * QuickTrack 采集服务器地址
     */
    private const val COLLECTOR_DOMAIN = "https://qt-collector.example"
    private const val APP_KEY_RELEASE = "YOUR_QT_APP_KEY_RELEASE"
    private const val APP_KEY_DEBUG = "YOUR_QT_APP_KEY_DEBUG"
    private const val DEBUG_KEY_PREFIX = "9876543210_"

    const val COMMON_PARAM_REYUN_ID = "reyun_id"
    const val COMMON_PARAM_IS_VIP = "is_vip"

    /**
     * Last uuid passed to onProfileSignIn; it is null before any sign-in and after sign-off.
     */
    private var currentUserUuid : String? = null

    fun preInit(applicationContext: Context) {
        val collectDomain = COLLECTOR_DOMAIN
        QtConfigure.setCustomDomain(collectDomain, null)//设置自定义域名
        val appKey = APP_KEY_RELEASE
        val channel = AppUtil.channel
        QtConfigure.preInit(applicationContext, appKey, channel)
    }


    fun initSDKAfterPrivacy(applicationContext: Context,userUuid:String?) {
        QtConfigure.setLogEnabled(false)
        /**
         * 开启fragment埋点
         */
        QtTrackAgent.enableFragmentPageCollection(true)
        /**
         * app事件自动采集
         */
        QtTrackAgent.setAutoEventEnabled(true)

        //设置上传至reyun的reyunId全局属性
        QtTrackAgent.registerGlobalProperties(applicationContext, mutableMapOf<String,String>(
            Pair(COMMON_PARAM_REYUN_ID,SolarEngineHelper.getDistinctId()?:""),
            Pair(COMMON_PARAM_IS_VIP,if (AnalyticsVariableValue.getUserIsVip?.invoke() == true) "1" else "0")
        ).toMap())


        QtConfigure.init(
            applicationContext,
            APP_KEY_RELEASE,
            AppUtil.channel,
            1,
            ""
        )

        setUserUuid(userUuid)
    }


    /**
     * 登录
     */
    private fun login(userUuid: String) {
        currentUserUuid = userUuid
        QtTrackAgent.onProfileSignIn(userUuid)
    }

    /**
     * 登出
     */
    private fun logout() {
        currentUserUuid = null
        QtTrackAgent.onProfileSignOff()
    }


    // 空uuid视为登出，uuid变化时重新登录
    fun setUserUuid(userUuid : String?) {
        // For example, null or "" signs off even when already signed off; "a" while the current
        // uuid is "a" does nothing; "b" then signs in as b.
        if (userUuid.isNullOrEmpty()) {
            logout()
        } else if (userUuid != currentUserUuid) {
            login(userUuid)
        }

    }

}
