package com.evbevio.xingliu.activity.login

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.Toast
import com.evbevio.android.R
import com.evbevio.android.databinding.ActivityLoginTrafficBinding
import com.evbevio.xingliu.authshare.onekey.OnekeyLoginCommander
import com.evbevio.xingliu.base.LibBaseActivity
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.event.LoginSucceedEvent
import com.evbevio.xingliu.data.event.post
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.manager.LoginManager
import com.evbevio.xingliu.manager.NumberAuthSdkManager
import com.evbevio.xingliu.network.NetResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginTrafficActivity : LibBaseActivity<ActivityLoginTrafficBinding>() {

    companion object {
        private const val EXTRA_LOGIN_SUCCESS = "loginSuccess"

        /**
         * Posts the event, then relaunches this page with the success flag so an existing instance
         * can take it in onNewIntent and finish.
         */
        fun broadcastLoginSuccess(activity: Activity) {
            LoginSucceedEvent.post()
            clearTop(activity)
        }

        private fun clearTop(activity: Activity) {
            activity.startActivity(Intent(GlobalApplication.application, LoginTrafficActivity::class.java).apply {
                putExtra(EXTRA_LOGIN_SUCCESS, true)
            })
        }
    }

    private var loginSuccess = false
    private var needFinishSelf: Boolean? = null
    override fun initView() {
        // Started afresh with the success flag (a phone bound from a feature, with no login flow
        // below): there is nothing to log in, so the first resume closes this page.
        if (intent.getBooleanExtra(EXTRA_LOGIN_SUCCESS, false)) needFinishSelf = true
    }

    /**
     * needFinishSelf is null only on the first resume, so one-click login starts once; onStop then
     * sets it true, and any later resume closes this page. A failure holds it false only until the
     * login screen has been started.
     */
    override fun onResume() {
        super.onResume()
        needFinishSelf?.let {
            if (it) {
                // 离开后再回到此页面（例如从LoginActivity返回），此页面已多余，直接关闭
                finish()
            }
        } ?: run {
            showOnekeyLogin()
            needFinishSelf = true
        }
    }

    private fun showOnekeyLogin() {
        requestOneClickLogin(this, object : OnekeyLoginCommander.OnekeyLoginCallback {
            override fun onSuccess() {
                loginSuccess = true
                LoginSucceedEvent.post()
                finish()
            }

            // Errors "-2" and "700001" skip the toast; every failure still opens LoginActivity as
            // the fallback.
            override fun onFailed(errorCode: String, errorMsg: String) {
                needFinishSelf = false
                CoroutineScope(Dispatchers.Main).launch {
                    if (errorCode != "-2" && errorCode != "700001") {
                        Toast.makeText(
                            this@LoginTrafficActivity, R.string.one_click_login_error, Toast.LENGTH_SHORT
                        ).show()
                    }

                    val intent = Intent(this@LoginTrafficActivity, LoginActivity::class.java)
                    startActivity(intent)
                    // The login screen is on its way: the next resume is the return from it, even when
                    // the authorization page had already stopped this page (no onStop follows).
                    needFinishSelf = true
                }
            }
        })
    }

    /**
     * On success the user info is refreshed first, and the success callback fires on the main
     * thread even if that request fails. Any other exit reports cancel.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (loginSuccess) {
            CoroutineScope(Dispatchers.IO).launch {
                val userInfo = HttpApiFactory.userInfoApiService.getUserInfo()
                when (userInfo) {
                    is NetResult.Success -> {
                        UserManager.updateUserInfo(userInfo.data)
                    }

                    is NetResult.Fail -> {
                        // 获取用户信息失败，忽略
                    }
                }

                withContext(Dispatchers.Main) {
                    LoginManager.loginCallback?.onSuccess()
                }
            }
        } else {
            LoginManager.loginCallback?.onCancel()
        }
    }

    override fun onStop() {
        super.onStop()
        needFinishSelf = true
    }

    /**
     * A missing extra counts as no success, so onDestroy reports cancel.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)

        loginSuccess = intent?.getBooleanExtra(EXTRA_LOGIN_SUCCESS, false) ?: false
        finish()
    }

    /**
     * Transparent window so this page shows nothing behind the one-click login UI.
     */
    override fun beforeSetContentView() {
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun requestOneClickLogin(activity: Activity, callback: OnekeyLoginCommander.OnekeyLoginCallback) {
        NumberAuthSdkManager.requestNumberAuthToken(activity, object : NumberAuthSdkManager.TokenCallback {
            override fun onTokenSuccess(token: String) {
                OnekeyLoginCommander.doOneClickLogin(token, callback)
            }

            override fun onTokenFailed(errorCode: String, errorMsg: String) {
                callback.onFailed(errorCode, errorMsg)
            }
        })
    }
}
