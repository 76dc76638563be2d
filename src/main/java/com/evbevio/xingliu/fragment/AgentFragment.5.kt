package com.evbevio.xingliu.fragment

import com.evbevio.android.databinding.FragmentAgentBinding
import com.evbevio.xingliu.adapter.ChatStreamAdapter
import com.evbevio.xingliu.base.LibBaseFragment
import com.evbevio.xingliu.data.api.agent.entity.AgentChatMessageType
import com.evbevio.xingliu.data.api.agent.entity.GenerateHtmlStage
import com.evbevio.xingliu.data.api.agent.entity.GenerateSvgImageStage
import com.evbevio.xingliu.data.api.agent.entity.GenerateThreeDStage
import com.evbevio.xingliu.data.api.agent.entity.ImageStage
import com.evbevio.xingliu.data.api.agent.entity.MakeStoryStage
import com.evbevio.xingliu.data.api.agent.entity.VisualIdentityDesignDirectionsStage
import com.evbevio.xingliu.data.api.agent.entity.VisualIdentityImageSearchStage
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerate3DEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerateHtmlEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerateSvgEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentInsufficientQuotaEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentMakeStoryEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentVisualIdentityDesignDirectionsEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentVisualIdentityImageSearchEntity
import com.evbevio.xingliu.data.bean.agentmessage.userinput.ChatStreamInputEntity
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.tool.markdown.MarkdownParser

/**
 * Each tool message arrives as Start, then Complete. Start appends a loading card, and Complete
 * fills the matching card of the current turn or appends a new one.
 */
class AgentFragment : LibBaseFragment<FragmentAgentBinding>() {

    /**
     * When this is null every render call does nothing.
     */
    var chatAdapter : ChatStreamAdapter? = null

    /**
     * Design directions render their markdown through bindMarkdownCardData, both for a new card
     * and for an existing one.
     */
    fun renderVisualIdentityDesignDirections(message : AgentChatMessageType.VisualIdentityDesignDirections){

        when (val stage = message.stage){
            VisualIdentityDesignDirectionsStage.Start -> {
                chatAdapter?.addData(
                    AgentVisualIdentityDesignDirectionsEntity(
                        message.taskId,
                        message.toolKey
                    ).apply {
                        agentCardIsLoading.set(true)
                    })
            }

            is VisualIdentityDesignDirectionsStage.Complete -> {

                // Builds the finished card when no loading card of this task can be found in the
                // current turn.
                fun use(){
                    val entity = AgentVisualIdentityDesignDirectionsEntity(
                        message.taskId,
                        message.toolKey
                    )
                    bindMarkdownCardData(entity, entity, stage.markdownContent)
                    chatAdapter?.addData(entity)
                }

                // With no taskId there is nothing to match on, so the result always becomes a new
                // card.
                if (message.taskId.isEmpty()){
                    use()
                }else {
                    var isAlready = false
                    chatAdapter?.data?.also {
                        // also is inline, so this return exits the whole render method; with an
                        // empty list the Complete result adds no card at all.
                        if (it.isEmpty()) return

                        // Look back to the latest user input for a card of the same task
                        for(i in it.size-1 downTo 0){
                            val messageData = it[i]
                            // A match means the Start stage already added a loading card for this
                            // task; fill that card in place instead of adding a second one.
                            if (messageData is AgentVisualIdentityDesignDirectionsEntity && messageData.taskId == message.taskId){
                                isAlready = true
                                bindMarkdownCardData(messageData, messageData, stage.markdownContent)
                                break
                            }
                            // Stop at the latest user input so a card from an earlier turn is
                            // never reused, even when its taskId matches.
                            if (messageData is ChatStreamInputEntity){
                                break
                            }
                        }
                        // Either the list holds no user input with a matching card after it, or
                        // the match sits before the latest user input; in both cases the result is
                        // appended as a new card.
                        if (!isAlready){
                            use()
                        }
                    }
                }



            }

        }

    }

