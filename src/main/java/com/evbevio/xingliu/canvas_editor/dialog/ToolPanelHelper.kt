/*
 * Builds and shows the canvas editor's tool popups with XPopup: command input, alpha adjustment,
 * text element editing, color picking, image download and format choice, definition modification
 * and image choice editing. Each method configures an XPopup.Builder, wraps a custom popup view
 * built from its arguments and shows it at once. Results come back only through the callbacks or
 * listener passed in, since the object keeps no state of its own. Every builder here sets
 * isDestroyOnDismiss(true) and hasShadowBg(false). The size check in showModifyDefinitionPanel is
 * the only branch that can end with no popup shown.
 */
package com.evbevio.xingliu.canvas_editor.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import com.evbevio.xingliu.canvas_editor.BrushChoiceRoute
import com.evbevio.xingliu.canvas_editor.R
import com.evbevio.xingliu.canvas_editor.dialog.edittext.ColorStrawPop
import com.evbevio.xingliu.canvas_editor.dialog.edittext.TextElementEditPop
import com.evbevio.xingliu.canvas_editor.dialog.edittext.listener.TextEditListener
import com.evbevio.xingliu.canvas_editor.dialog.tool.ChangeAlphaPanel
import com.evbevio.xingliu.canvas_editor.dialog.tool.CommandInputPop
import com.evbevio.xingliu.canvas_editor.dialog.tool.DownloadImagePanel
import com.evbevio.xingliu.canvas_editor.dialog.tool.ImageChoiceEditorDialog
import com.evbevio.xingliu.canvas_editor.dialog.tool.ModifyDefinitionPanel
import com.evbevio.xingliu.canvas_editor.elements.ImageElement
import com.evbevio.xingliu.canvas_editor.elements.TextElement
import com.evbevio.xingliu.tool.extensions.showShortToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

object ToolPanelHelper {
    fun showCommandInputPop(
        context: Context,
        sendCommandCallBack: (String) -> Unit
    ) {
        // The soft keyboard opens together with the popup, and CommandInputPop receives
        // sendCommandCallBack unchanged.
        XPopup.Builder(context)
            .autoOpenSoftInput(true)
            .isDestroyOnDismiss(true)
            .hasShadowBg(false)
            .dismissOnTouchOutside(true)
            .asCustom(CommandInputPop(context, sendCommandCallBack))
            .show()
    }

    /**
     * 打开【调整透明度】弹窗
     * @param currentAlpha
     * @param onAlphaChange
     * @param onAlphaStopChange
     */
    fun showChangeAlphaPanel(
        context: Context,
        currentAlpha: Int,
        onAlphaChange: ((Int) -> Unit)? = null,
        onAlphaStopChange: ((Int, Int) -> Unit)? = null
    ) {
        // currentAlpha and both optional callbacks are forwarded to ChangeAlphaPanel as given,
        // including when they are null.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .hasShadowBg(false)
            .dismissOnTouchOutside(true)
            .asCustom(ChangeAlphaPanel(context, currentAlpha, onAlphaChange, onAlphaStopChange))
            .show()
    }

    /**
     * 打开【文字元素Pop】弹窗
     */
    internal fun showTextElementEditPop(
        context: Context,
        textElementBuilder: TextElement.Builder,
        selectPanel: Int = 111,
        textEditListener: TextEditListener
    ) {
        // The popup is not moved up when the keyboard appears, and the keyboard is not opened
        // automatically. selectPanel is forwarded unchanged and is 111 when the caller omits it.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .hasShadowBg(false)
            .moveUpToKeyboard(false)
            .dismissOnTouchOutside(true)
            .autoOpenSoftInput(false)
            .asCustom(TextElementEditPop(context, textElementBuilder, selectPanel, textEditListener))
            .show()
    }

    /**
     * 取色弹窗
     */
    internal fun showColorStrawPop(
        activity: Activity,
        colorCallBack: ((Int) -> Unit),
    ) {
        val context = activity
        // Touching outside does not close this popup, and it has no animation and cannot be
        // dragged. The cancel and complete buttons in ColorStrawPop are what call dismiss.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .popupAnimation(PopupAnimation.NoAnimation)
            .enableDrag(false)
            .autoOpenSoftInput(false)
            .asCustom(ColorStrawPop(context, colorCallBack))
            .show()
    }

    /**
     * 打开【保存图片】弹窗
     * @param context Context
     * @param onDownloadImgBtnClick ((Int) -> Unit)?
     */
    internal fun showDownloadImgPanel(
        context: Context,
        onDownloadImgBtnClick: ((Int) -> Unit)? = null
    ) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .hasShadowBg(false)
            .dismissOnTouchOutside(true)
            .asCustom(DownloadImagePanel(context, onDownloadImgBtnClick))
            .show()
    }


    /**
     * 打开【图片格式选择】弹窗
     * @param view View
     * @param currentFormat Int
     * @param onFormatSelected ((Int) -> Unit)?
     */
    internal fun showDownloadImgFormatSelectPanel(
        view: View,
        currentFormat: Int,
        onFormatSelected: ((Int) -> Unit)? = null
    ) {
        // atView anchors the popup to the given view, and that view's context is used for both the
        // builder and the panel.
        XPopup.Builder(view.context).atView(view)
            .isDestroyOnDismiss(true)
            .hasShadowBg(false)
            .dismissOnTouchOutside(true)
            .asCustom(DownloadImagePanel.ImageFormatPanel(view.context, currentFormat, onFormatSelected))
            .show()
    }

    /**
     * 修改画质
     * @param context Context
     * @param imageElement ImageElement
     * @param autoUpscale Boolean
     * @param onUpscaleSucceed ((Bitmap) -> Unit)?
     */
    internal fun showModifyDefinitionPanel(
        context: Context,
        imageElement: ImageElement,
        autoUpscale: Boolean = false,
        onUpscaleSucceed: ((Bitmap) -> Unit)? = null
    ) {
        // Width and height are each checked against 2500 inclusive. For example, 2500x2400 opens
        // the panel, while 2501x100 shows the toast instead.
        val imageSize = imageElement.currentImageSize
        if (imageSize.width <= 2500 && imageSize.height <= 2500) {
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .hasShadowBg(false)
                .dismissOnTouchOutside(true)
                .asCustom(ModifyDefinitionPanel(context, imageElement, autoUpscale, onUpscaleSucceed))
                .show()
        } else {
            // The same limit of 2500 is passed as the format argument of the string resource, so
            // the message matches the check.
            context.showShortToast(context.getString(R.string.canvas_upscale_before_limit, 2500))
            return
        }
    }


    /**
     * 进入到图片选择编辑页面
     */
    internal fun enterImageChoiceEditorPage(
        context: Context,
        editorImage: Bitmap,
        onChoiceResultListener: ImageChoiceEditorDialog.ChoiceResultListener? = null,
        route:BrushChoiceRoute? = null
    ) {
        // The editor image, the optional result listener and the optional route are all passed
        // straight into ImageChoiceEditorDialog. Touching outside closes it.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .hasShadowBg(false)
            .moveUpToKeyboard(false)
            .autoOpenSoftInput(false)
            .autoFocusEditText(false)
            .autoOpenSoftInput(false)
            .dismissOnTouchOutside(true)
            .asCustom(ImageChoiceEditorDialog(context, editorImage, onChoiceResultListener,route))
            .show()
    }
}
