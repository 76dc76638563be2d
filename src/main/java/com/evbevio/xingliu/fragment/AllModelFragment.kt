/*
 * Shows a two-column grid of model cards loaded page by page over HTTP, beside a vertical category
 * list and a horizontal tag row that each allow one selected entry. initView attaches the three
 * RecyclerViews to anonymous adapters that read straight from the fragment's lists. initData
 * requests the first page and fills the two fixed tag lists. startHttpData is the one loading
 * path, reached at start, when the grid hits its bottom, and from release; the isIng flag turns
 * away calls while a request is pending, and thisPage rises before each request and falls back on
 * failure.
 */
package com.evbevio.xingliu.fragment

import android.content.Context
import android.graphics.Typeface
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.evbevio.xingliu.R
import com.evbevio.xingliu.activity.detail.ModelDetailActivity
import com.evbevio.xingliu.base.BaseFragment
import com.evbevio.xingliu.utils.HttpUtils
import com.evbevio.xingliu.utils.HttpUtilsBeans.DataDetailBean
import com.evbevio.xingliu.utils.HttpUtilsBeans.DataMoreLeftBean
import com.evbevio.xingliu.utils.HttpUtilsBeans.DataMoreRightTopBean
import com.evbevio.xingliu.utils.HttpUtilsURLs

/**
 * The layout id comes through the overridden mContentView property, defaulting to
 * fragment_all_model.
 */
class AllModelFragment(override val mContentView: Int = R.layout.fragment_all_model):BaseFragment(){
    var mRecycler: RecyclerView?=null
    /**
     * Accumulates cards across pages; it is emptied when page 1 arrives or the server reports a
     * total of 0.
     */
    var mDataS: ArrayList<DataDetailBean>? = ArrayList()
    var displayMetrics: DisplayMetrics = DisplayMetrics()

    var mRecyclerLeft: RecyclerView?=null
    /**
     * Each bean carries an isSel flag; after initData and after every click, exactly one entry
     * holds true.
     */
    var mDataLeft: ArrayList<DataMoreLeftBean>? =ArrayList()
    var mRecyclerRightTop: RecyclerView?=null
    var mDataRightTop: ArrayList<DataMoreRightTopBean>? = ArrayList()

    override fun initView() {
        // Needs mActivity to be non-null, since a null result cannot be cast to WindowManager.
        val windowManager = mActivity?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        //中间
        mRecycler = mView?.findViewById(R.id.recycler_images)
        // Two vertical columns whose items keep their own heights, so cards of different image
        // sizes interleave.
        mRecycler?.layoutManager = StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL)
        mRecycler?.adapter = object: RecyclerView.Adapter<ImgViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImgViewHolder {
                val view = layoutInflater.inflate(R.layout.item_all_models,parent,false)
                return ImgViewHolder(view)
            }
            override fun getItemCount(): Int = mDataS?.size?:0

