/*
 * Exchanges a one-click login access token for a user session. doOneClickLogin sends the token
 * together with the device cid on an IO coroutine. On success it records analytics, fills
 * UserManager's login fields from the response and then calls onSuccess on the main thread. On
 * failure it passes ERROR_CODE_EXCEPTION and the server message to onFailed, or "network error"
 * when that message is null.
 */
package com.evbevio.xingliu.authshare.onekey

import com.evbevio.xingliu.analytics.bugly.BuglyWrapper
import com.evbevio.xingliu.analytics.core.Tracker
import com.evbevio.xingliu.analytics.solarengine.SolarEngineHelper
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.DeviceUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object OnekeyLoginCommander {
    const val ERROR_CODE_EXCEPTION = "-1"
    const val ERROR_CODE_SDK_NOT_AVAILABLE = "-2"

    fun doOneClickLogin(token: String, callback: OnekeyLoginCallback) {
        val params = mutableMapOf<String, Any>()
        params["accessToken"] = token
        params["cid"] = DeviceUtil.getCid()
        CoroutineScope(Dispatchers.IO).launch {
            when (val netResult = HttpApiFactory.userActionApiService.loginOneClick(params)) {
                is NetResult.Success -> {
                    SolarEngineHelper.trackAppLogin("One_Click")
                    // The check is against true, so a null response body or a null newUser flag
                    // counts as a returning user and skips the new-user event.
                    if (netResult.data?.newUser == true) {
                        SolarEngineHelper.traceIsNewUserLogin("One_Click")
                    }

                    Tracker.trackEvent("mapp.user.login.complete", mapOf("login_type" to "mobile"))
                    // An absent uuid sets the crash-report user id to an empty string.
                    BuglyWrapper.updateUserId(netResult.data?.uuid ?: "")
                    // UserManager is filled before the main-thread callback, so onSuccess can
                    // already read the new session; any field missing from the response becomes
                    // null.
                    UserManager.isLogin = true
                    UserManager.uuid = netResult.data?.uuid
                    UserManager.userId = netResult.data?.id
                    UserManager.name = netResult.data?.nickname
                    UserManager.headImage = netResult.data?.avatar
                    UserManager.phoneNumber = netResult.data?.mobile
                    UserManager.isVip = netResult.data?.isVip
                    UserManager.token = netResult.data?.token

                    withContext(Dispatchers.Main) {
                        callback.onSuccess()
                    }
                }

                is NetResult.Fail -> {
                    callback.onFailed(ERROR_CODE_EXCEPTION, netResult.msg ?: "network error")
                }
            }


        }
    }

    interface OnekeyLoginCallback {
        fun onSuccess()
        fun onFailed(errorCode: String, errorMsg: String)
    }
}
