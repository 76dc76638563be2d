/*
 * Shows a two-column staggered grid of images, fetched page by page for one model id that arrives
 * as the "modelId" extra set by start. initView wires up the views and the adapter, initData
 * requests the first page, and initListener asks for more pages when the list reaches its bottom.
 * The requests share thisPage, total and mDataS. A successful response with items appends them to
 * mDataS and redraws the adapter, while a first page or a pull-to-refresh clears the list first.
 * isIng keeps a single request in flight at a time.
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
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.evbevio.android.R
import com.evbevio.xingliu.activity.detail.ImageDetailActivity
import com.evbevio.xingliu.base.BaseActivity
import com.evbevio.xingliu.utils.HttpUtils
import com.evbevio.xingliu.utils.HttpUtilsBeans
import org.json.JSONObject

/**
 * contentView defaults to the list layout and is handed to the base class through getMContentView.
 */
class ReturnImageListActivity(private val contentView: Int = R.layout.activity_return_img_list) : BaseActivity() {

    /**
     * True while a request is outstanding; startHttpData returns early while it is set, and both
     * callbacks reset it.
     */
    var isIng = false
    /**
     * Item count reported by the server; it feeds the title and decides whether scrolling to the
     * bottom asks for another page.
     */
    var total = 0
    /**
     * Page last requested; 0 means none yet, so the next call to startHttpData asks for page 1.
     */
    var thisPage = 0
    private var mRecycler: RecyclerView? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    private val mDataS = arrayListOf<HttpUtilsBeans.DataDetailBean>()
    /**
     * Filled in initView with the screen size and used to work out each cell's height.
     */
    var displayMetrics = DisplayMetrics()
    private var mModelId = ""
    var layoutParams: ViewGroup.LayoutParams ?= null

