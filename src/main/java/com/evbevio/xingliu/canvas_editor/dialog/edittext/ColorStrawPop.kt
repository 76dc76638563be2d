/*
 * A full-screen popup that lets the user pick a color from a capture of the canvas editor dialog
 * currently on screen. onCreate binds the layout first, then loads the picker image, then wires
 * the buttons. Binding must come first because the later steps reach views only through mBinding
 * with safe calls, so they silently do nothing while it is null. A picked color appears as text in
 * tvColor, and Complete parses that text into an int for colorCallBack.
 */
package com.evbevio.xingliu.canvas_editor.dialog.edittext

import android.content.Context
import android.graphics.Color
import com.evbevio.xingliu.canvas_editor.CanvasEntry
import com.evbevio.xingliu.canvas_editor.R
import com.evbevio.xingliu.canvas_editor.databinding.CanvasPopColorStrawBinding
import com.evbevio.xingliu.canvas_editor.weight.colorpicker.isValidColor
import com.evbevio.xingliu.canvas_editor.weight.colorpicker.toColorStringNoAlpha
import com.evbevio.xingliu.component.uicomponent.util.XLBitmapUtils
import com.evbevio.xingliu.tool.extensions.setOnDebouncedClickListener
import com.lxj.xpopup.impl.FullScreenPopupView

internal class ColorStrawPop(mContext: Context, private val colorCallBack: (Int) -> Unit) : FullScreenPopupView(mContext) {

    /**
     * Stays null until initViewBinding finds the inflated layout in fullPopupContainer.
     */
    private var mBinding: CanvasPopColorStrawBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.canvas_pop_color_straw
    }

    override fun onCreate() {
        super.onCreate()
        initViewBinding()
        initPickerView()
        initListener()
    }

    private fun initListener() {
        mBinding?.apply {
            tvCancel.setOnDebouncedClickListener {  //取消
                dismiss()
            }

            tvComplete.setOnDebouncedClickListener {  //完成
                // The result is read back from the displayed text. If the text is not a valid
                // color, for example because nothing was picked yet, the callback is skipped but
                // the popup still closes.
                val color: String = tvColor.text.toString()
                if (color.isValidColor()) {
                    colorCallBack.invoke(Color.parseColor(color))
                }
                dismiss()
            }
        }
    }

    private fun initPickerView() {
       val dialog = CanvasEntry.currentShowCanvasEditorDialog
        // If there is no editor dialog, or it is not showing, no image is loaded and tvColor is
        // never updated by picking.
        if( dialog == null || !dialog.isShow) {
            return
        }

        // runCatching discards any failure in capturing the dialog or setting the image, and the
        // popup stays open without a picker image.
        runCatching {
            val bitmap = XLBitmapUtils.getBitmapForView(dialog)
            // 取色结果以不带透明度的色值显示
            mBinding?.colorStrawView?.setImageBitmap(bitmap) { color ->
                mBinding?.tvColor?.text = color.toColorStringNoAlpha()
            }
        }

    }

    private fun initViewBinding() {
        // If the container has no child, no binding is created and mBinding stays null.
        if (fullPopupContainer.childCount > 0) {
            mBinding = CanvasPopColorStrawBinding.bind(fullPopupContainer.getChildAt(0))
        }
    }

}
