/*
 * Centered prompt for deleting a task. Cancel only closes it, while delete closes it and then
 * invokes the caller's callback.
 */
package com.evbevio.xingliu.dialog

import android.content.Context
import android.view.View
import com.evbevio.android.R
import com.lxj.xpopup.core.CenterPopupView

class DeleteTaskConfirmDialog(context: Context, val callback: () -> Unit): CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.tvCancel)?.setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.tvDelete)?.setOnClickListener {
            // Dismissal is started before the callback runs.
            dismiss()
            callback.invoke()
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_delete_task_confirm
}
