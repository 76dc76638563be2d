package com.evbevio.xingliu.fragment

import com.evbevio.android.databinding.FragmentAgentBinding
import com.evbevio.xingliu.adapter.ChatStreamAdapter
import com.evbevio.xingliu.base.LibBaseFragment
import com.evbevio.xingliu.data.api.agent.entity.AgentChatMessageType
import com.evbevio.xingliu.data.api.agent.entity.ImageAnalyzerStage
import com.evbevio.xingliu.data.api.agent.entity.ImageInsightStage
import com.evbevio.xingliu.data.api.agent.entity.ImageStage
import com.evbevio.xingliu.data.api.agent.entity.KnowledgeStage
import com.evbevio.xingliu.data.api.agent.entity.LoraRecommendationStage
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerateImageEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentImageAnalyzerEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentImageInsightEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentKnowledgeEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentLoraRecommendationEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentOutputBaseEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.IAgentOutputCard
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.IAgentOutputMarkdown
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.IAgentOutputOnlyTool
import com.evbevio.xingliu.data.bean.agentmessage.userinput.ChatStreamInputEntity
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.tool.markdown.MarkdownParser
import com.evbevio.xingliu.utils.extensions.getLoraRecommendationDataByIds

/**
 * Renders streamed agent tool messages into chatAdapter. For each tool, Start adds a loading card,
 * and Complete fills the card that Start opened or appends a new one. While chatAdapter is null,
 * every render call does nothing.
 */
class AgentFragment : LibBaseFragment<FragmentAgentBinding>() {

    private var chatAdapter: ChatStreamAdapter? = null

    private fun renderLoraRecommendation(message: AgentChatMessageType.LoraRecommendation) {
        when (val stage = message.stage) {
            is LoraRecommendationStage.Start -> {
                // Start cards begin in loading state. The matching Complete later finds this
                // entity by taskId and clears the flag.
                chatAdapter?.addData(AgentLoraRecommendationEntity(message.taskId, message.toolKey).apply {
                    agentCardIsLoading.set(true)
                })
            }

            is LoraRecommendationStage.Complete -> {
                fun addLoraRecommendationOutput() {
                    chatAdapter?.addData(
                        bindAgentLoraRecommendationData(
                            AgentLoraRecommendationEntity(message.taskId, message.toolKey),
                            stage.loraList
                        )
                    )
                }

                // An empty taskId cannot be matched to a Start card, so the result is always
                // appended as a new card.
                if (message.taskId.isEmpty()) {
                    addLoraRecommendationOutput()
                    return
                }

                // If the adapter list is null or empty, a Complete that has a taskId is dropped
                // and no card is added. This differs from the empty-taskId case above, which
                // always appends.
                if (chatAdapter?.data.isNullOrEmpty()) return

                // Search back to the latest user input for the card opened by this task
                var isBound = false
                // Walks from newest to oldest and stops at the first ChatStreamInputEntity, so
                // only cards from the current turn can be bound. On a match it breaks, so only the
                // most recent card with this taskId gets the result.
                for (index in (chatAdapter?.data?.size ?: 0) - 1 downTo 0) {
                    when (val data = chatAdapter?.data?.get(index)) {
                        is AgentLoraRecommendationEntity -> {
                            if (data.taskId == message.taskId) {
                                bindAgentLoraRecommendationData(data, stage.loraList)
                                isBound = true
                                break
                            }
                        }

                        is ChatStreamInputEntity -> {
                            break
                        }
                    }
                }
                // If no matching Start card exists in the current turn, a completed card is
                // appended instead.
                if (!isBound) addLoraRecommendationOutput()
            }
        }
    }

    private fun bindAgentLoraRecommendationData(
        holder: AgentLoraRecommendationEntity, loraInfos: List<LoraRecommendationStage.LoraInfo>
    ) = holder.apply {
        // Unlike the image cards, the Lora card always opens expanded with the icon hidden,
        // whatever the list size.
        agentCardIsCanExpand.set(true)
        agentCardExpand.set(true)
        cardExpandIconCanUse.set(true)
        agentCardIsLoading.set(false)
        cardExpandIconIsShow.set(false)
        // Appends to loraInfoList, so a second bind on the same holder would add the entries again
        // before the callback replaces them.
        loraInfoList.addAll(loraInfos)
        // The raw entries are added before this call so the lookup gets their ids. When the
        // callback runs, it replaces those entries with the fetched data and sets hasLoadedInfo;
        // until then the card holds the entries as received.
        getLoraRecommendationDataByIds(itemViewId, this@AgentFragment, loraInfoList) {
            loraInfoList.clear()
            loraInfoList.addAll(it)
            hasLoadedInfo = true
        }
    }

