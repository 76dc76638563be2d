/*
 * Bottom-anchored payment dialog that shows an amount and a description, lets the user pick a pay
 * type and passes that choice to a ClickCallBack on confirm. The four-argument constructor stores
 * the amount, description and callback, then calls init() to inflate and wire the views. The
 * one-argument constructor skips init, so its views stay null. The confirm button does not dismiss
 * the dialog, which leaves closing to the callback.
 */
package com.evbevio.xingliu.view

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evbevio.android.R
import com.evbevio.xingliu.base.BaseDialog
import com.evbevio.xingliu.tool.extensions.setOnDebouncedClickListener
import com.quick.qt.analytics.autotrack.ClickTracker

/**
 *@描述：底部弹框
 */

class BottomDialog : BaseDialog {
    private var mTextViewTitle: TextView? = null
    private var mTextViewContent: TextView? = null
    var mTextViewYes: TextView? = null
    private var mAlipay: ImageView? = null
    private var mWechat: ImageView? = null
    private var mCallBack: ClickCallBack? = null

    /**
     * mNum is read only inside init, so changing it after construction does not update the shown
     * title.
     */
    var mNum = 0f
    var mPurchaseDesc = ""

    interface ClickCallBack {
        fun onYesClick(dialog: BottomDialog, type: Int)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, num: Float, purchaseDesc: String, callBack: ClickCallBack) : this(
        context
    ) {

        this.mNum = num
        this.mCallBack = callBack
        this.mPurchaseDesc = purchaseDesc
        // init must run after the fields are set, because it reads mNum and mPurchaseDesc.
        init()

    }

    //支付方式，1：微信 2：支付宝
    private var typePay = 2
    fun init() {
        val mView: View = LayoutInflater.from(context).inflate(R.layout.dialog_bottom, null)
        setView(mView)
        // 设置背景透明
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // 靠近屏幕底部。
        window?.setGravity(Gravity.BOTTOM)
        // Back press and outside taps do not close the dialog. Only the back view or the
        // callback's own dismiss can close it.
        setCancelable(false)

        mTextViewTitle = mView.findViewById(R.id.dialog_bottom_title)
        // toInt truncates the amount, so 9.9f is shown as ¥9.
        mTextViewTitle?.text = "\u00A5" + mNum.toInt()
        mTextViewContent = mView.findViewById(R.id.dialog_bottom_content)
        mAlipay = mView.findViewById(R.id.dialog_bottom_alipay_sel)
        mWechat = mView.findViewById(R.id.dialog_bottom_wechat_sel)
        mView.findViewById<View>(R.id.zfb_layout)?.setOnClickListener {
            // typePay starts at 2, so confirming without tapping either row sends Alipay.
            typePay = 2
            mAlipay?.setImageResource(R.mipmap.pay_select)
            mWechat?.setImageResource(R.mipmap.pay_select_false)
            ClickTracker.trackViewOnClick(it)
        }
        mView.findViewById<View>(R.id.wx_layout)?.setOnClickListener {
            typePay = 1
            mWechat?.setImageResource(R.mipmap.pay_select)
            mAlipay?.setImageResource(R.mipmap.pay_select_false)
            ClickTracker.trackViewOnClick(it)
        }
        mView.findViewById<View>(R.id.back)?.setOnClickListener {
            dismiss()
            ClickTracker.trackViewOnClick(it)
        }
        mTextViewYes = mView.findViewById(R.id.dialog_custom_yes)
        mTextViewYes?.setOnDebouncedClickListener {
            mCallBack?.onYesClick(this@BottomDialog, typePay)
        }

        mTextViewContent?.text = mPurchaseDesc
    }

    /**
     * Skips showing when the host Activity is finishing, so no window is attached to an activity
     * that is going away.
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
