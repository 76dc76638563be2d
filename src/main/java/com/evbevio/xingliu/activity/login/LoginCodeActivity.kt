/*
 * Drives a six-digit SMS verification code screen that logs in by phone, binds a phone after a QQ
 * or WeChat login, or binds a phone when pageSource is 2. The companion start functions put intent
 * extras that initView and initData read. initData then starts a 60-second resend countdown, in
 * which setCodeNum re-posts itself through mHandler once a second. A single EditText collects the
 * code, and its watcher copies each character into six TextViews. The confirm button sends the
 * code to bindPhoneRequest or login. Those two and httpGetCode share the isHttpIng flag, so a new
 * request is refused while one is in flight.
 */
package com.evbevio.xingliu.activity.login

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.evbevio.android.R
import com.evbevio.xingliu.analytics.bugly.BuglyWrapper
import com.evbevio.xingliu.analytics.core.Tracker
import com.evbevio.xingliu.analytics.solarengine.SolarEngineHelper
import com.evbevio.xingliu.base.BaseActivity
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.LoginBindInfoEntity
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.DeviceUtil
import com.evbevio.xingliu.tool.extensions.setOnDebouncedClickListener
import com.evbevio.xingliu.tool.extensions.showShortToast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The layout id comes from the constructor, defaults to activity_login_code, and is handed back
 * through getMContentView.
 */
class LoginCodeActivity(private val mContentView: Int = R.layout.activity_login_code) : BaseActivity() {
    override fun getMContentView(): Int {
        return mContentView
    }

    private var back: View? = null
    private var content: TextView? = null
    private var mCode: EditText? = null
    var mPhone: String? = null
    private var mCode0: TextView? = null
    private var mCode1: TextView? = null
    private var mCode2: TextView? = null
    private var mCode3: TextView? = null
    private var mCode4: TextView? = null
    private var mCode5: TextView? = null
    private var mCodeGet: TextView? = null
    private var login_time: TextView? = null
    /**
     * Set true before each request is launched and cleared in every Success and Fail branch of
     * login, httpGetCode and bindPhoneRequest.
     */
    var isHttpIng = false
    /**
     * When true, setCodeNum returns without posting another tick. startCodeIng resets it to false.
     */
    var isRelease = false
    /**
     * A value of 2 selects the bind-phone request. When isBind is true, 1 selects QQ and any other
     * value selects WeChat.
     */
    private var mPageSource = 0
    private var isBind: Boolean = false
    private var bindToken: String? = null
    /**
     * These login type codes only pick the analytics labels in onLoginSuccess.
     */
    private val loginTypeMobile = 0
    private val loginTypeWechat = 1
    private val loginTypeQq = 2
    /**
     * Seconds left before a resend is allowed. The login_time click is ignored while this is above
     * 0.
     */
    private var thisCode = 60
    override fun initView() {
        back = findViewById<View>(R.id.title_back)
        content = findViewById<View>(R.id.login_content) as TextView?
        mCode = findViewById<View>(R.id.login_code) as EditText?
        mCode0 = findViewById<View>(R.id.code_0) as TextView?
        mCode1 = findViewById<View>(R.id.code_1) as TextView?
        mCode2 = findViewById<View>(R.id.code_2) as TextView?
        mCode3 = findViewById<View>(R.id.code_3) as TextView?
        mCode4 = findViewById<View>(R.id.code_4) as TextView?
        mCode5 = findViewById<View>(R.id.code_5) as TextView?
        mCode?.setLetterSpacing(2.94f)
        // The cursor is hidden. The watcher in initListener shows the typed characters again, one
        // per code TextView.
        mCode?.isCursorVisible = false
        mCodeGet = findViewById<View>(R.id.login_get_code) as TextView?
        login_time = findViewById<View>(R.id.login_time) as TextView?
        //获取是否需要绑定手机号
        isBind = intent.getBooleanExtra("isBind", false)
        // initData reads the same extra again, so both reads give the same value.
        bindToken = intent.getStringExtra("bindToken")
    }

