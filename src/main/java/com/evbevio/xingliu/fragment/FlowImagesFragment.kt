/*
 * Shows a two-column staggered grid of images, loaded page by page from either a list or a search
 * endpoint, with a header card that holds a banner pager. initView builds the grid, adapter and
 * header, initData fetches the first page, and initListener adds paging on scroll. startHttpData
 * is the one loader, and pull-to-refresh, scrolling and release all share its thisPage, isIng and
 * mDataS state. A page-1 response replaces the list, while later pages append to it. onResume uses
 * the main activity's banner list to decide whether the header card shows a pager or stays hidden.
 */
package com.evbevio.xingliu.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.evbevio.xingliu.R
import com.evbevio.xingliu.adapter.FlowImagesAndRecommendAdapter
import com.evbevio.xingliu.activity.list.FlowImageListActivity
import com.evbevio.xingliu.base.BaseActivity
import com.evbevio.xingliu.base.BaseFragment
import com.evbevio.xingliu.model.ActivityBannerEntity
import com.evbevio.xingliu.utils.HttpUtils
import com.evbevio.xingliu.utils.HttpUtilsBeans
import com.evbevio.xingliu.utils.HttpUtilsURLs
import com.evbevio.xingliu.utils.KVStoreUtil
import com.evbevio.xingliu.utils.Static
import org.json.JSONObject

