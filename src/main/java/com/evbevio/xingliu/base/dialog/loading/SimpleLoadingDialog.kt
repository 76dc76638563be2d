/*
 * Shows a centered popup with a continuously spinning loading icon and an optional line of text.
 * onCreate binds the already inflated content view and fills in the text. onShow starts the
 * rotation animator and onDismiss stops it, so the animator lives only while the popup is showing.
 * The animator rotates the icon only through mBinding, so the spin has no visible effect if
 * binding never happened.
 */
package com.evbevio.xingliu.base.dialog.loading

import android.animation.ValueAnimator
import android.content.Context
import android.view.animation.LinearInterpolator
import com.evbevio.xingliu.base.R
import com.evbevio.xingliu.base.databinding.BaseDialogSimpleLoadingBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * 自定义旋转动画加载弹窗
 * 显示一个旋转的loading图标和描述文字
 * 使用XPopup框架实现
 */
class SimpleLoadingDialog(
    context: Context,
    private val desc: String? = null,
    private val onDismiss: (() -> Unit)? = null,
) : CenterPopupView(context) {
    /**
     * Stays null when the popup container has no child. Every use goes through safe calls, so the
     * text and rotation updates then do nothing.
     */
    private var mBinding: BaseDialogSimpleLoadingBinding? = null

    private var loadingAnimator: ValueAnimator? = null

    override fun getImplLayoutId(): Int = R.layout.base_dialog_simple_loading

    override fun onCreate() {
        super.onCreate()

        // 初始化绑定
        if (centerPopupContainer.childCount > 0) {
            // Binds to the view the popup framework already inflated from getImplLayoutId instead
            // of inflating a second copy.
            val contentView = centerPopupContainer.getChildAt(0)
            mBinding = BaseDialogSimpleLoadingBinding.bind(contentView)
        }

        // 设置描述文字
        if (!desc.isNullOrEmpty()) {
            // The description is shown only for a non-empty desc; otherwise tvDesc keeps whatever
            // visibility the layout gives it.
            mBinding?.tvDesc?.visibility = VISIBLE
            mBinding?.tvDesc?.text = desc
        }
    }

    /**
     * 开始旋转动画
     */
    private fun startLoadingAnimation() {
        // Cancelling first keeps a repeated show from leaving two animators writing the same
        // icon's rotation.
        loadingAnimator?.cancel()
        loadingAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
            duration = 1000 // 1秒转一圈
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                val rotation = animation.animatedValue as Float
                mBinding?.ivLoading?.rotation = rotation
            }
        }
        loadingAnimator?.start()
    }

    /**
     * 停止旋转动画
     */
    private fun stopLoadingAnimation() {
        loadingAnimator?.cancel()
        loadingAnimator = null
    }

    override fun onShow() {
        // The spin is started before the superclass runs its own show handling.
        startLoadingAnimation()
        super.onShow()
    }

    override fun onDismiss() {
        // The caller's callback runs first, before the superclass dismiss work and before the
        // animator is stopped.
        onDismiss?.invoke()
        super.onDismiss()
        // Clearing the field means the next show builds a fresh animator.
        stopLoadingAnimation()
    }
}
