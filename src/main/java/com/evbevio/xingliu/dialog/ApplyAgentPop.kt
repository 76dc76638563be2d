/*
 * Bottom sheet where the user types a reason and submits an agent application. The submit button
 * follows whether the input is empty and checks for a bound phone number. It then posts the text
 * under the key "reason" through a single coroutine kept in requestJob. On success the form is
 * swapped for a success card whose OK button closes the sheet. On failure the server message is
 * toasted and the form stays as it was.
 */
package com.evbevio.xingliu.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.evbevio.android.R
import com.evbevio.android.databinding.DialogApplyAgentBinding
import com.evbevio.xingliu.activity.login.BindPhoneActivity
import com.evbevio.xingliu.api.AgentHttpApiProvider
import com.evbevio.xingliu.constants.BindPhonePageSource
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.extensions.hideSoftInput
import com.evbevio.xingliu.tool.extensions.setOnDebouncedClickListener
import com.lxj.xpopup.core.BottomPopupView
import kotlinx.coroutines.launch

class ApplyAgentPop(mContext: Context) :
    BottomPopupView(mContext) {

    private var mBinding: DialogApplyAgentBinding? = null
    /**
     * Holds the submission in flight, so a second tap while it runs is ignored instead of sending
     * a duplicate request.
     */
    private var requestJob: kotlinx.coroutines.Job? = null

    override fun onCreate() {
        super.onCreate()
        if (bottomPopupContainer.childCount > 0) {
            mBinding = DialogApplyAgentBinding.bind(bottomPopupContainer.getChildAt(0))
        }
        initListener()
    }

    private fun initListener() {
        // 输入框变化监听
        mBinding?.etApplyContent?.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Re-evaluated on every edit: typing "a" enables submit, and deleting back to an
                // empty field disables it again.
                mBinding?.tvApplyUseBtn?.isEnabled = !s.isNullOrEmpty()
            }
            override fun afterTextChanged(s: Editable?) { }
        })

        // 提交UP主申请
        mBinding?.tvApplyUseBtn?.setOnDebouncedClickListener {
            if (bindPhoneIntercept()) {
                return@setOnDebouncedClickListener
            }
            commitApply(mBinding?.etApplyContent?.text.toString())
        }

        // 申请成功，点击确定按钮
        mBinding?.tvOkBtn?.setOnDebouncedClickListener {
            dismiss()
        }

    }


    private fun commitApply(applyContent: String) {
        mBinding?.etApplyContent?.let { hideSoftInput(it) }
        // The keyboard is hidden before this guard, so even an ignored repeat tap still closes it.
        // The guard then drops the tap while the earlier request is active.
        if (requestJob?.isActive == true) {
            return
        }
        requestJob = lifecycleScope.launch {
            when(val result = AgentHttpApiProvider.agentApiService.applyAgentCode(mutableMapOf("reason" to applyContent))) {
                is NetResult.Success -> applySuccess()
                is NetResult.Fail -> {
                    // A Fail without a message shows nothing, leaving the user on the unchanged
                    // form with no feedback.
                    result.msg?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
                }
            }
        }

    }

    /**
     * 申请提交成功，显示成功提示界面
     */
    internal fun applySuccess() {
        // The views are swapped in place rather than dismissing, so the sheet stays open until
        // tvOkBtn is tapped.
        mBinding?.clApplyContent?.visibility = View.GONE
        mBinding?.cvApplySucceedContent?.visibility = View.VISIBLE
    }

    /**
     * 绑定手机号拦截，没有绑定手机号则跳转到绑定手机号页面，需要绑定手机号之后才能解除该拦截
     * @return true  拦截绑手机号
     */
    private fun bindPhoneIntercept(): Boolean {
        val needsBindPhone = UserManager.phoneNumber.isNullOrEmpty()
        // A null and an empty phone number both count as unbound. The bind page opens while this
        // sheet stays open, so the user has to tap submit again afterwards.
        if (needsBindPhone) {
            BindPhoneActivity.StartActivity.start(context, BindPhonePageSource.AGENT)
        }
        return needsBindPhone
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_apply_agent
    }

}
