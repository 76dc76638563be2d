/*
 * Shows one collection type's play cases as a paged, two-column staggered list and loads further
 * pages as the user scrolls down. initView reads the collection type from the arguments, sets up
 * the list, retry button and observer, then requests page 1 from the view model. Each Success
 * result is appended to the adapter, and currentPage moves on only while hasMore is true. Loading,
 * empty and error overlays appear only while the adapter is still empty. The click listener comes
 * through createInstance or setOnPlayCaseClickListener and is always forwarded to the adapter.
 */
package com.evbevio.xingliu.fragment.home

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.evbevio.android.databinding.FragmentHomePlayCaseBinding
import com.evbevio.xingliu.adapter.home.HomePlayCaseAdapter
import com.evbevio.xingliu.base.LibBaseViewModelFragment
import com.evbevio.xingliu.data.bean.home.PlayCaseListGroupEntity
import com.evbevio.xingliu.tool.extensions.dp
import com.evbevio.xingliu.tool.extensions.setOnDebouncedClickListener
import com.evbevio.xingliu.viewmodel.HomePlayCaseViewModel

class HomePlayCaseFragment: LibBaseViewModelFragment<HomePlayCaseViewModel, FragmentHomePlayCaseBinding>() {

    companion object {
        fun createInstance(
            collectionType: Int,
            onPlayCaseClickListener: ((PlayCaseListGroupEntity.PlayCaseEntity) -> Unit)
        ): HomePlayCaseFragment {
            val fragment = HomePlayCaseFragment()
            val bundle = Bundle().apply {
                // Only the collection type goes into the arguments, so it survives when the system
                // recreates the fragment.
                putInt(KEY_COLLECTION_TYPE, collectionType)
            }
            fragment.arguments = bundle
            // The listener is held in a field because a lambda cannot be stored in the Bundle; the
            // home page hands it again to a page that the system restores.
            fragment.setOnPlayCaseClickListener(onPlayCaseClickListener)
            return fragment
        }

        private const val KEY_COLLECTION_TYPE = "collection_type"
        /**
         * Counts items from the end of the list: with 20 items loaded, the next page is requested
         * once the last visible position reaches 16.
         */
        private const val REQUEST_SCROLL_TRIGGER_VALUE = 4
    }

    private var collectionType = 0
    private var onPlayCaseClickListener: ((PlayCaseListGroupEntity.PlayCaseEntity) -> Unit)? = null
    private val dp_4 = 4f.dp.toInt()
    private val dp_8 = 8f.dp.toInt()
    private val dp_12 = 12f.dp.toInt()
    private val dp_16 = 16f.dp.toInt()
    private val dp_20 = 20f.dp.toInt()
    private val spanCount = 2
    /**
     * The page sent with the next request; it starts at 1 and is raised only after a Success that
     * reports more data.
     */
    private var currentPage = 1
    private var pageSize = 20
    private var hasMore = true
    /**
     * Stays -1 until a batch containing a PlayCaseEntity arrives, because indexOfFirst returns -1
     * when there is none; the item decoration reads it to pick the top spacing.
     */
    private var firstStreamPlayCasePosition = -1

    private val homePlayCaseAdapter by lazy {
        HomePlayCaseAdapter()
    }

    /**
     * Also called by the home page for a page that the system restored, whose field is empty.
     */
    fun setOnPlayCaseClickListener(onPlayCaseClickListener: ((PlayCaseListGroupEntity.PlayCaseEntity) -> Unit)?) {
        this.onPlayCaseClickListener = onPlayCaseClickListener
        homePlayCaseAdapter.setOnPlayCaseClickListener(onPlayCaseClickListener)
    }

    override fun initView() {
        // A missing key and null arguments both give 0.
        collectionType = arguments?.getInt(KEY_COLLECTION_TYPE) ?: 0
        initPlayCaseView()
        initListener()
        initEventObserver()

        viewModel.requestPlayCaseData(collectionType, currentPage, pageSize)
    }

    private fun initListener() {
        binding?.tvRetry?.setOnDebouncedClickListener {
            // Retry asks for the same page again, since currentPage only advances after a
            // successful load.
            viewModel.requestPlayCaseData(collectionType, currentPage, pageSize)
        }
    }

    private fun initEventObserver() {
        viewModel.pageStateLiveData.observe(viewLifecycleOwner) { pageState ->
            when (pageState) {
                is HomePlayCaseViewModel.PageState.Success -> {
                    if (pageState.resultList.isNotEmpty()) {
                        // The index is taken from the batch itself, so it is set once and later
                        // batches never change it.
                        if (firstStreamPlayCasePosition == -1) {
                            firstStreamPlayCasePosition = pageState.resultList.indexOfFirst { it is PlayCaseListGroupEntity.PlayCaseEntity }
                        }
                        homePlayCaseAdapter.addData(pageState.resultList)
                    }
                    // Once this is false, the scroll listener stops requesting pages.
                    hasMore = pageState.hasMore
                    // 只有当有更多数据时，才递增页码
                    if (hasMore) {
                        currentPage++
                    }
                }
                else -> {}
            }

            // Runs for every state and after the batch has been added, so the empty checks below
            // see the new data.
            setPageStateView(pageState)
        }
    }

