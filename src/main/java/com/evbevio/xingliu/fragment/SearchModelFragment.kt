/*
 * Shows keyword search results for models in a two-column grid, loading them a page at a time from
 * the feed API and reporting which cards were on screen. startHttpData builds the request from
 * mSearchText and mRequestPage, runs it on the IO dispatcher, then on Main replaces (page 1) or
 * appends to mModels and hands the whole list to the adapter. Pull-to-refresh goes through
 * refresh, which restarts at page 1, while the scroll listener asks for the next page near the
 * bottom. Only one request runs at a time, because startHttpData returns early while mRequestJob
 * is active. Card-visibility events come from trackModelVisibleItems, and lifecycle callbacks are
 * forwarded to FragmentTracker.
 */
package com.evbevio.xingliu.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.evbevio.android.R
import com.evbevio.android.databinding.FragmentSearchModelsBinding
import com.evbevio.xingliu.adapter.CommonModelListAdapter
import com.evbevio.xingliu.analytics.core.RecyclerViewItemsTracker
import com.evbevio.xingliu.analytics.core.Tracker
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.StarModelEntity
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.DeviceUtil
import com.quick.qt.analytics.autotrack.FragmentTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchModelFragment: Fragment() {

    /**
     * Set to null in onDestroyView; every use goes through ?., so a request that finishes after
     * the view is gone skips its view updates.
     */
    var mViewBinding: FragmentSearchModelsBinding? = null

    private var mRequestJob: Job? = null
    // 当前页面是否可见
    var mIsCurFragmentShow = false
    /**
     * Set true after a non-empty page is shown and false when the empty notice appears.
     */
    var mIsCurFragmentDataInit = false
    /**
     * Sent as "keyword", and a null value sends an empty string; onDestroyView clears it.
     */
    var mSearchText: String? = null
    /**
     * Next page to request: 1 means the response replaces the list. It is increased only after a
     * non-empty page is added, so a failed or empty page is asked for again next time.
     */
    private var mRequestPage = 1
    /**
     * Server total from the last non-empty response. It starts at 0, so scrolling loads nothing
     * until a first page has arrived.
     */
    private var mTotalDataCount = 0
    private val mModels = arrayListOf<StarModelEntity>()

    private var mAdapter: CommonModelListAdapter? = null

    private var mRecyclerViewItemsTracker: RecyclerViewItemsTracker? = null

    companion object {
        const val REQUEST_PAGE_SIZE = 40
        /**
         * Item count from the end that triggers the next page: with 40 items loaded, loading
         * starts once the last visible position reaches 20.
         */
        const val REQUEST_SCROLL_TRIGGER_VALUE = 20
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentSearchModelsBinding.inflate(layoutInflater, container, false)
        initViews()
        return mViewBinding?.root
    }

    fun refresh() {
        // Cancelling first is needed because startHttpData ignores calls while a job is active, so
        // a pull-to-refresh during a page load would otherwise do nothing.
        mRequestJob?.cancel()
        mRequestPage = 1
        startHttpData()
    }

    private fun initViews() {
        mViewBinding?.swipeRefreshLayout?.setOnRefreshListener {
            refresh()
        }
        mViewBinding?.llSearchNullView?.nullTitle?.setText(R.string.status_no_content)
        mViewBinding?.llSearchNullView?.nullContent?.setText(R.string.status_model_list_empty)
        initRecyclerView()
    }

    private fun initRecyclerView() {
        // Two cards per row.
        mViewBinding?.rvSearchContent?.layoutManager = GridLayoutManager(requireContext(), 2)

        mAdapter = CommonModelListAdapter()
        mViewBinding?.rvSearchContent?.adapter = mAdapter
        mViewBinding?.rvSearchContent?.let { mRecyclerViewItemsTracker = RecyclerViewItemsTracker(it, "GridLayout") }
        mViewBinding?.rvSearchContent?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (isNearBottom()) {
                    // Only downward scrolls with items still missing load more: for example, with
                    // a total of 95 and 80 loaded, page 3 is requested. Repeated calls while that
                    // request runs are dropped by the guard in startHttpData.
                    if (dy > 0 && mModels.size < mTotalDataCount) {
                        //滚动加载更多
                        startHttpData()
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Visible cards are reported once per stop, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    trackModelVisibleItems()
                }
            }
        })
    }

    private fun isNearBottom(): Boolean {
        // The safe cast yields null when there is no view or no grid manager, and the method then
        // returns false.
        val layoutManager = mViewBinding?.rvSearchContent?.layoutManager as GridLayoutManager?
            ?: return false
        return layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - REQUEST_SCROLL_TRIGGER_VALUE
    }

    fun startHttpData() {
        if (mRequestJob?.isActive == true) {
            return
        }
        mViewBinding?.swipeRefreshLayout?.isRefreshing = true
        val params = mutableMapOf<String, Any?>()
        params["page"] = mRequestPage.toString()
        params["pageSize"] = REQUEST_PAGE_SIZE.toString()
        // Only keyword and page change between requests; the other filters are always sent with
        // the same values.
        params["keyword"] = mSearchText ?: ""
        params["sort"] = 5
        params["cid"] = DeviceUtil.getCid()
        params["tagV2Id"] = ""
        params["models"] = JsonArray()
        params["types"] = JsonArray()
        // lifecycleScope belongs to the fragment rather than its view, so a job can still finish
        // after onDestroyView.
        mRequestJob = lifecycleScope.launch(Dispatchers.IO) {
            val searchModels = HttpApiFactory.getFeedApiService().getSearchModels(params)
            when(searchModels) {
                is NetResult.Success -> {
                    withContext(Dispatchers.Main) { mViewBinding?.swipeRefreshLayout?.isRefreshing = false }
                    val dataListSize = searchModels.data?.data?.size ?: 0
                    // An empty later page leaves the list, the total and the page number unchanged.
                    // An empty first page (a keyword with no models) empties the list and shows the
                    // empty view.
                    if (dataListSize <= 0) {
                        if (mRequestPage == 1) {
                            withContext(Dispatchers.Main) {
                                mModels.clear()
                                mAdapter?.setList(mModels)
                                mAdapter?.notifyDataSetChanged()
                            }
                            showEmptyNotice()
                        }
                        return@launch
                    }
                    withContext(Dispatchers.Main) {
                        // The total is updated only from non-empty pages.
                        mTotalDataCount = searchModels.data?.total ?: 0
                        if (mRequestPage == 1) {
                            mModels.clear()
                            mViewBinding?.rvSearchContent?.scrollToPosition(0)
                        }
                        mModels.addAll(searchModels.data?.data ?: arrayListOf())
                        mIsCurFragmentDataInit = true
                        // Only the first page, and only while the fragment is shown, is reported.
                        // The 500 ms delay gives the grid time to lay out the new items before
                        // their positions are read.
                        if (mIsCurFragmentShow && mRequestPage == 1) {
                            mAdapter?.recyclerView?.postDelayed({
                                trackModelVisibleItems()
                            }, 500)
                        }

                        mRequestPage += 1
                        mViewBinding?.llSearchNullView?.root?.visibility = View.GONE
                        // Copies uuid into modelUuid for every item, including those from earlier
                        // pages, on each load.
                        mModels.forEach {
                            it.modelUuid = it.uuid
                        }
                        mAdapter?.setList(mModels)
                        mAdapter?.notifyDataSetChanged()
                    }
                }
                is NetResult.Fail -> {
                    withContext(Dispatchers.Main) { mViewBinding?.swipeRefreshLayout?.isRefreshing = false }
                    // The current list and mRequestPage are kept, so the next scroll or refresh
                    // asks for the same page again.
                    showEmptyNotice()
                }
            }
        }
    }

    /**
     * Suspends and switches to Main so the IO coroutine can call it directly.
     */
    private suspend fun showEmptyNotice() {
        withContext(Dispatchers.Main) {
            mViewBinding?.llSearchNullView?.root?.visibility = View.VISIBLE
            mIsCurFragmentDataInit = false
        }
    }

    /**
     * Maps each visible adapter position to its item's uuid, skipping positions with no item and
     * recording a null uuid as an empty string. The event is sent even when the list is empty.
     */
    fun trackModelVisibleItems() {
        val visibleIds = mutableListOf<String>()
        mRecyclerViewItemsTracker?.getVisibleItemsRange()?.forEach {
            mAdapter?.getItemAt(it)?.let { item ->
                visibleIds.add(item.uuid ?: "")
            }
        }
        val eventParams = mapOf("model_id" to visibleIds)
        Tracker.trackEvent("mapp.search.model.card.show", eventParams)
    }

    /**
     * Resets the keyword, page and list so a new view starts from page 1. mAdapter and the tracker
     * are replaced only when onCreateView runs initViews again.
     */
    override fun onDestroyView() {
        mSearchText = null
        mRequestPage = 1
        mModels.clear()
        mViewBinding = null
        super.onDestroyView()
    }

    /**
     * This and the following overrides only forward lifecycle and visibility changes to
     * FragmentTracker after calling super.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTracker.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTracker.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentTracker.trackFragmentResume(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTracker.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTracker.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

}
