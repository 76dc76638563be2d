package com.evbevio.xingliu.data.api

import com.evbevio.xingliu.data.api.agent.AgentApiService
import com.evbevio.xingliu.data.api.agent.entity.SSEMessageType
import com.evbevio.xingliu.data.api.agent.interceptor.ITrackInterceptor
import com.evbevio.xingliu.network.HttpService

/**
 * Holds one proxy per Retrofit service, all created eagerly when this object is first touched. The
 * properties and the getters hand out these same shared instances; each property keeps its own
 * JVM name so that both forms stand side by side. If a createService call throws, the object fails
 * to initialise and every later access fails too.
 */
object HttpApiFactory {

    @get:JvmName("taskApiService") val taskApiService = HttpService.createService(TaskApiService::class.java)

    // UserInfoApiService
    @get:JvmName("userInfoApiService") val userInfoApiService = HttpService.createService(UserInfoApiService::class.java)

    // UserActionApiService
    @get:JvmName("userActionApiService") val userActionApiService = HttpService.createService(UserActionApiService::class.java)

    // ActivityApiService
    @get:JvmName("activityApiService") val activityApiService = HttpService.createService(ActivityApiService::class.java)

    // ConfigApiService
    @get:JvmName("configApiService") val configApiService = HttpService.createService(ConfigApiService::class.java)
    @get:JvmName("feedApiService") val feedApiService = HttpService.createService(FeedApiService::class.java)
    @get:JvmName("communityApiService") val communityApiService = HttpService.createService(CommunityApiService::class.java)
    @get:JvmName("appFunctionApiService") val appFunctionApiService = HttpService.createService(AppFunctionApiService::class.java)
    @get:JvmName("payApiService") val payApiService = HttpService.createService(PayApiService::class.java)
    @get:JvmName("canvasApiService") val canvasApiService = HttpService.createService(CanvasApiService::class.java)
    @get:JvmName("homeApiService") val homeApiService = HttpService.createService(HomeApiService::class.java)

    fun getTaskApiService() = taskApiService

    fun getUserInfoApiService() = userInfoApiService

    fun getUserActionApiService() = userActionApiService

    fun getActivityApiService() = activityApiService

    fun getConfigApiService() = configApiService

    fun getFeedApiService() = feedApiService

    fun getCommunityApiService() = communityApiService

    fun getAppFunctionApiService() = appFunctionApiService

    fun getPayApiService() = payApiService

    fun getCanvasApiService() = canvasApiService
    /**
     * Unlike the other getters, this builds a new AgentApiService.Builder on every call; nothing
     * is cached here.
     */
    fun <T: SSEMessageType, I: ITrackInterceptor>getAgentApiService() = AgentApiService.Builder<T, I>()
    fun getHomeApiService() = homeApiService
}
