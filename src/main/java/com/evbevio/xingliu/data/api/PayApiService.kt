/*
 * Declares three payment calls: creating an order from a body map, asking for the result of a
 * trade whose id goes into the URL path, and starting a member purchase. Each call suspends until
 * its NetResult arrives.
 */
package com.evbevio.xingliu.data.api

import com.evbevio.xingliu.data.bean.PayEntity
import com.evbevio.xingliu.data.bean.PayResultEntity
import com.evbevio.xingliu.network.NetResult
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

@JvmSuppressWildcards
interface PayApiService {

    /**
     * 使用支付宝支付，创建订单
     */
    @POST("https://client.service.example/api/app/pay/create")
    suspend fun payByAlibaba(@Body params: Map<String, Any>): NetResult<String>


    /**
     * 请求支付结果
     */
    @POST("https://client.service.example/api/app/order/payResult/{tradeId}")
    suspend fun getPayResult(@Path("tradeId") tradeId: String): NetResult<PayResultEntity>

    /**
     * 开始支付
     */
    @POST("https://client.service.example/api/app/member/purchase")
    suspend fun payStart(@Body params: Map<String, Any>): NetResult<PayEntity>
}
