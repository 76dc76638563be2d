/*
 * Builds a shadowed loading popup around SimpleLoadingDialog that cannot be closed by tapping
 * outside, pressing back or dragging, so only code holding the returned popup can dismiss it.
 */
package com.evbevio.xingliu.dialog.helper

import android.content.Context
import com.evbevio.xingliu.dialog.loading.SimpleLoadingDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

object LoadingDialogHelper {
    fun getSimpleLoading(context: Context): BasePopupView {
        return XPopup.Builder(context)
            .hasShadowBg(true)
            .isViewMode(false)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .isCoverSoftInput(true)
            .enableDrag(false)
            .asCustom(SimpleLoadingDialog(context))
    }

}
