/*
 * Declares the Retrofit endpoints for login, phone binding, account deletion and share lookups.
 * Retrofit builds the implementation, and each absolute URL in an annotation replaces any base
 * URL. Most calls take an untyped Map body, so the field names each server route expects are set
 * entirely by the callers. Every response comes back wrapped in NetResult.
 */
package com.evbevio.xingliu.api

import com.evbevio.xingliu.model.GetShareInfoByCodeEntity
import com.evbevio.xingliu.model.GetShareInfoEntity
import com.evbevio.xingliu.model.LoginBindInfoEntity
import com.evbevio.xingliu.model.UserInfoEntity
import com.evbevio.xingliu.netlib.NetResult
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface UserActionApiService {

    @POST("https://client.app-service.example/api/app/v1/user/check-bind-phone")
    suspend fun checkUserBindPhone(): NetResult<Boolean>

    /**
     * Phone-code login returns LoginBindInfoEntity, like the WeChat and QQ bind-phone calls,
     * whereas the WeChat, QQ and one-click logins return UserInfoEntity directly.
     */
    @POST("https://client.app-service.example/api/app/v1/login/loginByPhoneCode")
    suspend fun loginByPhoneNumber(
        @Body params: Map<String, Any>,
    ): NetResult<LoginBindInfoEntity>

    @POST("https://client.app-service.example/api/app/v1/login/loginByWeChat")
    suspend fun loginByWeixin(
        @Body params: Map<String, Any>,
    ): NetResult<UserInfoEntity>

    /**
     * Succeeds with a Unit payload, so callers learn only success or failure from the wrapper.
     */
    @POST("https://client.app-service.example/api/app/v1/login/sendLoginPhoneCode")
    suspend fun sendLoginCode(
        @Body params: Map<String, Any>,
    ): NetResult<Unit>


    @POST("https://client.app-service.example/api/app/v1/login/qqLogin")
    suspend fun loginByQQ(
        @Body params: Map<String, Any>,
    ): NetResult<UserInfoEntity>

    @POST("https://client.app-service.example/api/app/v1/user/bind-phone")
    suspend fun bindPhoneInLogin(
        @Body params: Map<String, Any>,
    ): NetResult<String>


    @POST("https://client.app-service.example/api/app/v1/login/weChatBindPhone")
    suspend fun bindPhoneByWeixin(
        @Body params: Map<String, Any>,
    ): NetResult<LoginBindInfoEntity>


    @POST("https://client.app-service.example/api/app/v1/login/qqBindPhone")
    suspend fun bindPhoneByQQ(
        @Body params: Map<String, Any>,
    ): NetResult<LoginBindInfoEntity>

    @POST("https://client.app-service.example/api/app/v1/login/one-click-login")
    suspend fun loginOneClick(
        @Body params: Map<String, Any>
    ): NetResult<UserInfoEntity>

    @POST("https://client.app-service.example/api/app/v1/real-logout")
    suspend fun userDel(
        @Body params: Map<String, Any>
    ): NetResult<Boolean>

    @POST("https://client.app-service.example/api/app/v1/my/image/shareImage")
    suspend fun getShareInfo(
        @Body params: Map<String, Any>
    ): NetResult<GetShareInfoEntity>

    @POST("https://client.app-service.example/api/app/v1/my/image/shareInfo")
    suspend fun getShareInfoByShareCode(
        @Query("shareCode") modelVersionUuid: String
    ): NetResult<GetShareInfoByCodeEntity>
}
