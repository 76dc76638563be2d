/*
 * PopupWindow base that drops show and dismiss requests unless its context is an Activity that is
 * neither finishing nor destroyed.
 */
package com.evbevio.xingliu.base

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.PopupWindow

abstract class BasePopupWindow(private val ctx: Context) : PopupWindow(ctx) {

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        if (safeCheck()) {
            super.showAtLocation(parent, gravity, x, y)
        }
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        // Drop-down display also needs a non-null anchor that is already attached to a window,
        // because the popup is positioned relative to it.
        if (safeCheck() && anchor != null && anchor.isAttachedToWindow) {
            super.showAsDropDown(anchor, xoff, yoff, gravity)
        }
    }

    override fun dismiss() {
        if (safeCheck()) {
            super.dismiss()
        }
    }

    private fun safeCheck() = (ctx as? Activity)?.let { !it.isFinishing && !it.isDestroyed } ?: false
}
