/*
 * Shows a three-column staggered grid of models, loaded page by page from the server. When
 * isSearch() is true it uses the search URL with keyword, model and type filters, and otherwise
 * the plain model list URL. initView builds the grid and pull-to-refresh; a refresh resets
 * thisPage to 0 and calls initData, which calls startHttpData. startHttpData increments thisPage
 * before posting, so the first request asks for page 1, and the isIng flag drops calls made while
 * a request is in flight. Results accumulate in mDataS, which the adapter reads directly for every
 * count and bind.
 */
package com.evbevio.xingliu.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.evbevio.xingliu.R
import com.evbevio.xingliu.activity.detail.ModelDetailActivity
import com.evbevio.xingliu.base.BaseFragment
import com.evbevio.xingliu.utils.HttpUtils
import com.evbevio.xingliu.utils.HttpUtilsBeans
import com.evbevio.xingliu.utils.HttpUtilsURLs
import org.json.JSONArray
import org.json.JSONObject

/**
 * The layout resource returned by getMContentView defaults to fragment_collect_model.
 */
class CollectModelsFragment(private val mContentView: Int = R.layout.fragment_collect_model) : BaseFragment() {
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * True from the moment a request is posted until its success or failure callback runs;
     * startHttpData returns early while it is set.
     */
    var isIng = false
    /**
     * Last page requested; 0 means nothing has been requested yet, so the next call asks for page
     * 1.
     */
    var thisPage = 0
    /**
     * Item count reported by the server in the last successful response, used to stop appending
     * once mDataS holds that many.
     */
    var total = 0
    override fun getMContentView(): Int {
        return mContentView
    }

    var mRecycler:RecyclerView? = null
    override fun initView() {
        HttpUtils.startE(mActivity!!,"mapp.my.collection.model.list.show")
        swipeRefreshLayout = mView?.findViewById(R.id.swipeRefreshLayout)
        swipeRefreshLayout?.setOnRefreshListener {
            thisPage = 0
            initData()
        }
        mRecycler = mView?.findViewById(R.id.recycler_models)
        // Three columns stacked vertically, so items of different heights pack without fixed rows.
        mRecycler?.layoutManager = StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL)
        mRecycler?.adapter = object : RecyclerView.Adapter<ImgViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImgViewHolder {
                val inflate = layoutInflater.inflate(R.layout.item_all_models, parent, false)
                return ImgViewHolder(inflate)
            }

            override fun getItemCount(): Int {
                return mDataS?.size?:0
            }

            override fun onBindViewHolder(holder: ImgViewHolder, position: Int) {
                val jsonObj = JSONObject()

                // jsonObj is created on each bind and also captured by the click listener below,
                // which puts the same key again before its own call.
                jsonObj.put("model_id",mDataS?.get(position)?.uuid.toString())
                HttpUtils.startE(mActivity!!,"mapp.my.collection.model.card.show",jsonObj)

                if (mActivity != null) {
                    Glide.with(mActivity!!).load(mDataS?.get(position)?.imageUrl).into(holder.mImageView!!)
                }
                if (mActivity != null) {
                    Glide.with(mActivity!!).load(mDataS?.get(position)?.avatar?:"").transform(CircleCrop()).into(holder.item_head!!)
                }
                holder.item_title?.text = mDataS?.get(position)?.name?:""
                holder.item_name?.text = mDataS?.get(position)?.modelTypeName?:""
                holder.item_num?.text = mDataS?.get(position)?.runCount?:""
                holder.itemView.setOnClickListener {
                    jsonObj.put("model_id",mDataS?.get(position)?.uuid.toString())
                    HttpUtils.startE(mActivity!!,"mapp.my.collection.model.card.click",jsonObj)

                    mActivity?.goActivity(ModelDetailActivity::class.java,"id",mDataS?.get(position)?.uuid.toString())
                }
            }
        }
    }
    override fun initData() {
        startHttpData()
    }

    fun startHttpData(){
        if (isIng){
            return
        }
        swipeRefreshLayout?.isRefreshing = true
        // Incremented before the request, e.g. after a refresh thisPage goes from 0 to 1, so the
        // callback treats the response as page 1 and clears the old list.
        thisPage++
        isIng = true
        val map = HashMap<String,Any>()
        map["page"] = "$thisPage"
        map["pageSize"] = "20"
        if (isSearch()){
            map["keyword"] = mSearchText?:""
            map["models"] = JSONArray(models)
            map["types"] = JSONArray(types)
        }
        val activity = mActivity
        if (activity != null) {
            HttpUtils.post(activity,if (isSearch())HttpUtilsURLs.URL_Main_Search_Model else HttpUtilsURLs.URL_Main_ModelS,map,{
                swipeRefreshLayout?.isRefreshing = false
                isIng = false
                val data = it?.data
                if (data != null) {
                    total = data.total?:0
                    // Page 1 means a fresh load, so earlier results are dropped before the new
                    // ones are appended.
                    if (thisPage == 1) {
                        mDataS?.clear()
                        mRecycler?.adapter?.notifyDataSetChanged()
                    }
                    // An empty result set leaves the list cleared and returns before the toast
                    // below.
                    if (total == 0){
                        mDataS?.clear()
                        mRecycler?.adapter?.notifyDataSetChanged()
                        return@post
                    }
                    // Example: total is 40 and mDataS already holds 40 items, so a further page is
                    // not appended and the method returns without the toast.
                    if (mDataS?.size?:0 >= total){
                        mRecycler?.adapter?.notifyDataSetChanged()
                        return@post
                    }
                    if (data.data?.size?:0 > 0){
                        mDataS?.addAll(data.data!!)
                        mRecycler?.adapter?.notifyDataSetChanged()
                        return@post
                    }
                }
                // No response data or an empty page
                mRecycler?.adapter?.notifyDataSetChanged()
                mActivity?.showToast("暂无数据")
            },{
                // On failure only the spinner and the busy flag are reset; thisPage keeps its
                // incremented value and mDataS is left unchanged.
                swipeRefreshLayout?.isRefreshing = false
                isIng = false
            })
        }
    }
    override fun initListener() {

    }
    /**
     * Looks up the five item views once when the holder is created, so binding only sets their
     * contents.
     */
    class ImgViewHolder(itemView : View):RecyclerView.ViewHolder(itemView){
        var mImageView:ImageView? = null
        var item_title:TextView?=null
        var item_head:ImageView?=null
        var item_name:TextView?=null
        var item_num:TextView?=null
        init {
            mImageView = itemView.findViewById(R.id.item_image)
            item_title = itemView.findViewById(R.id.item_title)
            item_head = itemView.findViewById(R.id.item_head)
            item_name = itemView.findViewById(R.id.item_name)
            item_num = itemView.findViewById(R.id.item_num)
        }
    }
    /**
     * Backing list for the adapter; it is cleared and appended only in the success callback of
     * startHttpData.
     */
    var mDataS:ArrayList<HttpUtilsBeans.DataDetailBean>? = ArrayList()
    /**
     * types and models are sent as JSON arrays, and only on search requests.
     */
    var types = ArrayList<Int>()
    var models = ArrayList<Int>()
}
