package com.evbevio.xingliu.fragment

import com.evbevio.android.databinding.FragmentAgentBinding
import com.evbevio.xingliu.adapter.ChatStreamAdapter
import com.evbevio.xingliu.base.LibBaseFragment
import com.evbevio.xingliu.data.api.agent.entity.AgentChatMessageType
import com.evbevio.xingliu.data.api.agent.entity.CommonStage
import com.evbevio.xingliu.data.api.agent.entity.GeneratorAudioStage
import com.evbevio.xingliu.data.api.agent.entity.GeneratorVideoStage
import com.evbevio.xingliu.data.api.agent.entity.TerminateWithQuestionsStage
import com.evbevio.xingliu.data.api.agent.entity.TextToSpeechStage
import com.evbevio.xingliu.data.api.agent.entity.VideoClipperStage
import com.evbevio.xingliu.data.api.agent.parser.AgentToolKey
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentCommonToolEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerateAudioEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerateVideoEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentQuestionsEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentReplyComplete
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentTextToSpeechEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentVideoClipperEntity
import com.evbevio.xingliu.data.bean.agentmessage.userinput.ChatStreamInputEntity
import com.evbevio.xingliu.view.agent.AgentLoadingView

/**
 * Renders streamed agent messages as cards in the chat list. Each tool type pairs a Start message,
 * which adds a loading card, with a Complete message, which finishes the newest card of the same
 * type and task id within the current user turn.
 */
class AgentFragment : LibBaseFragment<FragmentAgentBinding>() {

    /**
     * This may be null. Every render method then does nothing.
     */
    var chatAdapter: ChatStreamAdapter? = null
    var agentLoadingView: AgentLoadingView? = null

    // AI工作流场景 Common类型Stage的处理
    private fun renderAgentCommonTool(message: AgentChatMessageType.Common) {
        // (1) Start加载 (2) 渲染新的卡片 (3) 替换Complete卡片
        if (message.stage is CommonStage.Start){
            chatAdapter?.let {
                val agentCommonToolEntity = AgentCommonToolEntity(
                    message.taskId,
                    AgentToolKey.covertToolKey(message.stage.toolName)
                )
                // Start cards begin in the loading state. Only a Complete with the same task id
                // clears it.
                agentCommonToolEntity.agentCardIsLoading.set(true)
                it.addData(agentCommonToolEntity)
            }
        } else if (message.stage is CommonStage.Complete){
            // This is the fallback when no Start card is found. It builds the card already
            // finished (never loading) and appends it.
            val replaceToComplete = {
                chatAdapter?.apply {
                    // The finished Common card carries only the task id and tool key, with no
                    // result payload attached.
                    addData(
                        AgentCommonToolEntity(
                            message.taskId,
                            AgentToolKey.covertToolKey(message.stage.toolName)
                        )
                    )
                }
            }
            // An empty task id can never be matched to a Start card, so the finished card is
            // appended as a new item.
            if (message.taskId.isEmpty()) {
                replaceToComplete.invoke()
            } else {
                var isCanDirectlyAddItem = false
                chatAdapter?.apply {
                    // When the list is empty, a Complete with a non-empty task id adds nothing.
                    // Only an empty task id goes straight to a new card.
                    if (this.data != null && this.data.size > 0){
                        // Search backwards for the started card of this task, stopping at the latest user input
                        for (index in this.data.size - 1 downTo 0) {
                            val itemMessage = this.data[index]
                            // Only cards of the same entity type are candidates. Cards of other
                            // tools between here and the user input are skipped, not treated as a
                            // boundary.
                            if (itemMessage is AgentCommonToolEntity) {
                                if (itemMessage.taskId == message.taskId){
                                    // Clearing the observable flag on the existing card ends its
                                    // loading state in place, so the task keeps a single row.
                                    itemMessage.agentCardIsLoading.set(false)
                                    isCanDirectlyAddItem = true
                                    break
                                }
                            } else if (itemMessage is ChatStreamInputEntity) {
                                // A user input marks the start of the current turn. Any matching
                                // card before it belongs to an earlier turn, so the search stops
                                // there and a new finished card is appended instead, leaving
                                // history untouched.
                                break
                            }
                        }
                        if (!isCanDirectlyAddItem) {
                            replaceToComplete.invoke()
                        }
                    }
                }
            }
        }
    }

    private fun renderAgentReplyComplete(message: AgentChatMessageType.ReplyComplete) {
        chatAdapter?.apply {
            // Every ReplyComplete adds one marker item, and the message's own fields are not read.
            addData(AgentReplyComplete())
        }
    }

