/*
 * Centered dialog showing a caller-supplied image, title, detail text and one confirm button. The
 * title and button label default to string resources read from the given context when the dialog
 * is constructed. onCreate binds the layout, fills the views, then wires confirm, which runs the
 * caller's action and dismisses.
 */
package com.evbevio.xingliu.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import com.evbevio.android.R
import com.evbevio.android.databinding.DialogCenterGuideBinding
import com.lxj.xpopup.core.CenterPopupView

class CenterGuideDialog(
    context: Context,
    private val image: Drawable?,
    private val title: String = context.getString(R.string.confirm_dialog),
    private val detail: String = "",
    private val confirmText: String = context.getString(R.string.confirm),
    private val confirmAction: () -> Unit
) :
    CenterPopupView(context) {

    private var mBinding: DialogCenterGuideBinding? = null

    override fun onCreate() {
        super.onCreate()
        if (centerPopupContainer.childCount > 0) {
            mBinding = DialogCenterGuideBinding.bind(centerPopupContainer.getChildAt(0))
        }
        initView()
        initListener()
    }

    private fun initView() {
        mBinding?.ivDialogBg?.setImageDrawable(image)
        mBinding?.tvDialogTitle?.text = title
        mBinding?.tvDialogDetail?.text = detail
        mBinding?.btnConfirm?.text = confirmText
    }

    private fun initListener() {

        // confirmAction runs before dismiss, so it executes while the dialog is still showing.
        // This is the reverse of the order used by the delete dialogs.
        mBinding?.btnConfirm?.setOnClickListener {
            confirmAction()
            dismiss()
        }

    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_center_guide
    }

}
