/*
 * Bottom sheet offering two routes to agent status: applying, or entering an invite code. onCreate
 * binds the layout inflated from getImplLayoutId and then wires both buttons. Each click first
 * goes through loginIntercept. Only a logged-in user is handed the matching popup from
 * AgentInviteCodeManager, after which this sheet dismisses itself.
 */
package com.evbevio.xingliu.dialog

import android.content.Context
import com.evbevio.android.R
import com.evbevio.android.databinding.DialogApplyAgentGuideBinding
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.manager.AgentInviteCodeManager
import com.evbevio.xingliu.manager.LoginManager
import com.evbevio.xingliu.tool.extensions.setOnDebouncedClickListener
import com.lxj.xpopup.core.BottomPopupView

class ApplyAgentGuidePop(private val mContext: Context) :
    BottomPopupView(mContext) {

    /**
     * Stays null if the container has no child view, in which case every ?. call below is skipped
     * and neither button gets a listener.
     */
    private var mBinding: DialogApplyAgentGuideBinding? = null

    override fun onCreate() {
        super.onCreate()
        if (bottomPopupContainer.childCount > 0) {
            mBinding = DialogApplyAgentGuideBinding.bind(bottomPopupContainer.getChildAt(0))
        }
        initListener()
    }

    private fun initListener() {
        // 申请UP主
        mBinding?.tvApplyUseBtn?.setOnDebouncedClickListener {
            if (loginIntercept()) {
                return@setOnDebouncedClickListener
            }
            AgentInviteCodeManager.showApplyAgentPop(mContext)
            dismiss()
        }

        // 输入邀请码
        mBinding?.tvInputInviteCodeBtn?.setOnDebouncedClickListener {
            if (loginIntercept()) {
                return@setOnDebouncedClickListener
            }
            AgentInviteCodeManager.showInputAgentInviteCodePop(mContext)
            dismiss()
        }

    }

    /**
     * Returns true when the click must stop. A null from isLogin counts as logged out, so
     * one-click login is started and the sheet stays open.
     */
    private fun loginIntercept(): Boolean {
        val isLogin = UserManager.isLogin() ?: false
        if (!isLogin) {
            LoginManager.requestOneClickLoginAutoSwitch(mContext)
        }
        return !isLogin
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_apply_agent_guide
    }

}
