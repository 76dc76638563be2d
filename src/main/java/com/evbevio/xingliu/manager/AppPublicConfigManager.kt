/*
 * Fetches the agent showcase list through the agent API by passing a fixed config key, and returns
 * the NetResult as received.
 */
package com.evbevio.xingliu.manager

import com.evbevio.xingliu.api.AgentHttpApiProvider
import com.evbevio.xingliu.model.AgentShowCaseEntity
import com.evbevio.xingliu.network.NetResult

object AppPublicConfigManager {
    private const val AGENT_SHOW_CASE = "agent_show_case"

    suspend fun getAgentShowCase(): NetResult<List<AgentShowCaseEntity>?> {
        return AgentHttpApiProvider.agentApiService.getAgentShowCaseConfig(
            mutableMapOf(
                "configKey" to AGENT_SHOW_CASE
            )
        )
    }

}
