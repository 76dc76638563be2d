package com.evbevio.xingliu.data.api

import com.evbevio.xingliu.data.api.agent.AgentApiService
import com.evbevio.xingliu.data.api.agent.entity.SSEMessageType
import com.evbevio.xingliu.data.api.agent.interceptor.ITrackInterceptor
import com.evbevio.xingliu.network.HttpService

/**
 * Holds one proxy per Retrofit service, all created eagerly when this object is first touched. The
 * getters hand out these same shared instances. If a createService call throws, the object fails
 * to initialise and every later access fails too.
 */
object HttpApiFactory {

    private val taskApiService = HttpService.createService(TaskApiService::class.java)

    // UserInfoApiService
    private val userInfoApiService = HttpService.createService(UserInfoApiService::class.java)

    // UserActionApiService
    private val userActionApiService = HttpService.createService(UserActionApiService::class.java)

    // ActivityApiService
    private val activityApiService = HttpService.createService(ActivityApiService::class.java)

    // ConfigApiService
    private val configApiService = HttpService.createService(ConfigApiService::class.java)
    private val feedApiService = HttpService.createService(FeedApiService::class.java)
    private val communityApiService = HttpService.createService(CommunityApiService::class.java)
    private val appFunctionApiService = HttpService.createService(AppFunctionApiService::class.java)
    private val payApiService = HttpService.createService(PayApiService::class.java)
    private val canvasApiService = HttpService.createService(CanvasApiService::class.java)
    private val homeApiService = HttpService.createService(HomeApiService::class.java)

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
