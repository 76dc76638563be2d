/*
 * Shows a bottom sheet that loads power packages from the server into a three-column grid, lets
 * the user pick one and agree to the terms, then confirms the amount in a second dialog and passes
 * the chosen package to PayStartUtils. The selection is kept in four current* fields, which are
 * filled from the first loaded package and replaced on each grid tap. The payment callbacks later
 * read these fields for tracking. The dialog registers itself as a PayResultListener in onCreate
 * and unregisters in onDismiss. When it is shown with a trade id set, it queries that trade's
 * status and refreshes the balance if the status is 6.
 */
package com.evbevio.xingliu.dialog

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.evbevio.android.R
import com.evbevio.android.databinding.DialogDomesticPowerRechargeBinding
import com.evbevio.xingliu.activity.publics.WebActivity
import com.evbevio.xingliu.adapter.PowerRechargeAdapter
import com.evbevio.xingliu.analytics.core.Tracker
import com.evbevio.xingliu.analytics.solarengine.SolarEngineHelper
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.event.EventValue
import com.evbevio.xingliu.data.event.Events
import com.evbevio.xingliu.data.event.LiveEventBusUtil
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.dialog.helper.PurchaseDialogHelper
import com.evbevio.xingliu.model.PowerInfoEntity
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.DeviceUtil
import com.evbevio.xingliu.utils.MD5Utils
import com.evbevio.xingliu.utils.PayStartUtils
import com.evbevio.xingliu.utils.PublicRequestEventHelper
import com.evbevio.xingliu.utils.pay.PayListenerUtils
import com.evbevio.xingliu.utils.pay.PayResultListener
import com.evbevio.xingliu.utils.pay.PayUtils
import com.evbevio.xingliu.view.BottomDialog
import com.lxj.xpopup.core.BottomPopupView
import com.quick.qt.analytics.autotrack.ClickTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * from decides whether tapping the balance row closes this dialog or opens the history dialog, and
 * it is sent as a tracking property on success; trackFlag only selects the tab category reported
 * in onShow.
 */
