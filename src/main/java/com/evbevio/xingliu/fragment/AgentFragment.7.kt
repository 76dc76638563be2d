package com.evbevio.xingliu.fragment

import com.evbevio.android.databinding.FragmentAgentBinding
import com.evbevio.xingliu.adapter.ChatStreamAdapter
import com.evbevio.xingliu.base.LibBaseFragment
import com.evbevio.xingliu.data.api.agent.entity.AgentChatMessageType
import com.evbevio.xingliu.data.api.agent.entity.AgentPlanStage
import com.evbevio.xingliu.data.api.agent.entity.ExtractAnythingStage
import com.evbevio.xingliu.data.api.agent.entity.GenerateImageGenerationPromptStage
import com.evbevio.xingliu.data.api.agent.entity.SegmentAnythingStage
import com.evbevio.xingliu.data.api.agent.entity.VisualIdentityPromptStage
import com.evbevio.xingliu.data.api.agent.entity.WebSearchStage
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentExtractAnythingEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerateImageGenerationPromptEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentPlanEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentSegmentAnythingEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentVisualIdentityPromptEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentWebSearchEntity
import com.evbevio.xingliu.data.bean.agentmessage.userinput.ChatStreamInputEntity
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.tool.markdown.MarkdownParser

/**
 * Renders streamed agent tool messages as cards in chatAdapter. A Start stage appends a loading
 * card, and a Complete stage settles the matching card from the current turn. Every method does
 * nothing while chatAdapter is null.
 */
class AgentFragment : LibBaseFragment<FragmentAgentBinding>() {

    /**
     * Every render method below does nothing while this is null.
     */
    private var chatAdapter: ChatStreamAdapter? = null

