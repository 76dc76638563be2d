/*
 * Login screen where the user types a phone number, accepts the user agreement and asks for a
 * login code. initView binds the views, initData restores the agreement choice from the intent,
 * and initListener wires the clicks and the phone field's text watcher. The code button checks the
 * number, then either calls startLogin or shows LoginDialog, whose confirm accepts the agreement
 * and clicks the button again. httpGetCode sends the number through the user API and on success
 * opens LoginCodeActivity with it, while isHttpIng blocks overlapping requests.
 */
package com.evbevio.xingliu.activity.login

import android.annotation.SuppressLint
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
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.extensions.setOnDebouncedClickListener
import com.evbevio.xingliu.view.LoginDialog

import kotlinx.coroutines.launch

/**
 * 登录
 * [mContentView] 为布局id
 */
class LoginPhoneActivity(private val mContentView:Int = R.layout.activity_login_phone) : BaseActivity() {

    private var back: View? = null               //返回
    private var content: TextView? = null          //协议内容
    internal var userSelect: ImageView? = null     //用户协议选择
    private var mLoginImg: ImageView? = null       //登录背景图
    private var mPhone:TextView? = null              //手机号
    internal var mCodeGet:TextView? = null          //验证码获取
    private var userLayout: View? = null            //协议和同意布局
    /**
     * Must be true before a code is requested; the checkbox toggles it and the dialog's confirm
     * sets it.
     */
    internal var isUser = false                   //用户协议，默认不选中

    /**
     * Set before the request starts and cleared in both result branches, so taps made while a
     * request is running are ignored.
     */
    private var isHttpIng = false

    override fun getMContentView(): Int {
        return mContentView
    }

    @SuppressLint("MissingInflatedId")
    override fun initView() {
        back = findViewById(R.id.title_back)
        content = findViewById(R.id.login_content)
        userSelect = findViewById(R.id.login_yes)
        mLoginImg = findViewById(R.id.login_img)
        mPhone = findViewById(R.id.login_phone)
        mCodeGet = findViewById(R.id.login_get_code)
        userLayout = findViewById(R.id.user_layout)
    }

    override fun initData() {
        // Defaults to false when the extra is missing; only the selected icon is set here, so
        // otherwise the layout's own image stays.
        isUser = intent.getBooleanExtra("isUser",false)
        if (isUser){
            userSelect?.setImageDrawable(ContextCompat.getDrawable(this,R.mipmap.pay_select))
        }
    }

    override fun initListener(){
        back?.setOnClickListener {
            finish()
        }

        userSelect?.setOnDebouncedClickListener {  // 使用防抖点击监听器
            // Flips the flag and swaps the icon so the image always matches isUser.
            isUser = !isUser
            if(isUser){
                userSelect?.setImageDrawable(ContextCompat.getDrawable(this,R.mipmap.pay_select))
            }else{
                userSelect?.setImageDrawable(ContextCompat.getDrawable(this,R.mipmap.pay_select_false))
            }
        }

        findViewById<View>(R.id.login_user)?.setOnClickListener{
            val title =  getString(R.string.title_user_agreement)
            val url = "https://www.app-site.example/activities/user-service-agreement?hideHeader=1"
            goActivity(WebActivity::class.java,"Title",title,"URL",url)
        }

        findViewById<View>(R.id.login_policy)?.setOnClickListener{

            val title =  getString(R.string.title_privacy_policy)
            val url = "https://www.app-site.example/activities/app-privacy?hideHeader=1"
            goActivity(WebActivity::class.java,"Title",title,"URL",url)
        }

        mPhone?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Shows the clear button while the field has any text, and uses the highlighted
            // background once the length exceeds 10, e.g. 10 characters keeps main_top2 while 11
            // switches to main_button_click_state, in line with the 11-character check on click.
            override fun afterTextChanged(p0: Editable?) {
                if (mPhone?.text.toString().isNotEmpty()){
                    findViewById<View>(R.id.login_x)?.visibility = View.VISIBLE
                }else{
                    findViewById<View>(R.id.login_x)?.visibility = View.GONE
                }

                if(mPhone?.text.toString().length >10){
                    mCodeGet?.background = ContextCompat.getDrawable(this@LoginPhoneActivity,R.drawable.main_button_click_state)
                }else{
                    mCodeGet?.background = ContextCompat.getDrawable(this@LoginPhoneActivity,R.drawable.main_top2)
                }

            }
        })

        mCodeGet?.setOnClickListener {

            // A blank field is ignored silently, while a non-blank number under 11 characters gets
            // a toast; emptiness is tested after trim but length on the raw text.
            if (mPhone?.text.toString().trim().isEmpty()) return@setOnClickListener
            if (mPhone?.text.toString().length <11){
                showToast(getString(R.string.login_toast_no_phone))
                return@setOnClickListener
            }
            if (isUser ){
                startLogin()
            }else{
                // On confirm the flag and icon are set, and performClick re-enters this listener,
                // which now reaches startLogin because isUser is true.
                LoginDialog(this,object :LoginDialog.ClickCallBack{
                    override fun onYesClick(dialog: LoginDialog) {
                        isUser = true
                        userSelect?.setImageDrawable(ContextCompat.getDrawable(this@LoginPhoneActivity,R.mipmap.pay_select))
                        mCodeGet?.performClick()
                    }
                }).show()

            }

        }

        findViewById<View>(R.id.login_x)?.setOnClickListener {
            // Clearing the text fires afterTextChanged, which hides this button and resets the
            // code button's background.
            mPhone?.text = ""
        }
    }

    private fun startLogin(){
        dismissPermDialog()
        httpGetCode()
    }

    private fun httpGetCode(){
        // Early return keeps repeated taps from starting a second request.
        if (isHttpIng) return
        isHttpIng = true
        lifecycleScope.launch {
            // 创建登录所需参数
            val params = mutableMapOf<String, Any>().apply {
                // The number is sent as typed, untrimmed, or as an empty string if the view is
                // missing.
                put("phone", mPhone?.text?.toString() ?: "")
            }
            val response = HttpApiFactory.getUserActionApiService().sendLoginCode(params)

            // Both branches clear isHttpIng so the user can try again.
            when (response) {
                is NetResult.Success -> {
                    isHttpIng = false
                    showToast(getString(R.string.login_code_send_success))

                    // 跳转验证码页面
                    goActivity(LoginCodeActivity::class.java, "phone", mPhone?.text?.toString() ?: "")
                }
                is NetResult.Fail -> {
                    isHttpIng = false
                    // 验证码发送失败
                    val errorMsg = response.msg?.takeIf { it.isNotBlank() }
                        ?: getString(R.string.login_code_send_fail)
                    showToast(errorMsg)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Puts focus back on the phone field every time the screen resumes, including after
        // returning from the code page.
        mPhone?.requestFocus()
    }

}
