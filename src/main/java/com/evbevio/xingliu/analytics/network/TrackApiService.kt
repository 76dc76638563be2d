/*
 * Declares the Retrofit endpoints that post an event map, serialized as the JSON body, to the log
 * collector; the two methods differ only in the tp query value.
 */
package com.evbevio.xingliu.analytics.network

import com.evbevio.xingliu.network.NetResult
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface TrackApiService {

    /**
     * 传入参数为json
     */
    @POST("https://www.track-log.example/api/www/log/acceptor/f?tp=app_event")
    suspend fun trackEvent(@Body params: Map<String, Any?>): NetResult<Unit>


    /**
     * 传入参数为json
     */
    @POST("https://www.track-log.example/api/www/log/acceptor/f?tp=app_event_dev")
    suspend fun trackEventDev(@Body params: Map<String, Any?>): NetResult<Unit>
}
