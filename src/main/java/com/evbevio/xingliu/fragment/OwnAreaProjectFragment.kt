/*
 * Lists the user's canvas projects in a two-column grid, paged from the canvas API. It reuses the
 * same RecyclerView for a project's detail by swapping in a three-column layout and a second
 * adapter. One job field guards both the list request and the detail request, so only one runs at
 * a time and a refresh cancels either. The page counter advances only after a non-empty page
 * arrives. The pull-to-refresh spinner also serves as the loading indicator for page 1 and for the
 * detail.
 */
package com.evbevio.xingliu.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.evbevio.android.R
import com.evbevio.android.databinding.FragmentOwnAreaProjectBinding
import com.evbevio.xingliu.adapter.OwnAreaProjectAdapter
import com.evbevio.xingliu.adapter.OwnAreaProjectDetailAdapter
import com.evbevio.xingliu.canvas_editor.CanvasEntry
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.CanvasDataEntity
import com.evbevio.xingliu.data.bean.CanvasProjectNetEntity
import com.evbevio.xingliu.data.parser.CanvasDataParser
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.extensions.isScrolledNearBottom
import com.evbevio.xingliu.tool.extensions.showShortToast
import com.google.gson.Gson
import com.quick.qt.analytics.autotrack.ClickTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 我的空间-项目: the project list; a project opens as the list of its images and frames, and an
 * element opens the canvas. A refresh goes back to the project list.
 */
class OwnAreaProjectFragment : BaseOwnAreaSubFragment<FragmentOwnAreaProjectBinding>() {

    // 父容器
    var parentFrame: OwnAreaFragment? = null

    var mAdapter: OwnAreaProjectAdapter = OwnAreaProjectAdapter()
    private val mDetailAdapter = OwnAreaProjectDetailAdapter()
    /**
     * Shared by requestData and requestProjectDetail; while it is active, both return at once.
     */
    private var getProjectsJob: Job? = null
    /**
     * Set from each successful page's hasMore flag; false stops the scroll listener from paging.
     */
    private var hasMore: Boolean = true
    /**
     * Next page to fetch; 1 means the next response replaces the list instead of extending it.
     */
    var currentPage: Int = 1

    companion object {
        private const val REQUEST_SCROLL_TRIGGER_VALUE = 6
        private const val REQUEST_PAGE_SIZE = 20

        private const val SPAN_COUNT = 2
        private const val DETAIL_SPAN_COUNT = 3
    }

