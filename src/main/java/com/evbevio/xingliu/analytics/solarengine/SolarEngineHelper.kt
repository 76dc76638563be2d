/*
 * Wraps the SolarEngine SDK singleton: preInit and initialize set it up with one fixed key, and
 * every other method builds an SDK event model and passes it to the same SolarEngineManager
 * instance. initialize registers a delayed deep link callback, which forwards successes to the
 * caller's lambda, and an attribution listener that only logs. The order, purchase and login
 * helpers fill in fixed values such as the CNY currency, and the custom event helpers send only an
 * event name. Nothing here checks that initialize has run before a track method is called.
 */
package com.evbevio.xingliu.analytics.solarengine

import android.content.Context
import com.evbevio.xingliu.analytics.interallog.LogUtil
import com.reyun.solar.engine.DelayDeepLinkCallback
import com.reyun.solar.engine.OnAttributionListener
import com.reyun.solar.engine.SolarEngineConfig
import com.reyun.solar.engine.SolarEngineManager
import com.reyun.solar.engine.infos.SECustomEventModel
import com.reyun.solar.engine.infos.SELoginEventModel
import com.reyun.solar.engine.infos.SEOrderEventModel
import com.reyun.solar.engine.infos.SEPurchaseEventModel
import com.reyun.solar.engine.infos.SERegisterEventModel
import org.json.JSONObject

/**
 * A Kotlin object holding only constants, so any runtime state lives inside the SDK singleton.
 */
object SolarEngineHelper {

    const val TAG = "SolarEngineHelper"
    /**
     * Meant as payType values for trackOrder and trackPurchase, but neither method checks that
     * payType is one of them.
     */
    const val PAY_TYPE_WECHAT = "weixin"
    const val PAY_TYPE_ALIPAY = "alipay"

    /**
     * Passed unchanged as payStatus to trackPurchase.
     */
    const val PAY_STATUS_SUCCESS = 1
    const val PAY_STATUS_FAIL = 2

    // 热云key
    private const val SOLAR_ENGINE_KEY = "YOUR_SOLAR_ENGINE_KEY"

    /**
     * 预初始化SDK
     */
    fun preInit(context: Context) {
        // Uses the same key that initialize passes later.
        SolarEngineManager.getInstance().preInit(context, SOLAR_ENGINE_KEY)
    }

    /**
     * 初始化SDK 启动时调用
     */
    fun initialize(
        context: Context,
        onReceiveSuccess: (JSONObject) -> Unit
    ) {
        val configBuilder = SolarEngineConfig.Builder()
        // 是否启用延时深度链接功能,true：启用该功能，false：不启用延时深度链接功能
        configBuilder.enableDelayDeeplink(true)
        val configEngine = configBuilder.build()
        // Set on the manager before initialize is called below. A success result goes straight to
        // onReceiveSuccess, while a failure code is only logged and never reaches the caller.
        SolarEngineManager.getInstance().setDelayDeepLinkCallback(object : DelayDeepLinkCallback {
            // 收到深度链接
            override fun onReceivedSuccess(result: JSONObject) {
                onReceiveSuccess(result)
            }

            // 未收到深度链接
            override fun onReceivedFailed(errorCode: Int) {
                LogUtil.d(TAG, "热云 SDK - 深度链接回调失败\n$errorCode")
            }
        })
        // Attached to the config object, so it has to be set before configEngine is handed to
        // initialize. Attribution results are only logged, not returned.
        configEngine.setOnAttributionListener(object : OnAttributionListener {
            override fun onAttributionSuccess(attribution: JSONObject) {
                LogUtil.d(TAG, "热云 SDK - 获取归因结果成功\n$attribution")
            }

            override fun onAttributionFail(errorCode: Int) {
                LogUtil.d(TAG, "热云 SDK - 获取归因结果失败\n$errorCode")
            }

        })
        SolarEngineManager.getInstance()
            .initialize(context, SOLAR_ENGINE_KEY, configEngine
            ) { errorCode ->

                if (errorCode == 0) {
                    LogUtil.d(TAG, "热云 SDK - 初始化成功")

                } else {
                    LogUtil.d(TAG, "热云 SDK - 初始化失败 $errorCode")
                }
            }
    }