            override fun onBindViewHolder(holder: ImgViewHolder, position: Int) {
                // Image loads are tied to the activity through Glide.with and are skipped when
                // mActivity is null.
                mActivity?.let { Glide.with(it).load(mDataS?.get(position)?.imageUrl)
                    .into(holder.mImageView!!) }

                // A missing avatar falls back to an empty string, and the result is cropped to a
                // circle.
                mActivity?.let { Glide.with(it).load(mDataS?.get(position)?.avatar?:"")
                    .transform(CircleCrop())
                    .into(holder.item_head!!) }
                holder.item_title?.text = mDataS?.get(position)?.name?:""
                holder.item_name?.text = mDataS?.get(position)?.modelTypeName?:""
                holder.item_num?.text = mDataS?.get(position)?.runCount?:""

                holder.itemView.setOnClickListener {
                    // The uuid goes through toString, so the extra under "id" is always a string;
                    // a null uuid becomes "null".
                    mActivity?.goActivity(ModelDetailActivity::class.java,
                        "id",mDataS?.get(position)?.uuid.toString())
                }

            }

        }


        mRecycler?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Direction 1 means downward, so this is true once the last row is fully shown;
                // every further scroll event there calls startHttpData, and isIng absorbs the
                // repeats while a request is pending.
                if (!recyclerView.canScrollVertically(1)) {//判断该RecyclerView是否还能向下滚动
                    startHttpData()
                }
            }
        })




        //左边
        mRecyclerLeft = mView?.findViewById(R.id.recycler_left)
        mRecyclerLeft?.layoutManager = LinearLayoutManager(mActivity)
        // With no item animator, the full notifyDataSetChanged on each selection change redraws
        // without the default change animation.
        mRecyclerLeft?.itemAnimator = null
        mRecyclerLeft?.adapter = object: RecyclerView.Adapter<LeftItemHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeftItemHolder {
                val view = layoutInflater.inflate(R.layout.item_all_models_left,parent,false)
                return LeftItemHolder(view)
            }
            override fun getItemCount(): Int =mDataLeft?.size?:0
            override fun onBindViewHolder(holder: LeftItemHolder, position: Int) {
                // Binding is skipped entirely when the fragment has no activity.
                if(mActivity==null) return
                holder.item_more_left_tv?.text = mDataLeft?.get(position)?.title
                // A selected entry shows 17sp bold text with its indicator view visible; the
                // others revert to 14sp normal text with the indicator gone.
                if(mDataLeft?.get(position)?.isSel!!){
                    holder.item_more_left_tv?.setTextSize(TypedValue.COMPLEX_UNIT_SP,17f)
                    holder.item_more_left_tv?.setTypeface(null,Typeface.BOLD)
                    holder.item_more_left_tv_b?.visibility = View.VISIBLE
                }else{
                    holder.item_more_left_tv?.setTextSize(TypedValue.COMPLEX_UNIT_SP,14f)
                    holder.item_more_left_tv?.setTypeface(null,Typeface.NORMAL)
                    holder.item_more_left_tv_b?.visibility = View.GONE
                }
                holder.itemView.setOnClickListener {
                    // Single selection: every flag is cleared, the clicked entry is marked, and
                    // the whole list is redrawn so the old highlight disappears. The position was
                    // captured when this row was bound.
                    mDataLeft!!.forEach {
                        it.isSel = false
                    }
                    mDataLeft?.get(position)?.isSel = true
                    mRecyclerLeft?.adapter?.notifyDataSetChanged()
                }
            }
        }




        //右上
        mRecyclerRightTop = mView?.findViewById(R.id.recycler_right_top)
        val pinglv = LinearLayoutManager(mActivity)
        // A horizontal linear manager turns the tag list into one scrolling row.
        pinglv.setOrientation(LinearLayoutManager.HORIZONTAL)
        mRecyclerRightTop?.layoutManager = pinglv
        mRecyclerRightTop?.itemAnimator = null
        mRecyclerRightTop?.adapter = object: RecyclerView.Adapter<TopItemHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopItemHolder {
                val view = layoutInflater.inflate(R.layout.item_all_models_top,parent,false)
                return TopItemHolder(view)
            }
            override fun getItemCount(): Int =mDataRightTop?.size?:0
            override fun onBindViewHolder(holder: TopItemHolder, position: Int) {
                if(mActivity==null) return
                holder.item_more_right_top?.text = mDataRightTop?.get(position)?.title
                // Selected tag: black text on grey6; others: grey7 text on white.
                if(mDataRightTop?.get(position)?.isSel!!){
                    holder.item_more_right_top?.setTextColor(resources.getColor(R.color.black))
                    holder.item_more_right_top?.setBackgroundColor(resources.getColor(R.color.grey6))
                }else{
                    holder.item_more_right_top?.setTextColor(resources.getColor(R.color.grey7))
                    holder.item_more_right_top?.setBackgroundColor(resources.getColor(R.color.white))
                }
                holder.itemView.setOnClickListener {
                    mDataRightTop!!.forEach {
                        it.isSel = false
                    }
                    mDataRightTop?.get(position)?.isSel = true
                    mRecyclerRightTop?.adapter?.notifyDataSetChanged()
                }
            }
        }

    }
    override fun initData() {
        // The first page request goes out before the tag lists are filled; the two lists below are
        // fixed and start with their first entry selected.
        startHttpData()
        mDataLeft?.add(DataMoreLeftBean("热门",true))
        mDataLeft?.add(DataMoreLeftBean("摄影",false))
        mDataLeft?.add(DataMoreLeftBean("插画",false))
        mDataLeft?.add(DataMoreLeftBean("电商",false))
        mDataLeft?.add(DataMoreLeftBean("动漫",false))
        mDataLeft?.add(DataMoreLeftBean("空间设计",false))
        mDataLeft?.add(DataMoreLeftBean("平面设计",false))
        mDataLeft?.add(DataMoreLeftBean("三维",false))
        mDataLeft?.add(DataMoreLeftBean("手工艺",false))
        mDataLeft?.add(DataMoreLeftBean("文化艺术作品",false))
        mDataLeft?.add(DataMoreLeftBean("奇观",false))
        mDataLeft?.add(DataMoreLeftBean("博物",false))
        mDataLeft?.add(DataMoreLeftBean("动漫画",false))
        // The adapters were attached in initView while these lists were empty, so they must be
        // told the data changed.
        mRecyclerLeft?.adapter?.notifyDataSetChanged()


        mDataRightTop?.add(DataMoreRightTopBean("人像",true))
        mDataRightTop?.add(DataMoreRightTopBean("风光",false))
        mDataRightTop?.add(DataMoreRightTopBean("人文",false))
        mDataRightTop?.add(DataMoreRightTopBean("时尚",false))
        mDataRightTop?.add(DataMoreRightTopBean("婚礼",false))
        mDataRightTop?.add(DataMoreRightTopBean("宠物",false))
        mRecyclerRightTop?.adapter?.notifyDataSetChanged()

    }


    override fun initListener() {
    }

    class ImgViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mImageView:ImageView? =null//图片
        var item_title:TextView?=null//名称
        var item_head:ImageView?=null//头像
        var item_name:TextView?=null//模型类型
        var item_num:TextView?=null//运行次数
        init {
            mImageView=itemView.findViewById(R.id.item_image)
            item_title=itemView.findViewById(R.id.item_title)
            item_head=itemView.findViewById(R.id.item_head)
            item_name=itemView.findViewById(R.id.item_name)
            item_num=itemView.findViewById(R.id.item_num)
        }
    }

    class LeftItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var item_more_left_tv:TextView? = null
        var item_more_left_tv_b:View? = null
        init {
            item_more_left_tv = itemView.findViewById(R.id.item_more_left_tv)
            item_more_left_tv_b = itemView.findViewById(R.id.item_more_left_tv_b)
        }
    }

    class TopItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var item_more_right_top:TextView? = null
        init {
            item_more_right_top = itemView.findViewById(R.id.item_more_right_top)
        }
    }


    /**
     * isIng marks a pending request, total is the count reported by the server, and thisPage is
     * the last page requested, with 0 meaning nothing requested yet.
     */
    var isIng = false
    var total = 0
    var thisPage = 0
    /**
     * One map is reused for every request, so each call overwrites "page" while earlier keys stay
     * in it.
     */
    val date: HashMap<String,Any> = HashMap()
    fun startHttpData(){
        if(isIng)return
        // The page number rises before sending: from 0 the first call asks for page 1, and the
        // next call asks for page 2.
        thisPage += 1
        isIng = true
        date.put("page",thisPage.toString())
        date.put("pageSize ","20")
        if (isSearch) {
            date.put("keyword",mSearchText?:"")
        }
        // The search endpoint is used while isSearch is set; otherwise the plain model list
        // endpoint is used.
        mActivity?.let { HttpUtils.post(it,if(isSearch) HttpUtilsURLs.URL_Main_Search_Model else HttpUtilsURLs.URL_Main_ModelS, date,{
            isIng = false
            if(it?.data!=null){
                total = it?.data?.total?:0
                // Page 1 replaces the grid's contents instead of appending to them.
                if (thisPage == 1) {
                    mDataS?.clear()
                    mRecycler?.adapter?.notifyDataSetChanged()
                }

                // With total 0 the grid is emptied; if the loaded count already reaches total,
                // nothing is appended; otherwise the new page is appended. Example: with total 45
                // and 20 per page, three pages bring 45 items, and later bottom scrolls only
                // redraw.
                if (total == 0) {
                    mDataS?.clear()
                    mActivity?.showToast("暂无数据")
                    mRecycler?.adapter?.notifyDataSetChanged()
                }else if ((mDataS?.size ?: 0) >= total) {
                    mRecycler?.adapter?.notifyDataSetChanged()
                } else {
                    // If a page comes back empty while more items are expected, a toast is shown
                    // and the list is left unchanged.
                    if ((it?.data?.data?.size ?: 0) > 0) {
                        mDataS?.addAll(it?.data?.data!!)
                        mRecycler?.adapter?.notifyDataSetChanged()
                    }else{
                        mActivity?.showToast("暂无数据")
                        return@post
                    }
                }
            }else{
                mActivity?.showToast("暂无数据")
            }
        },{
            // On failure the page number steps back, so the next attempt asks for the same page; a
            // failed page 3 leaves thisPage at 2. The check keeps it from going below 0.
            isIng = false
            if (thisPage > 0) thisPage -= 1
        })}
    }
    /**
     * Leaves search mode and resets the page counter to 0, so this request is page 1 and replaces
     * the grid; if a request is still pending, the call returns early and the next bottom scroll
     * requests page 1.
     */
    fun release(){
        isSearch = false
        thisPage = 0
        startHttpData()
    }

}
