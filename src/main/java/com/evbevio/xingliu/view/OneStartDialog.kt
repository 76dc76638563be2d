/*
 * Builds a start-up agreement panel as an inflated layout inside a LinearLayout. Accepting calls
 * the registered ClickCallBack and then hides the panel. Declining only shows a toast telling the
 * user to read the agreement. The user-agreement and privacy links open WebActivity through the
 * hosting BaseActivity. setTextYes and setTextNo return the panel so that calls can be chained.
 */
package com.evbevio.xingliu.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.evbevio.android.R
import com.evbevio.xingliu.activity.publics.WebActivity
import com.evbevio.xingliu.base.BaseActivity
import com.evbevio.xingliu.tool.extensions.setOnDebouncedClickListener

open class OneStartDialog @JvmOverloads constructor(mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(mContext, attrs, defStyleAttr) {

    /**
     * Receives the panel itself so that the caller can act on it after accepting.
     */
    interface ClickCallBack {
        fun onYesClick(dialog: OneStartDialog)
    }

    private var mTextViewTitle: TextView? = null
    var mTextViewYes: TextView? = null
    var mTextViewNo: TextView? = null

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.dialog_start, null)
        addView(rootView)
        mTextViewTitle = rootView.findViewById(R.id.dialog_custom_title)
        mTextViewYes = rootView.findViewById(R.id.dialog_custom_yes)
        // The callback runs before the panel is set to GONE, so it still sees the panel visible.
        mTextViewYes?.setOnDebouncedClickListener {
            mCallBack?.also { it.onYesClick(this) }
            visibility = View.GONE
        }
        mTextViewNo = rootView.findViewById(R.id.dialog_custom_no)
        // A hard cast: this listener needs a BaseActivity context, unlike the link listeners,
        // which use a safe cast and then do nothing.
        mTextViewNo?.setOnDebouncedClickListener {
            (context as BaseActivity).showToast(context.getString(R.string.agreement_need_read))
        }
        // Passes the activity class, then alternating "Title" and "URL" keys with their values.
        rootView.findViewById<TextView>(R.id.login_user).setOnClickListener {
            val activity = context as? BaseActivity
            activity?.goActivity(
                WebActivity::class.java,
                "Title",
                context.getString(R.string.title_user_agreement),
                "URL",
                "https://www.studio.example/activities/user-service-agreement?hideHeader=1"
            )
        }
        rootView.findViewById<TextView>(R.id.login_policy).setOnClickListener {
            val activity = context as? BaseActivity
            activity?.goActivity(
                WebActivity::class.java,
                "Title",
                context.getString(R.string.title_privacy_policy),
                "URL",
                "https://www.studio.example/activities/app-privacy?hideHeader=1"
            )
        }
    }

    fun setTextYes(s: String): OneStartDialog {
        mTextViewYes?.also { it.text = s }
        return this
    }

    fun setTextNo(s: String): OneStartDialog {
        mTextViewNo?.also { it.text = s }
        return this
    }

    /**
     * This initializer runs after init, but the listeners read the field only when clicked.
     * setOnClickCallBack must therefore come before the user taps yes, or the tap only hides the
     * panel.
     */
    private var mCallBack: ClickCallBack? = null

    fun setOnClickCallBack(callBack: ClickCallBack) {
        mCallBack = callBack
    }

}
