/*
 * Builds a BottomStickDialog around a given content view and shows it at once through XPopup, with
 * a shadowed background and dismissal on outside touch.
 */
package com.evbevio.xingliu.base.dialog.helper

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.evbevio.xingliu.base.dialog.BottomStickDialog
import com.lxj.xpopup.XPopup

/**
 * Description: 底部抽屉Dialog的工具类
 */

object CommonBottomStickDialogHelper {
    fun showBottomStickDialog(activity: FragmentActivity, titleText: String?, contentView: View, maxHeight: Int = 0){
        val customPopup = BottomStickDialog(activity, titleText, contentView, maxHeight)
        // The popup is destroyed on dismiss, so each call creates a fresh one.
        XPopup.Builder(activity)
            .hasShadowBg(true)
            .moveUpToKeyboard(false)
            .dismissOnTouchOutside(true)
            .isViewMode(false)
            .isDestroyOnDismiss(true)
            .asCustom(customPopup)
            .show()
    }
}