class FlowImagesFragment @JvmOverloads constructor(private val mContentView: Int = R.layout.fragment_flow_images) :
    BaseFragment() {

    /**
     * Handed to the adapter's constructor; each change to it is followed by notifyDataSetChanged
     * on the recycler's adapter.
     */
    private val mDataS: ArrayList<HttpUtilsBeans.DataDetailBean> = ArrayList()
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var mRecycler: RecyclerView? = null

    override fun getMContentView(): Int = mContentView

    override fun initView() {

        swipeRefreshLayout = mView?.findViewById(R.id.swipeRefreshLayout)
        // 设置刷新监听器
        swipeRefreshLayout?.setOnRefreshListener {
            // Reset to 0 so startHttpData raises it to 1, and the page-1 response then clears the
            // old items.
            thisPage = 0
            startHttpData()
            Static.sThisMainAct?.initPoster()
        }

        mRecycler = mView?.findViewById(R.id.recycler_images)

        // Two spans with orientation 1 (vertical); isNearBottom sizes its position array for these
        // two spans.
        val flexboxLayoutManager = StaggeredGridLayoutManager(2,1)

        flexboxLayoutManager.isItemPrefetchEnabled = false

        mRecycler?.apply {
            layoutManager = flexboxLayoutManager
            itemAnimator = null
        }

        // The hosting activity must be a BaseActivity or this cast throws.
        flowImagesAndRecommendAdapter = FlowImagesAndRecommendAdapter(requireActivity() as BaseActivity, mDataS)

        // Inflated without a parent, so layout attributes on the header's root element are not
        // applied here.
        val headView = LayoutInflater.from(requireContext()).inflate(R.layout.header_flow_image_layout, null)
        cardRecommend = headView.findViewById(R.id.cardRecommend)
        vpRecommend = headView.findViewById(R.id.vpRecommend)

        flowImagesAndRecommendAdapter?.addHeaderView(headView)

        mRecycler?.adapter = flowImagesAndRecommendAdapter
    }

    override fun initData() {
        this.startHttpData()
    }

    /**
     * Last requested page; raised before each request and lowered again if the request fails.
     */
    var thisPage: Int = 0
    /**
     * True while a request is in flight; startHttpData ignores calls until one of the callbacks
     * clears it.
     */
    var isIng: Boolean = false
    var total: Int = 0
    private var flowImagesAndRecommendAdapter: FlowImagesAndRecommendAdapter? = null
    private var vpRecommend: ViewPager? = null
    private var cardRecommend: View? = null

    /**
     * Posts to the search URL with a keyword when isSearch is set, otherwise to the image list
     * URL, always 20 items per page.
     */
    fun startHttpData() {
        if (isIng) {
            return
        }

        swipeRefreshLayout?.isRefreshing = true

        // Example: with pages 1 and 2 loaded, thisPage is 2, so the next scroll requests page 3.
        thisPage++
        isIng = true

        val params: HashMap<String, String> = HashMap()
        params["page"] = thisPage.toString()
        params["pageSize"] = "20"
        if (isSearch) {
            // A null search text is sent as an empty keyword.
            params["keyword"] = mSearchText ?: ""
        }

        mActivity?.let {
            HttpUtils.post(
                it,
                if (isSearch) HttpUtilsURLs.getURL_Main_Search_Img() else HttpUtilsURLs.getURL_Main_ImageS(),
                params,
                {
                    isIng = false
                    swipeRefreshLayout?.isRefreshing = false

                    it?.data?.also { data ->
                        total = data.total ?: 0
                        if (thisPage == 1) {
                            //清空历史数据
                            mDataS.clear()
                            mRecycler?.adapter?.notifyDataSetChanged()
                        }
                        //总数为0时清空列表
                        if (total == 0) {
                            mDataS.clear()
                            mRecycler?.adapter?.notifyDataSetChanged()
                            return@post
                        }

                        //没有数据了不请求了
                        if (mDataS.size >= total) {
                            return@post
                        }

                        if ((data.data?.size ?: 0) > 0) {
                            mDataS.addAll(data.data!!)
                            mRecycler?.adapter?.notifyDataSetChanged()
                            return@post
                        }
                    }
                    // Reached when the body has no data or the page is empty; a first page empties
                    // the list, and later pages leave it unchanged.
                    if (thisPage == 1) {
                        //清空历史数据
                        mDataS.clear()
                    }
                    mRecycler?.adapter?.notifyDataSetChanged()
                },
                {
                    isIng = false
                    // Undo the increment so the same page is requested again on the next call.
                    if (thisPage > 0) thisPage--
                    swipeRefreshLayout?.isRefreshing = false
                }
            )
        }
    }

    override fun initListener() {
        mRecycler?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Only downward scrolls page, and only after a first page has filled the list.
                if (isNearBottom() && dy > 0 && mDataS.isNotEmpty()) {
                    startHttpData()
                }
            }
        })
    }

    fun isNearBottom(): Boolean {
        // One slot per span; findLastVisibleItemPositions needs an array at least as long as the
        // span count.
        val lastVisibleItemPositions = intArrayOf(0, 0)
        val staggeredGridLayoutManager = mRecycler?.layoutManager as StaggeredGridLayoutManager? ?: return false
        staggeredGridLayoutManager.findLastVisibleItemPositions(lastVisibleItemPositions)
        val totalItemCount = staggeredGridLayoutManager.itemCount
        // 最后可见项距底部不足4项时视为接近底部
        return lastVisibleItemPositions[0] >= totalItemCount - 4
    }

    /**
     * Leaves search mode and reloads from page 1 of the plain image list.
     */
    fun release() {
        isSearch = false
        mSearchText = ""
        thisPage = 0
        this.startHttpData()
    }

    override fun onResume() {
        super.onResume()
        // Throws if mActivity is null when the fragment resumes.
        HttpUtils.startE(mActivity!!, "mapp.inspiration.image.list.show")
        // The card is hidden when the banner list is null or empty, and otherwise rebuilt from
        // that list.
        Static.sThisMainAct?.bannersList?.apply {
            if (this.isNotEmpty()) {
                initBanner(this)
            } else {
                dismissRecommendBanner()
            }
        }?: run {
            dismissRecommendBanner()
        }
    }

    fun initBanner(bannersList: ArrayList<ActivityBannerEntity.BannersBean>) {
        if (bannersList.size == 0) {
            cardRecommend?.visibility = View.GONE
            return
        }
        // Read once per call, so the show event and every later click report the same stored uuid.
        val spString = KVStoreUtil.getSPString("activityUuid","")
        context?.let { HttpUtils.startE(it as BaseActivity, "mapp.activity.banner.show", JSONObject().apply {
            put("activity_uuid",spString)
        }) }
        cardRecommend?.visibility = View.VISIBLE
        vpRecommend?.adapter = object : PagerAdapter() {
            override fun getCount(): Int {
                return bannersList.size
            }

            override fun isViewFromObject(view: View, obj: Any): Boolean {
                // instantiateItem returns the page view itself as its key, so identity comparison
                // pairs each view with its page.
                return view == obj
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {

                val imageView = ImageView(this@FlowImagesFragment.context).apply {
                    // A null picture URL is loaded as an empty string.
                    this@FlowImagesFragment.context?.let { Glide.with(it).load(bannersList[position].pic ?: "").into(this) }
                    setOnClickListener {
                        this@FlowImagesFragment.context?.let { HttpUtils.startE(it as BaseActivity, "mapp.activity.banner.click", JSONObject().apply {
                            put("activity_uuid",spString)
                        }) }
                        if (this@FlowImagesFragment.context != null) {
                            (this@FlowImagesFragment.context as BaseActivity).goActivity(FlowImageListActivity::class.java)
                        }
                    }
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
                container.addView(imageView, 0)
                return imageView
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        // Makes the pager re-read the page count after the new adapter is set.
        vpRecommend?.adapter?.notifyDataSetChanged()
    }

    fun dismissRecommendBanner() {
        cardRecommend?.visibility = View.GONE
    }
}
