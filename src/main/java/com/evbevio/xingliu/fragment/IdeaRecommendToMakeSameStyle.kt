/*
 * Looks up a shared chat history by share code and device id, and turns its first user input into
 * a make-same-style event. The suspend run method parses the successful result into local chat
 * entries, finds the first user-input entry and posts its text and image URLs from the main
 * dispatcher. The case's isLoading flag is cleared whenever run returns, whether the request
 * failed, nothing matched or an event was posted.
 */
package com.evbevio.xingliu.fragment

import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.AgentCaseEntity
import com.evbevio.xingliu.data.bean.AgentImageEntity
import com.evbevio.xingliu.data.bean.agentmessage.AgentMessage
import com.evbevio.xingliu.data.bean.agentmessage.parseToLocalChatStreamEntity
import com.evbevio.xingliu.data.bean.agentmessage.userinput.ChatStreamInputEntity
import com.evbevio.xingliu.data.event.MakeSameStyleByAgentEvent
import com.evbevio.xingliu.data.event.post
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.DeviceUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IdeaRecommendToMakeSameStyle(private val shareCode: String, private val agentCase: AgentCaseEntity.AgentCaseInfo) {

    suspend fun run() {
        when (val result = HttpApiFactory.getFeedApiService()
            .queryShareHistory(mutableMapOf<String, String>().apply {
                put("cid", DeviceUtil.getCid())
                put("shareCode", shareCode)
            })) {
            is NetResult.Success -> {
                // With null data this returns at once, ending loading first on that path.
                val chatEntityList = result.data?.parseToLocalChatStreamEntity() ?: run {
                    agentCase.isLoading?.set(false)
                    return
                }
                var inputStreamEntity: ChatStreamInputEntity? = null
                // the first entry of item type 1 is the user's input
                for (e in chatEntityList) {
                    if (e.itemType == AgentMessage.USER_INPUT) {
                        // The cast assumes every USER_INPUT entry is a ChatStreamInputEntity; the
                        // break keeps only the first match.
                        inputStreamEntity = e as ChatStreamInputEntity
                        break
                    }
                }
                // If the history holds no user input, no event is posted and only loading is
                // cleared.
                inputStreamEntity?.let { localInput ->
                    withContext(Dispatchers.Main) {
                        // The event is posted on Main, then control returns to the caller's
                        // context before loading is cleared.
                        applyChatInput(localInput)
                    }
                }
            }
            is NetResult.Fail -> {

            }
        }
        // A Fail result reaches here directly, so a failed request only stops loading.
        agentCase.isLoading?.set(false)
    }

    /**
     * Hands the case's input to the agent tab (MainActivity routes the event); only the image URLs
     * are reused, with no local path.
     */
    private fun applyChatInput(localInput: ChatStreamInputEntity) {
        val images = localInput.images.map {
            // The local path is null because the images come from the fetched history, not from
            // this device.
            AgentImageEntity.ImagePathEntity(it.image_url, null)
        }
        MakeSameStyleByAgentEvent(localInput.input, images).post()
    }
}
