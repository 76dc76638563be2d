/*
 * Confirm dialog with a title, content, an optional edit area and yes and no buttons. The
 * one-argument constructor inflates and wires the views. The five-argument constructor then sets
 * the callback and texts and chooses whether the edit area is visible. Yes runs the callback and
 * then dismisses, while no only dismisses. setTextYes and setTextNo return the dialog, so calls
 * can be chained before show.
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

/**
 *@描述：自定义弹框
 */

class CustomDialog : BaseDialog {
    private var mTextViewTitle: TextView? = null
    private var mTextViewContent: TextView? = null
    var mTextViewYes: TextView? = null
    var mTextViewNo: TextView? = null
    private var mEditText: EditText? = null
    private var mEditTextMax: TextView? = null
    private var mEditLayout: View? = null
    /**
     * Stays null with the one-argument constructor, so yes then just dismisses.
     */
    private var mCallBack: ClickCallBack? = null
    private var isEdit = false

    interface ClickCallBack {
        fun onYesClick(dialog: CustomDialog)
    }

    constructor(context: Context) : super(context) {
        val mView = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null)
        setView(mView)

        // 设置背景透明
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCancelable(false)

        mTextViewTitle = mView.findViewById(R.id.dialog_custom_title)
        mTextViewContent = mView.findViewById(R.id.dialog_custom_content)
        mEditText = mView.findViewById(R.id.dialog_custom_edit)
        mEditTextMax = mView.findViewById(R.id.dialog_custom_edit_max)
        mEditLayout = mView.findViewById(R.id.dialog_custom_edit_layout)

        mTextViewYes = mView.findViewById(R.id.dialog_custom_yes)
        // The callback runs before dismiss, so it sees the dialog still showing.
        mTextViewYes?.setOnDebouncedClickListener {
            mCallBack?.onYesClick(this@CustomDialog)
            dismiss()
        }

        mTextViewNo = mView.findViewById(R.id.dialog_custom_no)
        mTextViewNo?.setOnDebouncedClickListener { dismiss() }
    }

    constructor(
        context: Context,
        title: String?,
        content: String?,
        callBack: ClickCallBack,
        isEditType: Boolean
    ) : this(context) {
        this.mCallBack = callBack
        this.isEdit = isEditType
        mTextViewTitle?.text = title ?: ""
        mTextViewContent?.text = content ?: ""

        // A null, empty or whitespace-only title such as "  " hides the title view. INVISIBLE
        // keeps its space in the layout.
        if (title == null || title.trim().isEmpty()) {
            mTextViewTitle?.visibility = View.INVISIBLE
        }

        // The one-argument constructor never reaches this branch, so there the edit area keeps the
        // layout's default visibility.
        if (isEdit) {
            mEditLayout?.visibility = View.VISIBLE
        } else {
            mEditLayout?.visibility = View.GONE
        }
    }

    fun setTextYes(s: String): CustomDialog {
        mTextViewYes?.text = s
        return this
    }

    fun setTextNo(s: String): CustomDialog {
        mTextViewNo?.text = s
        return this
    }

    /**
     * Does nothing if the host Activity is finishing, so no window is attached to an activity that
     * is going away.
     */
    override fun show() {
        val context = context
        if (context is Activity) {
            if (context.isFinishing) {
                return
            }
        }
        super.show()
    }

}
