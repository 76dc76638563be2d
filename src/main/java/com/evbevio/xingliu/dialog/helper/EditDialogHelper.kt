/*
 * Opens text-entry popups for publishing a work and for writing a comment. Both use the same
 * XPopup setup: shadow, outside-touch dismissal, destroy on dismiss, and the soft keyboard opened
 * automatically.
 */
package com.evbevio.xingliu.dialog.helper

import androidx.fragment.app.FragmentActivity
import com.evbevio.xingliu.view.generator.dialog.CommentDialog
import com.evbevio.xingliu.view.generator.dialog.PublishWorkDialog
import com.lxj.xpopup.XPopup

/**
 * Edit Dialog Helper
 */
object EditDialogHelper {

    /**
     * data may be null; it is passed to PublishWorkDialog as is.
     */
    fun showPublishWorkDialog(
        activity: FragmentActivity,
        data: PublishWorkDialog.PublishImagesWorkParam?
    ) {
        val popupView = PublishWorkDialog(activity, data)
        XPopup.Builder(activity)
            .hasShadowBg(true)
            .dismissOnTouchOutside(true)
            .isViewMode(false)
            .isDestroyOnDismiss(true)
            .autoOpenSoftInput(true) // 是否自动打开输入法
            .asCustom(popupView)
            .show()
    }

    /**
     * sendCallBack is handed to CommentDialog, which calls it with a String.
     */
    fun showCommentDialog(
        activity: FragmentActivity,
        data: CommentDialog.CommentDialogParam? = null,
        sendCallBack: (String) -> Unit,
    ) {
        val popupView = CommentDialog(activity, data, sendCallBack)
        XPopup.Builder(activity)
            .hasShadowBg(true)
            .dismissOnTouchOutside(true)
            .isViewMode(false)
            .isDestroyOnDismiss(true)
            .autoOpenSoftInput(true) // 是否自动打开输入法
            .asCustom(popupView)
            .show()
    }

}