    private fun renderTextToSpeech(message: AgentChatMessageType.TextToSpeech) {
        // Follows the same Start/Complete matching as renderAgentCommonTool. The finished card
        // also receives the speech info and becomes expandable.
        if (message.stage is TextToSpeechStage.Start){
            chatAdapter?.let {
                val agentEntity = AgentTextToSpeechEntity(message.taskId, message.toolKey)
                agentEntity.agentCardIsLoading.set(true)
                it.addData(agentEntity)
            }
        }else if (message.stage is TextToSpeechStage.Complete){
            val replaceToComplete = {
                chatAdapter?.let {
                    val entity = AgentTextToSpeechEntity(message.taskId, message.toolKey)
                    entity.audioInfo.set(message.stage.speechInfo)
                    entity.agentCardIsCanExpand.set(true)
                    it.addData(entity)
                }
            }
            if (message.taskId.isEmpty()) {
                replaceToComplete.invoke()
            } else {
                var isCanDirectlyAddItem = false
                chatAdapter?.apply {
                    if (this.data != null && this.data.size > 0){
                        for (index in this.data.size - 1 downTo 0) {
                            val itemMessage = this.data[index]
                            if (itemMessage is AgentTextToSpeechEntity) {
                                if (itemMessage.taskId == message.taskId){
                                    itemMessage.agentCardIsLoading.set(false)
                                    itemMessage.agentCardIsCanExpand.set(true)
                                    // The payload is written onto the existing card, so its view
                                    // updates without a new row.
                                    itemMessage.audioInfo.set(message.stage.speechInfo)
                                    isCanDirectlyAddItem = true
                                    break
                                }
                            } else if (itemMessage is ChatStreamInputEntity) {
                                break
                            }
                        }
                        if (!isCanDirectlyAddItem) {
                            replaceToComplete.invoke()
                        }
                    }
                }
            }
        }
    }

    private fun renderGeneratorAudio(message: AgentChatMessageType.GeneratorAudio) {
        // Follows the same Start/Complete matching as renderAgentCommonTool. The finished card
        // also receives the audio info and becomes expandable.
        if (message.stage is GeneratorAudioStage.Start){
            chatAdapter?.let {
                val agentEntity = AgentGenerateAudioEntity(message.taskId, message.toolKey)
                agentEntity.agentCardIsLoading.set(true)
                it.addData(agentEntity)
            }
        }else if (message.stage is GeneratorAudioStage.Complete){
            val replaceToComplete = {
                chatAdapter?.let {
                    val entity = AgentGenerateAudioEntity(message.taskId, message.toolKey)
                    entity.audioInfo.set(message.stage.audioInfo)
                    entity.agentCardIsCanExpand.set(true)
                    it.addData(entity)
                }
            }
            if (message.taskId.isEmpty()) {
                replaceToComplete.invoke()
            } else {
                var isCanDirectlyAddItem = false
                chatAdapter?.apply {
                    if (this.data != null && this.data.size > 0){
                        for (index in this.data.size - 1 downTo 0) {
                            val itemMessage = this.data[index]
                            if (itemMessage is AgentGenerateAudioEntity) {
                                if (itemMessage.taskId == message.taskId){
                                    itemMessage.agentCardIsLoading.set(false)
                                    itemMessage.agentCardIsCanExpand.set(true)
                                    itemMessage.audioInfo.set(message.stage.audioInfo)
                                    isCanDirectlyAddItem = true
                                    break
                                }
                            } else if (itemMessage is ChatStreamInputEntity) {
                                break
                            }
                        }
                        if (!isCanDirectlyAddItem) {
                            replaceToComplete.invoke()
                        }
                    }
                }
            }
        }
    }

    private fun renderVideoClipper(message: AgentChatMessageType.VideoClipper) {
        // Follows the same Start/Complete matching as renderAgentCommonTool. The finished card
        // also receives the clipped video info and becomes expandable.
        if (message.stage is VideoClipperStage.Start){
            chatAdapter?.let {
                val entity = AgentVideoClipperEntity(message.taskId, message.toolKey)
                entity.agentCardIsLoading.set(true)
                it.addData(entity)
            }
        }else if (message.stage is VideoClipperStage.Complete){
            val replaceToComplete = {
                chatAdapter?.let {
                    val entity = AgentVideoClipperEntity(message.taskId, message.toolKey)
                    entity.videoClipperInfo.set(message.stage.clipperVideoInfo)
                    entity.agentCardIsCanExpand.set(true)
                    it.addData(entity)
                }
            }
            if (message.taskId.isEmpty()) {
                replaceToComplete.invoke()
            } else {
                var isCanDirectlyAddItem = false
                chatAdapter?.apply {
                    if (this.data != null && this.data.size > 0){
                        for (index in this.data.size - 1 downTo 0) {
                            val itemMessage = this.data[index]
                            if (itemMessage is AgentVideoClipperEntity) {
                                if (itemMessage.taskId == message.taskId){
                                    itemMessage.agentCardIsLoading.set(false)
                                    itemMessage.agentCardIsCanExpand.set(true)
                                    itemMessage.videoClipperInfo.set(message.stage.clipperVideoInfo)
                                    isCanDirectlyAddItem = true
                                    break
                                }
                            } else if (itemMessage is ChatStreamInputEntity) {
                                break
                            }
                        }
                        if (!isCanDirectlyAddItem) {
                            replaceToComplete.invoke()
                        }
                    }
                }
            }
        }
    }

