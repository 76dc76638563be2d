/*
 * A bottom popup that shows the user's power balance and a paged list of power recharge records.
 * On creation it binds the inflated layout, asks for a balance refresh, sets up the list and
 * buttons, and loads page one. Scrolling near the end of the list loads further pages of 30 while
 * the server reports more. mCurrentPage, mHasMore and mRequestJob are shared by scroll loads,
 * error retries and the power-update event, and a new load is skipped while the previous job is
 * still active.
 */
package com.evbevio.xingliu.dialog

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evbevio.android.R
import com.evbevio.android.databinding.DialogDomesticPowerHistoryBinding
import com.evbevio.xingliu.adapter.PowerHistoryAdapter
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.event.EventValue
import com.evbevio.xingliu.data.event.Events
import com.evbevio.xingliu.data.event.LiveEventBusUtil
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.dialog.helper.PurchaseDialogHelper
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.extensions.dp
import com.evbevio.xingliu.utils.PublicRequestEventHelper
import com.lxj.xpopup.core.BottomPopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * desc: 国内版充值历史
 */
class DomesticPowerHistoryDialog(
    private val activity: Activity,
    private val from: String
) : BottomPopupView(activity) {
    /**
     * Values for from: it is compared in the purchase button handler and passed on to the recharge
     * dialog.
     */
    companion object {
        const val FROM_USER_SETTINGS = "from_settings"
        const val FROM_MEMBERSHIP_PURCHASE = "from_membership_purchase"
        const val FROM_POWER_HISTORY_DIALOG = "from_power_history_dialog"
    }

    /**
     * Null until onCreate finds an inflated child, and every later access goes through safe calls,
     * so without a binding no view is touched.
     */
    private var mBinding: DialogDomesticPowerHistoryBinding? = null
    private var mRequestJob: Job? = null
    private val mAdapter = PowerHistoryAdapter()
    /**
     * Next page to request, starting at 1; it advances only after a successful page that reports
     * more.
     */
    private var mCurrentPage = 1
    private var mHasMore = true

    override fun onCreate() {
        super.onCreate()
        if (bottomPopupContainer.childCount != 0) {
            mBinding = DialogDomesticPowerHistoryBinding.bind(bottomPopupContainer.getChildAt(0))
        }
        PublicRequestEventHelper.updatePowerBalance()
        initView()
        initListener()
        initEventObserver()
    }

    private fun initListener() {
        mBinding?.run {
            rvPowerHistory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // dy > 0 limits loading to downward scrolls, mHasMore stops it after the last
                    // page, and requestPowerHistory drops repeated triggers while a load runs.
                    if (isNearBottom() && dy > 0 && mHasMore) {
                        requestPowerHistory(false)
                    }
                }
            })
            ivBtnClose.setOnClickListener {
                dismiss()
            }
            btnPurchase.setOnClickListener {
                // When opened from the membership purchase page no membership dialog is shown, but
                // the popup is dismissed in both cases.
                if (from != FROM_MEMBERSHIP_PURCHASE) {
                    //会员购买页时不弹
                    PurchaseDialogHelper.showDomesticMembershipPurchaseDialog(activity, "")
                }
                dismiss()
            }
            btnRechargePower.setOnClickListener {
                PurchaseDialogHelper.showDomesticPowerRechargeDialog(activity, FROM_POWER_HISTORY_DIALOG, from)
            }
        }
    }

    private fun initView() {
        mBinding?.run {
            rvPowerHistory.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            rvPowerHistory.adapter = mAdapter
            tvPowerSum.text = UserManager.leftPower

            //只有会员才显示充值电量按钮
            if (UserManager.isVip != true) {
                // isVip being null also counts as non-VIP; with the recharge button gone, the
                // purchase button gets 16dp margins on both sides.
                btnRechargePower.visibility = GONE
                val params = btnPurchase.layoutParams as ViewGroup.MarginLayoutParams
                params.marginStart = 16f.dp.toInt()
                params.marginEnd = 16f.dp.toInt()
            }
        }
        requestPowerHistory(true)
    }

    private fun requestPowerHistory(isRefresh: Boolean) {
        if (mRequestJob?.isActive == true) {
            return
        }
        // The request runs on IO, so each view change below switches to Main first.
        mRequestJob = lifecycleScope.launch(Dispatchers.IO) {
            val result = HttpApiFactory.userInfoApiService.getPowerRecharge(
                mCurrentPage,
                30,
                UserManager.uuid ?: ""
            )
            when (result) {
                is NetResult.Success -> {
                    // A null body counts as no more pages; for example, page 1 with hasMore true
                    // moves mCurrentPage to 2, while hasMore false keeps it and stops scroll
                    // loads.
                    mHasMore = result.data?.hasMore == true
                    if (mHasMore) {
                        mCurrentPage++
                    }
                    // An empty page, on a refresh or a scroll load, shows the empty view and hides
                    // the content.
                    if (result.data?.data.isNullOrEmpty()) {
                        showEmptyView()
                    } else {
                        withContext(Dispatchers.Main) {
                            mBinding?.emptyView?.hide()
                            mBinding?.clFullContent?.visibility = VISIBLE
                            val data = result.data!!.data
                            // A refresh replaces the list, while a scroll load appends to it.
                            if (isRefresh) {
                                mAdapter.setList(data)
                            } else {
                                mAdapter.addData(data ?: emptyList())
                            }
                        }
                    }
                }
                is NetResult.Fail -> {
                    showErrorView()
                }
            }
        }
    }

    private suspend fun showEmptyView() {
        withContext(Dispatchers.Main) {
            mBinding?.emptyView?.showEmpty()
            mBinding?.clFullContent?.visibility = GONE
        }
    }

    private suspend fun showErrorView() {
        withContext(Dispatchers.Main) {
            // Retry restarts from page 1 as a refresh so the list is replaced, not appended to.
            mBinding?.emptyView?.showError({
                mCurrentPage = 1
                requestPowerHistory(true)
            })
            mBinding?.clFullContent?.visibility = GONE
        }
    }

    private fun isNearBottom(): Boolean {
        val layoutManager = mBinding?.rvPowerHistory?.layoutManager as LinearLayoutManager? ?: return false
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        val itemCount = layoutManager.itemCount
        // With 30 items this is true once position 26 or later is visible; with fewer than four
        // items it is always true.
        return lastVisibleItemPosition >= itemCount - 4
    }

    private fun initEventObserver() {
        // The event text becomes the balance, or "0" if null; the running load is cancelled so the
        // page-1 refresh is not skipped by the active-job check.
        LiveEventBusUtil.observe<EventValue<String>>(Events.EVENT_USER_POWER_UPDATE, this) {
            mBinding?.tvPowerSum?.text = it.data ?: "0"
            mRequestJob?.cancel()
            mCurrentPage = 1
            requestPowerHistory(true)
        }
    }

    /**
     * XPopup inflates this layout into bottomPopupContainer, which onCreate then binds.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_domestic_power_history
    }
}
