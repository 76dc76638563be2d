/*
 * Shows a paged list of comments for the item whose id arrives in the intent extra "id", and lets
 * the user like or unlike any comment or reply. startHttpData fetches one page at a time into
 * mDataS, and the outer adapter reads mDataS to draw each row. Each row holds a nested list built
 * by getAdapter that shows only the first reply until the user expands it. Both the outer and
 * nested rows send likes through clickLike, which updates the bean and the row's views only after
 * the server succeeds. The isIng and isHttpIng flags stop a second page load or like request from
 * starting while one is pending.
 */
package com.evbevio.xingliu.activity.list

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.evbevio.android.R
import com.evbevio.xingliu.base.BaseActivity
import com.evbevio.xingliu.manager.LoginManager
import com.evbevio.xingliu.utils.HttpUtils
import com.evbevio.xingliu.utils.HttpUtilsBeans
import com.evbevio.xingliu.utils.HttpUtilsURLs
import com.evbevio.xingliu.utils.Static

class CommentListActivity(
    override val mContentView: Int = R.layout.activity_conmment_list
) : BaseActivity() {
    /**
     * Holds the size of the comment list in the most recent response, or 0 when that list is
     * absent; it is not a running total of loaded rows.
     */
    var total = 0
    /**
     * The last page number requested; 0 means the next startHttpData call increments it to 1 and
     * asks for the first page.
     */
    var thisPage = 0
    private var mRecycler: RecyclerView? = null
    private val mDataS: MutableList<HttpUtilsBeans.CommentBean> = ArrayList()
      var swipeRefreshLayout: SwipeRefreshLayout? = null
     /**
      * isIng blocks overlapping page loads in startHttpData, and isHttpIng blocks overlapping like
      * requests in clickLike.
      */
     var isIng: Boolean = false
     var isHttpIng: Boolean = false
    override fun initView() {
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        // Resetting the page to 0 makes startHttpData request page 1, and that page clears the
        // rows already loaded before the new ones are added.
        swipeRefreshLayout?.setOnRefreshListener {
            thisPage = 0
            initData()
        }
        // The pull gesture is turned off, so user pulls do not fire the listener above while the
        // view stays disabled.
        swipeRefreshLayout?.isEnabled = false

        mRecycler = findViewById<RecyclerView>(R.id.recycler_images)
        mRecycler?.layoutManager = LinearLayoutManager(this)
        mRecycler?.setItemAnimator(null)
        mRecycler?.setAdapter(object : RecyclerView.Adapter<ItemViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
                val itemViewHolder: ItemViewHolder = ItemViewHolder(
                    getLayoutInflater().inflate(
                        R.layout.item_comment,
                        parent,
                        false
                    )
                )
                return itemViewHolder
            }

            override fun getItemCount(): Int {
                return mDataS?.size ?: 0
            }

            // subsize is the number of replies handed to the nested list: the full reply count,
            // reduced to 1 below when there is more than one reply.
            override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
                var subsize = 0
                subsize = mDataS?.get(position)?.msg?.size ?: 0
                holder.item_comm_name?.text = mDataS?.get(position)?.nickName ?: ""
                holder.item_comm_content?.text = mDataS?.get(position)?.content ?: ""
                holder.item_comm_time?.text = mDataS?.get(position)?.createTime ?: ""
                // Holders are recycled, so the icon and colour are reset to unliked before the
                // liked check; otherwise a reused row would keep the previous comment's state.
                Glide.with(this@CommentListActivity)
                    .load(R.mipmap.like_no)
                    .into(holder.item_comm_like!!)
                holder.item_comm_num?.setTextColor(getColor(R.color.grey))
                // Elvis binds tighter than !=, so a null bean or null isLike() counts as "0",
                // meaning not liked.
                if(mDataS?.get(position)?.isLike() ?: "0" != "0"){
                    Glide.with(this@CommentListActivity)
                        .load(R.mipmap.like_yes)
                        .into(holder.item_comm_like!!)
                    holder.item_comm_num?.setTextColor(getColor(R.color.blue))
                }


                // The bean is looked up in mDataS when the icon is clicked, using the position
                // captured when the row was bound.
                holder.item_comm_like?.setOnClickListener {
                    val bean: HttpUtilsBeans.CommentBean = mDataS[position]
                    clickLike(
                        this@CommentListActivity,
                        bean.id ?: 0,
                        holder.item_comm_like!!,
                        holder.item_comm_num,
                        bean
                    )

                }



                // Only the first reply is shown until the user expands the rest
                if (subsize > 1){
                    // For example, 4 replies show a remaining count of 3, and the nested list is
                    // limited to 1 item.
                    holder.item_comm_show?.text = "——展开查看${subsize - 1}条讨论"
                    holder.item_comm_show?.visibility = View.VISIBLE
                    subsize = 1
                } else {
                    holder.item_comm_show?.visibility = View.GONE
                }

                // Expanding hides the control and rebuilds the nested adapter with the full reply
                // count; a later rebind of this row collapses it again, because subsize is
                // recomputed.
                holder.item_comm_show?.setOnClickListener {
                    it.visibility = View.GONE
                    subsize = mDataS?.get(position)?.msg?.size ?: 0
                    holder.item_comm_recycler?.adapter =
                        getAdapter(this@CommentListActivity, mDataS?.get(position)?.msg, subsize)
                    holder.item_comm_recycler?.adapter?.notifyDataSetChanged()
                }


                holder.item_comm_num?.text = "${mDataS?.get(position)?.likeCount ?: 0}"
                Glide.with(this@CommentListActivity)
                    .load(mDataS?.get(position)?.headPic ?: "")
                    .transform(CircleCrop())
                    .into(holder.item_comm_head!!)

                // Each bind gives the nested list a new layout manager and a new adapter, so
                // nothing from a previously bound comment remains.
                holder.item_comm_recycler?.layoutManager = LinearLayoutManager(this@CommentListActivity)
                holder.item_comm_recycler?.setItemAnimator(null)
                holder.item_comm_recycler?.adapter =
                    getAdapter(this@CommentListActivity, mDataS?.get(position)?.msg, subsize)

            }
        })
    }

    /**
     * Sends a like or unlike for one comment or reply and, on success, updates the icon, the count
     * text, the colour and the bean. Outer rows and reply rows both use this method, so isHttpIng
     * allows only one request across the whole screen.
     */
    fun clickLike(
        activity: BaseActivity,
        id: Int,
        itemCommLike: ImageView,
        itemCommentNum: TextView?,
        bean: HttpUtilsBeans.CommentBean?
    ) {
        // The liked state comes from the bean's isLike(): a null or "0" counts as not liked, and
        // any other value counts as liked. The success callback flips this state.
        var isLike: Boolean = (bean?.isLike() ?: "0") != "0"
        // The count is parsed from the text shown on screen and captured before the request is
        // sent, so the new value is this number plus or minus 1. toInt() throws if that text is
        // not an integer.
        val likeCount: Int = itemCommentNum?.getText().toString().toInt()
        val useId: String? = Static.sUserData?.userId
        // A null or empty user id opens the login flow and returns before isHttpIng is set, so no
        // request starts and later taps are not blocked.
        if (useId?.isEmpty() != false) {
            LoginManager.requestOneClickLoginAutoSwitch(this, "CommentListActivity")
            return
        }

        // A tap made while a like request is pending is ignored.
        if (isHttpIng) {
            return
        }

        isHttpIng = true

        val params = HashMap<String?, String?>()
        params["commentId"] = id.toString()
        HttpUtils.post(activity, HttpUtilsURLs.URL_Comment_Like, params as Map<String, String>, { response ->
            isLike = !isLike
            var toastString: String = ""
            if (!isLike) {
                // The new state is stored both as a tag on the icon and in the bean, so a rebind
                // from mDataS shows it.
                itemCommLike.setTag(R.id.item_comm_like, "0")
                bean?.setLike("0")
                // For example, a count of 5 shown before the tap becomes 4 after an unlike, or 6
                // after a like.
                itemCommentNum?.setText((likeCount - 1).toString())
                Glide.with(activity)
                    .load(R.mipmap.like_no)
                    .into(itemCommLike)
                itemCommentNum?.setTextColor(activity.getColor(R.color.grey))
                HttpUtils.startE(activity, "mapp.model.unlike.button.click", getJsonObj())
                toastString = "取消"
            } else {
                itemCommLike.setTag(R.id.item_comm_like, "1")
                bean?.setLike("1")
                itemCommentNum?.setText((likeCount + 1).toString())
                Glide.with(activity)
                    .load(R.mipmap.like_yes)
                    .into(itemCommLike)
                itemCommentNum?.setTextColor(activity.getColor(R.color.blue))
                HttpUtils.startE(activity, "mapp.model.like.button.click", getJsonObj())
                toastString = ""
            }
            // The toast text gets the "取消" prefix for an unlike and no prefix for a like.
            activity.showToast("${toastString}点赞成功！")

            isHttpIng = false

        }, { error: String? ->
            activity.showToast(error)
            // The busy flag is cleared on error as well as on success, so the next tap can send a
            // new request.
            isHttpIng = false

        })

    }

    /**
     * Sets the plain title, then loads. After rows arrive, startHttpData rewrites the title with
     * the loaded count.
     */
    override fun initData() {
        val titleTv: TextView = findViewById<TextView>(R.id.title_tv)
        titleTv.setText("全部讨论")

        startHttpData()
    }

    override fun initListener() {
        findViewById<View?>(R.id.title_back).setOnClickListener { finish() }
    }

    /**
     * Returns at once if a load is pending. Otherwise it increments thisPage before sending, so
     * the first call after thisPage = 0 requests page 1.
     */
    public fun startHttpData() {
        if (isIng) {
            return
        }
        swipeRefreshLayout?.isRefreshing = true
        thisPage++
        isIng = true

        val params = HashMap<String?, String?>()
        params["page"] = thisPage.toString()
        params["pageSize "] = "20"
        // A missing extra sends an empty uuid.
        val id = intent.getStringExtra("id")
        params["uuid"] = id ?: ""
        params["type "] = "0"
        params["sortType "] = "0"



        HttpUtils.post(this, "https://client.comments.example/api/app/v1/community/commentList", params as Map<String, String>, { response ->
            isIng = false
            swipeRefreshLayout?.setRefreshing(false)

            if (response != null) {
                if (response.data != null) {
                    response.data?.commentList?.let {
                        total = it.size
                    }?: run {
                        total = 0
                    }
                    //处理数据
                    if (thisPage == 1) {
                        mDataS.clear()
                        mRecycler?.adapter?.notifyDataSetChanged()
                    }


                    // An empty comment list clears every loaded row and stops, whatever page was
                    // requested.
                    if (total == 0) {
                        //没有数据
                        mDataS.clear()
                        mRecycler?.adapter?.notifyDataSetChanged()
                        return@post
                    }

                    if (mDataS.size >= total) {
                        //数据全部加载完毕
                        return@post
                    }

                    // Appends this page and shows the loaded count in the title; for example, 20
                    // rows give "全部讨论(20)".
                    if ((response.data?.commentList?.size ?: 0) > 0) {
                        mDataS.addAll(response.data?.commentList!!)
                        mRecycler?.adapter?.notifyDataSetChanged()
                        val titleTv: TextView = findViewById<TextView>(R.id.title_tv)
                        titleTv.setText("全部讨论(${mDataS.size})")
                        return@post
                    }
                }
            }
            // Reached when the response or its data is null: page 1 ends with an empty list, and
            // later pages keep their rows.
            if (thisPage == 1) {
                mDataS.clear()
            }
            mRecycler?.adapter?.notifyDataSetChanged()

        }) { error: String? ->
            isIng = false
            swipeRefreshLayout?.setRefreshing(false)
        }
    }

    /**
     * Builds the adapter for one comment's replies. The item count is the given size rather than
     * the size of datas, so passing 1 shows only the first reply. size must not exceed the number
     * of entries in datas.
     */
    fun getAdapter(
        activity: BaseActivity,
        datas: ArrayList<HttpUtilsBeans.CommentBean>?,
        size: Int
    ): RecyclerView.Adapter<ItemViewHolder> {
        return object : RecyclerView.Adapter<ItemViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
                val itemViewHolder: ItemViewHolder = ItemViewHolder(
                    activity.getLayoutInflater().inflate(
                        R.layout.item_comment_zi,
                        parent,
                        false
                    )
                )
                return itemViewHolder

            }

            override fun getItemCount(): Int {
                return size
            }

            /**
             * Binds one reply with the same fields and the same like handling as an outer row,
             * using the reply's own bean.
             */
            override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
                holder.item_comm_name?.text = datas?.get(position)?.nickName ?: ""
                holder.item_comm_content?.text = datas?.get(position)?.content ?: ""
                holder.item_comm_time?.text = datas?.get(position)?.createTime ?: ""
                holder.item_comm_num?.text = "${datas?.get(position)?.likeCount ?: 0}"

                Glide.with(activity)
                    .load(datas?.get(position)?.headPic ?: "")
                    .transform(CircleCrop())
                    .into(holder.item_comm_head!!)

                holder.item_comm_like?.setOnClickListener {
                    val comment: HttpUtilsBeans.CommentBean = datas!!.get(position)
                    clickLike(
                        activity, comment.id ?: 0, holder.item_comm_like!!,
                        holder.item_comm_num, comment
                    )
                }

                // The icon is reset to unliked before the check, because reply holders are
                // recycled too.
                Glide.with(activity)
                    .load(R.mipmap.like_no)
                    .into(holder.item_comm_like!!)
                holder.item_comm_num?.setTextColor(activity.getColor(R.color.grey))
                if(datas?.get(position)?.isLike() ?: "0" != "0"){
                    Glide.with(activity)
                        .load(R.mipmap.like_yes)
                        .into(holder.item_comm_like!!)
                    holder.item_comm_num?.setTextColor(activity.getColor(R.color.blue))
                }

            }
        }
    }

    /**
     * Serves both row layouts. findViewById returns null for an id that the inflated layout lacks,
     * so every field is nullable and the ?. calls skip such views.
     */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var item_comm_head: ImageView? = itemView.findViewById(R.id.item_comm_head)
        var item_comm_like: ImageView? = itemView.findViewById(R.id.item_comm_like)
        var item_comm_name: TextView? = itemView.findViewById(R.id.item_comm_name)
        var item_comm_content: TextView? = itemView.findViewById(R.id.item_comm_content)
        var item_comm_num: TextView? = itemView.findViewById(R.id.item_comm_num)
        var item_comm_time: TextView? = itemView.findViewById(R.id.item_comm_time)
        var item_comm_recycler: RecyclerView? = itemView.findViewById(R.id.item_comm_recycler)
        var item_comm_show: TextView? = itemView.findViewById(R.id.item_comm_show)
    }
}
