/*
 * Shows a two-column staggered list of models, fetched page by page, under a horizontal tag strip
 * whose first entry "推荐" is added locally. initData loads the tags, and only when they arrive is
 * page 1 requested. Tag taps, the two sort buttons, the filter window, pull-to-refresh, release
 * and scrolling near the bottom all go through startHttpData, either with thisPage reset to 0 or
 * to fetch the next page. Shared fields (thisPage, thisTitle, sort, models, types, isIng,
 * requestSeq) decide the request body and the endpoint. The response callbacks clear or append to
 * the view model's list and notify the adapter that vm supplies.
 */
package com.evbevio.xingliu.fragment

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evbevio.xingliu.R
import com.evbevio.xingliu.base.BaseActivity
import com.evbevio.xingliu.base.BaseFragment
import com.evbevio.xingliu.utils.HttpUtils
import com.evbevio.xingliu.utils.HttpUtilsBeans
import com.evbevio.xingliu.utils.HttpUtilsURLs
import com.evbevio.xingliu.utils.Static
import com.evbevio.xingliu.view.NewPopupWindow
import com.evbevio.xingliu.view.SelectModelTypeWindow
import com.evbevio.xingliu.viewModel.FlowViewModel
import org.json.JSONArray

class FlowModelsFragment : BaseFragment {


    constructor() : super()

    /**
     * A non-zero pageSource turns vm's isOpenSelect on in initView, so it must be set before the
     * view is built; the no-argument constructor keeps the default 3.
     */
    constructor(pageSource: Int) : this() {
        this.pageSource = pageSource
    }

    private var nullLayout: View? = null
    private var nullTitle: TextView? = null
    private var nullContent: TextView? = null
    var mRecycler: RecyclerView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var ivFilter: ImageView? = null
    private var mSelectDialog: SelectModelTypeWindow? = null
    var vm: FlowViewModel? = null
    /**
     * True while a request is in flight; it blocks next-page loads but not calls with thisPage
     * reset to 0.
     */
    private var isIng: Boolean = false
    private var requestSeq: Int = 0 //当前请求序号，旧请求的返回被忽略
    var isLike: Boolean = false
    var isNewAll: Boolean = false
    /**
     * Holds the last page requested; startHttpData increments it before sending, so 0 means the
     * next request asks for page 1.
     */
    var thisPage: Int = 0
    private var total: Int = 0 //总个数
    private var types = ArrayList<String>()
    private var models = ArrayList<String>()
    private var mTitleS: ArrayList<HttpUtilsBeans.DataDetailBean> ?= ArrayList() //标签数组集合
    //排序类型：0全部；5可在线运行
    private var sort = 5
    //来源：非0时默认开启筛选
    var pageSource = 3

    override val mContentView: Int = R.layout.fragment_flow_models

    override fun initView() {
        // Built before anything else because initAdapter and the scroll and tag handlers all read
        // vm's data list.
        vm = FlowViewModel(mActivity!!,this)

        if (pageSource != 0) {
            vm?.isOpenSelect = true
        } else {
            vm?.isOpenSelect = false
        }

        swipeRefreshLayout = mView?.findViewById(R.id.swipeRefreshLayout)
        // Resetting thisPage makes the call bypass the isIng guard, and the page-1 response then
        // replaces the list instead of appending.
        swipeRefreshLayout?.setOnRefreshListener {
            thisPage = 0
            startHttpData()
        }
        ivFilter = mView?.findViewById(R.id.ivFilter)

        mRecycler = mView?.findViewById(R.id.recycler_models)
        mRecycler?.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

        nullLayout = mView?.findViewById(R.id.null_layout)
        nullTitle = mView?.findViewById(R.id.null_title)
        nullContent = mView?.findViewById(R.id.null_content)
        // isLike is read once here, so it must be assigned before initView; the favorites view
        // also hides the top tag and filter area.
        if (isLike) {
            nullTitle?.text = "暂无收藏"
            nullContent?.text = "您收藏的模型会展示在这里"
            //隐藏标题
            mView?.findViewById<View>(R.id.top_layout)?.visibility = View.GONE
        } else {
            nullTitle?.text = "暂无内容"
            nullContent?.text = "模型列表会展示在这里"
        }
        initAdapter()
    }

    private fun initAdapter() {
        mRecycler?.adapter = vm?.getAdapter(isLike)
    }

    override fun initData() {
        initTagListData()
    }

    fun getMTitleS(): ArrayList<HttpUtilsBeans.DataDetailBean>? {
        return mTitleS
    }

    fun setMTitleS(mTitleS: ArrayList<HttpUtilsBeans.DataDetailBean>? ) {
        this.mTitleS = mTitleS
    }

