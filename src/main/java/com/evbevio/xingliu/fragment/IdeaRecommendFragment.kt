/*
 * Shows featured agent cases in a two-column staggered grid that asks its view model for more
 * pages as the user nears the bottom. initView wires the grid and the observers before asking for
 * the first page. Pages arrive through a flow and are appended to the adapter. Tapping a card
 * opens the case's detail, and its make-same-style button starts a background job for that case.
 */
package com.evbevio.xingliu.fragment

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.evbevio.android.R
import com.evbevio.android.databinding.FragmentIdeaRecommendBinding
import com.evbevio.xingliu.activity.detail.AgentCaseDetailActivity
import com.evbevio.xingliu.adapter.IdeaRecommendSubAdapter
import com.evbevio.xingliu.base.LibBaseViewModelFragment
import com.evbevio.xingliu.data.bean.AgentCaseEntity
import com.evbevio.xingliu.tool.extensions.dp
import com.evbevio.xingliu.viewmodel.IdeaRecommendViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 灵感-推荐：精选的智能体案例
 */
class IdeaRecommendFragment : LibBaseViewModelFragment<IdeaRecommendViewModel, FragmentIdeaRecommendBinding>() {

    companion object {
        private const val SPAN_COUNT = 2
        /**
         * More pages are asked for once the last visible item is within 4 of the adapter's end.
         */
        private const val REQUEST_SCROLL_TRIGGER_VALUE = 4
    }

    private val mAdapter by lazy { IdeaRecommendSubAdapter() }

    /**
     * Pixel sizes are computed once per fragment instance and reused for every item's offsets.
     */
    private val dp_2_5 = 2.5f.dp.toInt()
    private val dp_5 = 5f.dp.toInt()

    override fun initView() {
        initRecyclerView()
        initEventObserver()
        viewModel.requestData()
    }

    private fun initRecyclerView() {
        binding?.rvIdeaSubRecommendContent?.apply {
            layoutManager = StaggeredGridLayoutManager(SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // 5dp on the outer edges and 2.5dp on each inner side, so both columns keep
                    // the adapter's (screen width - 15dp) / 2.
                    val spanIndex = (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex
                    // spanIndex is 0 for the left column and 1 for the right, so the left card
                    // gets the wide left edge.
                    if (spanIndex % SPAN_COUNT == 0) {
                        outRect.left = dp_5
                        outRect.right = dp_2_5
                    } else {
                        outRect.left = dp_2_5
                        outRect.right = dp_5
                    }
                    // Every card gets 5dp below it, which also spaces the rows.
                    outRect.bottom = dp_5
                }
            })
            adapter = mAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The view model drops the call while a page is loading or when no pages are
                    // left.
                    if (isNearBottom() && dy > 0) {
                        // dy > 0 limits the check to downward scrolls, so scrolling back up near
                        // the end asks for nothing.
                        viewModel.requestData()
                    }
                }
            })
        }

        // 进入案例详情
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItemOrNull(position) ?: return@setOnItemClickListener
            AgentCaseDetailActivity.startActivity(requireContext(), item.authorUuid, item.shareCode)
        }
        // 做同款
        mAdapter.addChildClickViewIds(R.id.itemMakeSameStyle)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.itemMakeSameStyle) {
                val item = mAdapter.getItemOrNull(position) ?: return@setOnItemChildClickListener
                makeSameStyle(item)
            }
        }
    }

    private fun initEventObserver() {
        // Collected from CREATED: the first page is requested in initView and the flow keeps no
        // value, so a page that arrives before the page starts would otherwise be lost.
        observeFlow(viewModel.agentCaseFlow, Lifecycle.State.CREATED) { list ->
            if (!list.isNullOrEmpty()) {
                // Pages are only appended, never replaced; an empty or null emission leaves the
                // grid as it is.
                mAdapter.addData(list)
            }
        }
        observeFlow(viewModel.toastFlow) {
            showToast(it)
        }
    }

    /**
     * The loading flag shows the item's loading view until the case's user input is read back.
     */
    private fun makeSameStyle(agentCase: AgentCaseEntity.AgentCaseInfo) {
        // isLoading is nullable, so a case without the flag skips the loading state.
        agentCase.isLoading?.set(true)
        lifecycleScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher in the fragment's lifecycle scope, so the job is cancelled
            // when the fragment is destroyed.
            IdeaRecommendToMakeSameStyle(agentCase.shareCode, agentCase).run()
        }
    }

    private fun isNearBottom(): Boolean {
        val layoutManager = binding?.rvIdeaSubRecommendContent?.layoutManager as StaggeredGridLayoutManager?
            ?: return false
        // Takes the largest of the per-column last positions. Example: 20 items with columns
        // ending at 15 and 17 gives 17 >= 16, so near bottom. With 4 or fewer items, any downward
        // scroll qualifies.
        val lastVisibleItem = layoutManager.findLastVisibleItemPositions(IntArray(SPAN_COUNT)).maxOrNull() ?: 0
        return lastVisibleItem >= layoutManager.itemCount - REQUEST_SCROLL_TRIGGER_VALUE
    }

    fun scrollToTop() {
        // Jumps to the first card without animation.
        binding?.rvIdeaSubRecommendContent?.scrollToPosition(0)
    }
}
