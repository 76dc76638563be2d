/*
 * Loads one category's model feed page by page into a two-column staggered grid, with
 * pull-to-refresh and analytics on clicks and visible cards. onCreateView wires the list and
 * requests the first page; scrolling near the bottom requests the next page through the same
 * getModelListData path, and refresh() restarts from page one. Each request runs on the IO
 * dispatcher, then switches to Main to stop the spinner and either replace or append the adapter's
 * list. The fields mRequestJob, mCurrentPage, mHasMore and mRequestId carry the paging state
 * between these calls.
 */
package com.evbevio.xingliu.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.JsonArray
import com.evbevio.android.databinding.FragmentIdeaSubModelsBinding
import com.evbevio.xingliu.adapter.CommonModelListAdapter
import com.evbevio.xingliu.analytics.core.PageTracker
import com.evbevio.xingliu.analytics.core.RecyclerViewItemsTracker
import com.evbevio.xingliu.analytics.core.Tracker
import com.evbevio.xingliu.data.api.FeedApiService
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.ModelTagEntity
import com.evbevio.xingliu.data.bean.StarModelEntity
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.DeviceUtil
import com.quick.qt.analytics.autotrack.FragmentTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * parentFragment is used to read the current tag and to report errors; when cate is null, an empty
 * tag code is sent.
 */
