/*
 * Declares Retrofit endpoints for app-wide configuration: the base config, plus the feedback,
 * creation showcase and purchase welfare configuration lists.
 */
package com.evbevio.xingliu.data.api

import com.evbevio.xingliu.data.bean.AppConfigEntity
import com.evbevio.xingliu.data.bean.CreationShowCaseEntity
import com.evbevio.xingliu.data.bean.PurchaseWelfareConfigEntity
import com.evbevio.xingliu.data.bean.UserFeedbackConfigEntity
import com.evbevio.xingliu.network.NetResult
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The three list methods post to one shared endpoint, so the params each caller passes decide
 * which configuration comes back. The method chosen only fixes how the reply is parsed.
 * getAppConfig posts with no body at all.
 */
@JvmSuppressWildcards
interface ConfigApiService {

    /**
     * 获取基础配置
     */
    @POST("https://client.app.example/api/app/v1/sys/ckpts")
    suspend fun getAppConfig(): NetResult<AppConfigEntity>

    /**
     * 用户反馈配置
     * @param params 请求参数
     */
    @POST("https://client.app.example/api/app/v1/public/configure")
    suspend fun getUserFeedbackConfig(@Body params: Map<String, Any>): NetResult<List<UserFeedbackConfigEntity>>

    /**
     * 创作案例展示配置
     * @param params 请求参数
     */
    @POST("https://client.app.example/api/app/v1/public/configure")
    suspend fun getCreationShowCaseConfig(@Body params: Map<String, Any>): NetResult<List<CreationShowCaseEntity>>

    /**
     * 购买福利配置
     * @param params 请求参数
     */
    @POST("https://client.app.example/api/app/v1/public/configure")
    suspend fun getPurchaseWelfareConfig(@Body params: Map<String, Any>): NetResult<List<PurchaseWelfareConfigEntity>>

}