    class ImgViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        var mImageView: ImageView? = itemView.findViewById<ImageView>(R.id.item_image)
    }

    override fun getMContentView(): Int {
        return contentView
    }

    override fun initView() {
        // A missing extra becomes an empty string, which is then sent as the uuid parameter.
        mModelId = intent.getStringExtra("modelId") ?: ""
        findViewById<TextView>(R.id.title_tv).text = "全部返图"
        (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(displayMetrics)

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        // Refresh resets the page counter, so startHttpData moves it to 1 and the success callback
        // replaces the old list.
        swipeRefreshLayout?.setOnRefreshListener {
            thisPage = 0
            startHttpData()
        }

        mRecycler = findViewById(R.id.recycler_images)
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL)
        // GAP_HANDLING_NONE stops the layout from moving items between columns to fill gaps.
        staggeredGridLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        mRecycler?.layoutManager = staggeredGridLayoutManager
        // With no item animator, the full redraws after each page are not animated.
        mRecycler?.itemAnimator = null

        mRecycler?.adapter = object : RecyclerView.Adapter<ImgViewHolder>() {
            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): ImgViewHolder {
                val view = layoutInflater.inflate(R.layout.item_flow_images, parent, false)
                return ImgViewHolder(view)
            }

            override fun getItemCount(): Int {
                return mDataS.size?:0
            }

            override fun onBindViewHolder(holder: ImgViewHolder, position: Int) {
                // Each bind reports a show event with the item's id, and the click event reuses
                // the same jsonObj.
                val jsonObj = JSONObject()
                val endId = mDataS?.get(position)?.id ?: ""
                jsonObj.put("image_id", endId)
                HttpUtils.startE(this@ReturnImageListActivity, "mapp.inspiration.image.card.show", jsonObj)

                // An item without pictures clears any image a recycled holder still shows and
                // drops its old click listener; otherwise the cell would show and open a previous
                // item.
                if ((mDataS?.get(position)?.pics?.size ?: 0) == 0) {
                    Glide.with(this@ReturnImageListActivity as FragmentActivity).clear(holder.mImageView!!)
                    holder.itemView.setOnClickListener(null)
                    return
                }
                Glide.with(this@ReturnImageListActivity as FragmentActivity).load(
                    mDataS?.get(position)?.pics?.get(0)?.imageUrl ?: "")
                    .into(holder.mImageView!!)
                // The cell is resized only when both sizes are known; otherwise the holder keeps
                // whatever height its layout params already had.
                if (mDataS?.get(position)?.pics?.get(0)?.height != null && mDataS?.get(position)?.pics?.get(0)?.width != null) {
                    layoutParams = holder.mImageView!!.layoutParams
                    layoutParams?.apply {
                        // Height is the column width times the picture's height-to-width ratio. On
                        // a 1080-pixel-wide screen the column is (1080 - 20) / 2 = 530, so an 800
                        // x 1200 picture gets 530 * 1.5 = 795 pixels.
                        height =
                            (((displayMetrics.widthPixels - 20) / 2).toFloat() * (mDataS?.get(position)?.pics?.get(0)?.height!!.div(
                                mDataS[position]?.pics?.get(0)?.width!!))).toInt()
                    }
                    holder.mImageView!!.layoutParams = layoutParams
                }

                holder.itemView.setOnClickListener {
                    HttpUtils.startE(this@ReturnImageListActivity, "mapp.inspiration.image.card.click", jsonObj)
                    if ((mDataS?.get(position)?.pics?.size ?: 0) == 0) {
                        return@setOnClickListener
                    }
                    // Opens the detail screen with the first picture's url, its sizes (0 when
                    // unknown) and the item's batch uuid.
                    val intent = Intent(this@ReturnImageListActivity, ImageDetailActivity::class.java)
                    intent.putExtra("image", mDataS?.get(position)?.pics?.get(0)?.imageUrl ?: "")
                    intent.putExtra("uuid", mDataS?.get(position)?.batchUuid ?: "")
                    intent.putExtra("imageWidth", mDataS?.get(position)?.pics?.get(0)?.width ?: 0f)
                    intent.putExtra("imageHeight", mDataS?.get(position)?.pics?.get(0)?.height ?: 0f)
                    startActivity(intent)
                }
            }
        }


    }

    override fun initData() {
        startHttpData()
    }

    /**获取图片列表*/
    fun startHttpData() {
        // Drops the call while a request is pending, so repeated scroll events and refreshes do
        // not send duplicates.
        if (isIng) {
            return
        }
        swipeRefreshLayout?.isRefreshing = true
        // The page is advanced before the request; the error callback steps it back, so the same
        // page is asked for again next time.
        thisPage++
        isIng = true
        val map = hashMapOf<String, String>()
        map["page"] = thisPage.toString()
        map["pageSize "] = "20"
        map["uuid"] = mModelId
        map["sortType "] = "0"
        HttpUtils.post(this, "https://client.app.example/api/app/v1/community/returnPicList", map, success = {
            isIng = false
            swipeRefreshLayout?.isRefreshing = false
            it?.data?.also { data ->
                total = data.total ?: 0
                findViewById<TextView>(R.id.title_tv).text = "全部返图($total)"
                // Page 1 replaces the list rather than appending to it.
                if (thisPage == 1) {
                    mDataS.clear()
                    mRecycler?.adapter?.notifyDataSetChanged()
                }
                when {
                    total == 0 -> {
                        mDataS.clear()
                        mRecycler?.adapter?.notifyDataSetChanged()
                        return@post
                    }
                    // All reported items are already held, so a late page adds nothing.
                    mDataS.size >= total -> return@post
                    (data.dataList?.size ?: 0) > 0 -> {
                        mDataS.addAll(data.dataList!!)
                        mRecycler?.adapter?.notifyDataSetChanged()
                        return@post
                    }
                }
            }
            if (thisPage == 1) {
                mDataS.clear()
            }
            mRecycler?.adapter?.notifyDataSetChanged()
        }, error = {
            isIng = false
            thisPage--
            swipeRefreshLayout?.isRefreshing = false

        })
    }

    override fun initListener() {
        findViewById<View>(R.id.title_back).setOnClickListener {
            finish()
        }

        mRecycler?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) is false at the bottom; another page loads only when some
                // items are shown and fewer than total.
                if (!recyclerView.canScrollVertically(1)) {
                    if ((mDataS?.size ?: 0) > 0 && total > (mDataS?.size ?: 0)) {
                        startHttpData()
                    }
                }
            }
        })
    }

    companion object StartActivity {
        /**
         * Stores modelId under the key that initView reads.
         */
        fun start(context: Context, modelId: String) {
            val starter = Intent(context, ReturnImageListActivity::class.java)
            starter.putExtra("modelId", modelId)
            context.startActivity(starter)
        }
    }

}
