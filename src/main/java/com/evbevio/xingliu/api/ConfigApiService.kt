/*
 * Declares one endpoint that POSTs with no body and returns the app configuration inside a
 * NetResult.
 */
package com.evbevio.xingliu.api

import com.evbevio.xingliu.model.AppConfigEntity
import com.evbevio.xingliu.netlib.NetResult
import retrofit2.http.POST

interface ConfigApiService {
    @POST("https://api.appserver.example/api/app/v1/sys/ckpts")
    suspend fun getAppConfig(): NetResult<AppConfigEntity>

}
