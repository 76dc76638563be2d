/*
 * Shows a centered confirm popup whose title, content and cancel button appear only when given
 * non-empty text, while the confirm button always shows. onCreate binds the popup container's
 * first child to the generated binding, then fills the views and wires the clicks. Both of those
 * steps do nothing if no child was inflated. Each button runs its optional callback, then
 * dismisses the popup, then reports the click to the tracker.
 */
package com.evbevio.xingliu.dialog

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import com.evbevio.android.R
import com.evbevio.android.databinding.DialogCenterConfirmBinding
import com.lxj.xpopup.core.CenterPopupView
import com.quick.qt.analytics.autotrack.ClickTracker

/**
 * 通用带标题和内容的确认弹窗
 */
class CenterConfirmDialog(
    context: Context,
    private val title: String? = null,
    private val content: CharSequence? = null,
    private val confirmText: String = context.getString(R.string.confirm),
    private val confirmAction: (() -> Unit)? = null,
    private val cancelText: String? = null,
    private val cancelAction: (() -> Unit)? = null
) : CenterPopupView(context) {

    /**
     * Stays null until onCreate finds an inflated child, and every later step skips its work while
     * it is null.
     */
    private var mBinding: DialogCenterConfirmBinding? = null

    override fun onCreate() {
        super.onCreate()
        // The layout from getImplLayoutId is expected as the container's first child; if the
        // container is empty, binding is skipped.
        if (centerPopupContainer.childCount > 0) {
            mBinding = DialogCenterConfirmBinding.bind(centerPopupContainer.getChildAt(0))
        }
        // initView and initListener must run after binding, because both read mBinding.
        initView()
        initListener()
    }

    private fun initView() {
        mBinding?.let {
            if (title.isNullOrEmpty()) {
                it.tvDialogTitle.visibility = View.GONE
            } else {
                it.tvDialogTitle.text = title
                it.tvDialogTitle.visibility = View.VISIBLE
            }

            if (content.isNullOrEmpty()) {
                it.tvDialogContent.visibility = View.GONE
            } else {
                it.tvDialogContent.text = content
                // LinkMovementMethod lets clickable spans in a CharSequence respond to taps, and
                // the transparent highlight hides the tap flash.
                it.tvDialogContent.movementMethod = LinkMovementMethod.getInstance()
                it.tvDialogContent.highlightColor = Color.TRANSPARENT
                it.tvDialogContent.visibility = View.VISIBLE
            }

            it.btnConfirm.text = confirmText

            // An empty string counts the same as null, so passing "" hides the cancel button.
            if (cancelText.isNullOrEmpty()) {
                it.btnCancel.visibility = View.GONE
            } else {
                it.btnCancel.text = cancelText
                it.btnCancel.visibility = View.VISIBLE
            }
        }
    }

    private fun initListener() {
        mBinding?.let {
            it.btnConfirm?.setOnClickListener { view ->
                confirmAction?.invoke()
                // The callback runs before dismiss, so it runs while the popup is still showing.
                dismiss()
                ClickTracker.trackViewOnClick(view)
            }
        }

        mBinding?.let {
            it.btnCancel?.setOnClickListener { view ->
                cancelAction?.invoke()
                dismiss()
                ClickTracker.trackViewOnClick(view)
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_center_confirm
    }
}
