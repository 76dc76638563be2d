/*
 * Holds one AgentApiService, built by HttpService when this object first loads and shared by all
 * callers.
 */
package com.evbevio.xingliu.api

import com.evbevio.xingliu.network.HttpService

/**
 * Agent相关网络请求提供类
 */
object AgentHttpApiProvider {
    // Agent相关服务实例
    @get:JvmName("agentApiService")
    val agentApiService: AgentApiService =
        HttpService.createService(AgentApiService::class.java)

    /**
     * Returns that same instance. The JvmName on the getter keeps this function from clashing with
     * it on the JVM.
     */
    fun getAgentApiService() = agentApiService
}
