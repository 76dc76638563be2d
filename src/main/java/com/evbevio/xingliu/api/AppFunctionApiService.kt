/*
 * Declares the single version-check endpoint: the caller's map is POSTed as the body, and the
 * reply arrives as a NetResult of VersionCheckEntity.
 */
package com.evbevio.xingliu.api

import com.evbevio.xingliu.model.VersionCheckEntity
import com.evbevio.xingliu.netlib.NetResult
import retrofit2.http.Body
import retrofit2.http.POST

interface AppFunctionApiService {

    /**
     * 升级相关
     */
    @POST("https://api.appserver.example/api/app/version/check-version")
    suspend fun checkAppVersion(@Body map: Map<String, @JvmSuppressWildcards Any>): NetResult<VersionCheckEntity>
}
