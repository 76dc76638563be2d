/*
 * Shows a bottom sheet where the user types a comment or reply, capped at 500 characters, and
 * hands the text to sendCallBack only after network, login and phone-binding checks pass. onCreate
 * binds the inflated layout, then initView sets the hint, the length filter and the send button's
 * state, and initListener wires the send click.
 */
package com.evbevio.xingliu.view.generator.dialog

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.evbevio.android.R
import com.evbevio.android.databinding.DialogCommentLayoutBinding
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.dialog.helper.ConfirmDialogHelper
import com.evbevio.xingliu.manager.LoginManager
import com.evbevio.xingliu.tool.DeviceUtil
import com.evbevio.xingliu.tool.extensions.showShortToast
import com.lxj.xpopup.core.BottomPopupView

/**
 * The callback receives the text as typed, and the dialog dismisses itself right after calling it.
 */
class CommentDialog(
    val activity: FragmentActivity,
    val param: CommentDialogParam?,
    val sendCallBack: (content: String)->Unit,
): BottomPopupView(activity) {

    /**
     * Stays null if the container has no child; every use goes through ?., so an unbound layout
     * leaves the dialog without any effect.
     */
    private var mBinding: DialogCommentLayoutBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_comment_layout
    }
    override fun onCreate() {
        super.onCreate()
        (context as Activity).window.navigationBarColor = android.graphics.Color.TRANSPARENT
        if(bottomPopupContainer.childCount > 0){
            mBinding = DialogCommentLayoutBinding.bind(bottomPopupContainer.getChildAt(0))
        }
        initView()
        initListener()
    }

    private fun initView() {
        param?.replyToUserName?.let {
            // A reply target replaces the layout's hint with one naming that user; without a
            // target the hint is left as it is.
            mBinding?.etContent?.hint = "回复 @" + it
        }
        // Send starts disabled, and the watcher below enables it for any length above 0, including
        // text made only of spaces.
        mBinding?.ivSend?.isEnabled = false
        mBinding?.etContent?.filters = arrayOf<InputFilter>(
            MaxLengthFilterWithToast(500, activity)
        )
        mBinding?.etContent?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if ((s?.length ?: 0) > 0) {
                    mBinding?.ivSend?.isEnabled = true
                } else {
                    mBinding?.ivSend?.isEnabled = false
                }
            }
        })
    }

    private fun initListener() {
        mBinding?.ivSend?.setOnClickListener {
            // Checks run in order: network, login, phone. The first one that fails shows its
            // prompt and returns, leaving the typed text in the box.
            if (!DeviceUtil.isNetworkAvailable()) {
                Toast.makeText(
                    context, context.getString(R.string.toast_network_error),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            if (UserManager.isLogin() != true) {
                LoginManager.requestOneClickLoginAutoSwitch(context)
                return@setOnClickListener
            }
            if (UserManager.phoneNumber.isNullOrEmpty()) {
                ConfirmDialogHelper.showBindPhoneDialog(context)
                return@setOnClickListener
            }

            // The text is passed untrimmed; an unbound layout sends an empty string.
            sendCallBack.invoke(mBinding?.etContent?.text?.toString() ?: "")
            dismiss()
        }
    }

    data class CommentDialogParam(
        val replyToUserName: String? = null
    )

    private class MaxLengthFilterWithToast(private val maxLength: Int, private val context: Context) : InputFilter {
        /**
         * Returns an empty string to reject the whole insert, a shortened prefix to keep what
         * fits, or null to accept it unchanged. With max 500 and 495 characters present, pasting
         * 10 over a 2-character selection gives remaining = 500 - (495 - 2) = 7, so the first 7
         * are kept and a toast shows.
         */
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            // Characters still allowed once the replaced range is removed
            val remainingLength = maxLength - (dest.length - (dend - dstart))
            if (remainingLength <= 0) {
                (context as FragmentActivity).showShortToast(context.getString(R.string.text_length_limit, maxLength))
                return ""
            }
            if (remainingLength < end - start) {
                (context as FragmentActivity).showShortToast(context.getString(R.string.text_length_limit, maxLength))
                return source.subSequence(start, start + remainingLength)
            }
            return null
        }
    }
}
