/*
 * AlertDialog base whose show and dismiss calls are silently dropped unless the host Activity is
 * still alive.
 */
package com.evbevio.xingliu.base

import android.app.Activity
import android.app.AlertDialog
import android.content.Context

abstract class BaseDialog(private val ctx: Context) : AlertDialog(ctx) {

    override fun show() {
        if (safeCheck()) {
            super.show()
        }
    }

    override fun dismiss() {
        if (safeCheck() && isShowing) {
            super.dismiss()
        }
    }

    /**
     * Any non-Activity context returns false, which blocks both calls.
     */
    private fun safeCheck() = (ctx as? Activity)?.let { !it.isFinishing && !it.isDestroyed } ?: false
}
