/*
 * Wraps the phone-number one-click auth SDK in a process-wide singleton. init must run first: it
 * creates the helper, sets the secret and starts an environment check. A passing check pre-loads
 * the login page; a failing one marks the SDK unavailable. requestNumberAuthToken then rebuilds
 * the auth page config, logs a show event and calls getLoginToken, which installs a listener that
 * turns SDK results into TokenCallback calls and closes the page. If init never ran, the helper is
 * null, every helper call is skipped and the callback is never invoked.
 */
package com.evbevio.xingliu.manager

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.ImageView
import com.evbevio.android.R
import com.evbevio.xingliu.analytics.core.Tracker
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.PreLoginResultListener
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet

object NumberAuthSdkManager {
    /**
     * Null until init; every use goes through a safe call.
     */
    private var mPhoneNumberAuthHelper: PhoneNumberAuthHelper? = null

    // 网络环境是否支持号码认证
    private var mNumberAuthSdkAvailable = true

    /**
     * Result of one token request; the failure code is either an SDK result code, "-1" for a local
     * exception or "-2" when the SDK is unavailable.
     */
    interface TokenCallback {
        fun onTokenSuccess(token: String)
        fun onTokenFailed(code: String, msg: String)
    }

    fun init(context: Context, secretInfo: String) {
        // This listener only serves the environment check; getLoginToken later installs its own
        // listener via setAuthListener.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(
            context,
            object : TokenResultListener {
                override fun onTokenSuccess(tokenJson: String) {
                    try {
                        // Parse errors are caught and printed; any code other than 600024 is
                        // ignored here.
                        val ret = TokenRet.fromJson(tokenJson)
                        // 600024：环境检查成功
                        if ("600024" == ret.code) {
                            accelerateLoginPage(5000)
                        }
                    } catch(e: Throwable) {
                        e.printStackTrace()
                    }
                }
                override fun onTokenFailed(tokenJson: String) {
                    mNumberAuthSdkAvailable = false
                }
            }
        )
        // The secret is set before the environment check starts, and the check's result arrives in
        // the listener above.
        mPhoneNumberAuthHelper?.setAuthSDKInfo(secretInfo)
        mPhoneNumberAuthHelper?.checkEnvAvailable(2)
    }

    /**
     * Fails at once if the environment check failed; otherwise configures and opens the auth page
     * and reports through callback.
     */
    fun requestNumberAuthToken(context: Context, callback: TokenCallback) {
        if (!mNumberAuthSdkAvailable) {
            callback.onTokenFailed("-2", "sdk not available")
            return
        }
        // Clears custom XML and view registrations left by earlier requests before the page is
        // reconfigured.
        mPhoneNumberAuthHelper?.removeAuthRegisterXmlConfig()
        mPhoneNumberAuthHelper?.removeAuthRegisterViewConfig()
        // 8.0环境异常兼容
        val screenOrientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            ActivityInfo.SCREEN_ORIENTATION_BEHIND
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
        // Bottom dialog page with two agreement links, a privacy checkbox that starts unchecked, a
        // close icon, a logo with the slogan hidden, and the number field and login button placed
        // by the offsets below.
        val configBuilder = AuthUIConfig.Builder()
            .setAppPrivacyOne(context.getString(R.string.agreement_user_agreement), "https://www.site.example/activities/user-service-agreement?hideHeader=1")
            .setAppPrivacyTwo(context.getString(R.string.agreement_privacy_policy), "https://www.site.example/activities/privacy?hideHeader=1")
            .setAppPrivacyColor(0xFF8C8C8C.toInt(), 0xFF049FFF.toInt())
            .setPrivacyConectTexts(arrayOf(context.getString(R.string.agreement_or), context.getString(R.string.agreement_or)))
            .setPrivacyOperatorIndex(1)
            .setPrivacyState(false)
            .setNavText("")
            .setNavReturnImgWidth(24)
            .setNavReturnImgHeight(24)
            .setNavReturnImgDrawable(context.getDrawable(R.mipmap.ic_login_close))
            .setNavReturnScaleType(ImageView.ScaleType.CENTER_CROP)
            .setWebNavColor(0xFFFFFFFF.toInt())
            .setSwitchOffsetY(180)
            .setSwitchAccText(context.getString(R.string.login_third_party))
            .setSwitchAccTextColor(0xFF656565.toInt())
            .setSwitchAccTextSizeDp(14)
            .setDialogBottom(true)
            .setStatusBarColor(Color.TRANSPARENT)
            .setNavColor(Color.TRANSPARENT)
            .setLogoOffsetY(0)
            .setLogoWidth(105)
            .setLogoHeight(30)
            .setLogoImgDrawable(context.getDrawable(R.mipmap.login_icon))
            .setLogoScaleType(ImageView.ScaleType.CENTER_CROP)
            .setSloganHidden(true)
            .setNumberSizeDp(24)
            .setNumFieldOffsetY(60)         // 手机号码表栏偏移量
            .setLogBtnMarginLeftAndRight(16)
            .setLogBtnHeight(48)
            .setLogBtnTextSizeDp(15)
            .setLogBtnOffsetY(110)
            .setLogBtnBackgroundDrawable(context.getDrawable(R.drawable.main_top7))
            .setCheckBoxWidth(16)          // 勾选框宽度
            .setCheckBoxHeight(16)         // 勾选框高度
            .setCheckedImgDrawable(context.getDrawable(R.mipmap.ic_checkbox_checked))
            .setUncheckedImgDrawable(context.getDrawable(R.mipmap.ic_checkbox_unchecked))
            .setProtocolGravity(Gravity.START)  // 设置协议文字居左
            .setAuthPageActIn("in_activity", "out_activity") // 授权页拉起的动画
            .setAuthPageActOut("in_activity", "out_activity") // 授权页关闭的动画
            .setVendorPrivacyPrefix("《")
            .setVendorPrivacySuffix("》")
            .setDialogHeight(370)
            .setScreenOrientation(screenOrientation)
        // The config is applied before getLoginToken opens the page, so it takes effect on this
        // launch.
        mPhoneNumberAuthHelper?.setAuthUIConfig(configBuilder.create())
        // The show event is logged once the availability check passes, before any token result is
        // known.
        Tracker.trackEvent("mapp.user.login.show", mapOf("show_type" to "quick_login"))
        getLoginToken(context, 5000, callback)
    }

    /**
     * 设置授权页加速
     */
    private fun accelerateLoginPage(timeOut: Int) {
        // Pre-loads the auth page within timeOut; both listener results are dropped.
        mPhoneNumberAuthHelper?.accelerateLoginPage(timeOut, object : PreLoginResultListener {
            override fun onTokenSuccess(vendor: String) {

            }

            override fun onTokenFailed(vendor: String, ret: String) {

            }
        })
    }

    /**
     * Installs a fresh listener for this request, then asks the SDK for the token, which opens the
     * auth page.
     */
    private fun getLoginToken(context: Context, timeOut: Int, callback: TokenCallback) {
        val authListener: TokenResultListener = object : TokenResultListener {
            override fun onTokenSuccess(tokenJson: String) {
                try {
                    val ret = TokenRet.fromJson(tokenJson)
                    // 600000：获取token成功
                    if ("600000" != ret.code) {
                        // Any other success-side code is ignored: no callback fires and the page
                        // stays open.
                        return
                    }
                    val token = ret.token
                    callback.onTokenSuccess(token)
                    // The token is handed to the caller first; the page closes 800 ms later on the
                    // main thread.
                    val mainHandler = Handler(Looper.getMainLooper())
                    mainHandler.postDelayed({
                        // 关闭授权页
                        mPhoneNumberAuthHelper?.quitLoginPage()
                    }, 800)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    // A parse failure is reported as "-1" with the exception text and closes the
                    // page at once.
                    callback.onTokenFailed("-1", e.toString())
                    mPhoneNumberAuthHelper?.quitLoginPage()
                }
            }

            override fun onTokenFailed(tokenJson: String) {
                try {
                    val ret = TokenRet.fromJson(tokenJson)
                    // 700000：用户取消
                    if ("700000" != ret.code) {
                        callback.onTokenFailed(ret.code, "error code ${ret.msg}")
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    callback.onTokenFailed("-1", e.toString())
                }
                // Every failure path, including cancel and parse errors, ends by closing the page.
                mPhoneNumberAuthHelper?.quitLoginPage()
            }
        }
        // 设置监听器
        mPhoneNumberAuthHelper?.setAuthListener(authListener)
        // 获取token，拉起授权页
        mPhoneNumberAuthHelper?.getLoginToken(context, timeOut)
    }

}
