/*
 * Builds and shows the app's XPopup dialogs: bottom option sheets, a centred confirm dialog, a
 * guide dialog, a drop-down filter, a full-screen image viewer, plus a generic entry point for any
 * popup view. Each method wraps its arguments in a dialog view and hands it to a fresh
 * XPopup.Builder. The builder chain then sets the shadow, view mode, dismiss rules and drag before
 * show(). Most methods build a new popup per call and mark it destroy-on-dismiss, so nothing is
 * kept in the object between calls.
 */
package com.evbevio.xingliu.dialog.helper

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.evbevio.android.R
import com.evbevio.xingliu.base.dialog.BottomOptionDialog
import com.evbevio.xingliu.base.dialog.BottomOptionFlowLayoutDialog
import com.evbevio.xingliu.base.dialog.BottomOptionGridLayoutDialog
import com.evbevio.xingliu.base.dialog.CenterConfirmDialog
import com.evbevio.xingliu.dialog.CenterGuideDialog
import com.evbevio.xingliu.dialog.ImageFullScreenZoomInDialog
import com.evbevio.xingliu.dialog.PullDownFilterDialog
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.view.viewer.ImageEntity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition

/**
 * Common Dialog Helper
 */
object CommonDialogHelper {

    /**
     * Shows a bottom sheet of actions; the caller picks view mode, while keyboard lift and
     * drag-to-close are always turned off here.
     */
    fun showBottomOptionDialog(
        activity: Activity,
        isViewMode: Boolean,
        vararg actions: BottomOptionDialog.OptionAction
    ) {
        // With no actions the call does nothing, so no empty sheet can appear.
        if (actions.isEmpty()) {
            return
        }
        val context: Context = activity
        val popupView = BottomOptionDialog(context, actions.toMutableList())
        XPopup.Builder(context)
            .hasShadowBg(true)
            .isViewMode(isViewMode)
            .moveUpToKeyboard(false)
            .isDestroyOnDismiss(true)
            .enableDrag(false)
            .asCustom(popupView)
            .show()
    }

    /**
     * The grid sheet shows only when there is at least one option and the title is non-empty.
     */
    fun showBottomOptionGridLayoutDialog(
        context: Context,
        dialogTitle: String,
        vararg options: BottomOptionGridLayoutDialog.OptionGridLayoutAction
    ) {
        // Both checks must pass: a blank title with three options shows nothing, and so does a
        // title with no options.
        if (options.isNotEmpty() && dialogTitle.isNotEmpty()) {
            val popupView = BottomOptionGridLayoutDialog(context, dialogTitle,options.toMutableList())
            XPopup.Builder(context)
                .hasShadowBg(true)
                .isViewMode(false)
                .isDestroyOnDismiss(true)
                .enableDrag(false)
                .asCustom(popupView)
                .show()
        }
    }

    /**
     * Flow-layout variant that takes a List rather than varargs; onItemClick is handed to the
     * dialog and receives an Int.
     */
    fun showBottomOptionFlowLayoutDialog(
        activity: Activity,
        dialogTitle: String,
        options: List<BottomOptionFlowLayoutDialog.OptionFlowLayoutAction>,
        onItemClick: (Int) -> Unit,
    ) {
        // Same guard as the grid sheet: empty options or an empty title means no dialog.
        if (options.isNotEmpty() && dialogTitle.isNotEmpty()) {
            val context: Context = activity
            val popupView = BottomOptionFlowLayoutDialog(context, dialogTitle,options, onItemClick)
            XPopup.Builder(context)
                .hasShadowBg(true)
                .isViewMode(false)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(true)
                .asCustom(popupView)
                .show()
        }
    }

    /**
     * Show Confirm Dialog
     */
    fun showConfirmDialog(
        activity: Activity,
        title: String? = null,
        content: CharSequence? = null,
        confirmText: String = GlobalApplication.application.getString(R.string.confirm),
        cancelText: String? = null,
        confirmAction: (() -> Unit)? = null,
        cancelAction: (() -> Unit)? = null
    ) {
        // The default confirmText is read from the application's resources, not from this
        // activity, when the caller omits it.
        val context: Context = activity
        // CenterConfirmDialog takes confirmText and confirmAction before cancelText, unlike this
        // method's parameter order, so keep the positional order when editing.
        val popupView = CenterConfirmDialog(
            context,
            title,
            content,
            confirmText,
            confirmAction,
            cancelText,
            cancelAction
        )
        // Touching outside does not close it, so the user has to answer through the dialog's own
        // buttons.
        XPopup.Builder(context)
            .hasShadowBg(true)
            .isViewMode(false)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .isCoverSoftInput(true)
            .enableDrag(false)
            .asCustom(popupView)
            .show()
    }

