/*
 * Shows the login screen and gates the phone, WeChat and QQ sign-in routes behind an agreement
 * checkbox whose state lives in isUser. Phone login opens LoginPhoneActivity, while WeChat and QQ
 * hand off to their helpers; their results return as EventBus events delivered on the main thread
 * to onMessageEvent and onQQLoginAuthorizeEvent, so registration in initView and unregistration in
 * onDestroy bracket the activity's life. Each event carrying a code triggers the matching server
 * login inside lifecycleScope. A successful reply either routes to BindPhoneActivity or fills
 * UserManager and broadcasts login success through LoginTrafficActivity, and a failed reply toasts
 * the server message.
 */
package com.evbevio.xingliu.activity.login

import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.evbevio.android.R
import com.evbevio.xingliu.activity.publics.WebActivity
import com.evbevio.xingliu.analytics.bugly.BuglyWrapper
import com.evbevio.xingliu.analytics.core.Tracker
import com.evbevio.xingliu.analytics.interallog.LogUtil
import com.evbevio.xingliu.analytics.solarengine.SolarEngineHelper
import com.evbevio.xingliu.base.BaseActivity
import com.evbevio.xingliu.constants.BindPhonePageSource
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.event.QQLoginAuthorizeEvent
import com.evbevio.xingliu.data.event.WeChatEvent
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.DeviceUtil
import com.evbevio.xingliu.tool.extensions.setOnDebouncedClickListener
import com.evbevio.xingliu.utils.qqlogin.QQHelper
import com.evbevio.xingliu.utils.wechatlogin.WechatHelper
import com.quick.qt.analytics.autotrack.ClickTracker
import com.tencent.tauth.Tencent

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Because the only constructor parameter has a default, Kotlin also emits a no-argument
 * constructor, which the Android framework needs to create the activity.
 */
class LoginActivity(private val mContentView: Int = R.layout.activity_login) : BaseActivity() {

    private var back: View? = null
    private var userSelect: ImageView? = null
    private var userLayout: View? = null
    /**
     * Consent flag: it starts false, and the phone, WeChat and QQ buttons all refuse to start a
     * login while it is false.
     */
    private var isUser = false
    private var mPhone: TextView? = null

    override fun getMContentView(): Int {
        return mContentView
    }

    override fun initView() {
        // Without this registration the WeChat and QQ result events would never reach the two
        // subscriber methods below.
        EventBus.getDefault().register(this)
        back = findViewById(R.id.title_back)
        userSelect = findViewById(R.id.login_yes)
        userLayout = findViewById(R.id.user_layout)
    }

    override fun initData() {}

