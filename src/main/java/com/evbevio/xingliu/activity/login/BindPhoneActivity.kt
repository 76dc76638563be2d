/*
 * Collects a phone number, asks the server to send a verification code to it, and on success opens
 * LoginCodeActivity to enter that code. The companion start functions put pageSource and bindToken
 * into the Intent, and initView reads them back. initListener wires the agreement toggle, the
 * phone text watcher and the send button, and the send button reaches httpGetCode only after its
 * checks pass. The shared flags isUser and isHttpIng carry state between these handlers and the
 * coroutine that sends the request.
 */
package com.evbevio.xingliu.activity.login

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.evbevio.android.R
import com.evbevio.xingliu.activity.publics.WebActivity
import com.evbevio.xingliu.base.BaseActivity
import com.evbevio.xingliu.constants.BindPhonePageSource
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.DeviceUtil
import com.evbevio.xingliu.tool.extensions.setOnDebouncedClickListener
import com.evbevio.xingliu.view.LoginDialog
import kotlinx.coroutines.launch

/**
 * 绑定手机号
 * pageSource 页面来源
 */
class BindPhoneActivity(private val mContentView: Int = R.layout.activity_bind_phone) : BaseActivity() {

    //正常页面来源
    private var mPageSource = 0

    private var mPhone: TextView? = null
    private var mCodeGet: TextView? = null

    private var back: View? = null
    private var content: TextView? = null
    private var userSelect: ImageView? = null
    private var mLoginImg: ImageView? = null
    private var user_layout: View? = null

    /**
     * Tracks whether the user-agreement icon is checked. It starts true, the icon click flips it,
     * and the send button will not request a code while it is false.
     */
    var isUser: Boolean = true
    /**
     * Guards against overlapping code requests. httpGetCode sets it before launching the request,
     * and both result branches clear it again.
     */
    var isHttpIng = false

    /**
     * Passed on only when the source is neither VERIFY nor AGENT.
     */
    private var bindToken: String? = null

    override fun getMContentView() = mContentView
    override fun initData() {
    }

    override fun initView() {
        // Falls back to 0 when the extra is absent. The one-argument start never sets it to 0,
        // because it always sends VERIFY.
        mPageSource = intent.getIntExtra("pageSource", 0)
        bindToken = intent.getStringExtra("bindToken")

        back = findViewById(R.id.title_back)
        content = findViewById(R.id.login_content)
        userSelect = findViewById(R.id.login_yes)
        mLoginImg = findViewById(R.id.login_img)
        mPhone = findViewById(R.id.login_phone)
        mCodeGet = findViewById(R.id.login_get_code)
        user_layout = findViewById(R.id.user_layout)
        //设置提示文案（来源 3：代理绑定）
        if (mPageSource == BindPhonePageSource.AGENT) {
            content?.text = getString(R.string.agent_bind_phone_tips)
        }
    }