    /**
     * Flags only the newest output entity of this task within the current turn. The scan stops at
     * the latest user input, so earlier turns are never touched, and if nothing matches, nothing
     * changes.
     */
    private fun renderAgentTaskError(errorMessage: AgentChatMessageType.Error) {
        for (index in (chatAdapter?.data?.size ?: 0) - 1 downTo 0) {
            when (val data = chatAdapter?.data?.get(index)) {
                is AgentOutputBaseEntity -> {
                    if (data.taskId == errorMessage.taskId) {
                        data.taskError.set(true)
                        // Card entities are forced open and expanded with the expand icon hidden.
                        // Tool-only entities just stop loading.
                        when (data) {
                            is IAgentOutputCard -> {
                                data.apply {
                                    agentCardIsLoading.set(false)
                                    agentCardIsCanExpand.set(true)
                                    agentCardExpand.set(true)
                                    cardExpandIconIsShow.set(false)
                                }
                            }

                            is IAgentOutputOnlyTool -> {
                                data.agentCardIsLoading.set(false)
                            }
                        }
                        break
                    }
                }

                is ChatStreamInputEntity -> {
                    break
                }
            }
        }
    }

    private fun renderInsightStage(message: AgentChatMessageType.ImageInsight) {
        when (val stage = message.stage) {
            is ImageInsightStage.Start -> {
                chatAdapter?.addData(AgentImageInsightEntity(message.taskId, message.toolKey).apply {
                    agentCardIsLoading.set(true)
                })
            }

            is ImageInsightStage.Complete -> {
                fun addImageInsightCardOutput() {
                    chatAdapter?.addData(
                        bindAgentImageInsightData(
                            AgentImageInsightEntity(message.taskId, message.toolKey), stage.images
                        )
                    )
                }

                if (message.taskId.isEmpty()) {
                    addImageInsightCardOutput()
                    return
                }

                if (chatAdapter?.data.isNullOrEmpty()) return

                // Search back to the latest user input for the card opened by this task
                var isBound = false
                for (index in (chatAdapter?.data?.size ?: 0) - 1 downTo 0) {
                    when (val data = chatAdapter?.data?.get(index)) {
                        is AgentImageInsightEntity -> {
                            if (data.taskId == message.taskId) {
                                bindAgentImageInsightData(data, stage.images)
                                isBound = true
                                break
                            }
                        }

                        is ChatStreamInputEntity -> {
                            break
                        }
                    }
                }
                if (!isBound) addImageInsightCardOutput()
            }
        }
    }

    private fun bindAgentImageInsightData(
        holder: AgentImageInsightEntity, imageList: List<ImageStage.ImageInfo>
    ) = holder.apply {
        // More than 3 images starts the card collapsed with a visible, usable expand icon. For
        // example, 3 images open expanded with no icon, while 4 start collapsed with the icon.
        // agentCardIsCanExpand is set to true in both cases.
        val isCanExpand = imageList.size > 3
        agentCardIsCanExpand.set(true)
        agentCardExpand.set(!isCanExpand)
        cardExpandIconCanUse.set(isCanExpand)
        agentCardIsLoading.set(false)
        cardExpandIconIsShow.set(isCanExpand)
        // Images are appended, not replaced, so binding the same holder twice leaves duplicates.
        this.imageList.addAll(imageList)
    }

    private fun renderAgentGeneratorImage(message: AgentChatMessageType.Image) {
        when (val stage = message.stage) {
            ImageStage.Start -> {
                chatAdapter?.addData(AgentGenerateImageEntity(message.taskId, message.toolKey).apply {
                    agentCardIsLoading.set(true)
                })
            }

            is ImageStage.GenerateComplete -> {
                fun addAgentGeneratImageOutput() {
                    chatAdapter?.addData(
                        bindAgentGenerateImageData(
                            AgentGenerateImageEntity(message.taskId, message.toolKey),
                            stage.imageInfo
                        )
                    )
                }

                if (message.taskId.isEmpty()) {
                    addAgentGeneratImageOutput()
                    return
                }

                if (chatAdapter?.data.isNullOrEmpty()) return

                // Search back to the latest user input for the card opened by this task
                var isBound = false
                for (index in (chatAdapter?.data?.size ?: 0) - 1 downTo 0) {
                    when (val data = chatAdapter?.data?.get(index)) {
                        is AgentGenerateImageEntity -> {
                            if (data.taskId == message.taskId) {
                                bindAgentGenerateImageData(data, stage.imageInfo)
                                isBound = true
                                break
                            }
                        }

                        is ChatStreamInputEntity -> {
                            break
                        }
                    }
                }
                if (!isBound) addAgentGeneratImageOutput()
            }
        }
    }