class DomesticPowerRechargeDialog(
    private val activity: Activity,
    private val from: String,
    val trackFlag:String
) : BottomPopupView(activity), PayResultListener {

    /**
     * Mirrors the selected state of the agreement row; while it is false, the buy button only
     * shows a toast.
     */
    private var isUserAgree = false
    /**
     * Stays null if the popup container has no child at onCreate; every view access goes through
     * ?. so nothing is populated rather than crashing.
     */
    private var mBinding: DialogDomesticPowerRechargeBinding? = null
    /**
     * Kept so that requestPowerInfo can ignore new calls, such as repeated retry taps, while a
     * request is still running.
     */
    private var mRequestJob: Job? = null
    private var mAdapter: PowerRechargeAdapter = PowerRechargeAdapter()

    /**
     * -1 means no package is selected; the buy button checks for it before opening the
     * confirmation dialog.
     */
    private var currentPrice: Float = -1f // 当前选中金额
    private var currentPackageShopType: String = "" // 当前选中商品
    private var currentPackageId: String = "" // 当前商品id
    private var currentPackageName: String = "" // 当前商品名

    /**
     * Holds the tradeId of the last started payment, which the pay callbacks and onShow read.
     */
    val mPayStartUtils: PayStartUtils = PayStartUtils()

    override fun getImplLayoutId(): Int = R.layout.dialog_domestic_power_recharge

    override fun onCreate() {
        super.onCreate()
        // The binding is attached to the inflated layout, which is the container's first child.
        if (bottomPopupContainer.childCount != 0) {
            mBinding = DialogDomesticPowerRechargeBinding.bind(bottomPopupContainer.getChildAt(0))
        }
        // 刷新我的余额最新数据
        PublicRequestEventHelper.updatePowerBalance()
        // initView starts the package request, and initListener also registers this dialog for pay
        // results, which onDismiss undoes.
        initView()
        initListener()
        initEventObserver()
    }

    private fun initListener() {
        mBinding?.let { binding ->
            binding.ivBtnClose.setOnClickListener { view ->
                dismiss()
                ClickTracker.trackViewOnClick(view)
            }
            binding.llResidualPower.setOnClickListener { view ->
                if (from == "from_power_history_dialog") {
                    dismiss()
                }else {
                    PurchaseDialogHelper.showDomesticPowerHistoryDialog(activity)
                }
                ClickTracker.trackViewOnClick(view)
            }
            // 点击确认购买
            binding.btnRecharge.setOnClickListener { view ->
                if (isUserAgree) {
                    if (currentPrice == -1f) {
                        Toast.makeText(context, context.getString(R.string.sku_purchase_error_tips), Toast.LENGTH_SHORT).show()
                        ClickTracker.trackViewOnClick(view)
                        return@setOnClickListener
                    }
                    // 弹窗确认
                    BottomDialog(activity, currentPrice, currentPackageName, object : BottomDialog.ClickCallBack {
                        override fun onYesClick(dialog: BottomDialog, payType: Int) {
                            dialog.dismiss()
                            val map: MutableMap<String, Any> = mutableMapOf()
                            map["memPkgId"] = currentPackageId
                            map["packageShopType"] = currentPackageShopType
                            map["couponCode"] = ""
                            map["cid"] = DeviceUtil.getCid()
                            // Starts payment in this popup's lifecycle scope with the selected
                            // price.
                            mPayStartUtils.start(payType,context,lifecycleScope,map,currentPrice)
                        }

                    }).show()
                }else {
                    Toast.makeText(context, context.getString(R.string.sku_purchase_agree_toast), Toast.LENGTH_SHORT).show()
                }
                ClickTracker.trackViewOnClick(view)
            }
            //同意用户协议
            binding.llBtnAgree.setOnClickListener { view ->
                binding.llBtnAgree.setSelected(!binding.llBtnAgree.isSelected())
                isUserAgree = binding.llBtnAgree.isSelected
                if (isUserAgree) {
                    binding.ivAgree.setBackground(AppCompatResources.getDrawable(context,R.mipmap.icon_purchase_agree_agreement))
                }else{
                    binding.ivAgree.setBackground(AppCompatResources.getDrawable(context,R.mipmap.icon_purchase_disagree_agreement))
                }
                ClickTracker.trackViewOnClick(view)
            }
            //跳转用户协议
            binding.tvAgreements.setOnClickListener { view ->
                val intent = Intent(context, WebActivity::class.java)
                intent.putExtra(INTENT_KEY_TITLE, context.getString(R.string.vip_page_content_text10))
                intent.putExtra(INTENT_KEY_URL, "https://www.vendor.example/activities/member-agreement?hideHeader=1")
                context.startActivity(intent)
                ClickTracker.trackViewOnClick(view)
            }
        }
        // 点击选中，刷新金额和adapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.selectPrices(position)
            val item = mAdapter.getItemAt(position)
            if (item != null) {
                currentPrice = item.powerPrice?.toFloat() ?: -1f
                currentPackageShopType = item.packageShopType?.toString() ?: ""
                currentPackageId = item.id?.toString() ?: ""
                currentPackageName = item.packageShopName?: ""
            }
        }
        //支付回调
        PayListenerUtils.addListener(this)
        PayUtils.getInstance(activity)
    }

    private fun initView() {
        mBinding?.let {  binding ->
            binding.rvPowerList.layoutManager = GridLayoutManager(activity,3)
            binding.rvPowerList.adapter = mAdapter
            // Shows the cached balance at once; a null or non-numeric value displays as 0 until a
            // power update event arrives.
            binding.tvResidualPower.text = context.getString(R.string.sku_purchase_my_left_power,UserManager.leftPower?.toIntOrNull()?:0)
        }
        requestPowerInfo()
    }

    private fun requestPowerInfo() {
        // Only one request runs at a time; a call made while the job is active returns without
        // doing anything.
        if (mRequestJob?.isActive == true) {
            return
        }
        // The network call runs on IO, and every view change switches to Main.
        mRequestJob = lifecycleScope.launch(Dispatchers.IO) {
            val result = HttpApiFactory.getUserInfoApiService().getPowerPurchaseInfo()
            if (result is NetResult.Success) {
                val dataList = result.data
                // A null or empty list shows the empty state and hides the content.
                if (dataList.isNullOrEmpty()) {
                    showEmptyView()
                    return@launch
                }
                withContext(Dispatchers.Main) {
                    mBinding?.emptyView?.hide()
                    mBinding?.llRechargeFullContent?.visibility = View.VISIBLE
                    val powerInfoList: MutableList<PowerInfoEntity> = ArrayList()
                    dataList.forEach {
                        // Each entity gets the id, shop type and name, the first attribute item's
                        // value as the count (0 if missing or not numeric), and the price divided
                        // by 100 with integer division, so 1990 becomes 19.
                        powerInfoList.add(PowerInfoEntity(it.id,it.packageShopType,it.name,//单位时间
                            (it.attr?.items?.getOrNull(0)?.itemValue)?.toIntOrNull()?:0,//次数
                            (it.price?.let{it / 100}?:0)//价格（分）
                        ))
                    }
                    // The first package becomes the current selection, so tapping buy without
                    // choosing a package uses it.
                    currentPrice = powerInfoList.getOrNull(0)?.powerPrice?.toFloat() ?: -1f
                    currentPackageShopType = powerInfoList.getOrNull(0)?.packageShopType?.toString() ?: ""
                    currentPackageId = powerInfoList.getOrNull(0)?.id.toString()
                    currentPackageName = powerInfoList.getOrNull(0)?.packageShopName?: ""
                    mAdapter.setList(powerInfoList)
                    
                }

            } else if (result is NetResult.Fail) {
                // A failure shows the error view, whose retry calls requestPowerInfo again; any
                // other result type changes nothing.
                showErrorView()
            }
        }
    }
    //空数据视图
    private suspend fun showEmptyView(){
        // Called from the IO coroutine, so it switches to Main before touching views.
        withContext(Dispatchers.Main) {
            mBinding?.emptyView?.showEmpty()
            mBinding?.llRechargeFullContent?.visibility = View.GONE
        }
    }
    //错误视图
    private suspend fun showErrorView(){
        withContext(Dispatchers.Main) {
            // Retry goes through requestPowerInfo, so it is ignored if a request is still active.
            mBinding?.emptyView?.showError { view ->
                requestPowerInfo()
                ClickTracker.trackViewOnClick(view)
            }
            mBinding?.llRechargeFullContent?.visibility = View.GONE
        }
    }

    /**
     * 支付结果回调
     */
    override fun onPaySuccess() {
        // Without a trade id, nothing is tracked or refreshed and no success toast is shown.
        val tradeId = mPayStartUtils.tradeId
        if (tradeId.isNullOrEmpty()) {
            return
        }
        // The status argument 1 marks success here; onPayError sends 2 together with a reason
        // text.
        SolarEngineHelper.trackPurchase(tradeId ,currentPrice.toDouble(),"alipay",currentPackageId,currentPackageName,1)

        // The trade id is MD5-hashed before being sent as a tracking property.
        val properties = mutableMapOf<String,String>(
            "from" to from,
            "trade_id" to MD5Utils.md5(tradeId)
        )
        Tracker.trackEvent("mapp.vip.pay", properties)

        // Requests a balance refresh, the same call that onCreate makes.
        PublicRequestEventHelper.updatePowerBalance()

        Toast.makeText(activity,activity.getString(R.string.payment_success),Toast.LENGTH_SHORT).show()

    }

    override fun onPayError() {
        val tradeId = mPayStartUtils.tradeId
        // Unlike success, a failure is tracked even without a trade id, with an empty string sent
        // in its place.
        SolarEngineHelper.trackPurchase(tradeId?: "" ,currentPrice.toDouble(),"alipay",currentPackageId,currentPackageName,2, "支付失败")

        Toast.makeText(activity,activity.getString(R.string.payment_failed),Toast.LENGTH_SHORT).show()
    }

    override fun onPayCancel() {
        Toast.makeText(activity,activity.getString(R.string.payment_cancelled),Toast.LENGTH_SHORT).show()
    }


    override fun onDismiss() {
        super.onDismiss()
        // Unregisters so that a dismissed dialog no longer receives pay results.
        PayListenerUtils.removeListener(this)
    }

    /**
     * 设置事件监听
     */
    private fun initEventObserver() {
        // Uses this popup as the lifecycle owner; each event rewrites the balance text, showing 0
        // for a null or non-numeric value.
        LiveEventBusUtil.observe<EventValue<String>>(Events.EVENT_USER_POWER_UPDATE, owner = this) {
            mBinding?.apply {
                tvResidualPower?.apply {
                    text = this@DomesticPowerRechargeDialog.context.getString(R.string.sku_purchase_my_left_power,it.data?.toIntOrNull()?:0)
                }
            }
        }
    }

    override fun onShow() {
        super.onShow()
        //埋点tab
        val tabCategory = if (trackFlag == "from_settings") {
            "user_settings_to_power"
        }else{
            "vip_purchase_to_power"
        }

        // A trackFlag of "from_settings" reports user_settings_to_power, and any other value
        // reports vip_purchase_to_power.
        val properties = mutableMapOf<String,String>(
            "purchase_type" to "power",
            "from" to tabCategory
            )
        Tracker.trackEvent("mapp.vip.show", properties)

        // With no trade started yet, only the show event is tracked.
        if (mPayStartUtils.tradeId == null) {
            return
        }
        // Checks the trade status each time the dialog is shown while a trade id is set; status 6
        // refreshes the balance, other statuses do nothing, and a null body or a failed request
        // shows a toast.
        lifecycleScope.launch {
            val result = HttpApiFactory.getPayApiService().getPayResult(mPayStartUtils.tradeId.toString())
            if (result is NetResult.Success) {
                val payResultEntity = result.data
                if (payResultEntity == null) {
                    requestPayResultFail()
                    return@launch
                }
                if (payResultEntity.payStatus != null && payResultEntity.payStatus == 6) {
                    updateAfterPaySuccess()
                }
            } else if (result is NetResult.Fail) {
                requestPayResultFail()
            }

        }
    }

    private fun requestPayResultFail() {
        Toast.makeText(activity, activity.getString(R.string.vip_page_content_text11), Toast.LENGTH_SHORT).show()
    }
    private fun updateAfterPaySuccess() {
        //刷新余额
        PublicRequestEventHelper.updatePowerBalance()
    }
    /**
     * Extra keys put on the WebActivity intent for the agreement page's title and address.
     */
    companion object {
        const val INTENT_KEY_TITLE = "Title"
        const val INTENT_KEY_URL = "URL"
    }
    
}
