/*
 * Declares the single Retrofit endpoint for version checks, which posts a body map and returns a
 * NetResult of VersionCheckEntity.
 */
package com.evbevio.xingliu.data.api

import com.evbevio.xingliu.data.bean.VersionCheckEntity
import com.evbevio.xingliu.network.NetResult
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface AppFunctionApiService {
    /**
     * 检查版本更新
     * @param params 请求参数
     */
    @POST("https://client.app.example/api/app/version/check-version")
    suspend fun checkAppVersion(@Body params: Map<String, Any>): NetResult<VersionCheckEntity>
}
