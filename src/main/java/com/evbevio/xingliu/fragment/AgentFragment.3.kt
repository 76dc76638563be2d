package com.evbevio.xingliu.fragment

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.effective.android.panel.PanelSwitchHelper
import com.evbevio.android.R
import com.evbevio.android.databinding.FragmentAgentBinding
import com.evbevio.xingliu.adapter.ChatStreamAdapter
import com.evbevio.xingliu.analytics.qt.QtCustomTracker
import com.evbevio.xingliu.base.LibBaseFragment
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.manager.AgentInviteCodeManager
import com.evbevio.xingliu.tool.KVStoreUtil
import com.evbevio.xingliu.tool.extensions.setOnDebouncedClickListener
import com.evbevio.xingliu.utils.randomAgentSayHi
import com.evbevio.xingliu.utils.extensions.isInterceptedByUserLogin
import com.evbevio.xingliu.view.agent.AgentChatDialog
import com.quick.qt.analytics.autotrack.ClickTracker
import com.shuyu.gsyvideoplayer.GSYVideoManager

/**
 * @title: Agent tab
 */
class AgentFragment : LibBaseFragment<FragmentAgentBinding>() {
    private lateinit var chatLayoutManager: LinearLayoutManager

    private var mPanelHelper: PanelSwitchHelper? = null

    // chat
    private var chatAdapter: ChatStreamAdapter? = null
    private var mChatDialog: AgentChatDialog? = null
    private var isCanScrollToBottom = false


    private fun loadGuideView() {
        if (AgentInviteCodeManager.canUseAgent_2) {
            // 可用，加载新Chat引导view
            binding?.llInviteCodeGuide?.visibility = View.GONE
            binding?.llNewChatGuide?.visibility = View.VISIBLE
            // A null free count counts as 0. Exactly 1 uses the single-use text, 2 or more uses
            // the text with the count, and 0 or a negative count falls back to a random greeting.
            binding?.tvNewChatContent?.text = when (mAgentViewModel.freeCount.value ?: 0) {
                1 -> {
                    context?.getString(R.string.agent_once_free_experience_guide_remind)
                }
                in 2..Int.MAX_VALUE -> {
                    context?.getString(
                        R.string.agent_more_free_experience_guide_remind,
                        mAgentViewModel.freeCount.value ?: 0
                    )
                }
                else ->{
                    randomAgentSayHi()
                }
            }
            // 刷新活动提示
            updateChatDialogActivityTips()
        } else {
            // Without agent access, the invite-code guide replaces the new-chat guide and the
            // activity tips are hidden.
            binding?.llInviteCodeGuide?.visibility = View.VISIBLE
            binding?.llNewChatGuide?.visibility = View.GONE
            binding?.dialogAgentChat?.flActivityTips?.visibility = View.GONE
        }
    }

    /**
     * Hides both guides and the activity tips together.
     */
    private fun hideGuideView() {
        binding?.llNewChatGuide?.visibility = View.GONE
        binding?.llInviteCodeGuide?.visibility = View.GONE
        binding?.dialogAgentChat?.flActivityTips?.visibility = View.GONE
    }

    // 更新chatDialog的活动提示
    private fun updateChatDialogActivityTips() {
        // Tips show only while the message list is empty, the activity switch is on, the user is
        // not VIP, and the tips have not been shown before. A null adapter or config hides them.
        val isTipsShow = chatAdapter?.data?.isEmpty() == true &&                   // 消息列表为空
            !((mAgentViewModel.activityConfig.value?.activitySwitch != true) ||     // 活动关闭
                (UserManager.isVip() == true) ||                                  // vip用户
                KVStoreUtil.getSPBoolean("AGENT_DISCOUNT_ACTIVITY_TIPS_SHOWED", false))   // 已展示
        // Passing null clears the tip in the dialog.
        mChatDialog?.setActivityTips(if (isTipsShow) mAgentViewModel.activityConfig.value?.remark else null)
    }

