/*
 * Declares Retrofit suspend endpoints for activity data. Each call POSTs the caller's string-keyed
 * map as the JSON body, then suspends until the reply is decoded into a NetResult that wraps the
 * matching entity.
 */
package com.evbevio.xingliu.api

import com.evbevio.xingliu.model.ActivityBannerEntity
import com.evbevio.xingliu.model.ActivityEntity
import com.evbevio.xingliu.model.ActivityImageListEntity
import com.evbevio.xingliu.model.ControlConfigEntity
import com.evbevio.xingliu.netlib.NetResult
import retrofit2.http.Body
import retrofit2.http.POST

interface ActivityApiService {
    @POST("https://api.appserver.example/api/app/v1/community/activityConfig")
    suspend fun activityConfig(@Body map: Map<String, @JvmSuppressWildcards Any>): NetResult<List<ActivityEntity>>

    @POST("https://api.appserver.example/api/app/v1/image/group/searchDLG")
    suspend fun getActivityListData(@Body map: Map<String, @JvmSuppressWildcards Any>): NetResult<ActivityImageListEntity>


    @POST("https://api.appserver.example/api/app/v1/community/getBanner")
    suspend fun getBanner(@Body map: Map<String, @JvmSuppressWildcards Any>): NetResult<ActivityBannerEntity>

    @POST("https://api.appserver.example/api/app/v1/control/list")
    suspend fun getControlConfig(@Body map: Map<String, @JvmSuppressWildcards Any>): NetResult<List<ControlConfigEntity>>
}
