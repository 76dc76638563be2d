/*
 * Shows a horizontal list of membership packages fetched from the server, lets the user pick one
 * and accept the agreement, and then starts a payment and reacts to its outcome. httpGetList fills
 * mDataS and preselects the first package, copying its id, name, shop type, price and level into
 * shared fields; a row click overwrites those same fields. The pay button checks the agreement
 * flag, opens BottomDialog with mNum, and passes the current selection to PayStartUtils.start.
 * Payment outcomes arrive through PayResultListener, which is registered in initListener and
 * removed in onDestroy. onResume also asks the server for the status of the last trade whenever a
 * trade id exists.
 */
package com.evbevio.xingliu.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.UiThread
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evbevio.android.R
import com.evbevio.xingliu.activity.list.VipUseListActivity
import com.evbevio.xingliu.activity.publics.WebActivity
import com.evbevio.xingliu.analytics.core.Tracker
import com.evbevio.xingliu.analytics.solarengine.SolarEngineHelper
import com.evbevio.xingliu.base.BaseActivity
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.UserMemberInfoEntity
import com.evbevio.xingliu.data.event.PayVipSucceedEvent
import com.evbevio.xingliu.data.event.post
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.DeviceUtil
import com.evbevio.xingliu.tool.extensions.setOnDebouncedClickListener
import com.evbevio.xingliu.utils.MD5Utils
import com.evbevio.xingliu.utils.PayStartUtils
import com.evbevio.xingliu.utils.PublicRequestEventHelper
import com.evbevio.xingliu.utils.pay.PayListenerUtils
import com.evbevio.xingliu.utils.pay.PayResultListener
import com.evbevio.xingliu.utils.pay.PayUtils
import com.evbevio.xingliu.view.BottomDialog

import java.util.ArrayList

import kotlinx.coroutines.launch

/**
 * The layout id is a constructor parameter that defaults to the VIP layout, and getMContentView
 * returns it to the base class.
 */
class VipActivity(private val mContentView: Int = R.layout.activity_vip) : BaseActivity(), PayResultListener {

    companion object {

        /**
         * Both tracking events read this extra as their "from" value, and a missing extra is sent
         * as an empty string.
         */
        const val INTENT_KEY_FROM = "from"  // 来源页面
    }

    var mRecycler: RecyclerView? = null
    var memberPay: TextView? = null
    /**
     * Holds the package rows in server order, and httpGetList only ever appends to it. The isSel
     * flag marks the selected row, and the adapter reads that flag to choose each row's
     * background.
     */
    var mDataS: ArrayList<UserMemberInfoEntity>? = arrayListOf()
    var memPkgId = ""
    var packageShopType = ""
    /**
     * Raw price of the selected package, in the unit that the other code divides by 100.
     */
    var refer = 0
    /**
     * The selected price divided by 100, so 2990 becomes 29.9. It is shown in the dialog, passed
     * to the payment and reported as the purchase amount.
     */
    var mNum = 0f  // 当前选择的额度
    var isUser = false  // 是否勾选协议
    private var userSelect: ImageView? = null  // 协议勾选框
    private var memPkgName = ""
    var mPayStartUtils = PayStartUtils()  // 请求支付
    /**
     * Set in httpGetList when the first package costs at most 9 whole units, and it changes the
     * badge on each row.
     */
    var isLibVip: Boolean = false
    var packageLevel = 0

    override fun getMContentView(): Int {
        return mContentView
    }

