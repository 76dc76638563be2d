/*
 * Shows keyword image search results in a two-column staggered grid, loading pages from the feed
 * search API on pull-to-refresh or when scrolling nears the end, and reports the visible result
 * cards to analytics. startHttpData builds the request from thisPage and mSearchText and runs it
 * on the IO dispatcher. It then switches to the main thread to reset or append mDataS, advance
 * thisPage and redraw the adapter. initListener attaches to the recycler that initView creates, so
 * it does nothing if called first.
 */
package com.evbevio.xingliu.fragment

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evbevio.android.R
import com.evbevio.xingliu.adapter.SearchImageAdapter
import com.evbevio.xingliu.analytics.core.RecyclerViewItemsTracker
import com.evbevio.xingliu.analytics.core.Tracker
import com.evbevio.xingliu.base.BaseFragment
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.ImageEntity
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.DeviceUtil
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchImageFragment(private val mContentView: Int = R.layout.fragment_flow_images) : BaseFragment() {

    private var mAdapter: SearchImageAdapter? = null
    var mRecycler: RecyclerView? = null
    private var total: Int = 0
    /**
     * Next page to request: starts at 1, is reset to 1 by refresh, and is incremented only after a
     * page with data is appended.
     */
    private var thisPage: Int = 1
    var mIsCurFragmentShow = false
    var mIsCurFragmentDataInit = false
    /**
     * Passed to the adapter in initView; the fetch code mutates this list and then calls
     * notifyDataSetChanged.
     */
    private var mDataS = ArrayList<ImageEntity>()

    var mSearchText: String? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var mRequestJob: Job? = null
    private var mRecyclerViewItemsTracker: RecyclerViewItemsTracker? = null

    override fun getMContentView(): Int {
        return mContentView
    }

    override fun initView() {
        swipeRefreshLayout = mView?.findViewById(R.id.swipeRefreshLayout)
        swipeRefreshLayout?.setOnRefreshListener {
            refresh()
        }
        mRecycler = mView?.findViewById(R.id.recycler_images)
        val create = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        create.isItemPrefetchEnabled = false
        mRecycler?.layoutManager = create
        mAdapter = SearchImageAdapter(requireActivity(), mDataS)
        mRecycler?.adapter = mAdapter
        if (mRecycler != null) {
            // Created only when the recycler exists; without it trackImageVisibleItems sends an
            // event with an empty id list.
            mRecyclerViewItemsTracker = RecyclerViewItemsTracker(mRecycler!!, "StaggeredGridLayout")
        }
    }

    override fun initData() {
    }

    fun startHttpData() {
        // While a request is running, further calls are ignored, so repeated scroll events near
        // the bottom do not fire duplicate loads; refresh cancels the job first so it is not
        // blocked here.
        if (mRequestJob?.isActive == true) {
            return
        }
        swipeRefreshLayout?.isRefreshing = true

        val map = HashMap<String, Any>()
        // Parameters are sent as strings with a fixed page size of 30, and a null search text
        // becomes an empty keyword.
        map["page"] = "$thisPage"
        map["pageSize"] = "30"
        map["keyword"] = mSearchText ?: ""
        map["cid"] = DeviceUtil.getCid()

        mRequestJob = lifecycleScope.launch(Dispatchers.IO) {
            val result = HttpApiFactory.getFeedApiService().getSearchImages(map)
            when (result) {
                is NetResult.Success -> {
                    withContext(Dispatchers.Main) {
                        swipeRefreshLayout?.isRefreshing = false

                        // A first-page response replaces the list instead of appending, and this
                        // runs before the total checks below.
                        if (thisPage == 1) {
                            mDataS.clear()
                        }
                        result.data?.let { imageResult ->
                            total = imageResult.total ?: 0
                            // A missing or zero total empties the grid, marks the data
                            // uninitialised and leaves thisPage unchanged.
                            if (total <= 0) {
                                mDataS.clear()
                                mIsCurFragmentDataInit = false
                                mRecycler?.adapter?.notifyDataSetChanged()
                                return@withContext
                            }

                            // Once the list holds the total, later responses are dropped before
                            // the redraw at the end. For example, with a total of 45, after pages
                            // of 30 and 15 the list holds 45 and later pages are ignored.
                            if ((mDataS.size) >= total) {
                                return@withContext
                            }
                            imageResult.data?.let { temp ->
                                mIsCurFragmentDataInit = true
                                // The first page is tracked only while the fragment is shown, 500
                                // ms later, after the items below have been added and the adapter
                                // notified.
                                if (mIsCurFragmentShow && thisPage == 1) {
                                    mAdapter?.recyclerView?.postDelayed({
                                        trackImageVisibleItems()
                                    }, 500L)
                                }
                                thisPage += 1
                                mDataS.addAll(temp)
                            }
                        }
                        mRecycler?.adapter?.notifyDataSetChanged()
                    }
                }

                is NetResult.Fail -> {
                    // On failure only the spinner stops; thisPage and the list stay as they were,
                    // so the next scroll retries the same page.
                    withContext(Dispatchers.Main) {
                        swipeRefreshLayout?.isRefreshing = false
                    }
                }
            }
        }
    }

    override fun initListener() {
        mRecycler?.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only downward scrolls trigger a load, and only when the list is non-empty,
                    // so the first page is never started from here.
                    if (isNearBottom() && dy > 0) {
                        if (mDataS.size > 0) {
                            startHttpData()
                        }
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            trackImageVisibleItems()
                        }
                    }
                }
            })
    }

    fun isNearBottom(): Boolean {
        val into = intArrayOf(0, 0)
        // Returns false when the recycler is missing or its layout manager is not a
        // StaggeredGridLayoutManager.
        val layoutManager = mRecycler?.layoutManager as StaggeredGridLayoutManager? ?: return false
        val lastVisibleItemPositions: IntArray =
            layoutManager.findLastVisibleItemPositions(into)
        // Only the first span's last visible position is checked.
        var pastVisibleItems: Int = lastVisibleItemPositions[0]
        val visibleItemCount: Int = layoutManager.itemCount
        val visibleThreshold = 12
        // With 60 items, this becomes true once that position reaches 48 (60 − 12).
        return pastVisibleItems >= visibleItemCount - visibleThreshold
    }

    fun refresh() {
        // Cancelling makes the old job inactive, so the guard in startHttpData lets the page-1
        // request through.
        mRequestJob?.cancel()
        thisPage = 1
        startHttpData()
    }

    fun trackImageVisibleItems() {
        val items = ArrayList<String>()
        // Positions with no item are skipped, and an item without a uuid is reported as an empty
        // string.
        val imagesRange = mRecyclerViewItemsTracker?.getVisibleItemsRange()
        imagesRange?.forEach {
            val adapter = mAdapter
            if (adapter != null) {
                val item = adapter.getItemAt(it)
                if (item != null) {
                    items.add(item.uuid ?: "")
                }
            }
        }
        Tracker.trackEvent(
            "mapp.search.image.card.show",
            mapOf("image_id" to items),
        )
    }
}