    override fun initData() {
        // A missing extra gives 0, which with isBind false leads to a plain phone login.
        mPageSource = intent.getIntExtra("pageSource", 0)
        bindToken = intent.getStringExtra("bindToken")
        // A missing phone becomes "", so the prompt shows only its prefix and requests send an
        // empty phone.
        mPhone = intent.getStringExtra("phone") ?: ""
        content?.text = getString(R.string.login_code_has_send) + mPhone
        if (mPageSource == 2) {
            mCodeGet?.text = getString(R.string.bind_phone)
        }
        mCode?.requestFocus()
        // The prompt says the code has already been sent, so the countdown starts at once.
        startCodeIng()
    }

    override fun initListener() {
        back?.setOnDebouncedClickListener {
            finish()
        }
        // 禁用验证码输入框的长按选择菜单
        mCode?.customSelectionActionModeCallback = object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false
            override fun onDestroyActionMode(mode: ActionMode?) {}
        }
        mCode?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // At six or more characters the confirm button gets main_button_click_state. This
                // watcher never restores the old background when characters are deleted.
                if ((s?.length ?: 0) > 5) {
                    mCodeGet?.background = ContextCompat.getDrawable(this@LoginCodeActivity, R.drawable.main_button_click_state)
                }
                // Each length from 0 to 6 fills the first n boxes with one character each and
                // clears the rest. For example, "482" gives boxes 0–2 the values 4, 8 and 2 and
                // leaves boxes 3–5 empty. Lengths above 6 match no branch, so the boxes keep their
                // previous contents.
                when (s?.length ?: 0) {
                    0 -> {
                        mCode0?.text = ""
                        mCode1?.text = ""
                        mCode2?.text = ""
                        mCode3?.text = ""
                        mCode4?.text = ""
                        mCode5?.text = ""
                    }
                    1 -> {
                        mCode0?.text = s?.substring(0, 1)
                        mCode1?.text = ""
                        mCode2?.text = ""
                        mCode3?.text = ""
                        mCode4?.text = ""
                        mCode5?.text = ""
                    }
                    2 -> {
                        mCode0?.text = s?.substring(0, 1)
                        mCode1?.text = s?.substring(1, 2)
                        mCode2?.text = ""
                        mCode3?.text = ""
                        mCode4?.text = ""
                        mCode5?.text = ""
                    }
                    3 -> {
                        mCode0?.text = s?.substring(0, 1)
                        mCode1?.text = s?.substring(1, 2)
                        mCode2?.text = s?.substring(2, 3)
                        mCode3?.text = ""
                        mCode4?.text = ""
                        mCode5?.text = ""
                    }
                    4 -> {
                        mCode0?.text = s?.substring(0, 1)
                        mCode1?.text = s?.substring(1, 2)
                        mCode2?.text = s?.substring(2, 3)
                        mCode3?.text = s?.substring(3, 4)
                        mCode4?.text = ""
                        mCode5?.text = ""
                    }
                    5 -> {
                        mCode0?.text = s?.substring(0, 1)
                        mCode1?.text = s?.substring(1, 2)
                        mCode2?.text = s?.substring(2, 3)
                        mCode3?.text = s?.substring(3, 4)
                        mCode4?.text = s?.substring(4, 5)
                        mCode5?.text = ""
                    }
                    6 -> {
                        mCode0?.text = s?.substring(0, 1)
                        mCode1?.text = s?.substring(1, 2)
                        mCode2?.text = s?.substring(2, 3)
                        mCode3?.text = s?.substring(3, 4)
                        mCode4?.text = s?.substring(4, 5)
                        mCode5?.text = s?.substring(5, 6)
                    }
                }
            }
        })
        mCodeGet?.setOnDebouncedClickListener {
            val code = mCode?.text
            // At least six characters are required. Shorter input only shows
            // need_whole_check_code.
            if ((code?.length ?: 0) > 5) {
                if (mPageSource == 2) {
                    //绑定手机号
                    bindPhoneRequest()
                } else {
                    //登录
                    login()
                }
            } else {
                showToast(getString(R.string.need_whole_check_code))
            }
        }
        login_time?.setOnDebouncedClickListener {
            // Resending is refused until the countdown reaches 0, which is also when setCodeNum
            // makes login_time clickable.
            if (thisCode > 0) return@setOnDebouncedClickListener
            httpGetCode()
        }
    }

    /**
     * Called only from initData and after a successful resend. A resend can only happen once
     * thisCode is 0 and the previous tick chain has stopped, so only one chain runs at a time.
     */
    private fun startCodeIng() {
        isRelease = false
        login_time?.isClickable = false
        login_time?.setTextColor(ContextCompat.getColor(this, R.color.white))
        thisCode = 60
        setCodeNum()
    }

    /**
     * Each tick shows the remaining seconds and posts the next tick one second later. At 0 it
     * turns login_time into a clickable blue resend label and stops posting.
     */
    private fun setCodeNum() {
        if (isRelease) {
            return
        }
        if (thisCode == 0) {
            login_time?.isClickable = true
            login_time?.text = getString(R.string.login_resend_code)
            login_time?.setTextColor(ContextCompat.getColor(this, R.color.blue))
            return
        }
        login_time?.text = getString(R.string.after_send_suffix, thisCode.toString())
        // The runnable decrements before re-entering, so the label reads 60, 59 and so on down to
        // 1, and then switches to the resend text about 60 seconds after the start.
        mHandler.postDelayed({
            thisCode--
            setCodeNum()
        }, 1000)
    }

    /**
     * 登录
     */
    private fun login() {
        if (isHttpIng) {
            return
        }
        // The flag is raised before the coroutine starts, so a second tap during the request
        // returns at the check above.
        isHttpIng = true
        val bodyParam: MutableMap<String, Any> = mutableMapOf()
        bodyParam["phone"] = mPhone ?: ""
        bodyParam["code"] = mCode?.text.toString()
        bodyParam["cid"] = DeviceUtil.getCid()

        //第三方登录后流程若跳转了该页面需要绑定手机号，需要特殊字段
        if (isBind) {
            // In bind mode the phone and code are also sent as mobilePhone and verificationCode.
            // The "code" key is overwritten with the bind token, and state and referer are sent
            // empty.
            bodyParam["mobilePhone"] = mPhone ?: ""
            bodyParam["verificationCode"] = mCode?.text.toString()
            bodyParam["code"] = bindToken ?: ""//token
            bodyParam["state"] = ""
            bodyParam["referer"] = ""
        }
        lifecycleScope.launch {
            // A bind with pageSource 1 is QQ, any other bind is WeChat, and a plain login is
            // mobile. The result is used only for analytics labels.
            val loginType: Int = when {
                isBind -> when (mPageSource) {
                    1 -> {
                        loginTypeQq
                    }

                    else -> {
                        loginTypeWechat
                    }
                }

                else -> {
                    loginTypeMobile
                }
            }


            // The endpoint follows the same split as loginType: bindPhoneByQQ, bindPhoneByWeixin,
            // or loginByPhoneNumber.
            val result = when (isBind) {
                true -> when (mPageSource) {
                    1 -> {
                        HttpApiFactory.userActionApiService.bindPhoneByQQ(bodyParam)
                    }

                    else -> {
                        HttpApiFactory.userActionApiService.bindPhoneByWeixin(bodyParam)
                    }
                }

                false -> HttpApiFactory.userActionApiService.loginByPhoneNumber(bodyParam)
            }
            when (result) {
                is NetResult.Success -> {
                    isHttpIng = false
                    //登录成功
                    val data = result.data
                    // A Success that carries null data still ends in the login_no toast, through
                    // the lambda passed here.
                    onLoginSuccess(loginType, data) {
                        onLoginFailure()
                    }
                }

                is NetResult.Fail -> {
                    showToast(this@LoginCodeActivity.getString(R.string.login_no))
                    isHttpIng = false
                }
            }

        }
    }

    /**
     * Null data calls onDataError and returns before anything else. Otherwise it records
     * analytics, sets the Bugly user id, copies the response into UserManager and then broadcasts
     * success.
     */
    private fun onLoginSuccess(loginType: Int, data: LoginBindInfoEntity?, onDataError: ()->Unit) {
        if (null == data) {
            onDataError()
            return
        }

        // App login is always reported with the label "Phone", whatever loginType is. Only the
        // new-user event below uses the real type.
        SolarEngineHelper.trackAppLogin("Phone")

        // A null newUser is treated as not new.
        if (true == data.newUser) {
            val loginType = when {
                loginType == loginTypeWechat -> "WeChat"
                loginType == loginTypeQq -> "QQ"
                loginType == loginTypeMobile -> "Phone"
                else -> ""
            }
            SolarEngineHelper.traceIsNewUserLogin(loginType)

        }


        // The Tracker labels ("weixin", "qq", "mobile") differ from the SolarEngine ones
        // ("WeChat", "QQ", "Phone").
        val type = when {
            loginType == loginTypeWechat -> "weixin"
            loginType == loginTypeQq -> "qq"
            loginType == loginTypeMobile -> "mobile"
            else -> ""
        }
        Tracker.trackEvent("mapp.user.login.complete", mapOf("login_type" to type))

        // A null uuid is passed as "".
        BuglyWrapper.updateUserId(data.uuid ?: "")
        isHttpIng = false
        // 在这里处理登录获取到的的用户信息整合到 UserManager 里面囖。
        UserManager.isLogin = true
        UserManager.uuid = data.uuid
        UserManager.userId = data.id
        UserManager.name = data.nickname
        UserManager.headImage = data.avatar
        UserManager.phoneNumber = data.mobile
        UserManager.isVip = data.isVip
        UserManager.token = data.token
        // UserManager is filled before this broadcast is sent.
        LoginTrafficActivity.broadcastLoginSuccess(this)
    }

    private fun onLoginFailure() {
        showToast(getString(R.string.login_no))
    }

    /**
     * Sends sendLoginCode for mPhone. Success shows a toast and restarts the countdown. Failure
     * shows the server message, or login_code_send_fail when that message is null or blank.
     */
    private fun httpGetCode() {
        if (isHttpIng) {
            return
        }
        isHttpIng = true
        lifecycleScope.launch {
            val params: MutableMap<String, Any> = mutableMapOf()
            params["phone"] = mPhone ?: ""
            val result = HttpApiFactory.userActionApiService.sendLoginCode(params)
            when (result) {
                is NetResult.Success -> {
                    isHttpIng = false
                    showToast(getString(R.string.login_code_send_success))
                    startCodeIng()
                }

                is NetResult.Fail -> {
                    isHttpIng = false
                    val msg = result.msg
                    showToast(
                        if (msg.isNullOrBlank()) getString(R.string.login_code_send_fail) else msg
                    )
                }
            }
        }
    }

    /**
     * 绑定手机号
     */
    private fun bindPhoneRequest() {
        // Unlike login, this only broadcasts on success and writes nothing to UserManager.
        if (isHttpIng) {
            return
        }
        isHttpIng = true
        // The request runs on Dispatchers.IO, so the toast and the broadcast below are switched to
        // Dispatchers.Main. The code text is also read on this IO thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val bodyParam: MutableMap<String, Any> = mutableMapOf()
            bodyParam["verificationCode"] = mCode?.text.toString()
            bodyParam["mobile"] = mPhone ?: ""
            val result = HttpApiFactory.userActionApiService.bindPhoneInLogin(bodyParam)
            when (result) {
                is NetResult.Success -> {
                    isHttpIng = false
                    withContext(Dispatchers.Main) {
                        LoginTrafficActivity.broadcastLoginSuccess(this@LoginCodeActivity)
                    }
                }

                is NetResult.Fail -> {
                    isHttpIng = false
                    // The fallback applies only when msg is null. A blank message is shown as it
                    // is, unlike in httpGetCode.
                    val message = result.msg ?: getString(R.string.bind_account_fail)
                    withContext(Dispatchers.Main) {
                        this@LoginCodeActivity.showShortToast(message)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Focus returns to the code field each time the screen resumes.
        mCode?.requestFocus()
    }

    companion object StartActivity {
        /**
         * A null bindToken is stored as "", so initData reads "" rather than null, and a bind
         * login then sends "" under "code".
         */
        fun start(context: Context, pageSource: Int, phone: String, isBind: Boolean, bindToken: String? = null) {
            val intent = Intent(context, LoginCodeActivity::class.java)
            intent.putExtra("pageSource", pageSource)
            intent.putExtra("phone", phone)
            intent.putExtra("isBind", isBind)
            intent.putExtra("bindToken", bindToken ?: "")
            context.startActivity(intent)
        }

        /**
         * This variant always uses pageSource 2, the bind-phone request. It puts no isBind or
         * bindToken extras, so isBind reads false.
         */
        fun start(context: Context, phone: String) {
            val intent = Intent(context, LoginCodeActivity::class.java)
            intent.putExtra("pageSource", 2)
            intent.putExtra("phone", phone)
            context.startActivity(intent)
        }
    }
}
