/*
 * Shows a two-column staggered grid of images fetched page by page from a remote list endpoint and
 * opens a detail screen for a tapped image. The adapter reads `mDataS`, which only `startHttpData`
 * fills. `startHttpData` is triggered three ways: once by `initData`, by pull-to-refresh, and by
 * the scroll listener when the list hits bottom. The fields `thisPage`, `total` and `isIng` are
 * shared by these paths: they track the last requested page, the server's item count and whether a
 * request is in flight.
 */
package com.evbevio.xingliu.activity.list

import android.content.Context
import android.content.Intent
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.evbevio.android.R
import com.evbevio.xingliu.activity.detail.ImageDetailActivity
import com.evbevio.xingliu.base.BaseActivity
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.ImageEntity
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.DeviceUtil
import com.quick.qt.analytics.autotrack.ClickTracker
import kotlinx.coroutines.launch

/**
 * The layout id is handed to the base class through `getMContentView`.
 */
class FlowImageListActivity(private val mContentView: Int = R.layout.activity_flow_img_list) : BaseActivity() {

    override fun getMContentView() = mContentView

    /**
     * Count reported by the server; compared with `mDataS.size` to decide whether more pages
     * remain.
     */
    var total = 0
    /**
     * Last requested page, raised before each request and lowered again on failure so a retry asks
     * for the same page.
     */
    var thisPage = 0
    /**
     * True while a request is running; `startHttpData` returns early then, so refresh and scroll
     * loads never overlap.
     */
    var isIng = false
    var layoutParams: ViewGroup.LayoutParams? = null
    /**
     * Filled in `initView`; only `widthPixels` is read, to size grid cells.
     */
    var displayMetrics = DisplayMetrics()

    var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var mRecycler: RecyclerView? = null
    private val mDataS = ArrayList<ImageEntity>()

    override fun initView() {
        findViewById<TextView>(R.id.title_tv)?.text = getString(R.string.title_fun)

        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        swipeRefreshLayout?.setOnRefreshListener{
            // Reset to 0 so the increment in `startHttpData` requests page 1, whose success branch
            // clears the old items.
            thisPage = 0
            startHttpData()
        }

        mRecycler = findViewById(R.id.recycler_images)
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Items are not shifted between spans to close gaps. Animations are also turned off below,
        // so the frequent `notifyDataSetChanged` calls redraw without animating.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        mRecycler?.layoutManager = layoutManager
        mRecycler?.itemAnimator = null
        mRecycler?.adapter = object : RecyclerView.Adapter<ImgViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImgViewHolder {
                val itemView = layoutInflater.inflate(R.layout.item_flow_images, parent, false)
                return ImgViewHolder(itemView)
            }

            override fun getItemCount(): Int = mDataS.size

            override fun onBindViewHolder(holder: ImgViewHolder, position: Int) {
                // A row whose layout lacks `itemImage` is left unbound.
                val imageView = holder.mImageView ?: return
                val entity = mDataS[position]

                layoutParams = imageView.layoutParams
                layoutParams?.let {
                    // Half the screen width (integer division), scaled by the image's aspect ratio
                    val width = ((displayMetrics.widthPixels - 20) / 2).toFloat()
                    // With `widthPixels` 1080 the cell is 530 wide, and an 800x1200 image gets
                    // height 530*1200/800 = 795. A missing dimension counts as 1.
                    val height = width * (entity.height ?: 1f) / (entity.width ?: 1f)
                    it.height = height.toInt()
                }

                imageView.layoutParams = layoutParams

                Glide.with(this@FlowImageListActivity).load(entity.imageUrl ?: "").into(imageView)
                holder.itemView.setOnClickListener {
                    val intent = Intent(this@FlowImageListActivity, ImageDetailActivity::class.java)
                    // Details are passed as extras keyed `image`, `uuid`, `imageWidth` and
                    // `imageHeight`; a missing width or height is sent as `0f`.
                    intent.putExtra("image", mDataS[position].imageUrl ?: "")
                    intent.putExtra("uuid", mDataS[position].uuid ?: "")
                    intent.putExtra("imageWidth", mDataS[position].width?:0f)
                    intent.putExtra("imageHeight", mDataS[position].height?:0f)
                    startActivity(intent)
                    ClickTracker.trackViewOnClick(it)
                }
            }

        }
    }

    override fun initData() {
        startHttpData()
    }

    fun startHttpData() {
        if (isIng) return

        // The page is incremented before the request, so the first call asks for page 1.
        swipeRefreshLayout?.isRefreshing = true
        thisPage += 1
        isIng = true

        lifecycleScope.launch {
            val queryMap = LinkedHashMap<String, Any?>()
            // Page and page size go out as strings, with 20 items per page.
            queryMap["page"] = "$thisPage"
            queryMap["pageSize"] = "20"
            queryMap["cid"] = DeviceUtil.getCid()
            val httpData = HttpApiFactory.getActivityApiService().getActivityListData(queryMap)

            when (httpData) {
                is NetResult.Success -> {
                    isIng = false

                    swipeRefreshLayout?.isRefreshing = false

                    // A success without a body ends here after the flags are reset, leaving the
                    // list unchanged.
                    val activityBean = httpData.data ?: return@launch

                    total = activityBean.total ?: 0

                    // Page 1 replaces everything, which is how a refresh discards earlier pages.
                    if (thisPage == 1) {
                        mDataS.clear()
                        mRecycler?.adapter?.notifyDataSetChanged()
                    }

                    // A reported total of 0 empties the grid.
                    if (total == 0) {
                        mDataS.clear()
                        mRecycler?.adapter?.notifyDataSetChanged()
                        return@launch
                    }

                    // Once the loaded count reaches the total, extra pages are ignored.
                    if (mDataS.size >= total) return@launch

                    if (!activityBean.data.isNullOrEmpty()) {
                        activityBean.data?.let { mDataS.addAll(it) }
                        mRecycler?.adapter?.notifyDataSetChanged()
                        return@launch
                    }

                    // A page with no items is not appended; the list is only cleared when it was
                    // page 1.
                    if (thisPage == 1) mDataS.clear()
                    mRecycler?.adapter?.notifyDataSetChanged()
                }

                is NetResult.Fail -> {
                    isIng = false
                    // Undoing the increment keeps `thisPage` equal to the last page actually
                    // loaded.
                    thisPage -= 1
                    swipeRefreshLayout?.isRefreshing = false
                }
            }

        }
    }

    override fun initListener() {
        findViewById<View>(R.id.title_back)?.setOnClickListener {
            finish()
            ClickTracker.trackViewOnClick(it)
        }
        mRecycler?.addOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Runs when the list can no longer scroll down. For example, with total 45 and 40
                // items loaded, page 3 is requested. Nothing loads while the list is empty.
                if (!recyclerView.canScrollVertically(1)) {
                    if (mDataS.size >0 && mDataS.size < total) {
                        startHttpData()
                    }
                }
            }
        })
    }

    /**
     * Looks up the item's `ImageView` once at creation so binding does not search the view tree
     * again.
     */
    class ImgViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mImageView: ImageView? = null

        init {
            mImageView = itemView.findViewById(R.id.itemImage)
        }

    }
}
