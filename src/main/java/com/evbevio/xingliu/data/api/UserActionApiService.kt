/*
 * Declares the login and account calls: sending phone codes and logging in with them, one-click,
 * QQ and WeChat logins, binding a phone during login or after a third-party login, account
 * deletion and image sharing. Each is a suspend POST returning NetResult. Login calls yield either
 * UserInfoEntity or LoginBindInfoEntity depending on the route, so a caller switching between
 * login types has to handle both shapes. sendLoginCode carries no payload (Unit), and
 * checkUserBindPhone sends no body. getShareInfoByShareCode names its parameter modelVersionUuid,
 * but the value goes out as the URL-encoded query parameter shareCode rather than in a body map.
 */
package com.evbevio.xingliu.data.api

import com.evbevio.xingliu.data.bean.GetShareInfoByCodeEntity
import com.evbevio.xingliu.data.bean.GetShareInfoEntity
import com.evbevio.xingliu.data.bean.LoginBindInfoEntity
import com.evbevio.xingliu.data.bean.UserInfoEntity
import com.evbevio.xingliu.network.NetResult
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Keeps body maps as Map<String, Object> in the JVM signature, because Retrofit rejects wildcard
 * parameter types.
 */
@JvmSuppressWildcards
interface UserActionApiService {

    /**
     * 发送登录验证码
     */
    @POST("https://client.service.example/api/app/v1/login/sendLoginPhoneCode")
    suspend fun sendLoginCode(@Body params: Map<String, Any>): NetResult<Unit>

    /**
     * 手机验证码登录
     */
    @POST("https://client.service.example/api/app/v1/login/loginByPhoneCode")
    suspend fun loginByPhoneNumber(@Body params: Map<String, Any>): NetResult<LoginBindInfoEntity>

    /**
     * 注销
     */
    @POST("https://client.service.example/api/app/v1/real-logout")
    suspend fun userDel(@Body params: Map<String, Any>): NetResult<Boolean>

    /**
     * 检测是否已经绑定手机号码
     */
    @POST("https://client.service.example/api/app/v1/user/check-bind-phone")
    suspend fun checkUserBindPhone(): NetResult<Boolean>

    /**
     * 在登陆的时候绑定手机号码
     */
    @POST("https://client.service.example/api/app/v1/user/bind-phone")
    suspend fun bindPhoneInLogin(@Body params: Map<String, Any>): NetResult<String>

    /**
     * 一键登录
     */
    @POST("https://client.service.example/api/app/v1/login/one-click-login")
    suspend fun loginOneClick(@Body params: Map<String, Any>): NetResult<UserInfoEntity>

    /**
     * qq login
     */
    @POST("https://client.service.example/api/app/v1/login/qqLogin")
    suspend fun loginByQQ(@Body params: Map<String, Any>): NetResult<UserInfoEntity>

    /**
     * weixin login
     */
    @POST("https://client.service.example/api/app/v1/login/loginByWeChat")
    suspend fun loginByWeixin(@Body params: Map<String, Any>): NetResult<UserInfoEntity>

    /**
     * qq bind phone
     */
    @POST("https://client.service.example/api/app/v1/login/qqBindPhone")
    suspend fun bindPhoneByQQ(@Body params: Map<String, Any>): NetResult<LoginBindInfoEntity>

    /**
     * weixin bind phone
     */
    @POST("https://client.service.example/api/app/v1/login/weChatBindPhone")
    suspend fun bindPhoneByWeixin(@Body params: Map<String, Any>): NetResult<LoginBindInfoEntity>

    /**
     * get the share info.
     */
    @POST("https://client.service.example/api/app/v1/my/image/shareImage")
    suspend fun getShareInfo(@Body params: Map<String, Any>): NetResult<GetShareInfoEntity>

    /**
     * get the share info by share-code.
     */
    @POST("https://client.service.example/api/app/v1/my/image/shareInfo")
    suspend fun getShareInfoByShareCode(@Query("shareCode") modelVersionUuid: String): NetResult<GetShareInfoByCodeEntity>
}