    /**
     * 渲染分割事物
     */
    private fun renderSegmentAnything(message: AgentChatMessageType.SegmentAnything) {
        // Start always appends a new card, even if one with the same taskId already exists.
        when (message.stage) {
            is SegmentAnythingStage.Start -> {
                chatAdapter?.run {
                    addData(AgentSegmentAnythingEntity(message.taskId).apply {
                        agentCardIsLoading.set(true)
                    })
                }
            }

            is SegmentAnythingStage.Complete -> {
                // The appended card is not marked loading here, unlike the card added on Start.
                fun outputLoadingCard(message: AgentChatMessageType.SegmentAnything) {
                    chatAdapter?.addData(
                        AgentSegmentAnythingEntity(message.taskId)
                    )
                }
                // An empty taskId cannot identify a Start card, so the finished card is appended
                // without searching.
                if (message.taskId.isEmpty()) {
                    outputLoadingCard(message)
                } else {
                    // When the adapter list is empty, Complete appends nothing. This differs from
                    // the empty-taskId branch, which always appends.
                    chatAdapter?.data?.also { messageList ->
                        if (messageList.isNotEmpty()) {
                            var isOutputLoadingCard = true
                            // Scans from the newest item backwards and stops at the latest
                            // ChatStreamInputEntity, so only cards added after the last user input
                            // can match. With a list of [input A, card t1, input B], a Complete
                            // for t1 finds no match and appends a new card.
                            for (index in messageList.size - 1 downTo 0) {
                                val item = messageList[index]
                                // If several cards share the taskId, the newest one in this turn
                                // is the one settled.
                                if (item is AgentSegmentAnythingEntity && item.taskId == message.taskId) {
                                    item.agentCardIsLoading.set(false)
                                    isOutputLoadingCard = false
                                    break
                                } else if (item is ChatStreamInputEntity) {
                                    break
                                }
                            }
                            // No Start card for this taskId in the current turn, so a card is
                            // appended in its place.
                            if (isOutputLoadingCard) {
                                outputLoadingCard(message)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 渲染抠图
     */
    private fun renderExtractAnything(message: AgentChatMessageType.ExtractAnything) {
        when (message.stage) {
            is ExtractAnythingStage.Start -> {
                chatAdapter?.run {
                    addData(AgentExtractAnythingEntity(message.taskId).apply {
                        agentCardIsLoading.set(true)
                    })
                }
            }

            is ExtractAnythingStage.Complete -> {
                fun outputLoadingCard(message: AgentChatMessageType.ExtractAnything) {
                    chatAdapter?.addData(
                        AgentExtractAnythingEntity(message.taskId)
                    )
                }
                if (message.taskId.isEmpty()) {
                    outputLoadingCard(message)
                } else {
                    chatAdapter?.data?.also { messageList ->
                        if (messageList.isNotEmpty()) {
                            var isOutputLoadingCard = true
                            // Same turn-bounded backward scan as renderSegmentAnything. The search
                            // stops at the last user input.
                            for (index in messageList.size - 1 downTo 0) {
                                val item = messageList[index]
                                if (item is AgentExtractAnythingEntity && item.taskId == message.taskId) {
                                    item.agentCardIsLoading.set(false)
                                    isOutputLoadingCard = false
                                    break
                                } else if (item is ChatStreamInputEntity) {
                                    break
                                }
                            }
                            if (isOutputLoadingCard) {
                                outputLoadingCard(message)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 渲染视觉识别
     */
    private fun renderVisualIdentityPrompt(message: AgentChatMessageType.VisualIdentityPrompt) {
        when (message.stage) {
            is VisualIdentityPromptStage.Start -> {
                chatAdapter?.run {
                    addData(AgentVisualIdentityPromptEntity(message.taskId).apply {
                        agentCardIsLoading.set(true)
                    })
                }
            }

            is VisualIdentityPromptStage.Complete -> {
                fun outputLoadingCard(message: AgentChatMessageType.VisualIdentityPrompt) {
                    chatAdapter?.addData(
                        AgentVisualIdentityPromptEntity(message.taskId)
                    )
                }
                if (message.taskId.isEmpty()) {
                    outputLoadingCard(message)
                } else {
                    chatAdapter?.data?.also { messageList ->
                        if (messageList.isNotEmpty()) {
                            var isOutputLoadingCard = true
                            // Same turn-bounded backward scan as renderSegmentAnything. The search
                            // stops at the last user input.
                            for (index in messageList.size - 1 downTo 0) {
                                val item = messageList[index]
                                if (item is AgentVisualIdentityPromptEntity && item.taskId == message.taskId) {
                                    item.agentCardIsLoading.set(false)
                                    isOutputLoadingCard = false
                                    break
                                } else if (item is ChatStreamInputEntity) {
                                    break
                                }
                            }
                            if (isOutputLoadingCard) {
                                outputLoadingCard(message)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 渲染生成图片提示词
     */
    private fun renderGenerateImageGenerationPrompt(message: AgentChatMessageType.GenerateImageGenerationPrompt) {
        when (message.stage) {
            is GenerateImageGenerationPromptStage.Start -> {
                chatAdapter?.run {
                    addData(AgentGenerateImageGenerationPromptEntity(message.taskId).apply {
                        agentCardIsLoading.set(true)
                    })
                }
            }

            is GenerateImageGenerationPromptStage.Complete -> {
                fun outputLoadingCard(message: AgentChatMessageType.GenerateImageGenerationPrompt) {
                    chatAdapter?.addData(
                        AgentGenerateImageGenerationPromptEntity(message.taskId)
                    )
                }
                if (message.taskId.isEmpty()) {
                    outputLoadingCard(message)
                } else {
                    chatAdapter?.data?.also { messageList ->
                        if (messageList.isNotEmpty()) {
                            var isOutputLoadingCard = true
                            // Same turn-bounded backward scan as renderSegmentAnything. The search
                            // stops at the last user input.
                            for (index in messageList.size - 1 downTo 0) {
                                val item = messageList[index]
                                if (item is AgentGenerateImageGenerationPromptEntity && item.taskId == message.taskId) {
                                    item.agentCardIsLoading.set(false)
                                    isOutputLoadingCard = false
                                    break
                                } else if (item is ChatStreamInputEntity) {
                                    break
                                }
                            }
                            if (isOutputLoadingCard) {
                                outputLoadingCard(message)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 渲染智能规划
     */
    private fun renderAgentPlant(message: AgentChatMessageType.AgentPlant) {
        // Binding the stage gives smart-cast access to steps and planStep in each branch.
        when (val stage = message.stage) {
            is AgentPlanStage.StartMakePlan -> {
                chatAdapter?.run {
                    addData(AgentPlanEntity(message.taskId, message.toolKey).apply {
                        agentCardIsLoading.set(true)
                    })
                }
            }

            is AgentPlanStage.ExecutionPlan -> {
                fun outputLoadingCard(
                    message: AgentChatMessageType.AgentPlant,
                    steps: List<AgentPlanStage.Step>
                ) {
                    chatAdapter?.addData(
                            bindAgentPlanScheduleData(AgentPlanEntity(message.taskId, message.toolKey), steps)
                    )
                }
                // Unlike the other Complete handlers, there is no empty-taskId shortcut. An empty
                // taskId matches only a plan card whose taskId is also empty. An empty list
                // appends nothing.
                chatAdapter?.data?.also { messageList ->
                    if (messageList.isNotEmpty()) {
                        var isOutputLoadingCard = true
                        for (index in messageList.size - 1 downTo 0) {
                            val item = messageList[index]
                            if (item is AgentPlanEntity && item.taskId == message.taskId) {
                                // The Start card is updated in place, so the entity already in the
                                // list keeps its position.
                                bindAgentPlanScheduleData(item, stage.steps)
                                isOutputLoadingCard = false
                                break
                            } else if (item is ChatStreamInputEntity) {
                                break
                            }
                        }
                        if (isOutputLoadingCard) {
                            outputLoadingCard(message, stage.steps)
                        }
                    }
                }
            }

            is AgentPlanStage.PlanStepStart -> {
                // Step events never append a card. If the plan card is not in the current turn or
                // no step has this stepId, the event is dropped.
                chatAdapter?.data?.also { messageList ->
                    if (messageList.isNotEmpty()) {
                        for (index in messageList.size - 1 downTo 0) {
                            val item = messageList[index]
                            if (item is AgentPlanEntity && item.taskId == message.taskId) {
                                for (planInfo in item.planSchedule) {
                                    // Only the first step with a matching stepId changes state.
                                    if (stage.planStep.stepId == planInfo.plan.stepId) {
                                        planInfo.executing()
                                        break
                                    }
                                }
                                break
                            } else if (item is ChatStreamInputEntity) {
                                break
                            }
                        }
                    }
                }
            }

            is AgentPlanStage.PlanStepComplete -> {
                chatAdapter?.data?.also { messageList ->
                    if (messageList.isNotEmpty()) {
                        for (index in messageList.size - 1 downTo 0) {
                            val item = messageList[index]
                            if (item is AgentPlanEntity && item.taskId == message.taskId) {
                                for (planInfo in item.planSchedule) {
                                    if (stage.planStep.stepId == planInfo.plan.stepId) {
                                        planInfo.complete()
                                        // Counted once per step event that matches a step in the
                                        // schedule.
                                        item.completeStageCount()
                                        break
                                    }
                                }
                                break
                            } else if (item is ChatStreamInputEntity) {
                                break
                            }
                        }
                    }
                }
            }

            is AgentPlanStage.PlanStepError -> {
                chatAdapter?.data?.also { messageList ->
                    if (messageList.isNotEmpty()) {
                        for (index in messageList.size - 1 downTo 0) {
                            val item = messageList[index]
                            if (item is AgentPlanEntity && item.taskId == message.taskId) {
                                for (planInfo in item.planSchedule) {
                                    if (stage.planStep.stepId == planInfo.plan.stepId) {
                                        planInfo.error()
                                        // A failed step also advances the completed-stage count,
                                        // the same as a completed step.
                                        item.completeStageCount()
                                        break
                                    }
                                }
                                break
                            } else if (item is ChatStreamInputEntity) {
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the whole schedule with the given steps, opens the card expanded with its expand
     * icon enabled, and clears loading. Returns the same entity so the call can be passed straight
     * to addData.
     */
    private fun bindAgentPlanScheduleData(
        agentPlanEntity: AgentPlanEntity,
        steps: List<AgentPlanStage.Step>
    ): AgentPlanEntity {
        agentPlanEntity.planSchedule = steps
        agentPlanEntity.agentCardIsCanExpand.set(true)
        agentPlanEntity.agentCardExpand.set(true)
        agentPlanEntity.cardExpandIconCanUse.set(true)
        agentPlanEntity.agentCardIsLoading.set(false)
        return agentPlanEntity
    }

    /**
     * 渲染联网搜索
     */
    private fun renderWebSearch(message: AgentChatMessageType.WebSearch) {
        // The bound stage is also captured by the local outputLoadingCard, so the fallback card
        // gets the same markdown and links.
        when (val stage = message.stage) {
            is WebSearchStage.Start -> {
                chatAdapter?.run {
                    addData(AgentWebSearchEntity(message.taskId, message.toolKey).apply {
                        agentCardIsLoading.set(true)
                    })
                }
            }

            is WebSearchStage.Complete -> {
                fun outputLoadingCard(message: AgentChatMessageType.WebSearch) {
                    chatAdapter?.addData(
                        bindAgentWebSearchData(
                            AgentWebSearchEntity(message.taskId, message.toolKey),
                            stage.markdownContent,
                            stage.links
                        )
                    )
                }
                // An empty taskId skips the search, and a card already filled with the result is
                // appended.
                if (message.taskId.isEmpty()) {
                    outputLoadingCard(message)
                } else {
                    chatAdapter?.data?.also { messageList ->
                        if (messageList.isNotEmpty()) {
                            var isOutputLoadingCard = true
                            for (index in messageList.size - 1 downTo 0) {
                                val item = messageList[index]
                                if (item is AgentWebSearchEntity && item.taskId == message.taskId) {
                                    bindAgentWebSearchData(item, stage.markdownContent, stage.links)
                                    isOutputLoadingCard = false
                                    break
                                } else if (item is ChatStreamInputEntity) {
                                    break
                                }
                            }
                            if (isOutputLoadingCard) {
                                outputLoadingCard(message)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Markdown is parsed with the application context, so this does not depend on the fragment
     * being attached. The parsed markdown replaces any earlier value.
     */
    private fun bindAgentWebSearchData(agentWebSearchEntity: AgentWebSearchEntity, markdownContent: String, links: List<WebSearchStage.LinkInfo>
    ): AgentWebSearchEntity {
        agentWebSearchEntity.markdownContent.set(
            MarkdownParser.parse(
                GlobalApplication.application,
                markdownContent
            )
        )
        // Links are appended to those already held. Binding the same entity twice keeps the
        // earlier links alongside the new ones.
        agentWebSearchEntity.links.addAll(links)
        // Unlike the plan card, agentCardExpand is not set here, so the card becomes expandable
        // but keeps its current expand state.
        agentWebSearchEntity.agentCardIsCanExpand.set(true)
        agentWebSearchEntity.cardExpandIconCanUse.set(true)
        agentWebSearchEntity.agentCardIsLoading.set(false)
        return agentWebSearchEntity
    }

}
