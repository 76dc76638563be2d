/*
 * Shows the signed-in user's works as a paged three-column staggered grid, with pull-to-refresh,
 * load-more on scroll, and empty and error views. Every load goes through requestData, which keeps
 * one request job at a time and uses currentPage and hasMore as shared paging state. refreshData
 * resets the page and cancels any running job, then loads page 1 again. Taps on items and on
 * empty-view buttons lead to the detail screen or to main-screen tabs through onMainScreen.
 */
package com.evbevio.xingliu.fragment

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.evbevio.android.R
import com.evbevio.android.databinding.FragmentOwnAreaProductBinding
import com.evbevio.xingliu.MainActivity
import com.evbevio.xingliu.activity.detail.WorkDetailActivity
import com.evbevio.xingliu.adapter.OwnAreaProductAdapter
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.OwnAreaListEntity
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.extensions.isScrolledNearBottom
import com.evbevio.xingliu.tool.extensions.showShortToast
import com.evbevio.xingliu.view.generator.GeneratorEditDialogHelper
import com.evbevio.xingliu.view.generator.GeneratorEditDraftManager
import com.evbevio.xingliu.view.generator.GeneratorEditRequestHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 我的空间产物列表
 */
class OwnAreaProductFragment : BaseOwnAreaSubFragment<FragmentOwnAreaProductBinding>() {
    /**
     * Holds the running page request; requestData checks it so that only one request runs at a
     * time.
     */
    private var getImagesJob: Job? = null
    /**
     * Holds the next page to fetch. It goes up only after a page arrives with items, so a failed
     * or empty response requests the same page again.
     */
    var currentPage = 1
    var mAdapter = OwnAreaProductAdapter()
    var parentFrame:OwnAreaFragment? = null
    /**
     * Worked from the server total: with total 130 and 60 per page, 60 and then 120 loaded items
     * give true, and 130 gives false.
     */
    private var hasMore = true // 缓存最后一页状态
    
    companion object {
        private const val REQUEST_SCROLL_TRIGGER_VALUE = 20
        private const val REQUEST_PAGE_SIZE = 60
        private const val SPAN_COUNT = 3 // 瀑布流列数
    }

