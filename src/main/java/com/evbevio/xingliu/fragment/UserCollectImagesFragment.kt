/*
 * Lists the user's collected images in a two-column grid, 40 per page, and reports the server's
 * total to the parent collect fragment. refresh cancels any running request and reloads page 1,
 * and scrolling near the bottom appends the next page. Collect events and login reload the list.
 * Logout cancels the request, clears the list and sets the parent's count to zero.
 */
package com.evbevio.xingliu.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.evbevio.android.databinding.FragmentUserImagesBinding
import com.evbevio.xingliu.MainActivity
import com.evbevio.xingliu.adapter.CommonImageListAdapter
import com.evbevio.xingliu.base.LibBaseFragment
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.event.Events
import com.evbevio.xingliu.data.event.LiveEventBusUtil
import com.evbevio.xingliu.data.event.LoginOutEvent
import com.evbevio.xingliu.data.event.LoginSucceedEvent
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.DeviceUtil
import com.evbevio.xingliu.tool.extensions.isScrolledNearBottom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的-收藏-图片, the image page beside [UserCollectModelFragment].
 */
class UserCollectImagesFragment : LibBaseFragment<FragmentUserImagesBinding>() {

    /**
     * Set by the parent; when null, the image total is not reported.
     */
    var mParentFragment: CollectFragment? = null
    var mAdapter: CommonImageListAdapter? = null
    private var mCurrentPage = 1
    private var mRequestJob: Job? = null
    private var mHasMore = true

    override fun initView() {
        binding?.srRefresh?.setOnRefreshListener { refresh() }
        binding?.rvImages?.layoutManager = StaggeredGridLayoutManager(SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL)
        mAdapter = CommonImageListAdapter()
        binding?.rvImages?.adapter = mAdapter
        binding?.rvImages?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && mHasMore && recyclerView.isScrolledNearBottom(REQUEST_SCROLL_TRIGGER_VALUE, SPAN_COUNT)) {
                    requestData(false)
                }
            }
        })
        // The first load starts before the collect observer and the EventBus registration are set
        // up.
        refresh()
        // Collecting or uncollecting an image anywhere changes this list.
        LiveEventBusUtil.observe(Events.EVENT_COLLECT_IMAGE, this) { refresh() }
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    fun refresh() {
        mRequestJob?.cancel()
        mCurrentPage = 1
        requestData(true)
    }

    private fun requestData(isRefresh: Boolean) {
        // A running job makes this return, so refresh cancels it first to reload page 1.
        if (mRequestJob?.isActive == true) return
        binding?.srRefresh?.isRefreshing = true
        mRequestJob = lifecycleScope.launch(Dispatchers.IO) {
            val params = HashMap<String, Any>()
            // Page and page size are sent as strings, unlike the numbers the other lists send.
            params["page"] = mCurrentPage.toString()
            params["pageSize"] = REQUEST_PAGE_SIZE.toString()
            params["cid"] = DeviceUtil.getCid()
            val result = HttpApiFactory.getUserInfoApiService().getCollectImages(params)
            withContext(Dispatchers.Main) {
                binding?.srRefresh?.isRefreshing = false
                when (result) {
                    is NetResult.Success -> {
                        // On every successful page, the parent gets the server total, or 0 when
                        // the body is missing.
                        val data = result.data
                        mHasMore = data?.hasMore == true
                        // Example: page 2 with hasMore true moves mCurrentPage to 3. With false it
                        // stays at 2, and scrolling stops loading.
                        if (mHasMore) mCurrentPage++
                        mParentFragment?.updateImageSize(data?.total ?: 0)
                        val list = data?.list.orEmpty()
                        if (isRefresh) mAdapter?.setList(list) else mAdapter?.addData(list)
                        // Only the empty view is hidden; this fragment never changes the
                        // RecyclerView's visibility.
                        if ((mAdapter?.itemCount ?: 0) <= 0) {
                            showEmptyPage()
                        } else {
                            binding?.emptyView?.visibility = View.GONE
                        }
                    }

                    is NetResult.Fail -> {
                        if ((mAdapter?.itemCount ?: 0) <= 0) {
                            // The retry runs refresh without click tracking. With items already
                            // shown, the failure is silent.
                            binding?.emptyView?.showError({ refresh() })
                        } else {
                            binding?.emptyView?.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    fun showEmptyPage() {
        // As in the model page: the empty action leads to the home tab when the host is MainActivity.
        binding?.emptyView?.showEmpty({
            (requireActivity() as? MainActivity)?.selectViews(0)
        })
    }

    fun setRefreshEnable(enable: Boolean) {
        // Affects only the pull gesture; scroll paging keeps working.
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
        // Resetting the page means a scroll after logout asks for page 1 rather than a later page.
        mCurrentPage = 1
        mAdapter?.setList(null)
        // The parent's count drops to 0 along with the list.
        mParentFragment?.updateImageSize(0)
        showEmptyPage()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        private const val SPAN_COUNT = 2
        /**
         * Twice the published list's page size of 20.
         */
        private const val REQUEST_PAGE_SIZE = 40
        private const val REQUEST_SCROLL_TRIGGER_VALUE = 4
    }
}
