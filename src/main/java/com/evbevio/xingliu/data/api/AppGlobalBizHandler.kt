/*
 * Receives the network layer's per-response business callbacks. handle checks each answer's
 * business code and the token it was sent with. On a login-expired answer for the current token,
 * it clears the stored user and posts a LoginOutEvent. exception writes a one-line error log.
 */
package com.evbevio.xingliu.data.api

import com.evbevio.xingliu.analytics.interallog.LogUtil
import com.evbevio.xingliu.data.event.LoginOutEvent
import com.evbevio.xingliu.data.event.post
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.network.GlobalBizHandler
import com.evbevio.xingliu.network.NetInterceptor
import okhttp3.Request

/**
 * The app's GlobalBizHandler, set on HttpService by NetConfigStartup. A login-expired answer signs
 * the user out the way SetActivity's logout does, when the request carried the current login (a
 * late answer to a request sent before a new login leaves that login alone); request failures are
 * only logged.
 */
class AppGlobalBizHandler : GlobalBizHandler {

    @Synchronized // answers arrive on several OkHttp threads at once
    override fun handle(request: Request?, httpResponseCode: Int, code: Int, message: String) {
        // Only a signed-in user is signed out, so a burst of expired answers posts one event.
        if (code == NetInterceptor.CODE_LOGIN_EXPIRED && UserManager.isLogin() && request?.header("token") == UserManager.token) {
            // Clearing first makes isLogin false, so the next expired answer waiting on the lock
            // fails the check and posts nothing.
            UserManager.clearUserInfo()
            LoginOutEvent.post()
        }
    }

    override fun exception(request: Request, httpResponseCode: Int, errorMessage: String) {
        // Writes one line per failure: the method and URL, an arrow, then the HTTP code and the
        // error text.
        LogUtil.e(TAG, "${request.method} ${request.url} -> $httpResponseCode $errorMessage")
    }

    companion object {
        private const val TAG = "AppGlobalBizHandler"
    }
}
