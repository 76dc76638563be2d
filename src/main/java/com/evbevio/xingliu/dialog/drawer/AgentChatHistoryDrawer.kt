/*
 * A side drawer that lists the user's past agent chat sessions page by page, lets them reopen one
 * or start a new chat, and offers login when signed out. onCreate binds the inflated layout and
 * then runs initView, initData, initListener and initObserve in that order. initData loads the
 * first page, and the scroll listener loads later pages while hasMore holds. getHistoryList runs
 * the request on the IO dispatcher in lifecycleScope and keeps the job so only one fetch runs at a
 * time; it updates the adapter, curPage and the empty view on Main. Chat-end events from the event
 * bus hide the spinner on matching rows through a partial payload update.
 */
package com.evbevio.xingliu.dialog.drawer

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.android.R
import com.evbevio.android.databinding.DrawerAgentChatHistoryBinding
import com.evbevio.android.databinding.ItemAgentChatHistoryBinding
import com.evbevio.xingliu.analytics.qt.QtCustomTracker
import com.evbevio.xingliu.api.AgentHttpApiProvider
import com.evbevio.xingliu.data.event.Events
import com.evbevio.xingliu.data.event.LiveEventBusUtil
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.manager.LoginManager
import com.evbevio.xingliu.model.AgentChatHistoryListEntity.Data
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.DeviceUtil
import com.evbevio.xingliu.tool.extensions.setOnDebouncedClickListener
import com.lxj.xpopup.core.DrawerPopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * agent 历史会话抽屉
 */