    private fun updateChatDialogRemind() {
        val num = mAgentViewModel.freeCount.value ?: 0
        mChatDialog?.setDiscountRemind(
            when {
                // Remaining free uses take priority over the activity remark. The remark is shown
                // only to VIP users while the activity is on, and anything else clears the
                // reminder.
                num > 0 -> {
                    context?.getString(R.string.agent_free_count_remind,
                        mAgentViewModel.freeCount.value ?: 0)
                }
                mAgentViewModel.activityConfig.value?.activitySwitch == true && UserManager.isVip() == true -> {
                    mAgentViewModel.activityConfig.value?.remark
                }
                else -> {
                    null
                }
            }
        )
    }

    private fun initListener() {
        binding?.apply {
            // 打开历史会话列表抽屉
            btnShowMenu.setOnDebouncedClickListener {
                mPanelHelper?.hookSystemBackByPanelSwitcher()
                openHistoryDataDrawer()
            }
            // new chat
            btnNewChat.setOnDebouncedClickListener {
                // chat数据埋点
                QtCustomTracker.trackEvent(
                    "click",
                    mutableMapOf(
                        "page_id" to "agent_page",
                        "click_type" to "new_chat",
                        "is_vip_user" to if (UserManager.isVip() == true) 1 else 0,
                        "is_login" to if (UserManager.isLogin() == true) 1 else 0
                    )
                )
                // The click is tracked before the login check, so it is recorded even when the
                // user is sent to log in instead.
                if ((context as Activity).isInterceptedByUserLogin()) return@setOnDebouncedClickListener
                newChat()
            }
            // 邀请码
            tvInputInviteCodeBtn.setOnDebouncedClickListener {
                // Invite-code and beta-apply popups both require a logged-in user.
                if (loginIntercept()) return@setOnDebouncedClickListener
                AgentInviteCodeManager.showInputAgentInviteCodePop(requireContext())
            }
            // 申请内测
            tvApplyUseBtn.setOnDebouncedClickListener {
                if (loginIntercept()) return@setOnDebouncedClickListener
                AgentInviteCodeManager.showApplyAgentPop(requireContext())
            }
            // 跳充值页
            tvLeftPower.setOnClickListener {
                intentVipPayPage()
                // 埋点:chat
                QtCustomTracker.trackEvent(
                    "click",
                    mutableMapOf(
                        "page_id" to "agent_page",
                        "click_type" to "credit",
                        "is_vip_user" to if (UserManager.isVip() == true) 1 else 0,
                        "is_login" to if (UserManager.isLogin() == true) 1 else 0
                    )
                )
                ClickTracker.trackViewOnClick(it)
            }

        }

        binding?.rvChatStream?.apply {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val first: Int = chatLayoutManager.findFirstVisibleItemPosition()
                    val last: Int = chatLayoutManager.findLastVisibleItemPosition()
                    val playPosition = GSYVideoManager.instance().playPosition

                    // A video is playing (position is not negative) and its row has scrolled out
                    // of the visible range. In full screen the player no longer sits in the list,
                    // so it is kept; otherwise every video is released.
                    if (playPosition >= 0 && (playPosition < first || playPosition > last)) {
                        if (GSYVideoManager.isFullState(requireActivity())) {
                            return
                        }

                        GSYVideoManager.releaseAllVideos();
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    //newState : SCROLL_STATE_IDLE = 0；SCROLL_STATE_DRAGGING = 1；SCROLL_STATE_SETTLING = 2；
                    //newState : 0-静止，    1-拖动中，    2-自动滚动中
                    when (newState) {
                        // The flag is true only while the list is at rest. Any drag or settling
                        // scroll clears it.
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            // 由拖动变为静止
                            isCanScrollToBottom = true
                        }
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            isCanScrollToBottom = false
                        }
                        RecyclerView.SCROLL_STATE_SETTLING -> {
                            isCanScrollToBottom = false
                        }
                    }
                }

            })
        }
    }

}