    private var mRecyclerTitles: RecyclerView? = null //标签滚动头部
    fun getThisTitle(): Int {
        return thisTitle
    }

    fun setThisTitle(thisTitle: Int) {
        this.thisTitle = thisTitle
    }
    private var thisTitle = 0//头部标签选中的position
    /**
     * The model list is first requested only from this tag response; the failure callback is
     * empty, so if the tag call fails no page is loaded until another trigger such as refresh.
     */
    private fun initTagListData() {
        // 获取标签列表
        mRecyclerTitles = mView?.findViewById(R.id.flow_model_titles)
        mRecyclerTitles?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        initTitleAdapter()
        context?.let {
            HttpUtils.getBean(it as BaseActivity, HttpUtilsURLs.URL_New_Tag_List, {
                // The server list replaces the placeholder; if cates is null, the add and size
                // check below see null, so no data request is made.
                mTitleS = it?.data?.cates
                val dataDetailBean = HttpUtilsBeans.DataDetailBean()
                dataDetailBean.tagLabel = "推荐"
                // Putting the recommend entry at index 0 shifts every server tag by one, so
                // thisTitle 0 selects this local entry.
                mTitleS?.add(0,dataDetailBean)             //头部加上推荐
                mRecyclerTitles?.adapter?.notifyDataSetChanged()
                if ((mTitleS?.size ?: 0) > 0) {
                    thisPage = 0
                    startHttpData()
                }
            }, {

            })
        }

    }

    private fun initTitleAdapter() {
        // Rows reuse NewPopupWindow's TitleHolder; item count and labels come straight from
        // mTitleS, so replacing that list needs a notify.
        mRecyclerTitles?.adapter = object : RecyclerView.Adapter<NewPopupWindow.TitleHolder>() {

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewPopupWindow.TitleHolder {
                val view = (context as Activity).layoutInflater.inflate(R.layout.item_titles, parent, false)
                return NewPopupWindow.TitleHolder(view)
            }

            override fun getItemCount(): Int {
                return mTitleS?.size ?: 0
            }

            override fun onBindViewHolder(holder: NewPopupWindow.TitleHolder, position: Int) {
                // The selected tag is drawn dark and bold, the others grey and normal weight.
                if (thisTitle == position) {
                    holder.getMTextView()?.setTextColor(context?.getColor(R.color.color_333333) ?: 0)
                    holder.getMTextView()?.setTypeface(null, Typeface.BOLD)
                } else {
                    holder.getMTextView()?.setTextColor(context?.getColor(R.color.color_8C8C8C) ?: 0)
                    holder.getMTextView()?.setTypeface(null, Typeface.NORMAL)
                }
                holder.getMTextView()?.text = mTitleS?.get(position)?.tagLabel ?: ""
                // Tapping resets paging and reloads for the new tag, then rebinds every row so the
                // highlight moves; it scrolls to the top only when there is data to scroll.
                holder.getMTextView()?.setOnClickListener {
                    thisTitle = position
                    thisPage = 0
                    startHttpData()
                    notifyDataSetChanged()
                    if ((vm?.getMDataS()?.size ?: 0) > 0) {
                        mRecycler?.scrollToPosition(0)
                    }
                }
            }

        }
        mRecyclerTitles?.adapter?.notifyDataSetChanged()
    }
    fun getTotal(): Int {
        return total
    }

    fun setTotal(total: Int) {
        this.total = total
    }