    /**
     * Same Start and Complete matching as the design directions, but the Complete carries an image
     * list.
     */
    fun renderVisualIdentityImageSearch(message : AgentChatMessageType.VisualIdentityImageSearch){
        when (val stage = message.stage){
            is VisualIdentityImageSearchStage.Start -> {
                chatAdapter?.addData(
                    AgentVisualIdentityImageSearchEntity(message.taskId, message.toolKey).apply {
                    agentCardIsLoading.set(true)
                })
            }

            is VisualIdentityImageSearchStage.Complete -> {
                fun use(){
                    val bindAgentVisualIdentityDesignDirectionsData =
                        bindAgentVisualIdentityImageSearchData(
                            AgentVisualIdentityImageSearchEntity(
                                message.taskId,
                                message.toolKey
                            ),
                            stage.images
                        )
                    chatAdapter?.addData(bindAgentVisualIdentityDesignDirectionsData)
                }
                if (message.taskId.isEmpty()){
                    use()
                }else {
                    var isAlready = false
                    chatAdapter?.data?.also {
                        if (it.isEmpty()) return

                        // Look back to the latest user input for a card of the same task
                        for(i in it.size-1 downTo 0){
                            val messageData = it[i]
                            if (messageData is AgentVisualIdentityImageSearchEntity && messageData.taskId == message.taskId){
                                isAlready = true
                                bindAgentVisualIdentityImageSearchData(messageData, stage.images)
                                break
                            }
                            if (messageData is ChatStreamInputEntity){
                                break
                            }
                        }

                        if (!isAlready){
                            use()
                        }
                    }
                }

            }
        }
    }

    /**
     * Marks the card as finished and applies the expand rules, then returns the same entity so it
     * can be added directly.
     */
    private fun bindAgentVisualIdentityImageSearchData(data: AgentVisualIdentityImageSearchEntity, images: List<ImageStage.ImageInfo>): AgentVisualIdentityImageSearchEntity {
     return  data.apply {
         val imageSize = images.size
         // More than 3 images start collapsed with the expand icon shown. For example, 5 images
         // give agentCardExpand false and an active icon. With 0 to 3 images the card starts
         // expanded and shows no icon.
         val isNeedExpand = imageSize > 3
         agentCardIsCanExpand.set(true)
         agentCardExpand.set(!isNeedExpand)
         cardExpandIconCanUse.set(isNeedExpand)
         agentCardIsLoading.set(false)
         cardExpandIconIsShow.set(isNeedExpand)
         // This appends, so binding the same card twice keeps the earlier images as well.
         imageList.addAll(images)
     }
    }

    /**
     * When an existing card is updated, it is switched out of loading and set to expanded with the
     * 3D result.
     */
    fun renderGenerateThreeD(message : AgentChatMessageType.GenerateThreeD){
        when (val stage = message.stage){
            is GenerateThreeDStage.Start -> {
                chatAdapter?.addData(AgentGenerate3DEntity(message.taskId, message.toolKey).apply {
                    agentCardIsLoading.set(true)
                })
            }

            is GenerateThreeDStage.Complete -> {
                fun use(){
                    // A new card is built without touching agentCardIsLoading, so it keeps the
                    // entity's initial loading state.
                    chatAdapter?.addData(AgentGenerate3DEntity(message.taskId, message.toolKey).apply {
                        this.threeDInfo.set(stage.threeD)
                        this.agentCardIsCanExpand.set(true)
                        agentCardExpand.set(true)
                    })
                }
                if (message.taskId.isEmpty()){
                    use()
                }else {
                    var isAlready = false
                    chatAdapter?.data?.also {
                        if (it.isEmpty()) return

                        // Look back to the latest user input for a card of the same task
                        for(i in it.size-1 downTo 0){
                            val messageData = it[i]
                            if (messageData is AgentGenerate3DEntity && messageData.taskId == message.taskId){
                                isAlready = true
                                messageData.agentCardIsLoading.set(false)
                                messageData.agentCardIsCanExpand.set(true)
                                messageData.agentCardExpand.set(true)
                                messageData.threeDInfo.set(stage.threeD)
                                break
                            }
                            if (messageData is ChatStreamInputEntity){
                                break
                            }
                        }

                        if (!isAlready){
                            use()
                        }
                    }
                }

            }
        }
    }

    /**
     * Follows the 3D flow, with htmlInfo in place of threeDInfo.
     */
    fun renderGenerateHtml(message : AgentChatMessageType.GenerateHtml){
        when (val stage = message.stage){
            is GenerateHtmlStage.Start -> {
                chatAdapter?.addData(AgentGenerateHtmlEntity(message.taskId, message.toolKey).apply {
                    agentCardIsLoading.set(true)
                })
            }

            is GenerateHtmlStage.Complete -> {
                fun use(){
                    chatAdapter?.addData(AgentGenerateHtmlEntity(message.taskId, message.toolKey).apply {
                        this.htmlInfo.set(stage.htmlInfo)
                        this.agentCardIsCanExpand.set(true)
                        agentCardExpand.set(true)
                    })
                }

                if (message.taskId.isEmpty()){
                    use()
                }else {
                    var isAlready = false
                    chatAdapter?.data?.also {
                        if (it.isEmpty()) return

                        // Look back to the latest user input for a card of the same task
                        for(i in it.size-1 downTo 0){
                            val messageData = it[i]
                            if (messageData is AgentGenerateHtmlEntity && messageData.taskId == message.taskId){
                                isAlready = true
                                messageData.agentCardIsLoading.set(false)
                                messageData.agentCardIsCanExpand.set(true)
                                messageData.agentCardExpand.set(true)
                                messageData.htmlInfo.set(stage.htmlInfo)
                                break
                            }
                            if (messageData is ChatStreamInputEntity){
                                break
                            }
                        }

                        if (!isAlready){
                            use()
                        }
                    }
                }



            }

        }
    }

