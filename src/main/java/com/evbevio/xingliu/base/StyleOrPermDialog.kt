/*
 * Builds a dialog whose content view shows either a body text with a yes button or, when a title
 * is given, only that title. The yes button dismisses the dialog before it passes the dialog to
 * the callback.
 */
package com.evbevio.xingliu.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

class StyleOrPermDialog(context: Context,
                        var title: String?,
                        var text: String,
                        callBack: ClickCallBack
) :
    BaseDialog(context) {

    var textView: TextView? = null

    var titleView: TextView? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.base_dialog_style, null)
        setView(view)
        textView = view.findViewById(R.id.style_text)
        textView?.text = text
        titleView = view.findViewById(R.id.dialog_custom_title)
        // A non-null title hides both the body text and the yes button, so onYesClick can only
        // fire for dialogs built without a title.
        title?.let{
            titleView?.text = it
            textView?.visibility = View.GONE
            view.findViewById<TextView>(R.id.dialog_custom_yes).visibility = View.GONE
        }
        view.findViewById<TextView>(R.id.dialog_custom_yes).setOnClickListener {
            dismiss()
            callBack.onYesClick(this)

        }
    }

    interface ClickCallBack {
        fun onYesClick(dialog: StyleOrPermDialog)
    }
}
