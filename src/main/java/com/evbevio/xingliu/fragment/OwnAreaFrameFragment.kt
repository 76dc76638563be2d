/*
 * Shows the logged-in user's canvas elements in a three-column staggered grid, loaded page by page
 * from the canvas API. initView sets up the grid, a scroll listener that asks for the next page
 * near the bottom, pull-to-refresh and item clicks that open the canvas editor, then makes the
 * first request. requestData, refreshData and the scroll listener share currentPage and
 * getFramesJob, so only one request runs at a time. Page 1 replaces the list and later pages
 * append to it. An empty first page swaps the list for an empty view whose retry calls
 * refreshData.
 */
package com.evbevio.xingliu.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.evbevio.android.databinding.FragmentOwnAreaFrameBinding
import com.evbevio.xingliu.adapter.OwnAreaFrameAdapter
import com.evbevio.xingliu.canvas_editor.CanvasEntry
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.CanvasElementEntity
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.extensions.isScrolledNearBottom
import com.evbevio.xingliu.tool.extensions.showShortToast
import com.quick.qt.analytics.autotrack.ClickTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OwnAreaFrameFragment : BaseOwnAreaSubFragment<FragmentOwnAreaFrameBinding>() {

    // 父容器
    var parentFrame: OwnAreaFragment? = null

    // adapter 在声明的时候直接赋值
    var mAdapter : OwnAreaFrameAdapter = OwnAreaFrameAdapter()
    /**
     * Holds the running page request. requestData skips while it is active, and refreshData
     * cancels it before starting over.
     */
    private var getFramesJob: Job?= null
    private var hasMore: Boolean = true
    /**
     * The next page to fetch, starting at 1. It stays 1 until a non-empty page arrives, and that
     * decides replace versus append; for example, after pages 1 and 2 load it is 3.
     */
    var currentPage: Int = 1

    companion object {
        private const val REQUEST_SCROLL_TRIGGER_VALUE = 20
        private const val REQUEST_PAGE_SIZE = 60

        private const val SPAN_COUNT = 3
    }

    override fun initView() {
        binding?.apply {
            rvFrames.layoutManager = StaggeredGridLayoutManager(SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL)

            // 创建滚动监听器
            val scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Checking dy > 0 means only downward scrolls can load more, so scrolling up
                    // does not start requests.
                    if (hasMore && dy > 0) {
                        // 检查是否即将滚动到底部
                        // 接近底部且还有更多数据时，加载更多数据
                        if (rvFrames.isScrolledNearBottom(REQUEST_SCROLL_TRIGGER_VALUE, SPAN_COUNT)) {
                            // onScrolled fires many times while near the bottom; the active-job
                            // check in requestData drops the repeats.
                            requestData()
                        }
                    }

                }
            }

            // 添加滚动监听器
            rvFrames.addOnScrollListener(scrollListener)

            rvFrames.adapter = mAdapter

            // 启用下拉刷新
            binding?.srRefreshLayout?.setOnRefreshListener {
                refreshData()
            }

            // 列表点击事件
            mAdapter.setOnItemClickListener { _, _, position ->
                val data = mAdapter.getItemOrNull(position) ?: return@setOnItemClickListener
                onImageOrFrameItemClick(data)
            }
        }

        // 初始请求数据
        requestData()
    }

    private fun onImageOrFrameItemClick(data: CanvasElementEntity) {
        // A null projectId is passed on as an empty string.
        CanvasEntry.enterCanvasEditor(requireContext(), data.projectId.orEmpty(), data.elementId)
    }

    override fun refreshData() {
        // Cancelling first lets the page-1 request start even while a later page is in flight,
        // since the active-job check would otherwise drop it.
        getFramesJob?.cancel()
        currentPage = 1
        requestData()
    }

    private fun requestData() {
        // isLogin is compared with true, so a null result counts as logged out.
        if (UserManager.isLogin() != true) return
        // 避免重复请求
        if (getFramesJob?.isActive == true) return
        // The refresh spinner shows only for the first page, so paging loads quietly.
        if (currentPage == 1) binding?.srRefreshLayout?.isRefreshing = true

        val params: MutableMap<String, Any> = mutableMapOf()
        params["page"] = currentPage
        params["pageSize"] = REQUEST_PAGE_SIZE
        // The request runs in the fragment's lifecycleScope, so it is cancelled when the fragment
        // is destroyed.
        getFramesJob = lifecycleScope.launch {
            val result = HttpApiFactory.canvasApiService.getCanvasElementList(params)
            when (result) {
                is NetResult.Success -> {
                    // 主线程处理UI状态
                    withContext(Dispatchers.Main) {
                        // 重要 请求成功和失败都要关闭刷新动画,比如没有数据结束时等
                        binding?.srRefreshLayout?.isRefreshing = false
                        val data = result.data?.data
                        if (data.isNullOrEmpty()) {
                            // An empty later page leaves both the list and currentPage as they
                            // are, so the next near-bottom scroll asks for the same page again.
                            if (currentPage == 1) {
                                showEmpty()
                                mAdapter.setList(null)
                            }
                        } else {
                            if (currentPage == 1) {
                                hideEmpty()
                                mAdapter.setList(result.data?.data)
                            } else {
                                mAdapter.addData(result.data?.data ?: emptyList())
                            }
                            // The page only advances after a successful, non-empty page.
                            currentPage++
                        }
                    }
                }
                is NetResult.Fail -> {
                    withContext(Dispatchers.Main) {
                        // 重要 请求成功和失败都要关闭刷新动画,比如没有数据结束时等
                        binding?.srRefreshLayout?.isRefreshing = false
                        // On failure currentPage is kept, so the next attempt asks for the same
                        // page; the toast shows only when a message is present.
                        result.msg?.let { showShortToast(context, it) }
                    }
                }
            }
        }
    }


    // UI 切换几种情况：无数据显示空视图，出错显示错误视图，有数据时显示列表
    fun showEmpty() {
        // The retry click reloads from page 1 and reports the click to ClickTracker.
        binding?.emptyView?.showEmpty({ view ->
            refreshData()
            ClickTracker.trackViewOnClick(view)
        })
        binding?.rvFrames?.visibility = View.GONE
    }

    fun showError() {
        binding?.emptyView?.showError({ view ->
            refreshData()
            ClickTracker.trackViewOnClick(view)
        })
        binding?.rvFrames?.visibility = View.GONE
    }

    fun hideEmpty() {
        // Shows the list again after showEmpty or showError hid it.
        binding?.emptyView?.hide()
        binding?.rvFrames?.visibility = View.VISIBLE
    }
}
