/*
 * Shows the state of an agent reply as one of four values held in an ObservableInt, which the
 * layout binding receives through setAgentLoadingView. Each state method returns early when that
 * state is already current. Otherwise it stores the state and plays or cancels the two loading
 * animations: thinking and waiting each play their own and cancel the other, while error and
 * complete cancel both. The retry button only forwards to the listener set through
 * setOnRetryListener.
 */
package com.evbevio.xingliu.view.agent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import com.evbevio.android.R
import com.evbevio.android.databinding.AgentReplyLoadingLayoutBinding
import com.quick.qt.analytics.autotrack.ClickTracker

class AgentLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    companion object {
        const val THINK_ING = 0
        const val WAIT_REPLY = 1
        const val REPLY_ERROR = 2
        const val REPLY_COMPLETE = 3
    }

    /**
     * Starting at REPLY_COMPLETE makes a first replyComplete() call a no-op.
     */
    val uiState = ObservableInt(REPLY_COMPLETE)

    /**
     * Declared before init, so it is inflated and attached to this view before the init block
     * binds it.
     */
    private val binding: AgentReplyLoadingLayoutBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.agent_reply_loading_layout, this, true)

    private var onRetryListener: (() -> Unit)? = null

    init {
        binding.setAgentLoadingView(this)
        binding.retryReplyBtn.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                onRetryListener?.invoke()
                ClickTracker.trackViewOnClick(v)
            }
        })
    }

    fun thinking() {
        if (uiState.get() == THINK_ING) {
            return
        }
        uiState.set(THINK_ING)
        binding.thinkingLoadingView.playAnimation()
        binding.waitReplyLoadingView.cancelAnimation()
    }

    fun waitReply() {
        if (uiState.get() == WAIT_REPLY) {
            return
        }
        uiState.set(WAIT_REPLY)
        binding.thinkingLoadingView.cancelAnimation()
        binding.waitReplyLoadingView.playAnimation()
    }

    fun replyError() {
        if (uiState.get() == REPLY_ERROR) {
            return
        }
        uiState.set(REPLY_ERROR)
        binding.thinkingLoadingView.cancelAnimation()
        binding.waitReplyLoadingView.cancelAnimation()
    }

    fun replyComplete() {
        if (uiState.get() == REPLY_COMPLETE) {
            return
        }
        uiState.set(REPLY_COMPLETE)
        binding.thinkingLoadingView.cancelAnimation()
        binding.waitReplyLoadingView.cancelAnimation()
    }

    /**
     * Returns this so it can be chained after construction.
     */
    fun setOnRetryListener(onRetryListener: (() -> Unit)?): AgentLoadingView {
        this.onRetryListener = onRetryListener
        return this
    }

    fun isThinking(): Boolean {
        return uiState.get() == THINK_ING
    }

    fun isError(): Boolean {
        return uiState.get() == REPLY_ERROR
    }
}
