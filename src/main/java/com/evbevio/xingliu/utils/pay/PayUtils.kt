package com.evbevio.xingliu.utils.pay

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.lang.ref.WeakReference

/**
 * 调起支付。getInstance(activity) binds the paying screen; pay(1, tradeId) goes to WeChat Pay, any
 * other type to Alipay with the order string. The SDK's answer goes to [PayListenerUtils]; whether
 * the order is paid is decided only by the server's pay result, which the screens ask for.
 */
object PayUtils {

    // The same app id WXEntryActivity receives the callbacks with.
    private const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"

    private const val ALI_PAY_SUCCESS = "9000"
    private const val ALI_PAY_CANCEL = "6001"

    private var activityRef: WeakReference<Activity>? = null

    fun getInstance(activity: Activity): PayUtils {
        activityRef = WeakReference(activity)
        return this
    }

    /**
     * @param payType 1:微信 2:支付宝
     * @param orderInfo 微信为 tradeId，支付宝为订单串
     */
    fun pay(payType: Int, orderInfo: String) {
        val activity = activityRef?.get()
        if (activity == null || activity.isFinishing) {
            PayListenerUtils.addError()
            return
        }
        if (payType == 1) {
            wxPay(activity, orderInfo)
        } else {
            aliPay(activity, orderInfo)
        }
    }

    /**
     * The WeChat answer comes back through WXEntryActivity (COMMAND_PAY_BY_WX). Without the WeChat
     * app sendReq fails, which is reported as an error here.
     */
    private fun wxPay(activity: Activity, tradeId: String) {
        val api = WXAPIFactory.createWXAPI(activity, WECHAT_APP_ID, true)
        api.registerApp(WECHAT_APP_ID)
        val req = PayReq().apply {
            appId = WECHAT_APP_ID
            prepayId = tradeId
            packageValue = "Sign=WXPay"
            timeStamp = (System.currentTimeMillis() / 1000).toString()
        }
        if (!api.isWXAppInstalled || !api.sendReq(req)) {
            PayListenerUtils.addError()
        }
    }

    /**
     * PayTask blocks until the cashier closes, so it runs off the main thread; the answer is
     * handed back on the main thread.
     */
    private fun aliPay(activity: Activity, orderInfo: String) {
        Thread {
            val result = PayTask(activity).payV2(orderInfo, true)
            activity.runOnUiThread {
                when (result["resultStatus"]) {
                    ALI_PAY_SUCCESS -> PayListenerUtils.addSuccess()
                    ALI_PAY_CANCEL -> PayListenerUtils.addCancel()
                    else -> PayListenerUtils.addError()
                }
            }
        }.start()
    }
}