    override fun initListener() {
        back?.setOnClickListener {
            finish()
            ClickTracker.trackViewOnClick(it)
        }

        userSelect?.setOnDebouncedClickListener {
            // The icon swap mirrors the new value, so the checkbox image and isUser stay in step
            // as long as only this listener changes the flag.
            isUser = !isUser
            if (isUser) {
                userSelect?.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.pay_select))
            } else {
                userSelect?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.pay_select_false
                    )
                )
            }
        }
        findViewById<View>(R.id.login_user)?.setOnClickListener {
            val title = getString(R.string.title_user_agreement)
            val url = "https://www.app-site.example/activities/e0cc3d110d0e435da9b9e1afb6646f77/xingliu-user-service-agreement?hideHeader=1"
            // The agreement pages open without a consent check, so the user can read them before
            // ticking the box.
            goActivity(WebActivity::class.java, "Title", title, "URL", url)
            ClickTracker.trackViewOnClick(it)
        }

        findViewById<View>(R.id.login_policy)?.setOnClickListener {
            val title = getString(R.string.title_privacy_policy)
            val url = "https://www.app-site.example/activities/xingliuapp-privacy?hideHeader=1"
            goActivity(WebActivity::class.java, "Title", title, "URL", url)
            ClickTracker.trackViewOnClick(it)
        }

        findViewById<View>(R.id.login_by_phone)?.setOnClickListener {
            if (!isUser) {
                showToast(getString(R.string.agreement_need_read))
                ClickTracker.trackViewOnClick(it)
                return@setOnClickListener
            }
            goActivity(LoginPhoneActivity::class.java)
            ClickTracker.trackViewOnClick(it)
        }

        findViewById<View>(R.id.ivLoginByWx)?.setOnClickListener {
            // getPackageInfo throws when the package is absent, so reaching the next statement
            // means WeChat is installed; this check runs before the consent check, so a missing
            // app is reported even when the box is unticked.
            try {
                packageManager.getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES)
            } catch (e: Exception) {
                showToast(getString(R.string.wechat_not_installed_short))
                ClickTracker.trackViewOnClick(it)
                return@setOnClickListener
            }
            if (!isUser) {
                showToast(getString(R.string.agreement_need_read))
                ClickTracker.trackViewOnClick(it)
                return@setOnClickListener
            }
            goWx()
            ClickTracker.trackViewOnClick(it)
        }

        findViewById<View>(R.id.ivLoginByQQ)?.setOnClickListener {
            // The QQ button checks consent first and installation second, the reverse of the
            // WeChat order.
            if (!isUser) {
                showToast(getString(R.string.agreement_need_read))
                ClickTracker.trackViewOnClick(it)
                return@setOnClickListener
            }
            if (isQQInstalled()) {
                QQHelper.login(this)
            } else {
                showToast(getString(R.string.qq_not_installed_short))
            }
            // Tracking runs whether or not QQ is installed, because both branches fall through to
            // here.
            ClickTracker.trackViewOnClick(it)
        }
    }

    /**
     * Any exception from the lookup, not only a missing package, is reported as QQ not being
     * installed.
     */
    private fun isQQInstalled(): Boolean {
        return try {
            packageManager.getPackageInfo("com.tencent.mobileqq", PackageManager.GET_ACTIVITIES)
            true
        } catch (e: Exception) {
            false
        }
    }

    private fun goWx() {
        dismissPermDialog()
        // getInstance may return null, and then the safe call does nothing and no WeChat event
        // follows.
        WechatHelper.getInstance()?.authorizeByWechat()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WeChatEvent) {
        LogUtil.d("message:${event.message}")
        // A message of 0 counts as success, and a null code is sent as an empty string; the QQ
        // handler instead rejects an empty code before calling the server.
        if (event.message == 0) {
            requestLoginByWeixin(event.code ?: "")
        } else {
            showToast(getString(R.string.wechat_login_fail))
        }
    }

    private fun requestLoginByWeixin(eventCode: String) {
        lifecycleScope.launch {
            val param = mutableMapOf<String, Any>()
            param["code"] = eventCode

            param["cid"] = DeviceUtil.getCid()
            // The request suspends inside the coroutine, and the when below branches on the two
            // result types, Success and Fail.
            val result = HttpApiFactory.userActionApiService.loginByWeixin(param)
            when (result) {
                is NetResult.Success -> {
                    // A new WeChat user is sent to bind a phone with the same code, and
                    // UserManager is left untouched; for example, newWeChatUser true skips all
                    // tracking and state below.
                    if (result.data?.newWeChatUser == true) {
                        BindPhoneActivity.StartActivity.start(this@LoginActivity, BindPhonePageSource.WX, eventCode)
                    } else {
                        SolarEngineHelper.trackAppLogin("WeChat")
                        if (result.data?.newUser == true) {
                            SolarEngineHelper.traceIsNewUserLogin("WeChat")
                        }
                        Tracker.trackEvent("mapp.user.login.complete", mapOf("login_type" to "weixin"))

                        // A missing uuid reaches Bugly as an empty string.
                        BuglyWrapper.updateUserId(result.data?.uuid ?: "")

                        // Fields are copied one by one from the reply, and each one becomes null
                        // when the reply lacks it.
                        UserManager.isLogin = true
                        UserManager.uuid = result.data?.uuid
                        UserManager.userId = result.data?.id
                        UserManager.name = result.data?.nickname
                        UserManager.headImage = result.data?.avatar
                        UserManager.phoneNumber = result.data?.mobile
                        UserManager.isVip = result.data?.isVip
                        UserManager.token = result.data?.token

                        // The broadcast comes after UserManager is filled, so anything reacting to
                        // it reads the new session.
                        LoginTrafficActivity.broadcastLoginSuccess(this@LoginActivity)
                    }
                }
                is NetResult.Fail -> {
                    result.msg?.let { showToast(it) }
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQQLoginAuthorizeEvent(event: QQLoginAuthorizeEvent) {
        // Both a success flag and a non-empty code are needed; anything else ends in the
        // authorize-failure toast.
        if (event.isSuccess && !event.code.isNullOrEmpty()) {
            // The login request suspends off the main thread; the toast and screen changes stay on
            // the main thread.
            lifecycleScope.launch {
                val result = HttpApiFactory.userActionApiService.loginByQQ(mutableMapOf("code" to event.code))
                when (result) {
                    is NetResult.Success -> {
                        // A null hasBindPhone does not equal false, so a new QQ user whose bind
                        // state is unknown goes through the normal login below.
                        if (result.data?.newQQUser == true && result.data?.hasBindPhone == false) {
                            // 只有phone为空，且是新用户的时候才走绑定手机号
                            BindPhoneActivity.StartActivity.start(this@LoginActivity, BindPhonePageSource.QQ, event.code)
                            // Returning here skips tracking and UserManager writes, so the session
                            // is stored only after phone binding completes elsewhere.
                            return@launch
                        }
                        SolarEngineHelper.trackAppLogin("QQ")
                        if (result.data?.newUser == true) {
                            SolarEngineHelper.traceIsNewUserLogin("QQ")
                        }
                        Tracker.trackEvent("mapp.user.login.complete", mapOf("login_type" to "qq"))

                        BuglyWrapper.updateUserId(result.data?.uuid ?: "")

                        UserManager.isLogin = true
                        UserManager.uuid = result.data?.uuid
                        UserManager.userId = result.data?.id
                        UserManager.name = result.data?.nickname
                        UserManager.headImage = result.data?.avatar
                        UserManager.phoneNumber = result.data?.mobile
                        UserManager.isVip = result.data?.isVip
                        UserManager.token = result.data?.token

                        LoginTrafficActivity.broadcastLoginSuccess(this@LoginActivity)
                    }
                    is NetResult.Fail -> {
                        result.msg?.let { showToast(it) }
                    }
                }
            }

        } else {
            showToast(getString(R.string.qq_authorize_fail))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // request code of the QQ login flow
        if (requestCode == 11101) {
            // Forwarding lets the Tencent SDK pass the result to QQHelper.listener; results with
            // any other request code go only to the superclass.
            Tencent.onActivityResultData(requestCode, resultCode, data, QQHelper.listener)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        mPhone?.requestFocus()
        // The show event fires on every resume, so coming back from WebActivity or
        // LoginPhoneActivity records another show.
        Tracker.trackEvent("mapp.user.login.show", mapOf("show_type" to "basic_login"))
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops further events from reaching an activity that
        // is being torn down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