    override fun initView() {
        userSelect = findViewById(R.id.login_yes)
        findViewById<TextView>(R.id.title_tv)?.text = getString(R.string.title_vip_standard)
        findViewById<View>(R.id.title_root)?.setBackgroundColor(Color.TRANSPARENT)
        findViewById<ImageView>(R.id.title_back)?.setImageResource(R.mipmap.close)
        findViewById<TextView>(R.id.title_tv)?.setTextColor(ContextCompat.getColor(this@VipActivity, R.color.white))
        // A null isVip counts as a non-member and a null isTopVip takes the premium branch.
        // onResume calls initView again after a paid trade, so these lines must also work on a
        // screen that is already set up.
        if (UserManager.isVip == true) {
            //刷新会员样式
            findViewById<View>(R.id.member_card_title_5_by)?.visibility = View.GONE
            if (UserManager.isTopVip == false) {
                findViewById<TextView>(R.id.member_power_value)?.text = getString(R.string.points_count)
                findViewById<TextView>(R.id.member_card_title_2_value)?.text = getString(R.string.accelerate_count_format)
                findViewById<TextView>(R.id.title_tv)?.text = getString(R.string.title_vip_standard)
                findViewById<TextView>(R.id.member_level_title)?.text = getString(R.string.already_normal_vip)
            } else {
                findViewById<TextView>(R.id.title_tv)?.text = getString(R.string.title_vip_premium)
            }
            findViewById<View>(R.id.member_buy)?.visibility = View.VISIBLE
        }
        memberPay = findViewById(R.id.member_pay)
        mRecycler = findViewById(R.id.member_level_rv)
        val lm = LinearLayoutManager(this@VipActivity)
        lm.orientation = LinearLayoutManager.HORIZONTAL
        mRecycler?.layoutManager = lm
        mRecycler?.itemAnimator = null
        mRecycler?.adapter = object : RecyclerView.Adapter<ItemViewHolder>() {

            @UiThread
            override fun onCreateViewHolder(p0: ViewGroup, p1: Int): ItemViewHolder {
                return ItemViewHolder(
                        layoutInflater.inflate(R.layout.item_vip_type, p0, false)
                )
            }

            @UiThread
            override fun getItemCount(): Int {
                return mDataS?.size ?: 0
            }

            @SuppressLint("SetTextI18n")
            @UiThread
            override fun onBindViewHolder(p0: ItemViewHolder, position: Int) {
                // Each time row 0 is bound, the pay button shows mNum again, and toInt truncates
                // it, so 29.9 shows as 29.
                if (position == 0) {
                    memberPay?.text = getString(R.string.experience_now, mNum.toInt())
                }
                val itemMemberBg = p0.itemMemberBg ?: return
                // The listener captures the position at bind time. Only rows whose state is 2
                // respond, and rows with a null or different state ignore the tap.
                itemMemberBg.setOnClickListener {
                    val item = mDataS?.get(position)
                    val vipUser = item?.state
                    if (vipUser == null || vipUser != 2) {
                        return@setOnClickListener
                    }

                    // Every flag is cleared before the tapped one is set, so only one row stays
                    // selected. Rebinding the whole list then redraws all the backgrounds.
                    for (vipInfo in mDataS!!) vipInfo.isSel = false
                    mDataS?.get(position)?.isSel = true
                    mRecycler?.adapter?.notifyDataSetChanged()
                    // The id is concatenated into a string, so a missing id becomes "0".
                    memPkgId = "" + (mDataS?.get(position)?.id ?: 0)
                    memPkgName = mDataS?.get(position)?.name ?: ""
                    packageShopType = mDataS?.get(position)?.packageShopType ?: ""
                    refer = mDataS?.get(position)?.price ?: 0
                    val path = mDataS?.get(position)?.price ?: 0
                    // Float division keeps the fraction: a price of 2990 gives 29.9.
                    mNum = path / 100f
                    memberPay?.text = getString(R.string.experience_now, mNum.toInt())
                    packageLevel = mDataS?.get(position)?.packageLevel?:0
                }
                // The non-null assertions here and on price mean that a row lacking isSel or price
                // throws during binding.
                val isSel = mDataS?.get(position)?.isSel!!
                if (isSel) {
                    itemMemberBg.setBackgroundResource(R.drawable.shape_ra_9_b)
                } else {
                    itemMemberBg.setBackgroundResource(R.drawable.shape_ra_8_b)
                }
                // Rows 1 and 2 get a fixed subtitle. Any other row keeps whatever text the layout
                // or an earlier binding left in that view.
                if (position == 1) {
                    p0.item_member_title2?.text = getString(R.string.vip_page_content_text1)
                }
                if (position == 2) {
                    p0.item_member_title2?.text = ""
                }
                var title = mDataS?.get(position)?.name ?: ""
                val price = mDataS?.get(position)?.price!!
                // Integer division drops the fraction, so a price of 2990 shows 29.
                val sp: Int = price / 100

                p0.itemMemberPrice?.text = getString(R.string.vip_page_content_text2,sp)
                // Titles are matched by substring against string resources and replaced with
                // shorter labels. Each later check tests the already replaced title.
                if (title.contains(getString(R.string.vip_page_content_text3))) {
                    title = getString(R.string.monthly_subscription)
                }
                if (title.contains(getString(R.string.vip_page_content_text4))) {
                    title = getString(R.string.vip_page_content_text5)
                    // The yearly price is shown per month with integer division, so a price of
                    // 29800 gives sp = 298, and 298 / 12 = 24.
                    p0.itemMemberPrice?.text = "￥"+sp/12+"/月"
                }
                if (title.contains(getString(R.string.vip_page_content_text6))) {
                    title = getString(R.string.vip_page_content_text6)
                }

                p0.itemMemberTitle?.text = title

                // The badge is hidden from row 2 onward, and row 0 shows the hot label. In the
                // low-price variant, every row except the first hides its badge and the first row
                // shows a different text.
                if (position > 1) {
                    p0.item_member_top?.visibility = View.GONE
                }
                if (position == 0) {
                    p0.item_member_top?.text = getString(R.string.hot)
                }
                if (isLibVip) {
                    if (position > 0) {
                        p0.item_member_top?.visibility = View.GONE
                    } else {
                        p0.item_member_top?.text = getString(R.string.vip_page_content_text7)
                    }
                }
            }
        }
    }

