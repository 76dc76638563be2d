/*
 * Shows a full-screen membership purchase popup that loads prices and benefit text, lets the user
 * pick a level and package, and starts payment. onCreate binds the inflated layout and then
 * launches two independent IO requests. One fills the per-level price lists and the other fills
 * the level tabs and benefit rows, and both are lined up by index 0, 1, 2 for package levels 2, 3
 * and 4. Tapping a level or a price writes the current* selection fields, which the purchase
 * button reads to open BottomDialog and hand off to PayStartUtils. The dialog listens for payment
 * results from initListener until onDismiss, and on every show it re-checks the last trade id with
 * the server.
 */
package com.evbevio.xingliu.dialog

import android.app.Activity
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evbevio.android.R
import com.evbevio.android.databinding.DialogDomesticMembershipPurchaseBinding
import com.evbevio.xingliu.activity.publics.WebActivity
import com.evbevio.xingliu.adapter.MembershipLevelAdapter
import com.evbevio.xingliu.adapter.MembershipPriceAdapter
import com.evbevio.xingliu.adapter.MembershipWelfareAdapter
import com.evbevio.xingliu.analytics.core.Tracker
import com.evbevio.xingliu.analytics.solarengine.SolarEngineHelper
import com.evbevio.xingliu.constants.VipAccountLevel
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.MembershipInfoEntity
import com.evbevio.xingliu.data.bean.PurchaseWelfareConfigEntity
import com.evbevio.xingliu.data.event.Events
import com.evbevio.xingliu.data.event.LiveEventBusUtil
import com.evbevio.xingliu.data.event.PayVipSucceedEvent
import com.evbevio.xingliu.data.event.post
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.dialog.helper.PurchaseDialogHelper
import com.evbevio.xingliu.model.SingleMembershipInfoEntity
import com.evbevio.xingliu.model.WelfareInfoEntity
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.DeviceUtil
import com.evbevio.xingliu.utils.MD5Utils
import com.evbevio.xingliu.utils.PayStartUtils
import com.evbevio.xingliu.utils.PublicRequestEventHelper
import com.evbevio.xingliu.utils.pay.PayListenerUtils
import com.evbevio.xingliu.utils.pay.PayResultListener
import com.evbevio.xingliu.utils.pay.PayUtils
import com.evbevio.xingliu.view.BottomDialog
import com.lxj.xpopup.impl.FullScreenPopupView
import com.quick.qt.analytics.autotrack.ClickTracker
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The from value is passed through to the show and pay analytics events, and userAccountLevel
 * decides which level tab is preselected through getDefaultMembershipLevel.
 */
