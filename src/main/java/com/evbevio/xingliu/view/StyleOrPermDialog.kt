/*
 * A dialog inflated from one layout. It shows either body text with a confirm button or, when a
 * title is given, only the title with the body and button hidden. Tapping confirm dismisses the
 * dialog, calls the callback and then reports the click to the analytics click tracker.
 */
package com.evbevio.xingliu.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.evbevio.android.R
import com.evbevio.xingliu.base.BaseDialog
import com.quick.qt.analytics.autotrack.ClickTracker

class StyleOrPermDialog(
    context: Context,
    title: String?,
    text: String,
    callBack: ClickCallBack
) :
    BaseDialog(context) {
    var text: String
    var textView: TextView? = null
    var titleView: TextView? = null
    var title: String?

    interface ClickCallBack {
        /**
         * 点击确定按钮事件
         */
        fun onYesClick(dialog: StyleOrPermDialog)
    }

    init {
        this.text = text
        this.title = title
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_style, null)
        setView(view)
        textView = view.findViewById<View>(R.id.style_text) as TextView?
        textView?.setText(this.text)
        titleView = view.findViewById<View>(R.id.dialog_custom_title) as TextView?
        if (this.title != null) {
            titleView?.setText(this.title)
            textView?.visibility = View.GONE
            view.findViewById<TextView>(R.id.dialog_custom_yes).visibility = View.GONE
        }
        val yesBtn: TextView = view.findViewById(R.id.dialog_custom_yes)
        yesBtn.setOnClickListener {
            // The dialog is dismissed before the callback runs, so the callback receives an
            // already dismissed dialog.
            dismiss()
            callBack.onYesClick(this)
            ClickTracker.trackViewOnClick(it)
        }
    }
}
