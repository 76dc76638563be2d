/*
 * Declares a Retrofit suspend POST for QQ login that sends the params map as the body and returns
 * a NetResult of UserInfoEntity.
 */
package com.evbevio.xingliu.api

import com.evbevio.xingliu.model.UserInfoEntity
import com.evbevio.xingliu.netlib.NetResult
import retrofit2.http.Body
import retrofit2.http.POST

// 登录相关 API
interface LoginApiService {
    @POST("https://client.app-host.example/api/app/v1/login/qqLogin")
    suspend fun loginByQQ(@Body params: Map<String, @JvmSuppressWildcards Any>): NetResult<UserInfoEntity>
}