class DomesticMembershipPurchaseDialog(
    private val activity: Activity,
    private val from: String,
    private val userAccountLevel: Int
) : FullScreenPopupView(activity), PayResultListener {

    /**
     * Holds the extra keys read by WebActivity, the configKey and num sent with the welfare
     * request, and the package state value a SKU must have to be listed.
     */
    companion object {
        private const val INTENT_KEY_TITLE = "Title"
        private const val INTENT_KEY_URL = "URL"
        private const val CONFIG_REQUEST_KEY = "member_ship_right"
        private const val CONFIG_REQUEST_NUM = 1
        private const val SKU_VALID_STATE = 2
    }

    /**
     * Stays null until onCreate binds the popup's first child, and every view access goes through
     * ?. so calls made before binding do nothing.
     */
    var mBinding: DialogDomesticMembershipPurchaseBinding? = null
    /**
     * The two jobs are kept so a retry from the error view does not start a second copy of a
     * request that is still running.
     */
    private var mMembershipRequestJob: Job? = null
    private var mWelfareRequestJob: Job? = null

    private val levelAdapter: MembershipLevelAdapter = MembershipLevelAdapter()
    private val priceAdapter: MembershipPriceAdapter = MembershipPriceAdapter()
    private val welfareAdapter: MembershipWelfareAdapter = MembershipWelfareAdapter()

    //接口返回的实体类
    private var singleMembershipInfoList: List<SingleMembershipInfoEntity> = ArrayList()

    //权益的属性
    private var welfareInfoList: MutableList<WelfareInfoEntity> = ArrayList()

    //订单展示
    private var currentPrice: Float = -1f//当前选中价格
    /**
     * These four fields and currentPrice are always set together from one package, either the
     * first package of a level or the tapped one, and a price of -1f means nothing is selected.
     */
    private var currentPackageShopType: String = ""//当前选中价格packageType
    private var currentPackageId: String = ""//当前选中价格packageId
    private var currentPackageName: String = ""//当前选中价格名称
    private var currentLevelName: String = ""//当前选中等级名称

    //用于区分用户是否同意相关协议
    private var isUserAgree = false

    //拉起支付工具类
    val mPayStartUtils: PayStartUtils = PayStartUtils()

    /**
     * Binding must come first because initView, initListener and initEventObserver all reach views
     * through mBinding; initView also starts both network requests.
     */
    override fun onCreate() {
        super.onCreate()
        if (fullPopupContainer.childCount != 0) {
            mBinding =
                DialogDomesticMembershipPurchaseBinding.bind(fullPopupContainer.getChildAt(0))
        }
        // Asks for a fresh power balance, and the new value is shown by the
        // EVENT_USER_POWER_UPDATE observer registered at the end of onCreate.
        PublicRequestEventHelper.updatePowerBalance()
        initView()
        initListener()
        initEventObserver()
    }

    private fun initListener() {
        mBinding?.ivBtnClose?.setOnClickListener { view ->
            dismiss()
            ClickTracker.trackViewOnClick(view)
        }
        mBinding?.llResidualPower?.setOnClickListener { view ->
            PurchaseDialogHelper.showDomesticPowerHistoryDialog(
                activity,
                "from_membership_purchase"
            )
            ClickTracker.trackViewOnClick(view)
        }
        // The purchase path checks agreement first and then checks that a package is selected, and
        // the click is tracked on every branch.
        mBinding?.btnPurchase?.setOnClickListener { view ->
            if (isUserAgree) {
                // The price is -1f while the price request has not succeeded, when the default
                // level has no valid packages, or when a package price was null.
                if (currentPrice == -1f) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.sku_purchase_error_tips),
                        Toast.LENGTH_SHORT
                    ).show()
                    ClickTracker.trackViewOnClick(view)
                    return@setOnClickListener
                }
                // The title is the level name and package name joined with no separator, so a
                // level "Pro" with a package "Monthly" is shown as "ProMonthly".
                BottomDialog(activity, currentPrice, currentLevelName + currentPackageName,
                    object : BottomDialog.ClickCallBack {
                        override fun onYesClick(dialog: BottomDialog, payType: Int) {
                            dialog.dismiss()
                            // These are the order parameters given to PayStartUtils, using the id
                            // and shop type of the selected package, an empty coupon code and the
                            // device cid.
                            val extraData = mutableMapOf<String, Any>()
                            extraData["memPkgId"] = currentPackageId
                            extraData["packageShopType"] = currentPackageShopType
                            extraData["couponCode"] = ""
                            extraData["cid"] = DeviceUtil.getCid()
                            // The payType comes from the option picked in BottomDialog, and
                            // mPayStartUtils.tradeId is read afterwards by onPaySuccess,
                            // onPayError and onShow.
                            mPayStartUtils.start(
                                payType,
                                context,
                                lifecycleScope,
                                extraData,
                                currentPrice
                            )
                        }
                    }).show()
            } else {
                Toast.makeText(
                    context,
                    context.getString(R.string.sku_purchase_agree_toast),
                    Toast.LENGTH_SHORT
                ).show()
            }
            ClickTracker.trackViewOnClick(view)
        }
        mBinding?.llBtnAgree?.setOnClickListener { view ->
            mBinding?.llBtnAgree?.isSelected = mBinding?.llBtnAgree?.isSelected != true
            isUserAgree = mBinding?.llBtnAgree?.isSelected == true
            if (isUserAgree) {
                mBinding?.ivAgree?.background =
                    AppCompatResources.getDrawable(
                        context,
                        R.mipmap.icon_purchase_agree_agreement
                    )
            } else {
                mBinding?.ivAgree?.background =
                    AppCompatResources.getDrawable(
                        context,
                        R.mipmap.icon_purchase_disagree_agreement
                    )
            }
            ClickTracker.trackViewOnClick(view)
        }

        // Opens the privacy policy page in WebActivity, passing the title and URL through the
        // INTENT_KEY_* extras.
        mBinding?.tvAgreementsPrivate?.setOnClickListener { view ->
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra(
                INTENT_KEY_TITLE,
                context.getString(R.string.title_privacy_policy)
            )
            intent.putExtra(
                INTENT_KEY_URL,
                "https://www.vendor.example/activities/xingliuapp-privacy?hideHeader=1"
            )
            context.startActivity(intent)
            ClickTracker.trackViewOnClick(view)
        }
        // Opens the auto-renewal agreement page in WebActivity the same way as the privacy link.
        mBinding?.tvAgreements?.setOnClickListener { view ->
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra(
                INTENT_KEY_TITLE, context.getString(R.string.vip_page_content_text9)
            )
            intent.putExtra(
                INTENT_KEY_URL, "https://www.vendor.example/activities/auto-renewal?hideHeader=1"
            )
            context.startActivity(intent)
            ClickTracker.trackViewOnClick(view)
        }
        // The tapped position indexes both singleMembershipInfoList and welfareInfoList, so the
        // price list, benefit rows and power text all switch together. A missing entry clears that
        // part instead of throwing.
        levelAdapter.setOnItemClickListener { _, _, position ->
            levelAdapter.selectLevels(position)
            val singleInfo = singleMembershipInfoList.getOrNull(position)
            priceAdapter.setList(singleInfo?.packageShopList)
            val welfareInfo = welfareInfoList.getOrNull(position)
            welfareAdapter.setList(welfareInfo?.welfareContentList)
            mBinding?.tvPowers?.text = formatPowerText(welfareInfo?.acquiredPowerDesc ?: "")
            // Switching levels always preselects the first package of the new level, which resets
            // the price the purchase button will use.
            val defaultSelect: SingleMembershipInfoEntity.PackageShopInfo? =
                singleInfo?.packageShopList?.getOrNull(0)
            currentPrice = defaultSelect?.price?.toFloat() ?: -1f
            currentPackageShopType = defaultSelect?.packageShopType.toString()
            currentPackageId = defaultSelect?.id.toString()
            currentPackageName = defaultSelect?.packageShopName ?: ""
            // The level name is only replaced when the adapter has an item at the position, so
            // otherwise the previous name stays in the order title.
            val levelName = levelAdapter.getItemAt(position)
            if (levelName != null) {
                currentLevelName = levelName
            }
        }
        // Picking a price changes only the package fields and keeps the current level name, and a
        // tap on a missing item leaves the selection unchanged.
        priceAdapter.setOnItemClickListener { _, _, position ->
            priceAdapter.selectPrices(position)
            val singleInfo = priceAdapter.getItemAt(position)
            if (singleInfo != null) {
                currentPrice = singleInfo.price?.toFloat() ?: -1f
                currentPackageShopType = singleInfo.packageShopType?.toString() ?: ""
                currentPackageId = singleInfo.id?.toString() ?: ""
                currentPackageName = singleInfo.packageShopName ?: ""
            }
        }
        // Registers this dialog for payment callbacks, and onDismiss removes it again so a closed
        // dialog stops receiving results.
        PayListenerUtils.addListener(this)
        PayUtils.getInstance(activity)
    }

    private fun initView() {
        mBinding?.let { its ->
            its.rvMembershipLevel.adapter = levelAdapter
            its.rvMembershipLevel.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            its.rvPriceContent.adapter = priceAdapter
            its.rvPriceContent.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            its.rvWelfareContent.adapter = welfareAdapter
            its.rvWelfareContent.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

            // The cached balance is shown as an integer, and a null or non-numeric value is shown
            // as 0.
            its.tvResidualPower.text = context.getString(
                R.string.sku_purchase_my_left_power,
                UserManager.leftPower?.toIntOrNull() ?: 0
            )
        }
        requestData()
    }


    private fun requestData() {
        requestMembershipLevelData();//请求会员价格信息
        requestWelfareInfo();//请求权益文案配置
    }

    //总配置-会员
    private fun requestMembershipLevelData() {
        // Returns early while an earlier membership request is still active.
        if (mMembershipRequestJob?.isActive == true) return
        mMembershipRequestJob = lifecycleScope.launch(Dispatchers.IO) {
            when (val result = HttpApiFactory.getUserInfoApiService().getMembershipInfo()) {
                is NetResult.Success -> {
                    val membershipInfoList = result.data
                    // A null or empty list switches to the empty view and leaves the current
                    // selection as it was.
                    if (membershipInfoList.isNullOrEmpty()) {
                        showEmptyView()
                    } else {
                        // The list is assigned and the adapters are touched on the main thread,
                        // because the level click listener reads the same list on that thread.
                        withContext(Dispatchers.Main) {
                            mBinding?.emptyView?.hide()
                            mBinding?.llFullPurchaseContent?.visibility = View.VISIBLE
                            singleMembershipInfoList = parseMembershipInfoList(membershipInfoList)
                            // Only the price list and the default package are set here, while the
                            // level tabs and benefit rows come from requestWelfareInfo, which can
                            // finish before or after this request.
                            val defaultMembershipLevel = getDefaultMembershipLevel()
                            val singleInfo = singleMembershipInfoList.getOrNull(defaultMembershipLevel)
                            priceAdapter.setList(singleInfo?.packageShopList)
                            val defaultSelect: SingleMembershipInfoEntity.PackageShopInfo? =
                                singleInfo?.packageShopList?.getOrNull(0)
                            currentPrice = defaultSelect?.price?.toFloat() ?: -1f
                            currentPackageShopType = defaultSelect?.packageShopType.toString()
                            currentPackageId = defaultSelect?.id.toString()
                            currentPackageName = defaultSelect?.packageShopName ?: ""
                        }

                    }
                }

                is NetResult.Fail -> {
                    // A failed request hides the content and shows the error view with a retry
                    // action.
                    showErrorView()
                }
            }
        }
    }

    /**
     * Hides the purchase content behind the empty state, switching to the main thread itself so it
     * can be called from the IO coroutine.
     */
    private suspend fun showEmptyView() {
        withContext(Dispatchers.Main) {
            mBinding?.emptyView?.showEmpty()
            mBinding?.llFullPurchaseContent?.visibility = View.GONE
        }
    }

    private suspend fun showErrorView() {
        withContext(Dispatchers.Main) {
            // Retry reruns requestData, so each request is sent again unless its job is still
            // active.
            mBinding?.emptyView?.showError({ view ->
                requestData()
                ClickTracker.trackViewOnClick(view)
            })
            mBinding?.llFullPurchaseContent?.visibility = View.GONE
        }
    }

    //分类会员信息
    internal fun parseMembershipInfoList(allSkuInfo: List<MembershipInfoEntity>): List<SingleMembershipInfoEntity> {
        // Always returns exactly three entries in the order of levels 2, 3 and 4, so index 0, 1 or
        // 2 matches the tab positions. For input levels [3, 2, 5], level 5 is dropped and the
        // result is still [level 2, level 3, level 4]. A level with no valid SKU stays a blank
        // entry with no package list.
        val resultList = mutableListOf<SingleMembershipInfoEntity>()
        val vipMembershipList = SingleMembershipInfoEntity()
        val proMembershipList = SingleMembershipInfoEntity()
        val superMembershipList = SingleMembershipInfoEntity()

        allSkuInfo.forEach { item ->
            when (item.packageLevel) {
                2 -> {
                    parseSingleMembershipInfo(vipMembershipList, item)
                }

                3 -> {
                    parseSingleMembershipInfo(proMembershipList, item)
                }

                4 -> {
                    parseSingleMembershipInfo(superMembershipList, item)
                }

                else -> {}
            }
        }

        resultList.add(vipMembershipList)
        resultList.add(proMembershipList)
        resultList.add(superMembershipList)
        return resultList
    }


    //逐个会员档位转换
    private fun parseSingleMembershipInfo(
        singleMembershipInfo: SingleMembershipInfoEntity,
        skuInfo: MembershipInfoEntity
    ) {
        // Only SKUs whose state equals SKU_VALID_STATE are copied. Any other SKU leaves the entry
        // untouched, so its level fields are set only by the valid SKUs.
        when (skuInfo.state) {
            SKU_VALID_STATE -> {//有效状态
                singleMembershipInfo.packageLevel = skuInfo.packageLevel
                singleMembershipInfo.packageLevelDesc = skuInfo.packageLevelDesc;
                val packageShopInfo = SingleMembershipInfoEntity.PackageShopInfo().apply {
                    id = skuInfo.id
                    packageShopName = skuInfo.name
                    packageShopType = skuInfo.packageShopType
                    // The price is divided by 100 before it is stored and later shown, charged and
                    // reported, while originalPrice is copied unchanged.
                    price = skuInfo.price?.div(100)
                    originalPrice = skuInfo.originalPrice
                    cornerMark = skuInfo.cornerMark
                    countdownSeconds = skuInfo.countdownSeconds
                    promotionSVGUrl = skuInfo.packageCouponIcon
                }
                // Creates the package list the first time a valid SKU arrives for this level, and
                // later SKUs are appended in the order the server returned them.
                if (singleMembershipInfo.packageShopList == null) {
                    singleMembershipInfo.packageShopList = mutableListOf()
                    (singleMembershipInfo.packageShopList as? MutableList)?.add(packageShopInfo)

                } else {
                    (singleMembershipInfo.packageShopList as? MutableList)?.add(packageShopInfo)
                }
            }

            else -> {
                //仅展示状态为【2】-有效的档位
            }
        }
    }


    /**
     * Pads every run of digits with a space on each side and colors the digits with the brand
     * color. For "Get 100 power daily 5" the result is "Get  100  power daily  5 ", with "100" and
     * "5" colored. An empty string gives an empty SpannableString.
     */
    internal fun formatPowerText(text: String): SpannableString {
        // 查找所有数字
        val regex = "\\d+".toRegex()
        var processedText = text
        var offset = 0

        regex.findAll(text).forEach { match ->
            val start = match.range.first + offset
            val end = match.range.last + 1 + offset
            val number = match.value
            val replacement = " $number "

            // 替换文本并更新偏移量
            processedText = processedText.replaceRange(start, end, replacement)
            offset += replacement.length - number.length
        }


        val spannableString = SpannableString(processedText)

        // The digits are found again in the padded text, because their positions there differ from
        // the first pass, and only the digits get the span while the added spaces stay uncolored.
        regex.findAll(processedText).forEach { match ->
            val start = match.range.first
            val end = match.range.last + 1

            val colorSpan = ForegroundColorSpan(context.getColor(R.color.color_surface_brand))
            spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return spannableString
    }


    //请求权益文案透出
    private fun requestWelfareInfo() {
        // Returns early while an earlier welfare request is still active.
        if (mWelfareRequestJob?.isActive == true) return
        mWelfareRequestJob = lifecycleScope.launch(Dispatchers.IO) {
            // The request asks for the configuration stored under CONFIG_REQUEST_KEY, with the
            // count and the device cid.
            val requestParam = HashMap<String, Any>().apply {
                put("configKey", CONFIG_REQUEST_KEY)
                put("num", CONFIG_REQUEST_NUM)
                put("cid", DeviceUtil.getCid())
            }
            val result = HttpApiFactory.getConfigApiService()
                .getPurchaseWelfareConfig(requestParam)
            when (result) {
                is NetResult.Success -> {
                    val configInfoList = result.data
                    // An empty or null result keeps the current tabs and benefits and shows
                    // neither the empty view nor the error view.
                    if (configInfoList.isNullOrEmpty()) {
                        return@launch
                    }
                    withContext(Dispatchers.Main) {
                        // 重新请求时先清空旧的权益数据
                        welfareInfoList.clear()
                        // Only the first configuration record is read.
                        val singleWelfareInfo = configInfoList.getOrNull(0)
                        singleWelfareInfo?.membership_types?.forEach { item ->
                            when (item.typeid?.toIntOrNull()) {
                                2 -> {
                                    parseSingleWelfareInfo(item, 0)
                                }

                                3 -> {
                                    parseSingleWelfareInfo(item, 1)
                                }

                                4 -> {
                                    parseSingleWelfareInfo(item, 2)
                                }

                                else -> {}
                            }
                        }
                        // The tab labels come from this response, so a tab at index i matches
                        // price entry i only when both responses hold the same levels.
                        val membershipLevels =
                            welfareInfoList.map { it.packageLevelDesc ?: "" }.toMutableList()
                        val defaultMembershipLevel = getDefaultMembershipLevel()
                        // The default position is set before setList so the adapter can highlight
                        // the preselected tab as the new list is shown.
                        levelAdapter.defaultPosition = defaultMembershipLevel
                        levelAdapter.setList(membershipLevels)
                        // Sets the level name that is later joined with the package name in the
                        // order title and the purchase analytics.
                        currentLevelName = membershipLevels.getOrNull(defaultMembershipLevel) ?: ""
                        val singleInfo = welfareInfoList.getOrNull(defaultMembershipLevel)
                        mBinding?.tvPowers?.text =
                            formatPowerText(singleInfo?.acquiredPowerDesc ?: "")
                        welfareAdapter.setList(singleInfo?.welfareContentList)
                    }

                }

                is NetResult.Fail -> {

                }

            }
        }
    }

    /**
     * Turns one membership type from the config into a WelfareInfoEntity with one icon-and-text
     * row per benefit, then inserts it at the given index. List.add(index) accepts an index from 0
     * up to the current size, so positions 0, 1 and 2 line up when the types arrive in ascending
     * order.
     */
    internal fun parseSingleWelfareInfo(
        membershipType: PurchaseWelfareConfigEntity.WelfareInfo,
        position: Int
    ) {
        val welfareContentInfo = ArrayList<WelfareInfoEntity.WelfareContentInfo>()
        membershipType.benefits_details?.forEach { item ->
            welfareContentInfo.add(WelfareInfoEntity.WelfareContentInfo().apply {
                icon = item.image_url
                content = item.description
            })
        }
        val welfareInfoEntity = WelfareInfoEntity(
            membershipType.typeid,
            membershipType.type,
            membershipType.core_benefits,
            welfareContentInfo
        )
        welfareInfoList.add(position, welfareInfoEntity)
    }

    //充值成功提示
    override fun onPaySuccess() {
        // A success callback with no trade id is ignored entirely: no analytics, no toast and no
        // dismiss.
        if (mPayStartUtils.tradeId.isNullOrEmpty()) return
        //SolarEngine 购买打点
        SolarEngineHelper.trackPurchase(
            mPayStartUtils.tradeId ?: "",
            currentPrice.toDouble(),
            "alipay",
            currentPackageId,
            currentLevelName + currentPackageName,
            1
        )
        // The trade id is sent only as its MD5 hash.
        Tracker.trackEvent(
            "mapp.vip.pay",
            mapOf(
                "from" to from,
                "trade_id" to MD5Utils.md5(mPayStartUtils.tradeId ?: "")
            )
        )
        // Refreshes the balance, tells other screens through PayVipSucceedEvent that the
        // membership was bought, and then closes the dialog.
        PublicRequestEventHelper.updatePowerBalance()
        Toast.makeText(
            activity,
            activity.getString(R.string.payment_success),
            Toast.LENGTH_SHORT
        ).show()
        PayVipSucceedEvent.post()
        dismiss()
    }

    //充值失败提示
    override fun onPayError() {
        // Reports the failure with status 2 and a failure reason, and unlike onPaySuccess it does
        // not check for a trade id first.
        SolarEngineHelper.trackPurchase(
            mPayStartUtils.tradeId ?: "",
            currentPrice.toDouble(),
            "alipay",
            currentPackageId,
            currentLevelName + currentPackageName,
            2,
            "支付失败"
        )
        Toast.makeText(
            activity,
            activity.getString(R.string.payment_failed),
            Toast.LENGTH_SHORT
        ).show()
    }

    //充值取消提示
    override fun onPayCancel() {
        // A cancelled payment only shows a toast, and the dialog and the selection stay as they
        // are.
        Toast.makeText(
            activity,
            activity.getString(R.string.payment_cancelled),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Pairs with PayListenerUtils.addListener in initListener.
     */
    override fun onDismiss() {
        super.onDismiss()
        PayListenerUtils.removeListener(this)
    }

    /**
     * Records a show event each time the popup appears. When a trade id is left from an earlier
     * payment attempt, it then asks the server for that payment's status.
     */
    override fun onShow() {
        super.onShow()
        Tracker.trackEvent(
            "mapp.vip.show",
            mapOf(
                "purchase_type" to "vip",
                "from" to from
            )
        )
        if (mPayStartUtils.tradeId == null) {
            return
        }
        // lifecycleScope.launch uses the main dispatcher by default, so the toast and the
        // follow-up calls run on the UI thread.
        lifecycleScope.launch {
            when (val result =
                HttpApiFactory.getPayApiService().getPayResult(mPayStartUtils.tradeId.toString())) {
                is NetResult.Success -> {
                    val responseBody = result.data
                    if (responseBody == null) {
                        requestPayResultFail()
                        return@launch
                    } else {
                        // Only status 6 counts as paid, and then the user is marked VIP. Any other
                        // status is ignored without a message.
                        if (responseBody.payStatus == 6) {//支付成功
                            UserManager.isVip = true
                            updateAfterPaySuccess()
                        }
                    }
                }

                is NetResult.Fail -> {
                    requestPayResultFail()
                }

            }
        }
    }

    /**
     * Shows the toast used when the payment status query fails or returns no body.
     */
    private fun requestPayResultFail() {
        Toast.makeText(
            activity,
            activity.getString(R.string.vip_page_content_text11),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Unlike onPaySuccess, this only refreshes the balance and posts the success event, and the
     * dialog stays open.
     */
    private fun updateAfterPaySuccess() {
        PublicRequestEventHelper.updatePowerBalance()
        //通知购买成功
        PayVipSucceedEvent.post()
    }

    private fun initEventObserver() {
        // Keeps the remaining-power label in step with balance updates, showing 0 when the event
        // data is null or not a number.
        LiveEventBusUtil.observe(
            Events.EVENT_USER_POWER_UPDATE,
            this
        ) { event ->
            mBinding?.tvResidualPower?.text =
                context.getString(
                    R.string.sku_purchase_my_left_power,
                    event.data?.toIntOrNull() ?: 0
                )
        }
    }

    //根据用户会员等级确定默认选中的档位
    internal fun getDefaultMembershipLevel(): Int {
        // Maps the user's account level to a tab index: general VIP is 0, pro is 1, super is 2,
        // and any other level falls back to 0. A pro user therefore opens on the second tab with
        // its first package preselected.
        return when (userAccountLevel) {
            VipAccountLevel.GENERAL_VIP.type -> {
                0
            }

            VipAccountLevel.PRO_VIP.type -> {
                1
            }

            VipAccountLevel.SUPER_VIP.type -> {
                2
            }

            else -> {
                0
            }
        }
    }

    /**
     * Gives the layout that the popup inflates into fullPopupContainer, and onCreate binds that
     * layout's root view.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_domestic_membership_purchase
    }
}