    fun startHttpData() {
        if (isSearch) {
            mView?.findViewById<View>(R.id.top_layout)?.visibility = View.GONE
        }
        // In the favorites view a null userId also ends the call, through the elvis return.
        if (isLike && (Static.sUserData?.userId?: return).isEmpty()) {
            //是收藏界面且未登录，不继续进行
            return
        }
        // Only one request runs at a time, so repeated scroll events while loading are dropped;
        // a call with thisPage reset to 0 replaces the running request. Both callbacks clear isIng again.
        if (isIng && thisPage != 0) {
            return
        }
        isIng = true
        // Captured so the callbacks can tell whether a newer request has been sent since this one.
        val seq = ++requestSeq
        // For example, after a reset thisPage goes 0 to 1 and "1" is sent; the next scroll load
        // sends "2".
        thisPage++
        swipeRefreshLayout?.isRefreshing = true
        val map = HashMap<String, Any>()
        map["page"] = thisPage.toString() //":"	string	当前页
        map["pageSize"] = "20" //":"	string	页面大小
        map["sort"] = sort //	number	排序类型

        // The tag id is sent only while thisTitle is inside the list, so before the tags load
        // (size 0) no tag filter is added.
        if ((mTitleS?.size ?: 0) > thisTitle) {
            map["tagV2Id"] = mTitleS?.get(thisTitle)?.id ?: ""
        } //关联标签
        if (isSearch) {
            map["keyword"] = mSearchText ?: ""
        } //":"	string	[optional]模糊查询"
        //":"	Array[string]	List of 模型分类数组
        map["models"] = JSONArray(models)
        //":"	Array[string]	List of 模型子类数组
        map["types"] = JSONArray(types)
        // For the all-models screen the same selected tag id is also sent as combinedTagCodes,
        // with a fixed baseTypes list.
        if (isNewAll) {
            //isNewAll_全部页面
            map["sortType"] = "Hot"
            map["requestId"] = Static.sUserData?.userId ?: ""
            if ((mTitleS?.size ?: 0) > thisTitle) {
                map["combinedTagCodes"] = mTitleS?.get(thisTitle)?.id ?: ""
            }
            var baseTypes = ArrayList<String>()
            baseTypes.add("19")
            map["baseTypes"] = JSONArray(baseTypes)
        }
        // This block runs after the isNewAll one, so when both flags are set its requestId and
        // combinedTagCodes win.
        if (isLike) {
            map["modelType"] = "5"
            map["requestId"] = Static.sUserData?.userId ?: ""
            map["combinedTagCodes"] = "收藏"
        }
        var head: String ?= null
        if (activity != null) {
            // The branches are checked in order, so search takes priority over favorites, which
            // takes priority over the all-models list.
            head = when {    //接口的区别：搜索、收藏、全部、模型列表
                isSearch -> HttpUtilsURLs.URL_Main_Search_Model
                isLike -> HttpUtilsURLs.URL_Like_Models
                isNewAll -> HttpUtilsURLs.URL_New_Model_List
                else -> HttpUtilsURLs.URL_Main_ModelS
            }
            val mResponseCallBlock: (HttpUtilsBeans.Bean?) -> Unit = scb@ { it1: HttpUtilsBeans.Bean? ->
                if (seq != requestSeq) return@scb
                isIng = false

                swipeRefreshLayout?.isRefreshing = false
                var mListS: ArrayList<HttpUtilsBeans.DataDetailBean>? = null
                if (it1 != null) {
                    if (it1.data != null) {
                        total = it1.data?.total ?: 0 //总个数
                        // The page-1 response clears the list before appending, so a refresh or
                        // tag change replaces the old rows instead of adding to them.
                        if (thisPage == 1) {
                            vm?.getMDataS()?.clear()
                            mRecycler?.adapter?.notifyDataSetChanged()
                        }
                        mListS = it1.data?.data
                    }
                }
                if (mListS != null && mListS.size > 0) {
                    nullLayout?.visibility = View.GONE
                    vm?.getMDataS()?.addAll(mListS)
                    mRecycler?.adapter?.notifyDataSetChanged()
                    // The scroll to the top is posted 300 ms later through the activity's handler,
                    // after the new rows have been bound.
                    if (thisPage == 1 && activity != null) {
                        (activity as BaseActivity).getMHandler().postDelayed({
                            mRecycler?.scrollToPosition(0)
                        }, 300L)
                    }
                } else {
                    // An empty first page shows the empty-state layout; an empty later page leaves
                    // the rows already loaded as they are.
                    if (thisPage == 1) {
                        vm?.getMDataS()?.clear()
                        mRecycler?.adapter?.notifyDataSetChanged()
                        if (vm?.getMDataS()?.size == 0) {
                            nullLayout?.visibility = View.VISIBLE
                        }
                    }
                }
            }

            val mResponseFailBlock: (String?) -> Unit = scb@ { it: String? ->
                if (seq != requestSeq) return@scb
                // Undoes the increment so the same page is asked for again; for example, a failed
                // page 3 leaves thisPage at 2, and the next scroll load requests 3.
                thisPage--
                isIng = false
                swipeRefreshLayout?.isRefreshing = false
            }

            if (head != null) {
                HttpUtils.post(activity as BaseActivity, head, map, mResponseCallBlock, mResponseFailBlock)
            }
        } else {
            // With no activity attached nothing is sent, and only the loading state is cleared.
            isIng = false
            swipeRefreshLayout?.isRefreshing = false
        }

    }
    override fun initListener() {
        // Confirming in the window stores its open-filter flag and reloads from page 1 with the
        // chosen models and types.
        mSelectDialog = SelectModelTypeWindow(mActivity, object : SelectModelTypeWindow.ClickCallBack{
            override fun onYesClick(dialog: SelectModelTypeWindow, isOpenSelect: Boolean) {
                vm?.isOpenSelect = isOpenSelect
                setSelectData(dialog)
            }
        })

        mView?.findViewById<View>(R.id.select_show)?.setOnClickListener {
            // The button toggles the window; closing it goes through release, which also clears
            // search and resets the selected tag.
            if (mSelectDialog?.isShowing == true) {
                //关闭
                release()
                ivFilter?.setImageResource(R.mipmap.ic_models_filter_close)
            } else {
                mSelectDialog?.show(it)
                ivFilter?.setImageResource(R.mipmap.ic_models_filter_open)
            }
        } //模型筛选
        // "All" sets sort 0 and makes the filter entry visible; the analytics event is sent before
        // the reload.
        mView?.findViewById<View>(R.id.select_one)?.setOnClickListener {
            vm?.getJsonObj()?.put("category","推荐-全部")
            HttpUtils.startE(mActivity!!,"mapp.inspiration.model.list.show",vm?.getJsonObj())
            sort = 0
            thisPage = 0
            mActivity?.findViewById<View>(R.id.select_show)?.visibility = View.VISIBLE
            startHttpData()
            mActivity?.findViewById<TextView>(R.id.select_one)?.setTextColor(context?.getColor(R.color.black) ?: 0)
            mActivity?.setDrawableLeft(mActivity?.findViewById<TextView>(R.id.select_one), R.mipmap.select_one)
            mActivity?.findViewById<TextView>(R.id.select_ok)?.setTextColor(context?.getColor(R.color.grey) ?: 0)
            mActivity?.setDrawableLeft(mActivity?.findViewById<TextView>(R.id.select_ok), R.mipmap.select_ok1)
        } //全部
        mView?.findViewById<View>(R.id.select_ok)?.setOnClickListener {
            vm?.getJsonObj()?.put("category","推荐-可在线运行")
            HttpUtils.startE(mActivity!!,"mapp.inspiration.model.list.show",vm?.getJsonObj())
            // "Runnable online" sets sort 5 and makes the filter entry INVISIBLE, so it keeps its
            // space in the layout.
            sort = 5
            thisPage = 0
            mActivity?.findViewById<View>(R.id.select_show)?.visibility = View.INVISIBLE

            startHttpData()
            mActivity?.findViewById<TextView>(R.id.select_ok)?.setTextColor(context?.getColor(R.color.black) ?: 0)
            mActivity?.setDrawableLeft(mActivity?.findViewById<TextView>(R.id.select_ok), R.mipmap.select_ok)
            mActivity?.findViewById<TextView>(R.id.select_one)?.setTextColor(context?.getColor(R.color.grey) ?: 0)
            mActivity?.setDrawableLeft(mActivity?.findViewById<TextView>(R.id.select_one), R.mipmap.select_one1)
        } //可在线运行
        mRecycler?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Loads the next page only while scrolling down, near the bottom and with fewer
                // rows than the server total, e.g. 40 loaded of 57.
                if (isNearBottom() && dy > 0 && (vm?.getMDataS()?.size ?: 0) < total) {
                    startHttpData()
                }
            }
        })
    }

    /**
     * Only the first column's last visible position is checked; with 40 items and a threshold of
     * 4, it turns true once position 36 is visible.
     */
    fun isNearBottom(): Boolean {
        var lastItemPositions = IntArray(2){0}
        val layoutManager = mRecycler?.layoutManager as StaggeredGridLayoutManager?
        if(layoutManager==null){
            return false
        }
        layoutManager.findLastVisibleItemPositions(lastItemPositions)
        val rvCount: Int = layoutManager.getItemCount()
        val lastVisiblePosition = lastItemPositions[0]
        // 阈值
        val threshold: Int = 4
        return lastVisiblePosition >= rvCount - threshold
    }

    //筛选条件选择
    fun setSelectData(dialog: SelectModelTypeWindow) {
        // getList feeds the models array and getList1 the types array of every later request.
        models = dialog.getList()
        types = dialog.getList1()
        thisPage = 0
        startHttpData()
    }

    /**
     * Clears the search and tag selection, jumps to the top when rows exist, reloads page 1 and
     * closes the filter window.
     */
    fun release() {
        mSearchText = null
        isSearch = false
        thisTitle = 0//头部标签选中的position
        thisPage = 0
        if ((vm?.getMDataS()?.size ?: 0) > 0) {
            if ((mRecycler?.childCount ?: 0) > 0) {
                mRecycler?.scrollToPosition(0)
            }
        }
        startHttpData()
        mSelectDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // A one-shot flag: it is cleared first, so a login reloads the tags and then the list only
        // once.
        if (Static.isLoginYes) {
            Static.isLoginYes = false
            initData()
        }

        // 我的-模型列表埋点
        if (isLike){
            HttpUtils.startE(mActivity!!,"mapp.my.collect.list.show")
        }else{
            vm?.getJsonObj()?.put("category","推荐-可在线运行")
            HttpUtils.startE(mActivity!!,"mapp.inspiration.model.list.show",vm?.getJsonObj())

        }
    }
}
