/*
 * Holds one Retrofit proxy per API interface, so callers share instances instead of creating them
 * again. All eleven are vals of a Kotlin object, so the first access to any of them runs the
 * object's initializer. That initializer creates every proxy at once through
 * HttpService.createService.
 */
package com.evbevio.xingliu.api

import com.evbevio.xingliu.netlib.HttpService

object HttpApiFactory {
    val taskApiService = HttpService.createService(TaskApiService::class.java)
    val userInfoApiService = HttpService.createService(UserInfoApiService::class.java)
    val userActionApiService = HttpService.createService(UserActionApiService::class.java)
    val activityApiService = HttpService.createService(ActivityApiService::class.java)
    val configApiService = HttpService.createService(ConfigApiService::class.java)
    val feedApiService = HttpService.createService(FeedApiService::class.java)
    val communityApiService = HttpService.createService(CommunityApiService::class.java)
    val appFunctionApiService = HttpService.createService(AppFunctionApiService::class.java)
    val payApiService = HttpService.createService(PayApiService::class.java)
    val agentApiService = HttpService.createService(AgentApiService::class.java)
    val trackApiService = HttpService.createService(TrackApiService::class.java)
}
