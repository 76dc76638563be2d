/*
 * Declares Retrofit endpoints for activity content: activity configuration, a searched list of
 * activity images, banners and control configuration. Each one is a suspend call that takes a body
 * map and returns its result wrapped in NetResult.
 */
package com.evbevio.xingliu.data.api

import com.evbevio.xingliu.data.bean.ActivityBannerEntity
import com.evbevio.xingliu.data.bean.ActivityEntity
import com.evbevio.xingliu.data.bean.ActivityImageListEntity
import com.evbevio.xingliu.data.bean.ControlConfigEntity
import com.evbevio.xingliu.network.NetResult
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Suppressing wildcards keeps Map<String, Any> as a plain Object map in the JVM signatures, so
 * Retrofit's body converter never sees a wildcard type. Each annotation holds a full URL, which
 * Retrofit uses in place of any base URL.
 */
@JvmSuppressWildcards
interface ActivityApiService {
    /**
     * 活动配置
     * @param params 请求参数
     */
    @POST("https://client.app.example/api/app/v1/community/activityConfig")
    suspend fun activityConfig(@Body params: Map<String, Any>): NetResult<List<ActivityEntity>>

    /**
     * 获取活动图片列表
     * @param params 请求参数
     */
    @POST("https://client.app.example/api/app/v1/image/group/searchDLG")
    suspend fun getActivityListData(@Body params: Map<String, Any?>): NetResult<ActivityImageListEntity>

    // 获取 banner
    @POST("https://client.app.example/api/app/v1/community/getBanner")
    suspend fun getBanner(@Body params: Map<String, Any>): NetResult<ActivityBannerEntity>

    /**
     * 控制配置
     * @param params 请求参数
     */
    @POST("https://client.app.example/api/app/v1/control/list")
    suspend fun getControlConfig(@Body params: Map<String, Any>): NetResult<List<ControlConfigEntity>>
}