    /**
     * Guide dialog whose builder disables outside touch, back press and drag.
     */
    fun showGuideDialog(
        activity: FragmentActivity,
        image: Drawable?,
        title: String,
        detail: String,
        confirmText: String,
        confirmAction: () -> Unit
    ) {
        val context: Context = activity
        // confirmAction is wrapped in a lambda rather than passed directly; it runs when the
        // dialog fires its confirm callback.
        val popupView = CenterGuideDialog(context, image, title, detail, confirmText) {
            confirmAction.invoke()
        }
        XPopup.Builder(context)
            .hasShadowBg(true)
            .isViewMode(false)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .enableDrag(false)
            .asCustom(popupView)
            .show()
    }

    /**
     * 显示下拉筛选对话框
     * @param context android.content.Context 上下文
     * @param view View 触发弹窗的控件
     * @param options List<String> 可选项
     * @param onSelect Function2<String, Int, Unit>? 选中的项
     */
    fun showPullDownFilterDialog(
        context: Context,
        view: View,
        options: List<String>,
        onSelect: ((String?, Int) -> Unit)? = null,
        onDialogShow: ((Boolean) -> Unit)? = null,
    ) {
        // An empty option list shows no drop-down, and neither onSelect nor onDialogShow reaches a
        // dialog.
        if (options.isEmpty()) return
        // Anchored to the given view and placed below it; destroy-on-dismiss and shadow are not
        // set, so XPopup's defaults apply.
        XPopup.Builder(context)
            .atView(view)
            .isViewMode(true)
            .popupPosition(PopupPosition.Bottom)
            .asCustom(
                PullDownFilterDialog(
                    context,
                    options,
                    onSelect,
                    onDialogShow
                )
            )
            .show()
    }

    /**
     * No emptiness check: null image or dimension lists are passed unchanged to
     * ImageFullScreenZoomInDialog.
     */
    fun showGenInfoTagDialog(
        activity: FragmentActivity,
        imagesEntities: List<ImageEntity>?,
        imagesRefDimensions: List<String>?,
        firstText: String? = null,
        secondText: String? = null,
        thirdText: String? = null,
        isModelSupportMobile: Boolean? = true,
        isBaseModelTag: Boolean? = false
    ) {
        val context: Context = activity
        val popupView = ImageFullScreenZoomInDialog(
            context,
            imagesEntities,
            imagesRefDimensions,
            firstText,
            secondText,
            thirdText,
            isModelSupportMobile,
            isBaseModelTag
        )
        // Unlike the confirm and guide dialogs, this one closes on outside touch or back press and
        // opens with a scale-alpha animation from the centre.
        XPopup.Builder(context)
            .hasShadowBg(true)
            .isViewMode(false)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .enableDrag(false)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .asCustom(popupView)
            .show()
    }

    /**
     * Show Dialog By XPopup Builder
     * @param popupView The popup view
     */
    fun showDialog(
        context: Context,
        popupView: BasePopupView,
        hasShadowBg: Boolean = true,
        isViewMode: Boolean = true,
        isDestroyOnDismiss: Boolean = true,
        isDismissOnTouchOutside: Boolean = true,
        isDismissOnBackPressed: Boolean = true,
        enableDrag: Boolean = false,
        autoOpenSoftInput: Boolean = false,
        popupAnimation: PopupAnimation = PopupAnimation.ScaleAlphaFromCenter
    ) {
        // Generic path for any BasePopupView: every builder flag comes from a parameter.
        // isViewMode defaults to true here, while the fixed helpers above mostly pass false.
        XPopup.Builder(context)
            .hasShadowBg(hasShadowBg)
            .isViewMode(isViewMode)
            .isDestroyOnDismiss(isDestroyOnDismiss)
            .dismissOnTouchOutside(isDismissOnTouchOutside)
            .dismissOnBackPressed(isDismissOnBackPressed)
            .enableDrag(enableDrag)
            .popupAnimation(popupAnimation)
            .autoOpenSoftInput(autoOpenSoftInput)
            .asCustom(popupView)
            .show()
    }
}
