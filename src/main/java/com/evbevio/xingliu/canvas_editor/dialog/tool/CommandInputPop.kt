/*
 * 提示词输入的底部弹窗。每次文本变化后，按去掉首尾空白后的内容是否为空，决定发送按钮是否可用。点击发送时先收起键盘并读取 UserManager 的剩余算力：小于 1
 * 时提示算力不足，发事件打开会员支付弹窗后直接返回；否则把去空白后的文本交给 sendCommandCallBack 并关闭弹窗。键盘从弹出变为收起时，弹窗也会关闭。
 */
package com.evbevio.xingliu.canvas_editor.dialog.tool

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import com.evbevio.xingliu.canvas_editor.R
import com.evbevio.xingliu.canvas_editor.databinding.CanvasPopCommandInputBinding
import com.evbevio.xingliu.data.event.Events
import com.evbevio.xingliu.data.event.LiveEventBusUtil
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.tool.extensions.showShortToast
import com.lxj.xpopup.core.BottomPopupView
import com.quick.qt.analytics.autotrack.ClickTracker

/**
 * 提示词输入Pop
 */
class CommandInputPop(
    context: Context,
    private val sendCommandCallBack: (String) -> Unit
) : BottomPopupView(context) {

    /**
     * 上一次收到的键盘高度，用来判断键盘是否从弹出变为收起。
     */
    private var keyboardHeight: Int = 0

    private var mBinding: CanvasPopCommandInputBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.canvas_pop_command_input
    }

    override fun onCreate() {
        super.onCreate()
        if (bottomPopupContainer.childCount > 0) {
            mBinding = CanvasPopCommandInputBinding.bind(bottomPopupContainer.getChildAt(0))
        }

        mBinding?.etCommandInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkCanSend()
            }
        })

        // 每次点击都会上报埋点，算力不足提前返回的分支也会。
        mBinding?.btnSend?.setOnClickListener { view ->
            dismissOrHideSoftInput()
            // 查询算力
            val leftPower: String? = UserManager.leftPower
            // 为空或不是整数的值都按 0 处理，例如 null 或 "abc" 都会走算力不足分支。
            val leftPowerValue = leftPower?.toIntOrNull() ?: 0
            if (leftPowerValue < 1) {
                dismissOrHideSoftInput()
                context.showShortToast(context.getString(com.evbevio.xingliu.data.R.string.insufficient_computing_power))
                LiveEventBusUtil.post(Events.EVENT_OPEN_VIP_PAY_DIALOG,"from_canvas_command_btn_insufficient_quota")
                ClickTracker.trackViewOnClick(view)
                return@setOnClickListener
            }

            val commandText = mBinding?.etCommandInput?.text.toString().trim()
            // 空白文本不回调，也不关闭弹窗。
            if (commandText.isNotEmpty()) {
                sendCommandCallBack(commandText)
                dismiss()
            }
            ClickTracker.trackViewOnClick(view)
        }
    }

    private fun checkCanSend() {
        val commandText = mBinding?.etCommandInput?.text.toString().trim()
        val canSend = commandText.isNotEmpty()
        // 只有状态变化时才写 isEnabled，避免每输入一个字就重复设置。
        if (mBinding?.btnSend?.isEnabled != canSend) {
            mBinding?.btnSend?.isEnabled = canSend
        }
    }


    override fun onKeyboardHeightChange(height: Int) {
        super.onKeyboardHeightChange(height)
        // 只有从大于 0 变为 0 才关闭弹窗，所以弹窗刚打开时收到的高度 0 不会关闭它。
        if (keyboardHeight > 0 && height == 0) {
            dismiss()
        }
        keyboardHeight = height
    }
}
