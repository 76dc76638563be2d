/*
 * Shows a paged two-column staggered list of recommended images, topped by a header holding a
 * banner pager, and reports errors to a parent IdeaFragment. reload() and pull-to-refresh reset
 * the page counter and load page one. Scrolling down near the end loads the next page through the
 * same requestData path, which runs the network call on the IO dispatcher and updates the adapter
 * on the main thread. mCurrentPage, mHasMore and mRequestJob link these calls: mHasMore stops
 * further paging and a single active job keeps page requests from overlapping. Analytics events
 * record card clicks, the cards visible when scrolling stops, and fragment lifecycle changes.
 */
package com.evbevio.xingliu.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.evbevio.android.R
import com.evbevio.android.databinding.FragmentIdeaImagesBinding
import com.evbevio.xingliu.MainActivity
import com.evbevio.xingliu.activity.list.FlowImageListActivity
import com.evbevio.xingliu.adapter.CommonImageListAdapter
import com.evbevio.xingliu.analytics.core.PageTracker
import com.evbevio.xingliu.analytics.core.RecyclerViewItemsTracker
import com.evbevio.xingliu.analytics.core.Tracker
import com.evbevio.xingliu.base.BaseActivity
import com.evbevio.xingliu.data.api.FeedApiService
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.ActivityBannerEntity.BannersBean
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.DeviceUtil
import com.evbevio.xingliu.tool.extensions.dp
import com.quick.qt.analytics.autotrack.ClickTracker
import com.quick.qt.analytics.autotrack.FragmentTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 灵感图片
 */
class IdeaImageFragment: Fragment() {

    companion object {
        /**
         * Sent as the string "30", not as an integer.
         */
        private const val REQUEST_PAGE_SIZE = 30
        /**
         * The first page index; reload() always returns mCurrentPage to this value.
         */
        private const val REQUEST_PAGE_START = 1
    }

    var mViewBinding: FragmentIdeaImagesBinding? = null
    var mAdapter: CommonImageListAdapter? = null
    private var mParentFragment: IdeaFragment? = null
    private var mRecyclerViewItemsTracker: RecyclerViewItemsTracker? = null

    private var mRequestJob: Job? = null//图片请求的job

    /**
     * Set once per fragment instance; reload() does not create a new one, so refreshes reuse it
     * too.
     */
    private var mRequestId = FeedApiService.generateRequestId()  //首页随机ID Request只需要第一次接口生成，后续翻页不变
    /**
     * The page the next request will ask for. It advances only after a successful response that
     * reports more data.
     */
    private var mCurrentPage = REQUEST_PAGE_START//列表页码
    /**
     * Set false when a response says there are no more pages or leaves the flag out; reload() does
     * not reset it.
     */
    private var mHasMore = true //是否有更多数据

