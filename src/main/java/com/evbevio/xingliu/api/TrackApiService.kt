/*
 * Declares two Retrofit POST calls that send an event map to the same logging endpoint, differing
 * only in the tp query value: app_event versus app_event_dev.
 */
package com.evbevio.xingliu.api

import com.evbevio.xingliu.netlib.NetResult
import retrofit2.http.Body
import retrofit2.http.POST

interface TrackApiService {

    @POST("https://www.log-service.example/api/www/log/acceptor/f?tp=app_event")
    suspend fun trackEvent(@Body params: Map<String, Any>): NetResult<Unit>

    @POST("https://www.log-service.example/api/www/log/acceptor/f?tp=app_event_dev")
    suspend fun trackEventDev(@Body params: Map<String, Any>): NetResult<Unit>
}
