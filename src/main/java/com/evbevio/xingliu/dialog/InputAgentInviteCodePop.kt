/*
 * A bottom popup in which the user types an agent invite code and submits it. onCreate binds the
 * layout, then wires a text watcher that enables the submit button only at exactly six characters,
 * and a debounced click that sends the code. On success, the request records that the agent can be
 * used and closes the popup; on failure, it shows the server's message as a toast. requestJob
 * keeps a second submit from starting while one is still running.
 */
package com.evbevio.xingliu.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.evbevio.android.R
import com.evbevio.android.databinding.DialogInputAgentInviteCodeBinding
import com.evbevio.xingliu.api.AgentHttpApiProvider
import com.evbevio.xingliu.manager.AgentInviteCodeManager
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.extensions.setOnDebouncedClickListener
import com.lxj.xpopup.core.BottomPopupView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class InputAgentInviteCodePop(private val mContext: Context):BottomPopupView(mContext){

    private var mBinding: DialogInputAgentInviteCodeBinding? = null
    override fun onCreate() {
        super.onCreate()
        if (bottomPopupContainer.childCount > 0) {
            mBinding = DialogInputAgentInviteCodeBinding.bind(bottomPopupContainer.getChildAt(0))
        }

        initListener()
    }

    private fun initListener(){

        // 输入框文本监听
        mBinding?.etInviteCode?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // 文本变化时的回调，实时更新按钮状态
                mBinding?.tvCommitBtn?.isEnabled = (s?.length == 6)
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun afterTextChanged(s: Editable?) {}
        })

        mBinding?.tvCommitBtn?.setOnDebouncedClickListener {
            // The text is sent as typed, with no trimming; the six-character rule is enforced only
            // through the button's enabled state.
            commitInviteCode(mBinding?.etInviteCode?.text.toString() )
        }
    }

    /**
     * This field is kept across clicks so that commitInviteCode can see whether an earlier request
     * is still running.
     */
    private var requestJob: Job ? = null
    private fun commitInviteCode(code:String){
        // 🔒 防止重复提交：检查是否已经在提交中
        if (requestJob?.isActive == true) {
            return
        }

        requestJob = lifecycleScope.launch {
            val resp = AgentHttpApiProvider.getAgentApiService().useAgentCode(mutableMapOf("code" to code))
            when(resp){
                is NetResult.Success -> {
                    AgentInviteCodeManager.setCanUseAgent(true)
                    dismiss()
                }
                is NetResult.Fail -> {
                    // When the message is null, nothing is shown and the popup stays open; because
                    // the job has ended, the next click can retry.
                    resp.msg?.let {
                        Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }



    override fun getImplLayoutId(): Int {
        return R.layout.dialog_input_agent_invite_code
    }



}
