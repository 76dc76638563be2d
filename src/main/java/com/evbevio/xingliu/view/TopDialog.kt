/*
 * Bottom sheet from the XPopup library whose layout has a top and a bottom section; onCreate
 * always shows the top one and hides the bottom one. Views are looked up and wired in onCreate.
 * Only the yes button runs the callback set through setCustomerCallBack, and when isModel is true
 * that button is hidden. The confirm button in the other section shows a submit-success toast
 * instead, and the no button and both background views just close the dialog after a debounced
 * click.
 */
package com.evbevio.xingliu.view

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.viewpager.widget.ViewPager

import com.evbevio.android.R
import com.evbevio.xingliu.tool.extensions.setOnDebouncedClickListener
import com.evbevio.xingliu.tool.extensions.showSoftInput
import com.lxj.xpopup.core.BottomPopupView

class TopDialog(mContext: Context, val isModel: Boolean) :
    BottomPopupView(mContext) {

    private var top_layout: View? = null
    private var bottom_layout: View? = null
    var mTextViewNo: TextView? = null
    var mTextViewYes: TextView? = null
    private var mCallback: (() -> Unit)? = null
    private var mEditText: EditText? = null
    var pager:ViewPager?=null
    /**
     * BottomPopupView inflates this layout before onCreate, so the findViewById calls there can
     * find its views.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_top
    }

    override fun onCreate() {
        super.onCreate()
        bottom_layout = findViewById(R.id.bottom_layout)
        top_layout = findViewById(R.id.top_layout)
        mEditText = findViewById(R.id.dialog_custom_edit)
        mEditText?.apply {
            // Tapping the field raises the soft keyboard explicitly.
            setOnClickListener {
                mEditText?.showSoftInput()
            }
        }
        mTextViewYes = findViewById(R.id.dialog_custom_yes)
        if (isModel) {
            mTextViewYes?.run { setVisibility(View.GONE) }
        }
        mTextViewYes?.run {
            // Reads mCallback at click time, so a callback set any time before the tap is used;
            // with none set it only dismisses.
            setOnDebouncedClickListener {
                mCallback?.invoke()
                dismiss()
            }
        }
        findViewById<View?>(R.id.back_bg)?.run {
            setOnDebouncedClickListener {
                dismiss()
            }
        }
        findViewById<View>(R.id.dialog_custom_yes1)?.run {
            setOnDebouncedClickListener {
                Toast.makeText(this@TopDialog.context, this@TopDialog.context.getString(R.string.submit_success), Toast.LENGTH_SHORT)
                    .show()
                dismiss()
            }
        }
        findViewById<View>(R.id.dialog_custom_jb)?.run {
            setOnDebouncedClickListener {
            }
        }
        // These visibilities are fixed on every creation, whatever isModel is.
        top_layout?.run { visibility = View.VISIBLE }
        bottom_layout?.run { visibility = View.GONE }
        mTextViewNo = findViewById(R.id.dialog_custom_no)
        mTextViewNo?.run {
            setOnDebouncedClickListener {
                dismiss()
            }
        }
        findViewById<View>(R.id.back_log)?.run {
            setOnDebouncedClickListener {
                dismiss()
            }
        }
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    fun setCustomerCallBack(callback: () -> Unit): TopDialog {
        this.mCallback = callback
        return this
    }


}
