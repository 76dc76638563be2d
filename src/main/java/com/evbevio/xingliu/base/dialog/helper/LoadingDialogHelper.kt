/*
 * Creates a SimpleLoadingDialog popup but does not show it, so the caller must call show() on the
 * returned view.
 */
package com.evbevio.xingliu.base.dialog.helper

import android.content.Context
import com.evbevio.xingliu.base.dialog.loading.SimpleLoadingDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/**
 * Description: builds a SimpleLoadingDialog popup
 */
object LoadingDialogHelper {

    fun getSimpleLoading(
        context: Context,
        dismissOnBackPressed: Boolean = false,
        desc: String? = null,
        onDismiss: (() -> Unit)? = null
    ): BasePopupView {
        // Outside touches and dragging never close it. Back press closes it only when
        // dismissOnBackPressed is true, and that defaults to false.
        return XPopup.Builder(context)
            .hasShadowBg(true)
            .isViewMode(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(dismissOnBackPressed)
            .isCoverSoftInput(true)
            .enableDrag(false)
            .asCustom(SimpleLoadingDialog(context, desc, onDismiss))
    }
}
