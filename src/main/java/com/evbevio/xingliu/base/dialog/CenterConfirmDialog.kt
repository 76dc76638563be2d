/*
 * Shows a centered confirmation dialog with an optional title, content and cancel button, plus a
 * confirm button that is always shown and whose text defaults to the base_confirm string. onCreate
 * binds the layout from the container's first child, initView fills it, and initListener wires the
 * buttons. Each button runs its optional callback, dismisses the dialog and then reports the click
 * to ClickTracker.
 */
package com.evbevio.xingliu.base.dialog

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View

import com.evbevio.xingliu.base.R
import com.evbevio.xingliu.base.databinding.BaseDialogCenterConfirmBinding
import com.lxj.xpopup.core.CenterPopupView
import com.quick.qt.analytics.autotrack.ClickTracker

class CenterConfirmDialog(
    context: Context,
    private val title: String? = null,
    private val content: CharSequence? = null,
    private val confirmText: String = context.getString(R.string.base_confirm),
    private val confirmAction: (() -> Unit)? = null,
    private val cancelText: String? = null,
    private val cancelAction: (() -> Unit)? = null
) : CenterPopupView(context) {

    private var mBinding: BaseDialogCenterConfirmBinding? = null

    override fun getImplLayoutId(): Int = R.layout.base_dialog_center_confirm
    override fun onCreate() {
        super.onCreate()
        // Without a child the binding stays null, so the dialog stays unfilled and its buttons get
        // no handlers.
        if (centerPopupContainer.childCount > 0) {
            mBinding = BaseDialogCenterConfirmBinding.bind(centerPopupContainer.getChildAt(0))
        }
        initView()
        initListener()
    }

    private fun initListener() {
        mBinding?.btnConfirm?.setOnClickListener {
            // The callback runs before dismiss(), and the click is tracked only after both.
            confirmAction?.invoke()
            dismiss()
            ClickTracker.trackViewOnClick(it)
        }
        mBinding?.btnCancel?.setOnClickListener {
            cancelAction?.invoke()
            dismiss()
            ClickTracker.trackViewOnClick(it)
        }
    }

    private fun initView() {
        mBinding?.apply {
            if (title.isNullOrEmpty()) {
                tvDialogTitle.visibility = View.GONE
            } else {
                tvDialogTitle.text = title
                tvDialogTitle.visibility = View.VISIBLE
            }
            if (content.isNullOrEmpty()) {
                tvDialogContent.visibility = View.GONE
            } else {
                tvDialogContent.apply {
                    text = content
                    // Lets clickable spans in a styled CharSequence respond to taps, and the
                    // transparent highlight keeps a tapped span from being tinted.
                    movementMethod = LinkMovementMethod.getInstance()
                    highlightColor = Color.TRANSPARENT
                    visibility = View.VISIBLE
                }
            }
            // The qualifier binds these names to the dialog's properties inside the binding's
            // apply scope.
            btnConfirm.text = this@CenterConfirmDialog.confirmText
            if (cancelText.isNullOrEmpty()) {
                btnCancel.visibility = View.GONE
            } else {
                btnCancel.text = this@CenterConfirmDialog.cancelText
                btnCancel.visibility = View.VISIBLE
            }
        }
    }
}
