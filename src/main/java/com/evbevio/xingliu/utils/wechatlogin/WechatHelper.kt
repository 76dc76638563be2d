/*
 * Starts WeChat OAuth sign-in through the WeChat open SDK. A lazily created singleton holds one
 * IWXAPI registered with the app id. authorizeByWechat sends an auth request, and every outcome
 * reaches listeners on EventBus as a WeChatEvent, whether WeChat replies or the send itself fails.
 */
package com.evbevio.xingliu.utils.wechatlogin

import android.content.Context
import com.evbevio.xingliu.data.event.WeChatEvent
import com.evbevio.xingliu.framework.GlobalApplication
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * WeChat sign-in. The result comes back through WXEntryActivity as a WeChatEvent.
 */
class WechatHelper private constructor(context: Context) {

    private val wxApi: IWXAPI = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID, true).apply {
        registerApp(WECHAT_APP_ID)
    }

    fun authorizeByWechat() {
        val req = SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "xingliu_wechat_login"
        }
        // sendReq fails when WeChat is not installed; the login screen then hears a failure, as
        // it would from WeChat itself.
        if (!wxApi.sendReq(req)) {
            EventBus.getDefault().post(WeChatEvent(BaseResp.ErrCode.ERR_COMM))
        }
    }

    companion object {
        // The same app id WXEntryActivity receives the callbacks with.
        private const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"

        @Volatile
        private var instance: WechatHelper? = null

        /**
         * Double-checked locking on the volatile field builds the helper once, with the
         * application context rather than an Activity. The shown code always returns a non-null
         * helper.
         */
        fun getInstance(): WechatHelper? {
            return instance ?: synchronized(this) {
                instance ?: WechatHelper(GlobalApplication.application).also { instance = it }
            }
        }
    }
}