    /**
     * 获取设备id
     */
    fun getDistinctId(): String {
        return SolarEngineManager.getInstance().distinctId
    }

    /**
     * 上报用户登录事件
     */
    fun trackAppLogin(loginType: String) {
        // The status is fixed to "success", so a failed login can't be reported through this
        // method. Custom properties are null.
        val se = SELoginEventModel(
            loginType, "success", null
        )
        SolarEngineManager.getInstance().trackAppLogin(se)
    }


    /**
     * 上报应用订单事件
     */
    fun trackOrder(orderId: String, payAmount: Double, payType: String) {

        // The currency is always CNY, the fifth argument is an empty string, and there are no
        // custom properties.
        val se = SEOrderEventModel(
            orderId,
            payAmount,
            "CNY",
            payType,
            "",
            null
        )
        SolarEngineManager.getInstance().trackOrder(se)
    }

    /**
     * 上报应用内购买事件
     */
    fun trackPurchase(
        orderId: String,
        payAmount: Double,
        payType: String,
        productId: String,
        productName: String,
        payStatus: Int,
        failReason: String = "",
    ) {
        LogUtil.d(TAG, "热云 SDK - 上报应用内购买事件" + payAmount)
        // The quantity is always 1. failReason defaults to an empty string, which suits the
        // success case.
        val se = SEPurchaseEventModel(
            orderId,
            payAmount,
            "CNY",
            payType,
            productId,
            productName,
            1,   // 购买数量
            payStatus, // 1 表示支付成功，2表示支付失败
            failReason, // 支付失败原因
            null
        )
        SolarEngineManager.getInstance().trackPurchase(se)
    }


    private const val GENERATE_IMAGE_SUCCESS: String = "mapp_gen_pic_complete" // [模型效果]-[生成图片]-[生成图片成功后]点击
    private const val GENERATE_IMAGE_ACTIVE: String = "mapp_gen_pic_button_click" // [模型效果]-[生成图片]点击
    private const val GENERATE_IMAGE_REDO: String = "mapp_gen_pic_button_click" // [模型效果]-[生成图片失败后]点击
    private const val AGENT_SEND_BTN_CLK: String = "mapp_agent_send" //[Agent]-[开始创作]


    /**
     * Each trace method sends only an event name, with both other model arguments null.
     */
    fun traceImageGenerateSuccess() {
        val customEvent = SECustomEventModel(
            GENERATE_IMAGE_SUCCESS, null, null
        )
        SolarEngineManager.getInstance().track(customEvent)

    }

    fun traceImageGenerateActive() {
        val customEvent = SECustomEventModel(
            GENERATE_IMAGE_ACTIVE, null, null
        )
        SolarEngineManager.getInstance().track(customEvent)
    }

    fun traceImageGenerateRedo() {
        val customEvent = SECustomEventModel(
            GENERATE_IMAGE_REDO, null, null
        )
        SolarEngineManager.getInstance().track(customEvent)
    }

    fun traceAgentButtonSend() {
        val customEvent = SECustomEventModel(
            AGENT_SEND_BTN_CLK, null, null
        )
        SolarEngineManager.getInstance().track(customEvent)
    }

    /**
     * Values intended for the loginType argument of trackAppLogin and traceIsNewUserLogin.
     */
    const val LOGIN_TYPE_PHONE = "Phone"
    const val LOGIN_TYPE_WX = "WeChat"
    const val LOGIN_TYPE_QQ = "QQ"
    const val LOGIN_TYPE_ONE_CLICK = "One_Click"
    /**
     * Reported as a register event, so a new user's login counts as a registration with loginType
     * as its type.
     */
    fun traceIsNewUserLogin(loginType: String) {
        val customEvent = SERegisterEventModel(
            loginType, null,null
        )
        SolarEngineManager.getInstance().trackAppRegister(customEvent)
    }
}