    private fun bindAgentGenerateImageData(
        holder: AgentGenerateImageEntity, imageInfo: List<ImageStage.ImageInfo>
    ) = holder.apply {
        // A title is taken only when there is exactly one image. With 0 images, with 2 or more, or
        // with a single image whose name is empty, the title becomes "IMAGE".
        val title = if (imageInfo.size == 1) {
            imageInfo.first().imageName
        } else {
            ""
        }
        val isCanExpand = imageInfo.size > 3
        agentCardIsCanExpand.set(true)
        agentCardExpand.set(!isCanExpand)
        cardExpandIconCanUse.set(isCanExpand)
        agentCardIsLoading.set(false)
        cardExpandIconIsShow.set(isCanExpand)
        imageList.addAll(imageInfo)
        imageListTitle.set(if (title.isEmpty()) "IMAGE" else title)
    }

    private fun renderImageAnalyzer(message: AgentChatMessageType.ImageAnalyzer) {
        when (val stage = message.stage) {
            is ImageAnalyzerStage.Start -> {
                chatAdapter?.addData(AgentImageAnalyzerEntity(message.taskId, message.toolKey).apply {
                    agentCardIsLoading.set(true)
                })
            }

            is ImageAnalyzerStage.Complete -> {
                fun addImageAnalyzerOutput() {
                    chatAdapter?.addData(
                        bindAgentImageAnalyzerData(
                            AgentImageAnalyzerEntity(message.taskId, message.toolKey), stage.description
                        )
                    )
                }

                if (message.taskId.isEmpty()) {
                    addImageAnalyzerOutput()
                    return
                }

                if (chatAdapter?.data.isNullOrEmpty()) return

                // Search back to the latest user input for the card opened by this task
                var isBound = false
                for (index in (chatAdapter?.data?.size ?: 0) - 1 downTo 0) {
                    when (val data = chatAdapter?.data?.get(index)) {
                        is AgentImageAnalyzerEntity -> {
                            if (data.taskId == message.taskId) {
                                bindAgentImageAnalyzerData(data, stage.description)
                                isBound = true
                                break
                            }
                        }

                        is ChatStreamInputEntity -> {
                            break
                        }
                    }
                }
                if (!isBound) addImageAnalyzerOutput()
            }
        }
    }

    private fun bindAgentImageAnalyzerData(
        holder: AgentImageAnalyzerEntity, markdownContent: String
    ) = holder.apply {
        // The markdown is parsed once here, and the parsed result is what the card stores. Unlike
        // the image binders, this one leaves agentCardExpand and cardExpandIconIsShow as they
        // were.
        this.markdownContent.set(
            MarkdownParser.parse(
                GlobalApplication.application,
                markdownContent
            )
        )
        agentCardIsCanExpand.set(true)
        cardExpandIconCanUse.set(true)
        agentCardIsLoading.set(false)
    }

    private fun renderAgentKnowledge(message: AgentChatMessageType.Knowledge) {
        when (val stage = message.stage) {
            KnowledgeStage.Start -> {
                chatAdapter?.addData(AgentKnowledgeEntity(message.taskId, message.toolKey).apply {
                    agentCardIsLoading.set(true)
                })
            }

            is KnowledgeStage.Complete -> {
                fun addKnowledgeOutput() {
                    val knowledgeEntity = AgentKnowledgeEntity(message.taskId, message.toolKey)
                    // Bound before addData, so the card enters the list already out of loading
                    // state.
                    bindMarkdownCardData(knowledgeEntity, knowledgeEntity, stage.markdownContent)
                    chatAdapter?.addData(knowledgeEntity)
                }

                if (message.taskId.isEmpty()) {
                    addKnowledgeOutput()
                    return
                }

                if (chatAdapter?.data.isNullOrEmpty()) return

                // Search back to the latest user input for the card opened by this task
                var isBound = false
                for (index in (chatAdapter?.data?.size ?: 0) - 1 downTo 0) {
                    when (val data = chatAdapter?.data?.get(index)) {
                        is AgentKnowledgeEntity -> {
                            if (data.taskId == message.taskId) {
                                bindMarkdownCardData(data, data, stage.markdownContent)
                                isBound = true
                                break
                            }
                        }

                        is ChatStreamInputEntity -> {
                            break
                        }
                    }
                }
                if (!isBound) addKnowledgeOutput()
            }
        }
    }

    /**
     * Card state and markdown content are passed as separate interfaces. Knowledge entities
     * implement both and pass the same object twice.
     */
    private fun bindMarkdownCardData(
        agentOutputCard: IAgentOutputCard,
        agentOutputMarkdown: IAgentOutputMarkdown,
        markdownContent: String
    ) {
        agentOutputMarkdown.markdownContent.set(
            MarkdownParser.parse(
                GlobalApplication.application,
                markdownContent
            )
        )
        agentOutputCard.apply {
            agentCardIsCanExpand.set(true)
            cardExpandIconCanUse.set(true)
            agentCardIsLoading.set(false)
        }
    }

}