    private fun setPageStateView(pageState: HomePlayCaseViewModel.PageState) {
        // Every overlay is hidden first so that at most one shows. Once items exist, the loading
        // and error states of later pages leave the list visible.
        binding?.nsPageState?.visibility = View.GONE
        binding?.loadingPage?.visibility = View.GONE
        binding?.emptyView?.visibility = View.GONE
        binding?.errorPage?.visibility = View.GONE

        when (pageState) {
            is HomePlayCaseViewModel.PageState.Loading -> {
                if (homePlayCaseAdapter.data.isEmpty()) {
                    binding?.nsPageState?.visibility = View.VISIBLE
                    binding?.loadingPage?.visibility = View.VISIBLE
                }
            }

            is HomePlayCaseViewModel.PageState.Success -> {
                if (homePlayCaseAdapter.data.isEmpty()) {
                    binding?.nsPageState?.visibility = View.VISIBLE
                    binding?.emptyView?.visibility = View.VISIBLE
                }
            }

            is HomePlayCaseViewModel.PageState.Error -> {
                if (homePlayCaseAdapter.data.isEmpty()) {
                    binding?.nsPageState?.visibility = View.VISIBLE
                    binding?.errorPage?.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun initPlayCaseView() {
        // adapter
        homePlayCaseAdapter.setOnPlayCaseClickListener(onPlayCaseClickListener)
        binding?.rvPlayCase?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val itemPosition = parent.getChildAdapterPosition(view)
                val data = homePlayCaseAdapter.data[itemPosition]
                // The cast depends on the StaggeredGridLayoutManager set further down in this
                // method.
                val spanIndex = (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex
                if (data is PlayCaseListGroupEntity.PlayCaseEntity) {
                    // Span 0 is the left column and gets 16dp outside and 4dp inside, so the two
                    // columns sit 8dp apart with 16dp side margins.
                    if (spanIndex % 2 == 0) {
                        outRect.left = dp_16
                        outRect.right = dp_4
                    } else {
                        outRect.left = dp_4
                        outRect.right = dp_16
                    }
                    outRect.bottom = dp_12
                    // When play cases start the list, the first two get 20dp on top; when other
                    // content comes before them, the first two get 8dp.
                    if (firstStreamPlayCasePosition == 0) {
                        if (itemPosition == firstStreamPlayCasePosition || itemPosition == firstStreamPlayCasePosition + 1) {
                            outRect.top = dp_20
                        }
                    } else {
                        if (itemPosition == firstStreamPlayCasePosition || itemPosition == firstStreamPlayCasePosition + 1) {
                            outRect.top = dp_8
                        }
                    }
                } else if (itemPosition == 0 && data is PlayCaseListGroupEntity.PlayCaseListEntity) {
                    outRect.set(0, dp_12, 0, 0)
                } else {
                    // Every other item is reset to zero so that no offset is left over from an
                    // earlier pass.
                    outRect.left = 0
                    outRect.right = 0
                    outRect.top = 0
                    outRect.bottom = 0
                }
            }
        })

        // layoutManager
        val layoutManager = StaggeredGridLayoutManager(spanCount, RecyclerView.VERTICAL)
        binding?.rvPlayCase?.layoutManager = layoutManager
        binding?.rvPlayCase?.adapter = homePlayCaseAdapter
        binding?.rvPlayCase?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dy > 0 limits loading to downward scrolls, so scrolling up near the end does not
                // load.
                if (isNearBottom() && dy > 0) {
                    if (hasMore) {
                        viewModel.requestPlayCaseData(collectionType, currentPage, pageSize)
                    }
                }
            }
        })
    }

    private fun isNearBottom(): Boolean {
        // The layout manager writes one last visible position per span into this array.
        val lastVisibleItemPositions = intArrayOf(0, 0, 0)
        val layoutManager = binding?.rvPlayCase?.layoutManager as StaggeredGridLayoutManager?
            ?: return false
        val lastVisibleItem = layoutManager.findLastVisibleItemPositions(lastVisibleItemPositions)
            .firstOrNull() ?: 0
        val totalItemCount = layoutManager.itemCount
        return lastVisibleItem >= totalItemCount - REQUEST_SCROLL_TRIGGER_VALUE
    }


    fun scrollToTop() {
        // A resumed page scrolls to the top with an animation; otherwise it jumps there at once.
        if (isResumed) {
            binding?.rvPlayCase?.apply {
                val context = this.context
                val smoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(context) {
                    override fun calculateTimeForScrolling(dx: Int): Int {
                        // 无论滚动距离多少，都固定耗时 100 毫秒
                        return 100
                    }
                }
                // Position 0 is the first adapter item, which is the top of the list.
                smoothScroller.targetPosition = 0
                this.layoutManager?.startSmoothScroll(smoothScroller)
            }
        } else {
            binding?.rvPlayCase?.scrollToPosition(0)
        }
    }
}