    override fun initData() {
        findViewById<TextView>(R.id.title_right_tv)?.text = getString(R.string.title_points_detail)
        // 请求数据
        httpGetList()
    }

    override fun initListener() {
        // Registration must be paired with the removal in onDestroy, or the activity keeps
        // receiving payment callbacks.
        PayListenerUtils.addListener(this)
        PayUtils.getInstance(this)  // 实例化支付
        findViewById<View>(R.id.title_back)?.setOnClickListener {
            finish()
        }
        findViewById<View>(R.id.title_right_tv)?.setOnClickListener {
            // 积分记录
            goActivity(VipUseListActivity::class.java)
        }
        // A payment starts only after the agreement box is ticked; otherwise a toast explains why
        // nothing happened.
        findViewById<TextView>(R.id.member_pay)?.setOnClickListener {
            if (!isUser) {
                showToast(getString(R.string.vip_page_content_text8))
                return@setOnClickListener
            }
            BottomDialog(this@VipActivity, mNum, "", object : BottomDialog.ClickCallBack {
                override fun onYesClick(bottomDialog: BottomDialog, type: Int) {
                    bottomDialog.dismiss()
                    // The params are read from the selection fields when the dialog is confirmed,
                    // so they reflect the most recently tapped row. The dialog supplies the
                    // payment type, and the coupon code is sent empty.
                    val params = mutableMapOf<String, Any>()
                    params["memPkgId"] = memPkgId
                    params["packageShopType"] = packageShopType
                    params["couponCode"] = ""
                    params["cid"] = DeviceUtil.getCid()
                    // 请求后台接口开始支付
                    mPayStartUtils.start(type, this@VipActivity, lifecycleScope, params, mNum)
                }
            }).show()
        }

        var view=findViewById<View>(R.id.user_layout)
        if (view!=null){
            // The debounced listener stops rapid taps from flipping the flag twice. The icon is
            // swapped to match the new value.
            view.setOnDebouncedClickListener {
                isUser = !isUser
                if (isUser) {
                    userSelect?.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.mipmap.pay_select
                        )
                    )
                } else {
                    userSelect?.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.mipmap.pay_select_false
                        )
                    )
                }
            }
        }
        // Each of the three links opens WebActivity with a page title and a URL that hides the
        // page header.
        findViewById<View>(R.id.login_user0)?.setOnClickListener {
            goActivity(
                WebActivity::class.java, "Title",getString(R.string.vip_page_content_text9),
                "URL", "https://www.company.example/activities/auto-renewal?hideHeader=1"
            )
        }
        findViewById<View>(R.id.login_user)?.setOnClickListener {
            goActivity(
                WebActivity::class.java, "Title", getString(R.string.vip_page_content_text10),
                "URL", "https://www.company.example/activities/app-member?hideHeader=1"
            )
        }

        findViewById<View>(R.id.login_policy)?.setOnClickListener {
            goActivity(
                WebActivity::class.java, "Title", getString(R.string.title_privacy_policy),
                "URL", "https://www.company.example/activities/app-privacy?hideHeader=1"
            )
        }
    }

    override fun onPaySuccess() {
        // Reports the purchase with status 1, and a missing trade id is sent as an empty string.
        SolarEngineHelper.trackPurchase(
            orderId = mPayStartUtils.tradeId ?: "",
            payAmount = mNum.toDouble(),
            payType = "alipay",
            productId = memPkgId,
            productName = memPkgName,
            payStatus = 1
        )
        // The trade id is hashed with MD5 before it goes into the show and pay tracking events.
        Tracker.trackEvent(
            "mapp.vip.pay",
            mapOf(
                "from" to (intent.getStringExtra(INTENT_KEY_FROM) ?: ""),
                "trade_id" to MD5Utils.md5(mPayStartUtils.tradeId ?: "")
            )
        )
        // Refreshes the stored points balance so that other screens see the purchase.
        PublicRequestEventHelper.updatePowerBalance()
        Toast.makeText(
            this,
            getString(R.string.payment_success),
            Toast.LENGTH_SHORT
        ).show()
        // Result code 100 tells the caller that the purchase succeeded, and the posted event
        // informs any other subscribers before the page closes.
        setResult(100, null)
        PayVipSucceedEvent.post()
        finish()
    }

    override fun onPayError() {
        // Reports status 2 with a failure reason. The page stays open so the user can try again.
        SolarEngineHelper.trackPurchase(
            orderId = mPayStartUtils.tradeId ?: "",
            payAmount = mNum.toDouble(),
            payType = "alipay",
            productId = memPkgId,
            productName = memPkgName,
            payStatus = 2,
            failReason = "支付失败"
        )
        Toast.makeText(
            this,
            getString(R.string.payment_failed),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * A cancelled payment only shows a toast and sends no purchase tracking.
     */
    override fun onPayCancel() {
        Toast.makeText(
            this,
            getString(R.string.payment_cancelled),
            Toast.LENGTH_SHORT
        ).show()
    }

    /*
        获取选项列表
     */
    private fun httpGetList() {
        // Runs in lifecycleScope, so the request is cancelled when the activity is destroyed. A
        // success without data leaves the list empty. Otherwise the rows are appended, and the
        // first one is preselected with its fields mirrored into the selection state. A failure is
        // ignored.
        lifecycleScope.launch {
            when (val result = HttpApiFactory.userInfoApiService.getUserMemberInfo()) {
                is NetResult.Success -> {
                    if (result.data == null) {
                        return@launch
                    }
                    mDataS?.addAll(result.data ?: arrayListOf())
                    if ((mDataS?.size ?: 0) > 0) {
                        mDataS?.get(0)?.isSel = true
                        memPkgId = (mDataS?.get(0)?.id ?: 0).toString()
                        memPkgName = mDataS?.get(0)?.name ?: ""
                        packageShopType = mDataS?.get(0)?.packageShopType ?: ""
                        // For example, a first price of 990 gives mNum = 9.9, whose whole part 9
                        // turns on the low-price variant.
                        mNum = (mDataS?.get(0)?.price ?: 0) / 100f
                        // Marks the page as the low-price variant when the first package costs at
                        // most 9 in whole units, for example a price of 990 gives 9. This changes
                        // the row badges.
                        if (mNum.toInt() <= 9) {
                            isLibVip = true
                        }
                        // The list is redrawn after isLibVip is set, so the badges use the new
                        // flag.
                        mRecycler?.adapter?.notifyDataSetChanged()
                        refer = mDataS?.get(0)?.price ?: 0
                        packageLevel = mDataS?.get(0)?.packageLevel?:0

                    }
                }

                is NetResult.Fail -> {
                    // 请求失败时不做处理
                }
            }

        }
    }


    /**
     * Each view is looked up once per holder, and any id missing from the item layout leaves that
     * field null.
     */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemMemberTitle: TextView? = itemView.findViewById(R.id.item_member_title)
        var itemMemberBg: LinearLayout? = itemView.findViewById(R.id.item_member_bg)
        var itemMemberPrice: TextView? = itemView.findViewById(R.id.item_member_price)
        var item_member_top: TextView? = itemView.findViewById(R.id.item_member_top)
        var item_member_title2: TextView? = itemView.findViewById(R.id.item_member_title2)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration made in initListener.
        PayListenerUtils.removeListener(this)  // 销毁回调
    }


    /**
     * Sends a show event on every resume. If a trade has been started, it then asks the server for
     * that trade's status, which covers a return from an external payment flow.
     */
    override fun onResume() {
        super.onResume()
        Tracker.trackEvent("mapp.vip.show", mapOf("from" to (intent.getStringExtra(INTENT_KEY_FROM)?:"")))
        if (mPayStartUtils.tradeId == null) {
            return
        }
        lifecycleScope.launch {
            when (val result =
                HttpApiFactory.payApiService.getPayResult(mPayStartUtils.tradeId.toString())) {
                is NetResult.Success -> {
                    val payResult = result.data
                    // Missing data and a failed request both lead to the same failure toast. A
                    // status other than 6 does nothing.
                    if (payResult == null) {
                        onPayFail()
                        return@launch // 使用 return@launch 以便在回调内部提前返回
                    }
                    //6是支付成功
                    if (payResult.payStatus == 6) {
                        // Marks the user as a member and reruns initView, so the header texts and
                        // the buy section switch to the member layout.
                        UserManager.isVip = true
                        initView()
                    }
                }

                is NetResult.Fail -> {
                    onPayFail()
                }
            }
        }
    }


    /**
     * Shows a fixed failure message through the base class's toast helper.
     */
    private fun onPayFail() {
        val failMsg = getString(R.string.vip_page_content_text11)
        showToast(failMsg)
    }
}
