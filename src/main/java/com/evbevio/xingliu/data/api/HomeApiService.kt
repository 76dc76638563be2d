package com.evbevio.xingliu.data.api

import com.evbevio.xingliu.data.bean.home.HomeConfig
import com.evbevio.xingliu.data.bean.home.HomePlayStreamEntity
import com.evbevio.xingliu.data.bean.home.PlayCaseListGroupEntity
import com.evbevio.xingliu.network.NetResult
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Same scheme as the other services: full URLs override the Retrofit base URL, and each call is a
 * suspend function run from a coroutine.
 */
@JvmSuppressWildcards
interface HomeApiService {
    @POST("https://client.service.example/api/app/play/playStream")
    suspend fun getHomePlayStream(
        @Body params: Map<String, Any>
    ): NetResult<HomePlayStreamEntity>

    @POST("https://client.service.example/api/app/play/playInfo")
    suspend fun getHomePlayInfo(
        @Body params: Map<String, Any>
    ): NetResult<PlayCaseListGroupEntity.PlayCaseEntity>

    @POST("https://client.service.example/api/app/play/collectionList")
    suspend fun getHomeCollectionList(
        @Body params: Map<String, Any>
    ): NetResult<PlayCaseListGroupEntity>

    /**
     * No request fields; posted with an empty body.
     */
    @POST("https://client.service.example/api/app/play/homeConfig")
    suspend fun getHomeConfig(): NetResult<HomeConfig>
}
