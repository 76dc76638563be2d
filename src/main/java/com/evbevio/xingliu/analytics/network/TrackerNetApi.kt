/*
 * Builds the single TrackApiService instance, created when this object is first accessed.
 */
package com.evbevio.xingliu.analytics.network

import com.evbevio.xingliu.network.HttpService

object TrackerNetApi {
    val trackApiService: TrackApiService =
        HttpService.createService(TrackApiService::class.java)
}
