/*
 * Shows preset confirm dialogs by filling CommonDialogHelper.showConfirmDialog with string
 * resources, so they share its centred look and outside-touch behaviour. Each method first returns
 * silently when the given Context is not an Activity, because showConfirmDialog needs one. The
 * bind-phone dialog also builds a styled clickable span in its body text that opens a web page and
 * reports the click. Confirm actions are passed through unchanged, and the bind-phone action
 * starts BindPhoneActivity.
 */
package com.evbevio.xingliu.dialog.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.evbevio.android.R
import com.evbevio.xingliu.activity.login.BindPhoneActivity
import com.evbevio.xingliu.activity.publics.WebActivity
import com.evbevio.xingliu.constants.BindPhonePageSource
import com.quick.qt.analytics.autotrack.ClickTracker

/**
 * Confirm Dialog Helper
 */
object ConfirmDialogHelper {

    /**
     * Violation warning Dialog
     */
    fun showViolationWarningDialog(context: Context) {
        // A non-Activity context, such as the application context, shows nothing.
        if (context !is Activity) return
        CommonDialogHelper.showConfirmDialog(
            context,
            context.getString(R.string.content_illegal),
            context.getString(R.string.content_illegal_detail),
            context.getString(R.string.action_know),
        )
    }

    /**
     * Safe Law Alert Dialog
     */
    fun showBindPhoneDialog(context: Context, pageSource: Int = BindPhonePageSource.VERIFY) {
        // Same Activity guard; pageSource is forwarded to BindPhoneActivity and defaults to
        // BindPhonePageSource.VERIFY.
        if (context !is Activity) return
        val text = context.getString(R.string.agreement_safety_law)
        val content =
            context.getString(R.string.need_phone_signup_by_name, text).let {
                val spannableString = SpannableString(it)
                // The agreement text is inserted into the formatted message, so its position is
                // found by search. If it lands at index 10 with length 6, the span covers 10 to
                // 16.
                val start = it.indexOf(text)
                val end = start + text.length
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Tapping the span opens WebActivity with the address passed under the
                        // "URL" extra.
                        Intent(
                            context,
                            WebActivity::class.java
                        ).apply {
                            putExtra(
                                "URL",
                                "https://www.cac.gov.cn/2016-11/07/c_1119867116.htm"
                            )
                        }.also { context.startActivity(it) }
                        // The click is recorded with the analytics tracker after the page is
                        // launched.
                        ClickTracker.trackViewOnClick(widget)
                    }

                    // Colours the linked text with the brand surface colour and removes the
                    // default underline that ClickableSpan draws.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = context.getColor(R.color.color_surface_brand)
                        ds.isUnderlineText = false
                    }
                }
                // The span covers exactly the inserted agreement text, not the rest of the
                // sentence.
                spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString
            }
        // The cancel button gets no action; only the confirm button starts the bind-phone screen.
        CommonDialogHelper.showConfirmDialog(
            context,
            context.getString(R.string.bind_phone),
            content,
            context.getString(R.string.go_bind),
            context.getString(R.string.cancel),
            confirmAction = {
                BindPhoneActivity.StartActivity.start(context, pageSource)
            }
        )
    }

    /**
     * Double Confirm Dialog
     */
    fun showDoubleConfirmDialog(
        context: Context,
        confirmAction: (() -> Unit)? = null
    ) {
        if (context !is Activity) return
        // The question string is used as the title and no content is given; confirmAction is named
        // so it skips the content parameter.
        CommonDialogHelper.showConfirmDialog(
            context, context.getString(R.string.ask_no_more_follow), confirmText = context.getString(
                R.string.confirm
            ), cancelText = context.getString(R.string.cancel),
            confirmAction = confirmAction
        )
    }

    /**
     * Delete Community Source Dialog
     */
    fun showDeleteCommunitySourceDialog(
        context: Context,
        confirmAction: (() -> Unit)? = null
    ) {
        if (context !is Activity) return
        // Arguments are positional: title, content, confirm label, cancel label, then
        // confirmAction.
        CommonDialogHelper.showConfirmDialog(
            context, context.getString(R.string.delete_content), context.getString(
                R.string.delete_notice
            ), context.getString(
                R.string.confirm
            ), context.getString(R.string.cancel), confirmAction
        )
    }

    /**
     * Replace Editor Picture Confirm Dialog
     */
    fun showReplaceEditorPictureConfirmDialog(
        context: Context, confirmAction: (() -> Unit)? = null
    ) {
        if (context !is Activity) return
        // The confirm button is labelled with the exchange string rather than the generic confirm
        // text.
        CommonDialogHelper.showConfirmDialog(
            context,
            context.getString(R.string.delete_image_notice),
            context.getString(R.string.change_image_notice),
            context.getString(R.string.exchange),
            context.getString(R.string.cancel),
            confirmAction = confirmAction
        )
    }
}
