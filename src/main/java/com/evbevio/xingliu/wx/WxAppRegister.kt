/*
 * Registers the app with WeChat on each broadcast this receiver gets, creating a fresh API handle
 * with a null app id and then registering a fixed id.
 */
package com.evbevio.xingliu.wx

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WxAppRegister : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // 将该app注册到微信
        val api: IWXAPI = WXAPIFactory.createWXAPI(context, null, true)
        api.registerApp("YOUR_WECHAT_APP_ID")
    }
}