    /**
     * The story arrives as raw markdown and is parsed before it reaches the card.
     */
    fun renderMakeStory(message : AgentChatMessageType.MakeStory){

        when (val stage = message.stage){
            MakeStoryStage.Start -> {
                chatAdapter?.addData(
                    AgentMakeStoryEntity(message.taskId,message.toolKey).apply {
                        agentCardIsLoading.set(true)
                    })
            }

            is MakeStoryStage.Complete -> {
                fun use(){
                    val bindAgentVisualIdentityDesignDirectionsData =
                        bindAgentMakeStoryData(
                            AgentMakeStoryEntity(message.taskId, message.toolKey),
                            stage.markdownContent
                        )
                    chatAdapter?.addData(bindAgentVisualIdentityDesignDirectionsData)
                }

                if (message.taskId.isEmpty()){
                    use()
                }else {
                    var isAlready = false
                    chatAdapter?.data?.also {
                        if (it.isEmpty()) return

                        // Look back to the latest user input for a card of the same task
                        for(i in it.size-1 downTo 0){
                            val messageData = it[i]
                            if (messageData is AgentMakeStoryEntity && messageData.taskId == message.taskId){
                                isAlready = true
                                bindAgentMakeStoryData(messageData, stage.markdownContent)
                                break
                            }

                            if (messageData is ChatStreamInputEntity){
                                break
                            }
                        }

                        if (!isAlready){
                            use()
                        }
                    }

                }



            }
        }
    }

    /**
     * Marks the card as finished and expandable, stores the parsed markdown, and returns the same
     * entity.
     */
    private fun bindAgentMakeStoryData(data: AgentMakeStoryEntity, markdownContent: String): AgentMakeStoryEntity {
        return data.apply {
                // Parsing uses the application context rather than the fragment, so this call does
                // not depend on the fragment's own context.
                this.markdownContent.set(MarkdownParser.parse(GlobalApplication.application,markdownContent))
                this.agentCardIsCanExpand.set(true)
                this.cardExpandIconCanUse.set(true)
                this.agentCardIsLoading.set(false)
            }
    }

    /**
     * Unlike the 3D and HTML cards, SVG cards never set agentCardExpand here, in either path.
     */
    fun renderSvgImage(message : AgentChatMessageType.GenerateSvgImage){

        when (val stage = message.stage){
            is GenerateSvgImageStage.Start -> {
                chatAdapter?.addData(AgentGenerateSvgEntity(message.taskId, message.toolKey).apply {
                    agentCardIsLoading.set(true)
                })
            }

            is GenerateSvgImageStage.Complete -> {
                fun use(){
                    chatAdapter?.addData(AgentGenerateSvgEntity(message.taskId, message.toolKey).apply {
                        this.svgInfo.set(stage.svgImageInfo)
                        this.agentCardIsCanExpand.set(true)
                    })
                }
                if (message.taskId.isEmpty()){
                    use()
                }else {
                    var isAlready = false
                    chatAdapter?.data?.also {
                        if (it.isEmpty()) return

                        // Look back to the latest user input for a card of the same task
                        for(i in it.size-1 downTo 0){
                            val messageData = it[i]
                            if (messageData is AgentGenerateSvgEntity && messageData.taskId == message.taskId){
                                isAlready = true
                                messageData.agentCardIsLoading.set(false)
                                messageData.agentCardIsCanExpand.set(true)
                                messageData.svgInfo.set(stage.svgImageInfo)
                                break
                            }

                            if (messageData is ChatStreamInputEntity){
                                break
                            }
                        }
                        if (!isAlready){
                            use()
                        }
                    }
                }
            }

        }
    }

    /**
     * Quota messages carry no taskId to match, so each one always appends a new card.
     */
    fun renderInsufficientQuota(message : AgentChatMessageType.InsufficientQuota){
        chatAdapter?.addData(AgentInsufficientQuotaEntity(message.toolKey))
    }
}
