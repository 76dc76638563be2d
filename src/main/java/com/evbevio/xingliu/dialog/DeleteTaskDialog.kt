/*
 * Bottom-sheet form of the delete-task prompt with the same flow: cancel only dismisses, and
 * delete dismisses and then runs callback.
 */
package com.evbevio.xingliu.dialog

import android.content.Context
import android.view.View
import com.evbevio.android.R
import com.lxj.xpopup.core.BottomPopupView

class DeleteTaskDialog(context: Context, val callback: () -> Unit): BottomPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.tvCancel)?.setOnClickListener {
            dismiss()
        }
        // If the layout lacks tvDelete, findViewById returns null and no listener is attached.
        findViewById<View>(R.id.tvDelete)?.setOnClickListener {
            dismiss()
            callback.invoke()
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_delete_task
}
