/*
 * Starts a payment: a coroutine on the given lifecycle scope asks the pay API to create an order,
 * keeps the returned trade id, logs the order with SolarEngineHelper, then hands off to PayUtils.
 * Type 1 passes the trade id straight to PayUtils.pay, while any other type first asks a second
 * endpoint for an Alipay order string and passes that on. Each failed request, or an order with no
 * body, shows a payment-failed toast.
 */
package com.evbevio.xingliu.utils

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LifecycleCoroutineScope
import com.evbevio.android.R
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.PayEntity
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.analytics.solarengine.SolarEngineHelper
import com.evbevio.xingliu.tool.DeviceUtil
import com.evbevio.xingliu.utils.pay.PayUtils
import kotlinx.coroutines.launch

class PayStartUtils {
    /**
     * Trade id from the latest successful payStart, or an empty string when the server sent none;
     * null until then, and overwritten by each start call.
     */
    var tradeId: String? = null
    /**
     * @param payTyp 1:微信 2:支付宝
     * @param payAmount 支付金额
     */
    fun start(payTyp: Int, context: Context, scope: LifecycleCoroutineScope, data: Map<String, Any>, payAmount: Float) {
        scope.launch {
            when (val entity = HttpApiFactory.payApiService.payStart(data)) {
                is NetResult.Fail -> {
                    Toast.makeText(context, context.getString(R.string.payment_failed), Toast.LENGTH_SHORT).show()
                }
                is NetResult.Success -> {
                    val payEntity: PayEntity? = entity.data
                    // A Success with no body counts as a failure and ends the coroutine before any
                    // tracking or payment.
                    if (payEntity == null){
                        Toast.makeText(context, context.getString(R.string.payment_failed), Toast.LENGTH_SHORT).show()
                        return@launch
                    }
                    tradeId = payEntity.tradeId ?: ""
                    val map: MutableMap<String, Any> = mutableMapOf()
                    map["tradeId"] = tradeId ?: ""
                    if (payTyp == 1){
                        SolarEngineHelper.trackOrder(orderId = tradeId ?: "", payAmount = payAmount.toDouble(), payType = "weixin")
                        map["payType"] = "2"
                        PayUtils.pay(payTyp, payEntity.tradeId ?: "")
                    }else {
                        SolarEngineHelper.trackOrder(orderId = tradeId ?:"", payAmount = payAmount.toDouble(), payType = "alipay")
                        map["payType"] = "1"
                        // Only this branch sends the map: tradeId, payType "1" and the device cid
                        // go to the Alipay endpoint.
                        map["cid"] = DeviceUtil.getCid()
                        aliPay(context, scope, payTyp, map)
                    }
                }
            }
        }
    }

    /**
     * 支付宝支付
     */
    private fun aliPay(context: Context, scope: LifecycleCoroutineScope, payTyp: Int, params: Map<String, Any>){
        // A separate coroutine on the same scope, so it is cancelled with that lifecycle like
        // start.
        scope.launch {
            when(val entity = HttpApiFactory.payApiService.payByAlibaba(params)){
                is NetResult.Fail -> {
                    Toast.makeText(context, context.getString(R.string.payment_failed), Toast.LENGTH_SHORT).show()
                }
                is NetResult.Success -> {
                    // A Success with null data still calls PayUtils.pay, with an empty string.
                    PayUtils.pay(payTyp, entity.data ?: "")
                }
            }
        }
    }


}
