/*
 * Shows a centered popup that plays an animated GIF while it is open. onCreate binds the inflated
 * layout, onShow loads the GIF into that binding, and onDismiss clears the request, so both later
 * steps rely on the binding made in onCreate.
 */
package com.evbevio.xingliu.dialog.loading

import android.content.Context

import com.bumptech.glide.Glide
import com.evbevio.android.R
import com.evbevio.android.databinding.DialogSimpleLoadingBinding
import com.lxj.xpopup.core.CenterPopupView

class SimpleLoadingDialog(context: Context) : CenterPopupView(context) {

    private var mBinding: DialogSimpleLoadingBinding? = null

    override fun onCreate() {
        super.onCreate()
        // If the container has no child, the binding stays null and the later Glide calls are
        // skipped.
        if (centerPopupContainer.childCount > 0){
            val view = centerPopupContainer.getChildAt(0)
            mBinding = DialogSimpleLoadingBinding.bind(view)
        }
    }

    override fun onShow() {
        if (!activity.isDestroyed && !activity.isFinishing && mBinding != null) {
            Glide.with(context).asGif().load(R.drawable.loading).into(mBinding!!.ivLoading)
        }
        super.onShow()
    }

    override fun onDismiss() {
        super.onDismiss()
        if (mBinding != null) {
            Glide.with(context).clear(mBinding!!.ivLoading)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_simple_loading
    }
}
