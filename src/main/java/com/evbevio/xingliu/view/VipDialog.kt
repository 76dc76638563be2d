/*
 * Non-cancelable dialog built on BaseDialog with a title, a message, an optional text field and
 * yes/no buttons from the VIP layout. The one-argument constructor inflates the view and wires the
 * buttons; the five-argument one runs it first, then stores the callback, fills the texts and sets
 * what is visible. Yes runs the stored callback and closes, no only closes. show skips the call
 * entirely when the owning activity is finishing.
 */
package com.evbevio.xingliu.view

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.evbevio.android.R
import com.evbevio.xingliu.base.BaseDialog
import com.evbevio.xingliu.tool.extensions.setOnDebouncedClickListener

class VipDialog : BaseDialog {

    private var mTextViewTitle: TextView? = null
    private var mTextViewContent: TextView? = null
    private var mEditText: EditText? = null
    private var mEditTextMax: TextView? = null
    private var mEditLayout: View? = null
    var mTextViewYes: TextView? = null
    var mTextViewNo: TextView? = null

    private var mCallBack: (() -> Unit)? = null
    private var isEdit = false

    /**
     * The inflated root goes to setView, and the window background is made transparent so only the
     * layout's own background shows.
     */
    constructor(context: Context) : super(context) {
        val rootView = LayoutInflater.from(context).inflate(R.layout.dialog_vip, null)
        setView(rootView)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Back presses and outside touches cannot cancel the dialog, so only the two buttons close
        // it.
        setCancelable(false)
        mTextViewTitle = rootView.findViewById(R.id.dialog_custom_title)
        mTextViewContent = rootView.findViewById(R.id.dialog_custom_content)
        mEditText = rootView.findViewById(R.id.dialog_custom_edit)
        mEditTextMax = rootView.findViewById(R.id.dialog_custom_edit_max)
        mEditLayout = rootView.findViewById(R.id.dialog_custom_edit_layout)
        mTextViewYes = rootView.findViewById(R.id.dialog_custom_yes)
        mTextViewYes?.run {
            setOnDebouncedClickListener {
                // The callback is null when only the one-argument constructor is used, and then
                // the tap just dismisses.
                mCallBack?.invoke()
                dismiss()
            }
        }
        mTextViewNo = rootView.findViewById(R.id.dialog_custom_no)
        mTextViewNo?.run {
            setOnDebouncedClickListener {
                dismiss()
            }
        }
    }

    /**
     * @param context
     * @param title 标题
     * @param content 内容
     * @param callBack 回调
     * @param isEditType 是否需要输入框
     */
    constructor(context: Context, title: String?, content: String?, callBack: (() -> Unit)?, isEditType: Boolean) : this(context) {
        mCallBack = callBack
        this.isEdit = isEditType
        mTextViewTitle?.text = title ?: ""
        mTextViewContent?.text = content ?: ""
        // A blank title such as "   " is hidden with INVISIBLE, which keeps its space in the
        // layout.
        if (title == null || title.trim().isEmpty()) {
            mTextViewTitle?.visibility = View.INVISIBLE
        }
        // GONE removes the edit section and its space when no input is wanted.
        if (this.isEdit) {
            mEditLayout?.visibility = View.VISIBLE
        } else {
            mEditLayout?.visibility = View.GONE
        }
    }

    /**
     * Returns this so button labels can be chained after construction.
     */
    fun setTextYes(s: String): VipDialog {
        mTextViewYes?.text = s
        return this
    }

    fun setTextNo(s: String): VipDialog {
        mTextViewNo?.text = s
        return this
    }

    override fun show() {
        val context = getContext()
        // Showing a dialog for a finishing activity can fail, so the call returns quietly; for a
        // context that is not an Activity the check is skipped.
        if (context is Activity) {
            val activity = context as Activity
            if (activity.isFinishing) {
                return
            }
        }
        super.show()
    }
}