class IdeaModelSubFragment(private val parentFragment: IdeaModelsFragment? = null, val cate: ModelTagEntity.Cate? = null) : Fragment() {
    companion object {
        const val REQUEST_START_PAGE = 1
        const val REQUEST_PAGE_SIZE = 60
        /**
         * Loading starts once the first span's last visible position is within this many items of
         * the end.
         */
        const val REQUEST_SCROLL_TRIGGER_VALUE = 30
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = FragmentIdeaSubModelsBinding.inflate(inflater, container, false)
        mViewBinding?.apply {
            rvIdeaSubModelContent?.apply {
                layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                mAdapter = CommonModelListAdapter()
                mAdapter.setOnItemClickListener(object : CommonModelListAdapter.OnItemClickListener {
                    override fun onItemClick(position: Int, modelId: String) {
                        Tracker.trackEvent("mapp.inspiration.model.card.click", mapOf("model_id" to modelId))
                    }
                })
                adapter = mAdapter
                // Reports which adapter positions are on screen; trackVisibleItems reads it after
                // scrolling stops.
                mRecyclerViewItemsTracker = RecyclerViewItemsTracker(this, "StaggeredGridLayout")

                this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        if (!isNearBottom()) return
                        if (!mHasMore) return
                        // Only downward scrolls load more, so scrolling up near the bottom sends
                        // no request.
                        if (dy > 0) {
                            getModelListData(cate?.code ?: "", mCurrentPage, false, false)
                        }
                    }

                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // Visibility is reported once per scroll, when scrolling settles,
                            // rather than on every onScrolled frame.
                            trackVisibleItems()
                        }
                    }
                })
            }
            srIdeaSubModelRefresh?.setOnRefreshListener {
                refresh()
            }
        }
        // The first load clears the list and sends recommendType 1, while later pages and
        // refreshes send 0.
        getModelListData(cate?.code ?: "", REQUEST_START_PAGE, true, true)
        return mViewBinding?.root!!
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // The page is recorded only when the fragment becomes shown; hiding it only reaches
            // FragmentTracker.
            PageTracker.addPage(javaClass.simpleName)
        }
        FragmentTracker.trackOnHiddenChanged(this, hidden)
    }

    // Only the first span's last visible position is compared against the trigger distance
    private fun isNearBottom(): Boolean {
        // The size 2 matches the span count set on the layout manager, which fills one entry per
        // span.
        val lastVisibleItemPositions = IntArray(2)
        val layoutManager = mViewBinding?.rvIdeaSubModelContent?.layoutManager as StaggeredGridLayoutManager?
        if (layoutManager != null) {
            layoutManager.findLastVisibleItemPositions(lastVisibleItemPositions)
            val lastVisiblePosition = lastVisibleItemPositions[0]
            val totalItemCount = layoutManager.itemCount
            // For example, with 60 items loaded, this returns true once the first span's last
            // visible position reaches 30.
            return lastVisiblePosition >= totalItemCount - REQUEST_SCROLL_TRIGGER_VALUE
        }
        return false
    }

    private var mRequestJob: Job? = null
    private fun getModelListData(tagCode: String, page: Int, clear: Boolean, recommendType: Boolean) {
        // Only one request runs at a time, so repeated onScrolled calls near the bottom cannot
        // fetch the same page twice. A refresh cancels any running load before starting its own.
        if (mRequestJob?.isActive == true) {
            return
        }
        // The spinner update is posted to the refresh layout's queue rather than set directly, so
        // it runs on the main thread after this call returns.
        mViewBinding?.srIdeaSubModelRefresh?.post {
            mViewBinding?.srIdeaSubModelRefresh?.isRefreshing = true
        }
        val queryData = linkedMapOf<String, Any>().apply {
            this["isHome"] = true
            this["requestId"] = mRequestId
            this["cid"] = DeviceUtil.getCid()
            this["page"] = page
            this["pageSize"] = REQUEST_PAGE_SIZE
            this["sort"] = "5"
            this["sortType"] = "hot"
            this["keyword"] = ""
            this["models"] = JsonArray()
            this["types"] = JsonArray()
            this["recommendType"] = if (recommendType) 1 else 0
            // The recommend tab is requested without a tag filter
            this["tagV2Id"] = if (tagCode == "推荐") "" else tagCode
        }
        // The job belongs to the view lifecycle scope, so it ends with the view. Every UI change
        // inside it goes through a withContext(Main) helper.
        mRequestJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val netResult = HttpApiFactory.getFeedApiService().getMainRecommendModels(queryData)
            when (netResult) {
                is NetResult.Success -> {
                    finishLoadingAnim()
                    val recommendModelEntity = netResult.data
                    // Once hasMore is false, the page counter stops advancing and scroll-triggered
                    // loading stops until refresh(); the last page is still shown.
                    mHasMore = recommendModelEntity?.hasMore ?: false
                    if (mHasMore) mCurrentPage++
                    val models = recommendModelEntity?.data?.let { dataList ->
                        dataList.forEach {
                            // Each item's uuid is copied into modelUuid before it reaches the
                            // adapter.
                            it.modelUuid = it.uuid
                        }
                        dataList
                    }
                    updateModelsData(models ?: arrayListOf(), clear)
                }

                is NetResult.Fail -> {
                    finishLoadingAnim()
                }
            }

            // The error state appears only for loads that replace the list. A failed or empty next
            // page leaves the rows already shown in place.
            if (mAdapter.itemCount <= 0 && clear) {
                showError()
            }
        }
    }

    private suspend fun finishLoadingAnim() = withContext(Dispatchers.Main) {
        mViewBinding?.srIdeaSubModelRefresh?.isRefreshing = false
    }

    fun refresh() {
        // Cancelling first makes isActive false, so the guard in getModelListData lets the new
        // page-one request through.
        mRequestJob?.cancel()
        mCurrentPage = REQUEST_START_PAGE
        mRequestId = FeedApiService.generateRequestId()
        // The list scrolls to the top before loading, so the replaced list is shown from its first
        // row.
        mViewBinding?.rvIdeaSubModelContent?.scrollToPosition(0)
        getModelListData(cate?.code ?: "", mCurrentPage, true, false)
    }

    /**
     * One id is shared by every page request in a session and replaced only on refresh.
     */
    private var mRequestId = FeedApiService.generateRequestId()

    private suspend fun updateModelsData(data: List<StarModelEntity>, clear: Boolean) =
        withContext(Dispatchers.Main) {
            if (clear) {
                mAdapter.setList(data)
                mIsCurFragmentDataInit = true
                // Visibility is tracked only when this category's label matches the parent's
                // current tag, after a 500 ms delay on the list's view.
                if (parentFragment?.currentTag == cate?.tagLabel) {
                    mAdapter.recyclerView.postDelayed({
                        trackVisibleItems()
                    }, 500)
                }
            } else {
                mAdapter.addData(data)
            }
        }

    private var mRecyclerViewItemsTracker: RecyclerViewItemsTracker? = null

    fun trackVisibleItems() {
        val uuids = arrayListOf<String>()
        mRecyclerViewItemsTracker?.getVisibleItemsRange()?.forEach {
            val data = mAdapter.getItemAt(it)
            // Positions with no item are skipped, and items with a null uuid are reported as an
            // empty string.
            if (data != null) {
                uuids.add(data.uuid ?: "")
            }
        }
        // All visible ids go out together in one show event as a list.
        Tracker.trackEvent("mapp.inspiration.model.card.show", mapOf("model_id" to uuids))
    }

    private suspend fun showError() = withContext(Dispatchers.Main) {
        mAdapter.setList(arrayListOf())
        // The flag goes back to false so callers can tell this category has no loaded data; a
        // successful clear load sets it to true.
        mIsCurFragmentDataInit = false
        parentFragment?.showError()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released here, so later callbacks that reach it through safe calls do
        // nothing.
        mViewBinding = null
    }

    private var mCurrentPage = 1
    /**
     * This goes to false when a response says there are no more pages, which stops scroll loading
     * until refresh.
     */
    private var mHasMore = true
    var mIsCurFragmentDataInit = false
    var mViewBinding: FragmentIdeaSubModelsBinding? = null
    /**
     * Created in onCreateView; the helpers that use it assume the view was created first.
     */
    private lateinit var mAdapter: CommonModelListAdapter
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

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTracker.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