    override fun initListener() {
        back?.setOnClickListener {
            finish()
        }
        userSelect?.setOnDebouncedClickListener {
            // Flips the flag and swaps the icon to match, so the image always mirrors isUser.
            isUser = !isUser
            if (isUser) {
                userSelect?.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.pay_select))
            } else {
                userSelect?.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.pay_select_false))
            }
        }
        findViewById<View>(R.id.login_user)?.setOnClickListener {
            val content = getString(R.string.title_user_agreement)
            goActivity(
                WebActivity::class.java,
                "Title", content,
                "URL", "https://www.appsite.example/activities/user-service-agreement?hideHeader=1"
            )
        }
        findViewById<View>(R.id.login_policy)?.setOnClickListener {
            val content = getString(R.string.title_privacy_policy)
            goActivity(
                WebActivity::class.java,
                "Title", content,
                "URL", "https://www.appsite.example/activities/app-privacy?hideHeader=1"
            )
        }

        mPhone?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Reads the field's current text rather than s, and recomputes both the clear-button
            // visibility and the button background on every edit.
            override fun afterTextChanged(s: Editable?) {
                val content: String = mPhone?.text.toString()
                if (content.isNotEmpty()) {
                    findViewById<View>(R.id.login_x)?.visibility = View.VISIBLE
                } else {
                    findViewById<View>(R.id.login_x)?.visibility = View.GONE
                }
                // Only changes how the send button looks, for example 10 characters keeps
                // main_top2 and 11 switches to the highlighted drawable. The click handler still
                // runs its own length check.
                if (content.length > 10) {
                    mCodeGet?.background = ContextCompat.getDrawable(this@BindPhoneActivity, R.drawable.main_button_click_state)
                } else {
                    mCodeGet?.background = ContextCompat.getDrawable(this@BindPhoneActivity, R.drawable.main_top2)
                }
            }
        })
        mCodeGet?.setOnClickListener {
            //手机号为空
            val phone: String = mPhone?.text.toString().trim()
            // Input that is empty or only spaces returns quietly, without a toast.
            if (phone.isEmpty()) {
                return@setOnClickListener
            }
            // Counts the untrimmed text, so any 11 or more characters passes this check.
            val phoneSize: Int = mPhone?.text.toString().length
            if (phoneSize < 11) {
                showToast(getString(R.string.login_toast_no_phone))
                return@setOnClickListener
            }
            if (!isUser) {
                // When the agreement is unchecked, the dialog asks for consent. onYesClick sets
                // isUser, updates the icon and calls performClick, which runs this listener again;
                // this time the check passes and the flow reaches httpGetCode.
                val dialog = LoginDialog(this, object : LoginDialog.ClickCallBack {
                    override fun onYesClick(dialog: LoginDialog) {
                        isUser = true
                        userSelect?.setImageDrawable(ContextCompat.getDrawable(this@BindPhoneActivity, R.mipmap.pay_select))
                        mCodeGet?.performClick()
                    }
                })
                dialog.show()
                return@setOnClickListener
            }

            httpGetCode()
        }
        // Clearing the text fires afterTextChanged, which hides this button again and restores the
        // unhighlighted background.
        findViewById<View>(R.id.login_x)?.setOnClickListener {
            mPhone?.setText("")
        }
    }

    private fun httpGetCode() {
        // A second tap while a request is still in flight does nothing.
        if (isHttpIng) {
            return
        }
        isHttpIng = true
        lifecycleScope.launch {
            val params = mutableMapOf<String, Any>()
            // Sends the untrimmed field text, together with the device cid.
            params["phone"] = mPhone?.text.toString()
            params["cid"] = DeviceUtil.getCid()
            when (val result = HttpApiFactory.userActionApiService.sendLoginCode(params)) {
                is NetResult.Success -> {
                    isHttpIng = false
                    showToast(getString(R.string.login_code_send_success))
                    // VERIFY and AGENT open the code screen with just the phone. Every other
                    // source also passes pageSource, true and bindToken through to
                    // LoginCodeActivity.
                    if (mPageSource == BindPhonePageSource.VERIFY || mPageSource == BindPhonePageSource.AGENT) {
                        LoginCodeActivity.StartActivity.start(this@BindPhoneActivity, mPhone?.text.toString())
                    } else {
                        LoginCodeActivity.StartActivity.start(
                            this@BindPhoneActivity,
                            mPageSource,
                            mPhone?.text.toString(),
                            true,
                            bindToken
                        )
                    }
                }

                is NetResult.Fail -> {
                    isHttpIng = false
                    var msg = result.msg
                    // Uses the local failure text when the server message is null or blank, so the
                    // toast never shows an empty string.
                    if (msg.isNullOrBlank()) {
                        msg = getString(R.string.login_code_send_fail)
                    }
                    showToast(msg!!)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when the user returns from the web pages or the code
        // screen, so the phone field gets focus back.
        mPhone?.requestFocus()
    }

    companion object StartActivity {
        /**
         * The general entry point. bindToken may be null, and the activity then carries null into
         * LoginCodeActivity.
         */
        fun start(context: Context, pageSource: Int, bindToken: String? = null) {
            val intent = Intent(context, BindPhoneActivity::class.java)
            intent.putExtra("pageSource", pageSource)
            intent.putExtra("bindToken", bindToken)
            context.startActivity(intent)
        }

        /**
         * Shortcut for the verify flow. It sets pageSource to VERIFY and leaves out bindToken, so
         * the activity reads null for it.
         */
        fun start(context: Context) {
            val intent = Intent(context, BindPhoneActivity::class.java)
            intent.putExtra("pageSource", BindPhonePageSource.VERIFY)
            context.startActivity(intent)
        }
    }
}
