/*
 * Builds a non-cancelable dialog from the dialog_login layout with confirm and cancel texts, plus
 * two links that open web pages in WebActivity. Confirm calls the optional ClickCallBack and then
 * dismisses, while cancel only dismisses; both use debounced click listeners. show does nothing
 * when the owning Activity is finishing.
 */
package com.evbevio.xingliu.view

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.evbevio.android.R
import com.evbevio.xingliu.activity.publics.WebActivity
import com.evbevio.xingliu.base.BaseActivity
import com.evbevio.xingliu.base.BaseDialog
import com.evbevio.xingliu.tool.extensions.setOnDebouncedClickListener
import com.quick.qt.analytics.autotrack.ClickTracker

/**
 * 登录弹窗组件
 * 用于显示登录相关信息的对话框，支持用户协议和隐私政策的跳转
 */
open class LoginDialog @JvmOverloads constructor(context: Context) : BaseDialog(context) {

    /**
     * 取消按钮文本视图
     */
    var mTextViewNo: TextView? = null
    
    /**
     * 标题文本视图
     */
    private var mTextViewTitle: TextView? = null
    
    /**
     * 确定按钮文本视图
     */
    var mTextViewYes: TextView? = null
    /**
     * 点击回调接口
     */
    private var mCallBack: ClickCallBack? = null

    /**
     * 点击回调接口定义
     */
    interface ClickCallBack {
        /**
         * 确定按钮点击事件
         * @param dialog 当前弹窗实例
         */
        fun onYesClick(dialog: LoginDialog)
    }

    /**
     * 构造函数
     * @param context 上下文
     * @param callBack 点击回调
     */
    constructor(context: Context, callBack: ClickCallBack) : this(context) {
        // Runs after init, so mCallBack is still null while the listeners are attached; the
        // confirm listener reads it only at click time, so it still sees this value.
        mCallBack = callBack
    }

    /**
     * 初始化弹窗视图和事件
     */
    init {
        val inflat = LayoutInflater.from(context)
        // Inflated without a parent before being passed to setView, so the inflater does not apply
        // the layout params of the layout's root.
        val view = inflat.inflate(R.layout.dialog_login, null)
        setView(view)
        if (getWindow() != null) {
            // A transparent window background leaves only the inflated layout's own drawing
            // visible, without the default dialog frame.
            getWindow()?.setBackgroundDrawableResource(android.R.color.transparent)
        }
        //点击空白区域或者点击返回键，不允许取消
        this.setCancelable(false)
        //标题
        mTextViewTitle = view.findViewById<TextView?>(R.id.dialog_custom_title)
        //确定
        mTextViewYes = view.findViewById<TextView?>(R.id.dialog_custom_yes)
        mTextViewYes?.let { it.setOnDebouncedClickListener {
            if (mCallBack != null) {
                // Passes the dialog itself so the callback can use it before dismiss runs on the
                // next line.
                mCallBack!!.onYesClick(this)
            }
            // Dismisses whether or not a callback was set.
            dismiss()
        } }
        //取消
        mTextViewNo = view.findViewById<TextView?>(R.id.dialog_custom_no)
        mTextViewNo?.let { it.setOnDebouncedClickListener {dismiss()} }

        /** 用户协议点击事件 */
        view.findViewById<TextView>(R.id.login_user)?.setOnClickListener {
            (context as BaseActivity).apply {
                // The dialog's context must be a BaseActivity because the cast is unchecked.
                // goActivity receives alternating keys and values for the page title and address.
                val title = getString(R.string.title_user_agreement)
                goActivity(
                    WebActivity::class.java,
                    "Title",
                    title,
                    "URL",
                    "https://docs.example/activities/user-service-agreement?hideHeader=1"
                )
            }
            ClickTracker.trackViewOnClick(it)
        }

        /** 隐私政策点击事件 */
        view.findViewById<TextView>(R.id.login_policy)?.setOnClickListener {
            (context as BaseActivity).apply {
                // Same flow as the user agreement link, using the privacy policy title and page.
                val title = getString(R.string.title_privacy_policy)
                goActivity(
                    WebActivity::class.java,
                    "Title",
                    title,
                    "URL",
                    "https://docs.example/activities/app-privacy?hideHeader=1"
                )
            }
            ClickTracker.trackViewOnClick(it)
        }
    }

    /**
     * 设置确定按钮文本
     * @param text 按钮文本内容
     * @return 当前弹窗实例，支持链式调用
     */
    fun setTextYes(text: String): LoginDialog {
        // Returns this even when the view was not found, so chained calls keep working; the text
        // replaces whatever the layout set.
        if (mTextViewYes != null) {
            mTextViewYes?.setText(text)
        }
        return this
    }

    /**
     * 设置取消按钮文本
     * @param text 按钮文本内容
     * @return 当前弹窗实例，支持链式调用
     */
    fun setTextNo(text: String): LoginDialog {
        if (mTextViewNo != null) {
            mTextViewNo?.setText(text)
        }
        return this
    }

    /**
     * 显示弹窗
     * 重写show方法以处理Activity生命周期状态
     */
    override fun show() {
        // Only the finishing state is checked, and a context that is not an Activity skips the
        // check and shows directly.
        if (getContext() is Activity) {
            if ((getContext() as Activity).isFinishing) {
                return
            }
        }
        super.show()
    }
}
