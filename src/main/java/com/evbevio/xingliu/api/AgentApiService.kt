package com.evbevio.xingliu.api

import com.evbevio.xingliu.data.bean.AgentActivityConfigEntity
import com.evbevio.xingliu.data.bean.AgentGuideInfoEntity
import com.evbevio.xingliu.data.bean.StarModelEntity
import com.evbevio.xingliu.data.bean.agentmessage.ChatRecordAllStreamEntity
import com.evbevio.xingliu.model.AgentChatHistoryListEntity
import com.evbevio.xingliu.model.AgentShowCaseEntity
import com.evbevio.xingliu.network.NetResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Agent相关网络请求接口
 */
interface AgentApiService {
    /**
     * 查询智能体活动配置信息
     */
    @GET("https://api.service.example/api/app/member/activity/config")
    suspend fun getAgentActivityConfig(@Query("activityEnum") activityEnum: String): NetResult<AgentActivityConfigEntity?>

    /**
     * 获取智能体聊天提示词配置信息
     */
    @POST("https://api.service.example/api/app/v1/public/configure")
    suspend fun getAgentShowCaseConfig(@Body params: Map<String, @JvmSuppressWildcards Any?>): NetResult<List<AgentShowCaseEntity>?>

    /**
     * 获取聊天记录
     */
    @POST("https://api.service.example/api/app/v1/agent/chatHistory")
    suspend fun getAgentChatRecordById(@Body params: Map<String, @JvmSuppressWildcards Any?>): NetResult<List<ChatRecordAllStreamEntity>?>

    /**
     * 获取免费次数
     */
    @POST("https://api.service.example/api/app/v1/agent/queryFreeCount")
    suspend fun getAgentFreeCount(@Body params: Map<String, @JvmSuppressWildcards Any?>): NetResult<Int?>

    /**
     * 保存图片
     */
    @POST("https://api.service.example/api/app/v1/agent/saveAgentImage")
    suspend fun saveAgentImage(@Body params: Map<String, @JvmSuppressWildcards Any?>): NetResult<Boolean?>

    /**
     * 获取分享码
     */
    @POST("https://api.service.example/api/app/v1/agent/genShareCode")
    suspend fun getAgentShareCode(@Body params: Map<String, @JvmSuppressWildcards Any?>): NetResult<String?>

    /**
     * 获取应用邀请码引导信息
     */
    @GET("https://api.service.example/api/app/v1/agent/code/guideInfo")
    suspend fun agentGuideInfo(): NetResult<AgentGuideInfoEntity?>

    /**
     * 申请邀请码
     */
    @POST("https://api.service.example/api/app/v1/agent/code/apply")
    suspend fun applyAgentCode(@Body params: Map<String, @JvmSuppressWildcards Any?>): NetResult<Unit?>

    /**
     * 查询聊天状态
     */
    @POST("https://api.service.example/api/app/v1/agent/threadStatus")
    suspend fun getAgentChatStatus(
        @Body params: Map<String, @JvmSuppressWildcards Any?>
    ): NetResult<String?>


    /**
     * 使用邀请码
     */
    @POST("https://api.service.example/api/app/v1/agent/code/use")
    suspend fun useAgentCode(@Body params: Map<String, @JvmSuppressWildcards Any?>): NetResult<Unit?>


///////////////////////////////////// 聊天历史相关 /////////////////////////////////////

    /**
     * 查询智能体聊天历史列表
     */
    @POST("https://api.service.example/api/app/v1/agent/agentThreadList")
    suspend fun getAgentChatHistoryList(@Body params: Map<String, @JvmSuppressWildcards Any?>): NetResult<AgentChatHistoryListEntity?>

    /**
     * 放弃Agent聊天生成(切换/跳转)
     */
    @POST("https://api.service.example/api/app/v1/agent/abortChat")
    suspend fun abortAgentChat(@Body params: Map<String, @JvmSuppressWildcards Any?>): NetResult<Boolean?>


    /**
     * 通过模型id获取lora详情
     */
    @POST("https://api.service.example/api/app/v1/model/simple-version-info-v2")
    suspend fun getLoraRecommendationByIds(@Body params: Map<String, @JvmSuppressWildcards Any?>): NetResult<List<StarModelEntity?>>
}
