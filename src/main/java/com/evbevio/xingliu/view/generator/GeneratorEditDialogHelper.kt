package com.evbevio.xingliu.view.generator

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.evbevio.xingliu.view.generator.dialog.GeneratorDialog
import com.evbevio.xingliu.view.generator.dialog.Img1SelectFlavorDialog
import com.evbevio.xingliu.view.generator.dialog.ReferenceImagePreviewDialog
import com.evbevio.xingliu.view.generator.dialog.SearchModelDialog
import com.evbevio.xingliu.view.generator.dialog.Star3SelectFlavorDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

object GeneratorEditDialogHelper {

    // Dialog引用管理
    private var generatorDialog: GeneratorDialog? = null
    private var star3SelectFlavorDialog: BasePopupView? = null
    private var img1SelectFlavorDialog: BasePopupView? = null
    private var searchModelDialog: BasePopupView? = null

    /**
     * Each call builds a new dialog and replaces the stored reference, so only the latest one is
     * tracked.
     */
    fun showGeneratorDialog(from: String, activity: FragmentActivity) {
        val dialog = GeneratorDialog(activity)
        generatorDialog = dialog
        dialog.show(from)
    }

    /**
     * 创作者风味选择弹窗
     */
    fun showStar3SelectFlavorDialog(activity: FragmentActivity) {
        // Destroyed on dismiss, so every call builds a fresh popup; the field keeps only the last
        // one shown.
        star3SelectFlavorDialog = XPopup.Builder(activity)
            .hasShadowBg(true)
            .moveUpToKeyboard(false)
            .dismissOnTouchOutside(true)
            .isViewMode(false)
            .isDestroyOnDismiss(true)
            .asCustom(Star3SelectFlavorDialog(activity)).show()
    }

    /**
     * 画面风味选择弹窗
     */
    fun showImg1SelectFlavorDialog(activity: FragmentActivity) {
        img1SelectFlavorDialog = XPopup.Builder(activity)
            .hasShadowBg(true)
            .moveUpToKeyboard(false)
            .dismissOnTouchOutside(true)
            .isViewMode(false)
            .isDestroyOnDismiss(true)
            .asCustom(Img1SelectFlavorDialog(activity)).show()
    }

    fun showSearchModelDialog(activity: FragmentActivity) {
        // Unlike the flavor popups, this one has no shadow background.
        searchModelDialog = XPopup.Builder(activity)
            .hasShadowBg(false)
            .dismissOnTouchOutside(true)
            .moveUpToKeyboard(false)
            .isViewMode(false)
            .isDestroyOnDismiss(true)
            .asCustom(SearchModelDialog(activity))
            .show()
    }

    /**
     * 参考图预览弹窗
     */
    fun showReferenceImagePreviewDialog(context: Context, imagePath: String) {
        // Not stored, so nothing here can query or dismiss this preview later.
        XPopup.Builder(context)
            .dismissOnTouchOutside(true)
            .moveUpToKeyboard(false)
            .isViewMode(false)
            .isDestroyOnDismiss(true)
            .asCustom(ReferenceImagePreviewDialog(context, imagePath))
            .show()
    }

    fun isGeneratorDialogShowing(): Boolean {
        // Returns false if the generator dialog was never shown; the other popups' state is not
        // tracked here.
        return generatorDialog != null && generatorDialog!!.isShowing
    }
}