class AgentChatHistoryDrawer(
    context: Context,
    val threadId: String,
    val isLoading: (String?) -> Boolean,
    val onSelectHistory: ((title: String?, threadId: String, projectId: String?, projectShareCode: String?) -> Unit)? = null,
    val onNewChat: (() -> Unit)? = null,
) : DrawerPopupView(context) {
    /**
     * Pages start at 1 and each request asks for 60 items; the next page is requested once 20 or
     * fewer items remain after the last visible row.
     */
    companion object {
        private const val REQUEST_FIRST_PAGE = 1
        private const val REQUEST_PAGE_SIZE = 60
        private const val REQUEST_SCROLL_TRIGGER_VALUE = 20
    }

    /**
     * The running page fetch: used to drop overlapping requests, and cancelled on dismiss.
     */
    private var job: Job? = null
    private var mBinding: DrawerAgentChatHistoryBinding? = null
    /**
     * Next page to request. It stays at 1 until a page is added, so isFirstRequest stays true
     * through a failed first load.
     */
    private var curPage = REQUEST_FIRST_PAGE
    private val mAdapter = ItemAdapter(arrayListOf())
    /**
     * Replaced by the server's flag after each successful response; a failure leaves it unchanged,
     * so further scrolling retries the same page.
     */
    private var hasMore: Boolean = true

    override fun onCreate() {
        super.onCreate()
        // The binding is only set when the container already has a child; otherwise mBinding stays
        // null and every binding-based UI call below does nothing.
        if (drawerContentContainer.childCount > 0) {
            mBinding = DrawerAgentChatHistoryBinding.bind(drawerContentContainer.getChildAt(0))
        }
        initView()
        initData()
        initListener()
        initObserve()
        QtCustomTracker.trackEvent("page_appear", mutableMapOf(
            "page_id" to "agent_history_page",  // 本次访问中的页面id
            "is_vip_user" to if (UserManager.isVip() == true) 1 else 0,  // 是否是vip用户
            "is_login" to if (UserManager.isLogin() == true) 1 else 0,
        ))
    }

    override fun onDismiss() {
        super.onDismiss()
        // Cancelling stops an unfinished fetch before its Main-thread block updates the views.
        job?.cancel()
        QtCustomTracker.trackEvent("page_disappear", mutableMapOf(
            "page_id" to "agent_history_page",  // 本次访问中的页面id
            "is_vip_user" to if (UserManager.isVip() == true) 1 else 0,  // 是否是vip用户
            "is_login" to if (UserManager.isLogin() == true) 1 else 0,
        ))

    }

    private fun initView() = mBinding?.run {
        rvHistory.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // dy > 0 limits loading to downward scrolls; repeated scroll events during a
                    // fetch are dropped by the job check in getHistoryList.
                    if (hasMore && isNearBottom() && dy > 0) { //接近底部并且还有更多
                        getHistoryList()
                    }
                }
            })
        }
    }

    private fun initData() {
        // isLogin() may return null, which is treated as logged out, so no request is made.
        if (UserManager.isLogin() != true) {
            mBinding?.viewLoginHook?.visibility = View.VISIBLE
        } else {
            mBinding?.viewLoginHook?.visibility = View.GONE
            getHistoryList()
        }
    }

    private fun initListener() = mAdapter.run {
        // getOrNull turns an out-of-range position into null. The drawer dismisses in every case,
        // but onSelectHistory fires only when the row has a threadId different from the one the
        // drawer was opened with.
        setOnItemClickListener { adapter, view, position ->
            val data = (adapter as? ItemAdapter)?.data?.getOrNull(position)
            val title = data?.title
            val threadId = data?.threadId
            if (threadId != null && threadId != this@AgentChatHistoryDrawer.threadId) {
                onSelectHistory?.invoke(title, threadId, data?.projectId, data?.shareCode)
            }
            dismiss()
        }
        mBinding?.btnNewChat?.setOnDebouncedClickListener {
            onNewChat?.invoke()
            dismiss()
        }
        mBinding?.btnLogin?.setOnDebouncedClickListener {
            // If there is no activity, no login is started, but the drawer still dismisses.
            activity?.let { LoginManager.requestOneClickLoginAutoSwitch(it) }
            dismiss()
        }
    }

    private fun initObserve() {
        // The observer is tied to this popup's lifecycle; the event value is the thread id whose
        // chat ended.
        LiveEventBusUtil.observe(Events.EVENT_AGENT_CHAT_END, this) { threadId ->
            mAdapter.updateChatEndState(threadId)
        }
    }

    private fun getHistoryList() {
        // At most one page request runs at a time; a call made during a fetch is ignored and not
        // queued.
        if (job?.isActive == true) return
        if (isFirstRequest()) {
            mBinding?.loadingView?.show()
        }
        hideEmpty()
        val map = mutableMapOf<String, Any?>()
        map["cid"] = DeviceUtil.getCid()
        map["page"] = curPage
        map["pageSize"] = REQUEST_PAGE_SIZE
        job = lifecycleScope.launch(Dispatchers.IO) {
            val result = AgentHttpApiProvider.getAgentApiService().getAgentChatHistoryList(map)
            when (result) {
                is NetResult.Success -> {
                    withContext(Dispatchers.Main) {
                        mBinding?.loadingView?.hide()
                        val listData = result.data?.data
                        // A null list shows the empty text only on page 1. An empty list on a
                        // later page falls through: page 3 empty adds nothing and still moves
                        // curPage to 4.
                        if (listData == null || (listData.isEmpty() && isFirstRequest())) { // empty
                            if (isFirstRequest()) { // 一页都没有
                                showEmpty(context.getString(R.string.no_history_dialog))
                            }
                            return@withContext
                        }
                        mAdapter.addData(listData.filterNotNull())
                        // curPage only advances here, so a failed request or a null list is
                        // retried at the same page number.
                        curPage++
                    }
                    // Runs on the IO thread after withContext returns, even when the block left
                    // early through return@withContext; a missing flag ends paging.
                    hasMore = result.data?.hasMore ?: false
                    Unit
                }

                is NetResult.Fail -> {
                    withContext(Dispatchers.Main) {
                        mBinding?.loadingView?.hide()
                        // Failures on later pages show nothing, and the rows already loaded stay
                        // visible.
                        if (isFirstRequest()) {
                            showEmpty(context.getString(R.string.load_fail))
                        }
                    }
                }
            }
        }
    }

    private fun isFirstRequest() = curPage == REQUEST_FIRST_PAGE

    private fun showEmpty(text: String) {
        mBinding?.emptyView?.text = text
        mBinding?.emptyView?.visibility = View.VISIBLE
    }

    private fun hideEmpty() {
        mBinding?.emptyView?.visibility = View.GONE
    }

    private fun isNearBottom(): Boolean {
        // With no binding or no LinearLayoutManager, the list never counts as near the bottom.
        val layoutManager = mBinding?.rvHistory?.layoutManager as? LinearLayoutManager ?: return false
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        val totalItemCount = layoutManager.itemCount
        // With 60 items, last visible index 40 gives 20 and triggers a load; index 39 gives 21 and
        // does not.
        return totalItemCount - lastVisiblePosition <= REQUEST_SCROLL_TRIGGER_VALUE
    }

    override fun getImplLayoutId() = R.layout.drawer_agent_chat_history

    private inner class ItemAdapter(data: MutableList<Data>) : BaseQuickAdapter<Data, BaseDataBindingHolder<ItemAgentChatHistoryBinding>>(R.layout.item_agent_chat_history, data) {

        /**
         * Marker passed to notifyItemChanged so a row can hide its spinner without a full rebind.
         */
        private val PAYLOAD_LOADING_END = "LOADING_END"

        override fun convert(holder: BaseDataBindingHolder<ItemAgentChatHistoryBinding>, item: Data) {
            holder.dataBinding?.run {
                val title = item.title
                if (title.isNullOrEmpty()) {
                    tvHistoryTitle.text = context.getString(R.string.new_chat)
                } else {
                    // Removes every whitespace character, including inner spaces and line breaks,
                    // so "a b\nc" shows as "abc".
                    tvHistoryTitle.text = title.replace("\\s".toRegex(), "")
                }
                // The row for the thread this drawer was opened with gets the grey background;
                // others are white.
                if (threadId == item.threadId) {
                    llContent.helper.setBackgroundColorNormal(context.getColor(R.color.labels_f2f3f5))
                } else {
                    llContent.helper.setBackgroundColorNormal(context.getColor(R.color.white))
                }
                // The caller's isLoading callback decides for each row whether its spinner shows.
                ivLoading.setVisibility(if (isLoading(item.threadId) == true) View.VISIBLE else View.GONE)
            }
        }

        override fun convert(holder: BaseDataBindingHolder<ItemAgentChatHistoryBinding>, item: Data, payloads: List<Any>) {
            // With no payload, the row is fully rebound through super; with payloads, only the
            // spinner is hidden and the title and background stay as they were.
            if (payloads.isEmpty()) {
                super.convert(holder, item, payloads)
            } else {
                payloads.forEach {
                    if (it == PAYLOAD_LOADING_END) { // 加载结束标记
                        holder.dataBinding?.ivLoading?.setVisibility(View.GONE)
                    }
                }
            }
        }

        /**
         * Every row whose threadId matches is refreshed; if none match, nothing changes.
         */
        fun updateChatEndState(threadId: String) {
            data.forEachIndexed { index, item ->
                if (item.threadId == threadId) {
                    notifyItemChanged(index, PAYLOAD_LOADING_END)
                }
            }
        }
    }
}
