/*
 * Declares the payment endpoints. Two calls POST a map to start a payment; one replies with a bare
 * String and the other with a PayEntity. The result lookup puts the trade id in the URL path and
 * sends no body.
 */
package com.evbevio.xingliu.api

import com.evbevio.xingliu.model.PayEntity
import com.evbevio.xingliu.model.PayResultEntity
import com.evbevio.xingliu.netlib.NetResult
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface PayApiService {
    @POST("https://api.appserver.example/api/app/pay/create")
    suspend fun payByAlibaba(@Body map: Map<String, @JvmSuppressWildcards Any>): NetResult<String>

    @POST("https://api.appserver.example/api/app/member/purchase")
    suspend fun payStart(@Body map: Map<String, @JvmSuppressWildcards Any>): NetResult<PayEntity>

    @POST("https://api.appserver.example/api/app/order/payResult/{tradeId}")
    suspend fun getPayResult(@Path("tradeId") tradeId: String): NetResult<PayResultEntity>
}
