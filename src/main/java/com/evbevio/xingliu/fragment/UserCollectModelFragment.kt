/*
 * Shows the signed-in user's collected models in a two-column staggered grid, loaded page by page
 * from getCollectModel. refresh resets the page number and request id and calls requestData, which
 * runs the network call on the IO dispatcher and applies the result on the main thread. Scrolling
 * near the bottom loads the next page while the server reports more data. Swipe, a collect event
 * and login all trigger a refresh, while logout clears the list. The fragment registers with
 * EventBus in initView and unregisters in onDestroy.
 */
package com.evbevio.xingliu.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.evbevio.android.databinding.FragmentUserCollectModelsBinding
import com.evbevio.xingliu.MainActivity
import com.evbevio.xingliu.adapter.CommonModelListAdapter
import com.evbevio.xingliu.base.LibBaseFragment
import com.evbevio.xingliu.data.api.FeedApiService
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.CollectEntity
import com.evbevio.xingliu.data.event.Events
import com.evbevio.xingliu.data.event.LiveEventBusUtil
import com.evbevio.xingliu.data.event.LoginOutEvent
import com.evbevio.xingliu.data.event.LoginSucceedEvent
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.DeviceUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserCollectModelFragment : LibBaseFragment<FragmentUserCollectModelsBinding>() {

    /**
     * Set from outside; a successful load sends it the total count through updateModelSize.
     */
    var mParentFragment: CollectFragment? = null
    var mAdapter: CommonModelListAdapter? = null
    private var mCurrentPage = 1
    /**
     * A new id is made on each refresh and on logout, and sent with every page request after it.
     */
    private var mRequestId = FeedApiService.generateRequestId()

    private var mRequestJob: Job? = null
    /**
     * Set only from the server's hasMore flag; while false, scrolling loads nothing more.
     */
    private var mHasMore = true

    override fun initView() {
        binding?.srRefresh?.setOnRefreshListener { refresh() }
        binding?.rvModels?.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mAdapter = CommonModelListAdapter(true)
        binding?.rvModels?.adapter = mAdapter

        // The scroll listener is added before initData starts the first refresh.
        initListener()

        initData()

        EventBus.getDefault().register(this)
    }

    private fun initData() {
        refresh()

        // Any collect event, with this fragment as lifecycle owner, reloads the list from page 1.
        LiveEventBusUtil.observe<CollectEntity>(Events.EVENT_COLLECT_MODEL, this) {
            refresh()
        }
    }

    private fun initListener() {
        binding?.rvModels?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (isNearBottom() && dy > 0 && mHasMore) {
                    requestData(false)
                }
            }
        })
    }

    fun refresh() {
        // Cancelling the running job first lets the isActive check in requestData pass, so the
        // refresh is not dropped.
        mRequestJob?.cancel()
        mCurrentPage = 1
        mRequestId = FeedApiService.generateRequestId()
        requestData(true)
    }

    private fun requestData(isRefresh: Boolean) {
        // Only one request runs at a time. A scroll that arrives while one is active is dropped, so
        // the page number never advances twice for one response; refresh cancels the active one first.
        if (mRequestJob?.isActive == true) return
        binding?.srRefresh?.isRefreshing = true
        mRequestJob = lifecycleScope.launch(Dispatchers.IO) {
            val params = HashMap<String, Any>()
            params["page"] = mCurrentPage.toString()
            params["pageSize"] = REQUEST_PAGE_SIZE.toString()
            params["cid"] = DeviceUtil.getCid()
            params["requestId"] = mRequestId
            params["type"] = 0

            params["sort"] = REQUEST_SORT_TYPE
            params["modelType"] = "5"

            // Either branch hides the swipe spinner that was shown above.
            when (val result = HttpApiFactory.getUserInfoApiService().getCollectModel(params)){
                is NetResult.Success -> {
                    onStopRefresh()
                    val data = result.data
                    // A null body or null hasMore counts as no more data.
                    mHasMore = data?.hasMore == true
                    // The page advances only when more data exists, so a load on page 1 with
                    // hasMore true makes the next scroll ask for page 2.
                    if (mHasMore){
                        mCurrentPage++
                    }
                    withContext(Dispatchers.Main) {
                        mParentFragment?.updateModelSize(data?.total ?: 0)

                        val list = data?.data ?: arrayListOf()

                        if (list.isNotEmpty()) {
                            binding?.emptyView?.visibility = View.GONE
                            list.forEach {
                                // Copies the uploader's userAvatar and userName into avatar and
                                // nickname before the rows reach the adapter.
                                it.avatar = it.userAvatar
                                it.nickname = it.userName
                            }
                            // A refresh replaces the rows and a scroll load appends them.
                            if (isRefresh) {
                                mAdapter?.setList(list)
                            } else {
                                mAdapter?.addData(list)
                            }
                        } else if (isRefresh) {
                            mAdapter?.setList(null)
                        }

                        if ((mAdapter?.itemCount ?: 0) <= 0){
                            withContext(Dispatchers.Main) {
                                showEmptyPage()
                            }
                        }
                    }
                }
                is NetResult.Fail -> {
                    onStopRefresh()
                    withContext(Dispatchers.Main){
                        // The error view with a retry action is shown only when nothing is listed;
                        // otherwise the rows already loaded stay visible.
                        if (mAdapter?.itemCount ?: 0 <= 0){
                            binding?.emptyView?.showError({
                                refresh()
                            })
                        }else{
                            binding?.emptyView?.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    fun showEmptyPage() {
        // Its action switches MainActivity to view 0 and does nothing when the host is another
        // activity.
        binding?.emptyView?.showEmpty({
            (requireActivity() as? MainActivity)?.selectViews(0)
        })
    }

    /**
     * Called from the IO coroutine, so it moves to the main thread before touching the view.
     */
    private suspend fun onStopRefresh() {
        withContext(Dispatchers.Main) {
            binding?.srRefresh?.isRefreshing = false
        }
    }

    fun isNearBottom(): Boolean {
        val layoutManager = binding?.rvModels?.layoutManager
        var lastVisibleItem: IntArray? = intArrayOf(0, 0)
        return when (layoutManager) {
            is StaggeredGridLayoutManager -> {
                lastVisibleItem = layoutManager.findLastVisibleItemPositions(lastVisibleItem)
                val totalItemCount = layoutManager.itemCount
                // Uses the first span's last visible position. With 40 items, position 36 or
                // higher counts as near the bottom, since 36 >= 40 - 4.
                return lastVisibleItem.firstOrNull() ?: 0 >= totalItemCount - 4
            }

            else -> false
        }
    }

    /**
     * Turns only the swipe gesture on or off and leaves a running request alone.
     */
    fun setRefreshEnable(enable: Boolean) {
        binding?.srRefresh?.isEnabled = enable
    }

    companion object {

        const val REQUEST_SORT_TYPE = 5
        const val REQUEST_PAGE_SIZE = 40
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSucceed(event: LoginSucceedEvent) {
        // Reloads from page 1 after login.
        refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginOutEvent(event: LoginOutEvent) {
        clear()
    }

    private fun clear() {
        // Shows the empty page and empties the adapter, and resets paging so the next refresh
        // starts over.
        showEmptyPage()
        mCurrentPage = 1
        mRequestId = FeedApiService.generateRequestId()
        if (mRequestJob?.isActive == true) {
            mRequestJob?.cancel()
        }
        mAdapter?.setList(null)
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