    override fun initView() {
        binding?.apply {
            rvProjects.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only the project list pages; a project's elements come in one response.
                    if (hasMore && dy > 0 && rvProjects.adapter == mAdapter &&
                        rvProjects.isScrolledNearBottom(REQUEST_SCROLL_TRIGGER_VALUE, SPAN_COUNT)
                    ) {
                        requestData()
                    }
                }
            })
            // The list layout and adapter are installed before the first request, so the scroll
            // listener's adapter check passes.
            showProjectList()

            srRefreshLayout.setOnRefreshListener {
                refreshData()
            }

            mAdapter.setOnItemClickListener { _, _, position ->
                val project = mAdapter.getItemOrNull(position) ?: return@setOnItemClickListener
                requestProjectDetail(project)
            }
            mDetailAdapter.setOnItemClickListener { _, _, position ->
                val element = mDetailAdapter.getItemOrNull(position) ?: return@setOnItemClickListener
                // Opens the canvas with the tapped element and the project and canvas pair last
                // set on the detail adapter.
                CanvasEntry.enterCanvasEditor(
                    requireContext(),
                    element,
                    mDetailAdapter.canvasDataEntity,
                    mDetailAdapter.canvasProjectEntity
                )
            }
        }

        // requestData rather than refreshData, since the page is already 1 and no job is running
        // yet.
        requestData()
    }

    private fun showProjectList() {
        binding?.rvProjects?.layoutManager = StaggeredGridLayoutManager(SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL)
        binding?.rvProjects?.adapter = mAdapter
    }

    override fun refreshData() {
        // Page 1 replaces the adapter list instead of appending to it.
        getProjectsJob?.cancel()
        currentPage = 1
        showProjectList()
        requestData()
    }

    private fun requestData() {
        // Without a login nothing is requested and the spinner is left alone.
        if (UserManager.isLogin() != true) return
        // 避免重复请求
        if (getProjectsJob?.isActive == true) return
        // Only page 1 shows the spinner; later pages load without it.
        if (currentPage == 1) binding?.srRefreshLayout?.isRefreshing = true

        val params: MutableMap<String, Any?> = mutableMapOf()
        params["page"] = currentPage
        params["pageSize"] = REQUEST_PAGE_SIZE
        getProjectsJob = lifecycleScope.launch {
            val result = HttpApiFactory.canvasApiService.getCanvasProjectList(params)
            withContext(Dispatchers.Main) {
                binding?.srRefreshLayout?.isRefreshing = false
                when (result) {
                    is NetResult.Success -> {
                        val data = result.data?.data
                        // A missing hasMore counts as false.
                        hasMore = result.data?.hasMore == true
                        // An empty page after page 1 changes nothing and leaves currentPage as it
                        // is, so the next scroll asks for the same page if hasMore is still true.
                        if (data.isNullOrEmpty()) {
                            if (currentPage == 1) {
                                showEmpty()
                                mAdapter.setList(null)
                            }
                        } else {
                            if (currentPage == 1) {
                                hideEmpty()
                                mAdapter.setList(data)
                            } else {
                                mAdapter.addData(data)
                            }
                            // Example: page 1 with 20 projects sets the list and moves currentPage
                            // to 2, so the next scroll asks for projects 21 to 40.
                            currentPage++
                        }
                    }

                    is NetResult.Fail -> {
                        // With items already shown, only the toast reports the failure and the
                        // list stays.
                        if (mAdapter.data.isEmpty()) showError()
                        result.msg?.let { showShortToast(context, it) }
                    }
                }
            }
        }
    }

    /**
     * 项目详情：canvas 是压缩后的画布数据，解析出其中的图片与画板
     */
    private fun requestProjectDetail(project: CanvasProjectNetEntity) {
        // Uses the same guard as the list request, so a project tap during any load does nothing.
        if (getProjectsJob?.isActive == true) return
        binding?.srRefreshLayout?.isRefreshing = true
        getProjectsJob = lifecycleScope.launch {
            val result = HttpApiFactory.canvasApiService.getCanvasProjectDetail(mapOf("projectId" to project.projectId))
            val detail = (result as? NetResult.Success)?.data
            // Parsing runs off the main thread. Any exception in parsing or in the Gson mapping
            // becomes null and leads to the canvas error toast.
            val canvasData = withContext(Dispatchers.Default) {
                detail?.canvas?.let { canvas ->
                    runCatching {
                        CanvasDataParser.parseCanvasData(canvas)?.let {
                            Gson().fromJson(it.toString(), CanvasDataEntity::class.java)
                        }
                    }.getOrNull()
                }
            }
            // After withContext the code is back on the lifecycle scope's main dispatcher, so the
            // views are touched on the main thread.
            binding?.srRefreshLayout?.isRefreshing = false
            when {
                // A failed request and a success with no body both give the project error. The
                // canvas error covers a missing, unparsable or null canvas.
                detail == null -> showShortToast(context, getString(R.string.my_space_error_get_project_detail))
                canvasData == null -> showShortToast(context, getString(R.string.my_space_error_get_canvas_detail))
                else -> {
                    mDetailAdapter.setProjectAndCanvasDataEntity(detail, canvasData)
                    mDetailAdapter.setList(canvasData.elements?.filter { it.type == "image" || it.type == "frame" })
                    // Swapping in the detail adapter also stops paging, since the scroll listener
                    // checks for mAdapter.
                    binding?.rvProjects?.layoutManager =
                        StaggeredGridLayoutManager(DETAIL_SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL)
                    binding?.rvProjects?.adapter = mDetailAdapter
                }
            }
        }
    }

    // UI 切换几种情况：无数据显示空视图，出错显示错误视图，有数据时显示列表
    fun showEmpty() {
        // The retry action reloads from page 1 and then reports the click to the tracker.
        binding?.emptyView?.showEmpty({ view ->
            refreshData()
            ClickTracker.trackViewOnClick(view)
        })
        binding?.rvProjects?.visibility = View.GONE
    }

    fun showError() {
        binding?.emptyView?.showError({ view ->
            refreshData()
            ClickTracker.trackViewOnClick(view)
        })
        binding?.rvProjects?.visibility = View.GONE
    }

    fun hideEmpty() {
        // Only the page-1 success path calls this, so a later page never undoes an empty or error
        // view.
        binding?.emptyView?.hide()
        binding?.rvProjects?.visibility = View.VISIBLE
    }
}