    override fun initView() {
        binding?.let { viewBinding ->
            // 初始化瀑布流 RecyclerView
            viewBinding.rvImages.apply {
                layoutManager = StaggeredGridLayoutManager(SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL)
                // 监听滑动事件，加载更多
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        if (hasMore.not()) return // 最后一页不再请求
                        // The dy > 0 check limits load-more to downward scrolls, so scrolling up
                        // near the end does not send requests.
                        if (this@apply.isScrolledNearBottom(REQUEST_SCROLL_TRIGGER_VALUE, SPAN_COUNT) && dy > 0) {
                            requestData()
                        }
                    }
                })
            }.adapter = mAdapter

            binding?.srRefreshLayout?.setOnRefreshListener {
                refreshData()
            }

            // 设置item点击事件
            mAdapter.setOnItemClickListener { adapter, view, position ->
                onProductItemClick(mAdapter.getItemOrNull(position))
            }
        }

        requestData()
    }

    override fun refreshData() {
        currentPage = 1
        // Cancelling first lets the isActive guard in requestData pass, so a page-1 reload is
        // never dropped behind an unfinished load-more.
        getImagesJob?.cancel()
        requestData()
    }

    private fun requestData() {
        // Signed-out users get no request and no spinner, and the list keeps whatever it showed.
        if (UserManager.isLogin() != true) {
            return
        }
        if (getImagesJob?.isActive == true) return

        // The refresh spinner marks only first-page loads; load-more pages load without it.
        if (currentPage == 1) {
            binding?.srRefreshLayout?.isRefreshing = true
        }

        getImagesJob = lifecycleScope.launch(Dispatchers.IO) {
            val params = mutableMapOf<String, Any>(
                "page" to currentPage,
                "pageSize" to REQUEST_PAGE_SIZE,
                "deviceType" to (parentFrame?.getSourceFilterOption() ?: ""),
            )
            val result = HttpApiFactory.feedApiService.getOwnAreaImages(params)
            when(result){
                is NetResult.Success -> {
                    withContext(Dispatchers.Main){
                        binding?.srRefreshLayout?.isRefreshing = false
                        val list = result.data?.list
                        // An empty later page keeps the loaded items and leaves currentPage as it
                        // is. The total check after this block still updates hasMore.
                        if (list.isNullOrEmpty()) {
                            // 没有数据
                            if (currentPage == 1) {
                                // 第一页且没有数据，显示空视图
                                showEmpty()
                                mAdapter.setList(null)
                            }
                            return@withContext
                        }
                        // 有数据，清除空视图
                        if(currentPage == 1){
                            hideEmpty()
                            mAdapter.setList(list)
                            // Scrolls to the top so that a refreshed first page is not shown from
                            // the old scroll position.
                            binding?.rvImages?.scrollToPosition(0)
                        }else{
                            mAdapter.addData(list)
                        }
                        currentPage++
                    }
                    val total = result.data?.total ?: 0
                    // Runs after the main-thread block returns, so the adapter size already
                    // includes the page just added.
                    hasMore = total > mAdapter.data.size
                }
                is NetResult.Fail -> {
                    withContext(Dispatchers.Main){
                        binding?.srRefreshLayout?.isRefreshing = false
                        // Replaces the whole list with the error view, even when earlier pages had
                        // loaded; its retry button reloads from page 1.
                        showError()
                    }
                }
            }
        }
    }

    /**
     * 显示空视图
     */
    fun showEmpty() {
        binding?.emptyView?.showEmpty(  {
            // The first button switches the main screen to tab 0; the second switches to tab 1
            // and, when no generation task is in progress, resets to the default draft and opens
            // the generator dialog.
            onMainScreen { it.selectViews(0) }
            // 跳转应用内
        }, {
            // 跳转创作页
            onMainScreen { mainActivity ->
                mainActivity.selectViews(1)
                if (!GeneratorEditRequestHelper.isGenerateTaskIdDoing()) {
                    GeneratorEditDraftManager.switchToDefaultDraft()
                    GeneratorEditDialogHelper.showGeneratorDialog(
                        "space_empty_guide",
                        mainActivity
                    )
                }
            }
        })
        binding?.rvImages?.visibility = View.GONE
    }

    /**
     * 显示错误视图
     */
    fun showError() {
        binding?.emptyView?.showError( {
            // 重新加载
            refreshData()
        })
        binding?.rvImages?.visibility = View.GONE
    }

    /**
     * 隐藏空视图
     */
    fun hideEmpty() {
        binding?.emptyView?.hide()
        binding?.rvImages?.visibility = View.VISIBLE
    }
    
    /**
     * My Space is a screen of its own above the main screen: go back to the main screen (singleTask,
     * so My Space closes) and act on its tabs there.
     */
    private fun onMainScreen(action: (MainActivity) -> Unit) {
        // Uses the host activity if it is MainActivity, or else the static instance; with neither,
        // the action is dropped.
        val mainActivity = (activity as? MainActivity) ?: MainActivity.sThisMainAct ?: return
        if (mainActivity !== activity) {
            // The action runs straight after this call on the existing MainActivity instance, not
            // on a new one.
            startActivity(Intent(requireContext(), MainActivity::class.java))
        }
        action(mainActivity)
    }

    /**
     * 处理产物item点击事件
     */
    private fun onProductItemClick(item: OwnAreaListEntity.Data?) {
        // 根据 generateStatus 和 deviceType 判断跳转
        if (item != null && item.generateStatus == 0) {
            // status == 0 的情况
            when (item.deviceType) {
                "pc" -> {
                    // 跳转到PC端检查
                    showShortToast(context, getString(R.string.my_space_pc_check))
                    // A work with generateStatus 0 opens no detail screen: "pc" works show a
                    // toast, and "mobile" works open the creation menu. Other device types go on
                    // to the detail screen.
                    return
                }
                "mobile" -> {
                    // 跳转到底部创作菜单栏
                    onMainScreen { it.selectCreationViewToBottom() }
                    return
                }
            }
        }
        
        // 其他情况打开详情页
        context?.let { ctx ->
            item?.let {
                // A null item opens nothing. Missing fields fall back to defaults: an empty id,
                // "mobile", the first image's thumbnail with size 0 by 0 when absent, and bizType
                // "5".
                WorkDetailActivity.start(
                    context = ctx,
                    generateId = it.generateId ?: "",
                    deviceType = it.deviceType ?: "mobile",
                    thumbnail = it.images?.getOrNull(0)?.imageThumbnail,
                    thumbnailWidth = it.images?.getOrNull(0)?.width ?: 0,
                    thumbnailHeight = it.images?.getOrNull(0)?.height ?: 0,
                    bizType = it.bizType?:"5"
                )
            }
        }
    }
}