    private var cardRecommend: View? = null //图片推荐容器
    private var vpRecommend: ViewPager? = null //推荐图片ViewPager
    /**
     * Holds the last non-empty list given to initBanner, so onResume can rebuild the pager from
     * it.
     */
    private val bannersList = ArrayList<BannersBean>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentIdeaImagesBinding.inflate(inflater, container, false)
        // Two spans; isNearBottom casts to this type and sizes its array to match.
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mViewBinding?.rvImages?.layoutManager = layoutManager
        mViewBinding?.rvImages?.let {
            mRecyclerViewItemsTracker =
                RecyclerViewItemsTracker(it, "StaggeredGridLayout")
        }
        mViewBinding?.rvImages?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The dy > 0 check limits paging to downward scrolls, so scrolling up while near
                // the end starts no request.
                if (isNearBottom() && dy > 0 && mHasMore) {
                    requestData(false)
                }
            }


            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Visible cards are reported once, when the list settles, rather than on every
                // scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    trackVisibleItems()
                }
            }

        })
        mAdapter = CommonImageListAdapter()
        val recommendHeadView =
            LayoutInflater.from(requireContext()).inflate(R.layout.header_flow_image_layout, null)
        cardRecommend = recommendHeadView.findViewById(R.id.cardRecommend)
        vpRecommend = recommendHeadView.findViewById(R.id.vpRecommend)
        mAdapter?.addHeaderView(recommendHeadView)
        mAdapter?.setOnItemClickListener(object : CommonImageListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, imageUuid: String) {
                //埋点
                Tracker.trackEvent("mapp.inspiration.image.card.click", mapOf("image_id" to imageUuid))
            }
        })

        mViewBinding?.rvImages?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Every cell gets 2.5dp on each side, so neighbouring cells end up 5dp apart;
                // adapter position 0 keeps its side insets but gets no top or bottom inset, and a
                // view with no position (-1) gets the normal spacing.
                var bottom = 2.5f.dp.toInt()
                val position = mViewBinding?.rvImages?.getChildAdapterPosition(view)

                if (position == 0) {
                    bottom = 0
                }
                outRect.left = 2.5f.dp.toInt()
                outRect.top = bottom
                outRect.right = 2.5f.dp.toInt()
                outRect.bottom = bottom
            }

        })
        mViewBinding?.rvImages?.adapter = mAdapter
        mViewBinding?.srRefreshLayout?.setOnRefreshListener {
            reload()
        }
        // Starts the first load as soon as the view exists; reload() casts the context to
        // MainActivity, so any other host throws ClassCastException.
        reload()
        return mViewBinding?.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Registers the page again each time the fragment becomes visible.
            PageTracker.addPage(this.javaClass.simpleName)
        }

        FragmentTracker.trackOnHiddenChanged(this, hidden)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, every use of the binding goes through ?. and does nothing until the next
        // onCreateView.
        mViewBinding = null
    }

    fun reload() {
        mViewBinding?.srRefreshLayout?.isRefreshing = true
        // Cancelling before requestData runs matters: a cancelled job is no longer active, so the
        // guard in requestData lets the refresh through. Example: while page 3 is loading, reload
        // cancels it, sets the page to 1 and starts the page-1 request.
        mRequestJob?.cancel()
        mCurrentPage = REQUEST_PAGE_START
        (requireContext() as MainActivity).initPoster()
        requestData(true)
        // Brings the refreshed list back to its first position.
        mViewBinding?.rvImages?.scrollToPosition(0)
    }

    /**
     *
     * @param isRrefesh 是否下拉刷新
     */
    private fun requestData(isRrefesh: Boolean) {

        // Only one request runs at a time. While a job is still active, any further call returns
        // without requesting; reload() cancels a running job first so a refresh always goes out.
        if (mRequestJob?.isActive == true) {
            return
        }
        // The job belongs to the fragment's lifecycleScope, so destroying the fragment cancels it.
        mRequestJob = lifecycleScope.launch(Dispatchers.IO) {

            val requestParams = mutableMapOf<String, Any>()
            requestParams["cid"] = DeviceUtil.getCid()
            requestParams["page"] = mCurrentPage
            requestParams["pageSize"] = REQUEST_PAGE_SIZE.toString()
            requestParams["requestId"] = mRequestId // 列表请求id，随机生成，保证下拉更多用一个id
            val result = HttpApiFactory.feedApiService.getMainRecommendImages(requestParams)
            // If reload cancelled this job during the request, this throws and the stale response
            // never changes the page counter, the flag or the list.
            ensureActive()
            when (result) {
                is NetResult.Success -> {

                    // A missing body or flag counts as no more data. Example: page 1 returns with
                    // hasMore true, so mCurrentPage becomes 2 and the next downward scroll asks
                    // for page 2.
                    mHasMore = result.data?.hasMore ?: false
                    if (mHasMore) {
                        mCurrentPage += 1
                    }
                    val list = result.data?.data ?: ArrayList()
                    withContext(Dispatchers.Main) {
                        dismissRefreshView()
                        // A refresh replaces the whole list; a page load appends to it.
                        if (isRrefesh) {
                            mAdapter?.setList(list)
                        } else {
                            mAdapter?.addData(list)
                        }
                        // The parent shows an error only when a refresh leaves the adapter with no
                        // items.
                        if ((mAdapter?.itemCount ?: 0) <= 0 && isRrefesh) {
                            showError()
                        }
                    }
                }

                is NetResult.Fail -> {
                    // A failed page load only clears the spinner and leaves mCurrentPage as it
                    // was, so the next downward scroll asks for the same page again.
                    withContext(Dispatchers.Main) {
                        dismissRefreshView()
                        if (isRrefesh) {
                            showError()
                        }
                    }
                }
            }


        }
    }

    fun showError() {
        // Does nothing until setParent has been called.
        mParentFragment?.showError()
    }

    fun dismissRefreshView() {
        mViewBinding?.srRefreshLayout?.isRefreshing = false
    }


    /**
     * 检查 RecyclerView 是否接近底部
     * 该方法旨在帮助确定用户是否正在滚动到列表的末端，以便触发加载更多数据
     */
    fun isNearBottom(): Boolean {
        // One slot per span: findLastVisibleItemPositions fills each one. Only the first span's
        // value is compared. Example: with 60 items the threshold is 48, so the method returns
        // true once the last visible position in column 0 is 48 or higher.
        val intArray = intArrayOf(0, 0)
        // 获取 RecyclerView 的布局管理器，并强制转换为 StaggeredGridLayoutManager

        val layoutManager = mViewBinding?.rvImages?.layoutManager as StaggeredGridLayoutManager?
            ?: return false

        // 找到最后一个可见项位置
        val lastVisiblePositions = layoutManager.findLastVisibleItemPositions(intArray)

        // 获取总项目数
        val totalItemCount = layoutManager.itemCount

        // 判断是否接近底部：
        // 最后一个可见项的索引大于等于（总项目数 - 12）表示接近底部
        return lastVisiblePositions[0] >= totalItemCount - 12
    }

    override fun onResume() {
        super.onResume()
        //显示数据
        if (bannersList.isNotEmpty()) {
            // A copy: initBanner clears this list before it reads the one it is given.
            initBanner(ArrayList(bannersList))
        } else {
            // With no cached banners the recommendation card stays hidden.
            dismissRecommendBanner()
        }
        FragmentTracker.trackFragmentResume(this)
    }

    /**
     * 推荐图片banner
     */
    fun initBanner(bannersList: ArrayList<BannersBean>) {
        // The cache is cleared before the empty check, so an empty argument also wipes it and the
        // next onResume hides the card.
        this.bannersList.clear()
        if (bannersList.isEmpty()) {
            cardRecommend?.visibility = View.GONE
            return
        }
        this.bannersList.addAll(bannersList)
        cardRecommend?.visibility = View.VISIBLE
        // A new adapter is built on every call; it reads the parameter list, not the field.
        vpRecommend?.adapter = object : PagerAdapter() {
            override fun getCount(): Int {
                return bannersList.size
            }

            // Each page is a new full-size ImageView loaded by Glide, with a null pic passed as an
            // empty string. Every banner opens FlowImageListActivity on click, and the click
            // handler casts the context to BaseActivity.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val imageView = ImageView(context)
                context?.let {
                    Glide.with(it).load(bannersList[position].pic ?: "").into(imageView)
                }
                //点击跳转图片列表页
                imageView.setOnClickListener { view ->
                    context?.let {
                        (it as BaseActivity).goActivity(FlowImageListActivity::class.java)
                    }
                    ClickTracker.trackViewOnClick(view)
                }
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                imageView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                container.addView(imageView, 0)
                return imageView
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }

            override fun isViewFromObject(view: View, obj: Any): Boolean {
                // instantiateItem returns the view itself, so an identity check is enough to match
                // a page to its object.
                return view === obj
            }
        }
        vpRecommend?.adapter?.notifyDataSetChanged()
    }

    fun dismissRecommendBanner() {
        cardRecommend?.visibility = View.GONE
    }

    fun setParent(ideaFragment: IdeaFragment) {
        this.mParentFragment = ideaFragment
    }

    /**
     * 记录可见的item
     *
     * */
    fun trackVisibleItems() {
        // Positions where getItemAt gives null are skipped, and a null uuid is recorded as an
        // empty string. The event is sent even if the list ends up empty.
        val trackedUuids = ArrayList<String>()
        mRecyclerViewItemsTracker?.getVisibleItemsRange()?.forEach { itemPosition ->
                mAdapter?.getItemAt(itemPosition)?.let {
                    trackedUuids.add(it.uuid ?: "")
                }
            }

        //埋点
        Tracker.trackEvent("mapp.inspiration.image.card.show", mapOf("image_id" to trackedUuids))
    }

    override fun onPause() {
        super.onPause()
        FragmentTracker.trackFragmentPause(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTracker.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * Forwards the visibility hint to the automatic fragment tracker as well.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTracker.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

}
