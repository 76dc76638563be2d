/*
 * Lists the signed-in user's published works in a two-column grid, paged from the user-info API.
 * refresh cancels any running request and reloads page 1. It is triggered by pull-to-refresh,
 * publish and delete events, login, the error view's retry and the first initView. Scrolling near
 * the bottom loads the next page into the same adapter, and logging out cancels the request and
 * empties the list.
 */
package com.evbevio.xingliu.fragment

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.evbevio.android.databinding.FragmentUserReleaseBinding
import com.evbevio.xingliu.adapter.ReleaseImageListAdapter
import com.evbevio.xingliu.base.LibBaseFragment
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.ReleaseImageListEntity
import com.evbevio.xingliu.data.event.Events
import com.evbevio.xingliu.data.event.LiveEventBusUtil
import com.evbevio.xingliu.data.event.LoginOutEvent
import com.evbevio.xingliu.data.event.LoginSucceedEvent
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.DeviceUtil
import com.evbevio.xingliu.tool.extensions.isScrolledNearBottom
import com.quick.qt.analytics.autotrack.ClickTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的-已发布作品
 */
class ReleaseFragment : LibBaseFragment<FragmentUserReleaseBinding>() {

    /**
     * Created in initView and null before that; every use goes through a safe call.
     */
    var mAdapter: ReleaseImageListAdapter? = null
    /**
     * Advanced only when the server reports more pages, so it stays on the last page once hasMore
     * is false.
     */
    private var mCurrentPage = 1
    private var mHasMore = true
    private var mRequestJob: Job? = null

    override fun initView() {
        binding?.srRefresh?.setOnRefreshListener { refresh() }
        binding?.rvImages?.layoutManager = StaggeredGridLayoutManager(SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL)
        mAdapter = ReleaseImageListAdapter()
        binding?.rvImages?.adapter = mAdapter
        binding?.rvImages?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && mHasMore && recyclerView.isScrolledNearBottom(REQUEST_SCROLL_TRIGGER_VALUE, SPAN_COUNT)) {
                    requestData(false)
                }
            }
        })
        // A new, edited or deleted work changes the published list.
        LiveEventBusUtil.observe(Events.EVENT_PUBLISH_IMAGE_WORK, this) { refresh() }
        LiveEventBusUtil.observe(Events.EVENT_DELETE_IMAGE_WORK, this) { refresh() }
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        // Runs after the event observers and the EventBus registration are in place.
        refresh()
    }

    fun refresh() {
        // requestData ignores calls while a job is active, so the old job must be cancelled for
        // page 1 to load.
        mRequestJob?.cancel()
        mCurrentPage = 1
        requestData(true)
    }

    private fun requestData(isRefresh: Boolean) {
        // Logged out there is nothing to list.
        if (!UserManager.isLogin()) {
            // The spinner is not started on this path, so nothing needs to stop it.
            showEmpty()
            return
        }
        if (mRequestJob?.isActive == true) return
        binding?.srRefresh?.isRefreshing = true
        // The request runs on IO, and only the view updates switch to Main.
        mRequestJob = lifecycleScope.launch(Dispatchers.IO) {
            val params = mutableMapOf<String, Any>()
            params["page"] = mCurrentPage
            params["pageSize"] = REQUEST_PAGE_SIZE
            // The device cid is sent with page and pageSize in every request.
            params["cid"] = DeviceUtil.getCid()
            val result = HttpApiFactory.userInfoApiService.getUserReleaseImages(params)
            withContext(Dispatchers.Main) {
                binding?.srRefresh?.isRefreshing = false
                when (result) {
                    is NetResult.Success -> {
                        mHasMore = result.data?.hasMore == true
                        // Example: page 1 with hasMore true moves mCurrentPage to 2. With hasMore
                        // false it stays at 1, and the scroll listener stops asking.
                        if (mHasMore) mCurrentPage++
                        val list = result.data?.images.orEmpty()
                        if (isRefresh) mAdapter?.setList(list) else mAdapter?.addData(list)
                        // Emptiness is judged on the whole adapter, so an empty later page keeps
                        // the list shown.
                        if (mAdapter?.data.isNullOrEmpty()) showEmpty() else hideEmpty()
                    }

                    is NetResult.Fail -> showRequestFailure(result)
                }
            }
        }
    }

    // Shows the error view when nothing is loaded yet, otherwise a toast with the failure message.
    private fun showRequestFailure(result: NetResult<ReleaseImageListEntity>) {
        // A null adapter counts as empty.
        if ((mAdapter?.getItemCount() ?: 0) == 0) {
            showError()
        } else {
            // Callers must pass a NetResult.Fail here, since any other variant throws
            // ClassCastException.
            val failResult = result as NetResult.Fail
            Toast.makeText(this.requireContext(), failResult.msg.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    fun showEmpty() {
        // The empty view used for logged-out and no-data states has no retry action, unlike the
        // error view.
        binding?.emptyView?.showEmpty()
        binding?.rvImages?.visibility = View.GONE
    }

    fun showError() {
        binding?.emptyView?.showError({ view ->
            refresh()
            ClickTracker.trackViewOnClick(view)
        })
        binding?.rvImages?.visibility = View.GONE
    }

    fun hideEmpty() {
        binding?.emptyView?.hide()
        binding?.rvImages?.visibility = View.VISIBLE
    }

    fun setRefreshEnable(enable: Boolean) {
        // Turns only the pull gesture on or off; paging by scroll is not affected.
        binding?.srRefresh?.isEnabled = enable
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSucceed(event: LoginSucceedEvent) {
        refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginOutEvent(event: LoginOutEvent) {
        // A late response must not refill the list after logout.
        mRequestJob?.cancel()
        // Empties the adapter; mCurrentPage is reset by the next refresh.
        mAdapter?.setList(null)
        showEmpty()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        private const val SPAN_COUNT = 2
        private const val REQUEST_PAGE_SIZE = 20
        private const val REQUEST_SCROLL_TRIGGER_VALUE = 4
    }
}
