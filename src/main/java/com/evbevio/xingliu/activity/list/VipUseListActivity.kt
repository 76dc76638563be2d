/*
 * Shows a paged list of point cost and recharge records fetched from the user info API, 20 per
 * page. httpGetList first advances thisPage and marks a request as running. It then fetches in a
 * lifecycle coroutine, and on success either replaces mDataS (page 1) or appends to it before
 * redrawing the whole adapter. Pull-to-refresh resets thisPage to 0 so the next fetch asks for
 * page 1. Reaching the list bottom fetches the next page while fewer than total items are held and
 * no request is running.
 */
package com.evbevio.xingliu.activity.list

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evbevio.android.R
import com.evbevio.xingliu.base.BaseActivity
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.VipCostDetailEntity
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.network.NetResult
import com.quick.qt.analytics.autotrack.ClickTracker
import kotlinx.coroutines.launch

class VipUseListActivity(private val contentLayout: Int = R.layout.activity_view_use_list) :
    BaseActivity() {
    private var mRecycler: RecyclerView? = null

    /**
     * Last page requested; 0 means none yet, because httpGetList increments before asking.
     */
    var thisPage: Int = 0
    /**
     * Record count reported by the server, compared with mDataS.size to stop paging.
     */
    var total: Int = 0
    var mDataS: ArrayList<VipCostDetailEntity.CostItemEntity> = arrayListOf()
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Stops bottom-scroll fetches from overlapping; the refresh listener does not check it.
     */
    private var isLoading: Boolean = false

    override fun getMContentView(): Int {
        return contentLayout
    }

    override fun initView() {
        swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        swipeRefreshLayout?.setOnRefreshListener {
            thisPage = 0
            httpGetList()
        }

        mRecycler = findViewById<RecyclerView>(R.id.power_des_rv)
        mRecycler?.layoutManager = LinearLayoutManager(this)
        mRecycler?.itemAnimator = null
        mRecycler?.adapter = object : RecyclerView.Adapter<ItemViewHolder>() {
            override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
                // opType 1 shows "+", any other value or null shows "-".
                val op = if ((mDataS.get(position).opType ?: 0) == 1) {
                    "+"
                } else {
                    "-"
                }
                holder.itemTitle?.text = (mDataS.get(position).extInfo ?: "")
                holder.itemValue?.text = op + (mDataS.get(position).amount ?: "")
                // Every "T" becomes a space, so a "dateTtime" string shows as "date time".
                holder.itemTime?.text =
                    (mDataS.get(position).rechargeTime ?: "").replace("T", " ")
            }

            override fun getItemCount(): Int {
                return mDataS.size
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
                val view = layoutInflater.inflate(
                    R.layout.item_power_des, parent,
                    false
                )
                return ItemViewHolder(view)
            }

        }

        mRecycler?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // False means the list cannot scroll further down, so the bottom is visible.
                if (!recyclerView.canScrollVertically(1)) {
                    // An empty list never triggers paging here; the first load comes from initData
                    // or refresh.
                    if (mDataS.size > 0) {
                        // With total 45, three pages give 20+20+5 = 45 items, so 45 >= 45 ends
                        // paging.
                        if (mDataS.size >= total) {//已经到数据底线了
                            return
                        }
                        if (isLoading) return
                        httpGetList()
                    }
                }
            }
        })
    }

    override fun initData() {
        findViewById<TextView>(R.id.title_tv)?.text =
            getString(R.string.title_points_detail)
        httpGetList()
    }

    override fun initListener() {
        findViewById<View>(R.id.title_back)
            ?.setOnClickListener { view ->
                finish()
                ClickTracker.trackViewOnClick(view)
            }
    }

    private fun httpGetList() {
        // Incrementing before the call makes a refresh (thisPage 0) request page 1.
        thisPage++
        swipeRefreshLayout?.isRefreshing = true
        isLoading = true
        lifecycleScope.launch {
            when (val result = HttpApiFactory.userInfoApiService.getPowerRecharge(
                thisPage, 20, UserManager.uuid ?: ""
            )) {
                is NetResult.Success -> {
                    swipeRefreshLayout?.isRefreshing = false
                    isLoading = false
                    total = result.data?.total ?: 0
                    // When the page body is null the list stays unchanged, though total is still
                    // updated.
                    if ((result.data?.data) != null) {
                        if (thisPage == 1) {//第一页
                            // Page 1 swaps in a new list object; the adapter reads mDataS on every
                            // call, so it follows the swap.
                            mDataS = result.data?.data ?: arrayListOf()
                        } else {
                            mDataS.addAll(result.data?.data ?: arrayListOf())
                        }
                        mRecycler?.adapter?.notifyDataSetChanged()
                    }
                }

                is NetResult.Fail -> {
                    swipeRefreshLayout?.isRefreshing = false
                    isLoading = false
                    // Undoes the increment so the next scroll or refresh asks for the same page
                    // again.
                    thisPage--
                }
            }
        }
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemTitle: TextView? = itemView.findViewById(R.id.item_power_title)
        var itemValue: TextView? = itemView.findViewById(R.id.item_power_value)
        var itemTime: TextView? = itemView.findViewById(R.id.item_power_date)
        var itemPower: TextView? = itemView.findViewById(R.id.item_power_remain)
    }
}