    private fun renderGeneratorVideo(message: AgentChatMessageType.GeneratorVideo) {
        // Follows the same Start/Complete matching as renderAgentCommonTool. The finished card
        // also receives the video list and becomes expandable.
        if (message.stage is GeneratorVideoStage.Start){
            chatAdapter?.let {
                val entity = AgentGenerateVideoEntity(message.taskId, message.toolKey)
                entity.agentCardIsLoading.set(true)
                it.addData(entity)
            }
        }else if (message.stage is GeneratorVideoStage.Complete){
            val replaceToComplete = {
                chatAdapter?.let {
                    val entity = AgentGenerateVideoEntity(message.taskId, message.toolKey)
                    entity.videoList.addAll(message.stage.videosInfo)
                    entity.agentCardIsCanExpand.set(true)
                    it.addData(entity)
                }
            }
            if (message.taskId.isEmpty()) {
                replaceToComplete.invoke()
            } else {
                var isCanDirectlyAddItem = false
                chatAdapter?.apply {
                    if (this.data != null && this.data.size > 0){
                        for (index in this.data.size - 1 downTo 0) {
                            val itemMessage = this.data[index]
                            if (itemMessage is AgentGenerateVideoEntity) {
                                if (itemMessage.taskId == message.taskId){
                                    itemMessage.agentCardIsLoading.set(false)
                                    itemMessage.agentCardIsCanExpand.set(true)
                                    // The videos are appended to whatever the card's list already
                                    // holds, not swapped in.
                                    itemMessage.videoList.addAll(message.stage.videosInfo)
                                    isCanDirectlyAddItem = true
                                    break
                                }
                            } else if (itemMessage is ChatStreamInputEntity) {
                                break
                            }
                        }
                        if (!isCanDirectlyAddItem) {
                            replaceToComplete.invoke()
                        }
                    }
                }
            }
        }
    }

    private fun renderTerminateWithQuestions(message: AgentChatMessageType.TerminateWithQuestions) {
        // Follows the same Start/Complete matching as renderAgentCommonTool. The finished card
        // also receives the question list and becomes expandable.
        if (message.stage is TerminateWithQuestionsStage.Start){
            chatAdapter?.let {
                val entity = AgentQuestionsEntity(message.taskId, message.toolKey)
                entity.agentCardIsLoading.set(true)
                it.addData(entity)
            }
        }else if (message.stage is TerminateWithQuestionsStage.Complete){
            val replaceToComplete = {
                chatAdapter?.let {
                    val entity = AgentQuestionsEntity(message.taskId, message.toolKey)
                    entity.questionUIList.addAll(message.stage.questionUIList)
                    entity.agentCardIsCanExpand.set(true)
                    it.addData(entity)
                }
            }
            if (message.taskId.isEmpty()) {
                replaceToComplete.invoke()
            } else {
                var isCanDirectlyAddItem = false
                chatAdapter?.apply {
                    if (this.data != null && this.data.size > 0){
                        for (index in this.data.size - 1 downTo 0) {
                            val itemMessage = this.data[index]
                            if (itemMessage is AgentQuestionsEntity) {
                                if (itemMessage.taskId == message.taskId){
                                    itemMessage.agentCardIsLoading.set(false)
                                    itemMessage.agentCardIsCanExpand.set(true)
                                    // The questions are appended to the card's existing list
                                    // rather than replacing it.
                                    itemMessage.questionUIList.addAll(message.stage.questionUIList)
                                    isCanDirectlyAddItem = true
                                    break
                                }
                            } else if (itemMessage is ChatStreamInputEntity) {
                                break
                            }
                        }
                        if (!isCanDirectlyAddItem) {
                            replaceToComplete.invoke()
                        }
                        // This runs only for a Complete with a non-empty task id and a non-empty
                        // list, whether the card was updated or appended.
                        agentLoadingView?.waitReply()
                    }
                }
            }
        }
    }
}
