/*
 * Shows a bottom popup that hosts a caller-supplied view under an optional title, with its height
 * capped at a caller-given value or else at 80% of the screen.
 */
package com.evbevio.xingliu.base.dialog

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity

import com.evbevio.xingliu.base.R
import com.evbevio.xingliu.base.databinding.BaseDialogBottomStickLayoutBinding
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

class BottomStickDialog(val activity: FragmentActivity,
                        val titleText: String?,
                        val contentView: View,
                        val dialogMaxHeight: Int) : BottomPopupView(activity) {
    private var mBinding: BaseDialogBottomStickLayoutBinding? = null


    override fun getImplLayoutId(): Int {
        return R.layout.base_dialog_bottom_stick_layout
    }

    override fun onCreate() {
        super.onCreate()

        (context as Activity).window.navigationBarColor = Color.TRANSPARENT

        if (bottomPopupContainer.childCount != 0) {
            mBinding = DataBindingUtil.bind(bottomPopupContainer.getChildAt(0))
        }
        initView()

    }

    private fun initView() {
        // Android allows a view only one parent, so contentView must not already be attached
        // elsewhere when the popup is created.
        mBinding?.flContent?.addView(contentView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))

        if (titleText.isNullOrEmpty()) {
            mBinding?.tvTitle?.visibility = View.GONE
        } else {
            mBinding?.tvTitle?.text = titleText
        }

    }


    override fun onDismiss() {
        super.onDismiss()

        mBinding = null
    }

    override fun getMaxHeight(): Int {
        // A value of 0 or below falls back to 80% of the screen height, so a 2000 px screen gives
        // 1600 px.
        return if (dialogMaxHeight > 0) {
            dialogMaxHeight
        } else (XPopupUtils.getScreenHeight(context) * .8f).toInt()
    }
}
