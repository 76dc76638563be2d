package com.evbevio.xingliu.dialog.helper

import android.content.Context
import android.graphics.PointF
import android.view.View
import com.evbevio.android.R
import com.evbevio.xingliu.base.dialog.bubble.OptionBubbleDialog
import com.evbevio.xingliu.base.dialog.bubble.OptionBubbleDialog.OptionAction
import com.evbevio.xingliu.tool.extensions.copyText
import com.lxj.xpopup.XPopup

/**
 * Bubble Dialog Helper
 */
object BubbleDialogHelper {
    // Bubble Option Dialog

    /**
     * Show Chat Input Bubble Dialog
     * @param atPoint The point clicked
     * @param copyText Text to copy
     * @param editAction Edit action
     */
    fun showChatInputBubble(
        context: Context,
        atPoint: PointF,
        copyText: String? = null,
        editAction: (() -> Unit)? = null
    ) {
        // The copy option always comes first and the edit option second. The edit option is added
        // even when editAction is null.
        val options = arrayOf(
            OptionAction(
                context.getString(R.string.copy),
                R.drawable.icon_copy,
                {
                    // The lambda captures copyText as passed in, including null, and reads it when
                    // the option is tapped.
                    context.copyText(copyText)
                }),
            OptionAction(
                context.getString(R.string.change),
                R.drawable.icon_edit,
                editAction
            ),
        )
        // The spread operator passes the array as the vararg of the point-anchored overload.
        showOptionBubbleDialog(context, atPoint, *options)
    }

    /**
     * Show Option Bubble Dialog
     * @param atView The view clicked
     * @param options The option actions
     */
    private fun showOptionBubbleDialog(
        atView: View,
        vararg options: OptionAction
    ) {
        // With no options, nothing is shown, so an empty bubble never appears.
        if (options.isEmpty()) return
        // The dialog and builder use the anchor view's own context rather than a separate one.
        val context = atView.context
        val popupView = OptionBubbleDialog(context, options.toMutableList())
        XPopup.Builder(context)
            .hasShadowBg(true)
            .atView(atView)
            .isDestroyOnDismiss(true)
            .asCustom(popupView)
            .show()
    }

    /**
     * Show Option Bubble Dialog
     * @param atPoint The point clicked
     * @param options The option actions
     */
    private fun showOptionBubbleDialog(
        context: Context,
        atPoint: PointF,
        vararg options: OptionAction
    ) {
        // As with the view-anchored overload, an empty option list shows nothing.
        if (options.isEmpty()) return
        XPopup.Builder(context)
            .hasShadowBg(true)
            .atPoint(atPoint)
            .isDestroyOnDismiss(true)
            .asCustom(OptionBubbleDialog(context, options.toMutableList()))
            .show()
    }

}
