/*
 * Rebuilds the display message list from stored chat records, walking them once in order and
 * dispatching on each record's type. User records become input entities, and non-empty assistant
 * text becomes a markdown text entity. A tool_use record becomes a card straight from its tool
 * name, or its JSON array of events is decoded one event at a time. The pending question options
 * are the only state carried from one record to the next, while image, video and html results are
 * pooled per record and emitted after that record's events. Once every record is processed, a
 * trailing questions card is made selectable.
 */
package com.evbevio.xingliu.data.bean.agentmessage

import com.google.gson.JsonObject
import com.evbevio.xingliu.data.api.agent.entity.AgentPlanStage.Step
import com.evbevio.xingliu.data.api.agent.entity.GenerateHtmlStage.HtmlInfo
import com.evbevio.xingliu.data.api.agent.entity.GenerateSvgImageStage.SvgImageInfo
import com.evbevio.xingliu.data.api.agent.entity.GenerateThreeDStage.ThreeDInto
import com.evbevio.xingliu.data.api.agent.entity.GeneratorAudioStage.GenerationAudioInfo
import com.evbevio.xingliu.data.api.agent.entity.GeneratorVideoStage.GeneratorVideoInfo
import com.evbevio.xingliu.data.api.agent.entity.ImageStage.ImageInfo
import com.evbevio.xingliu.data.api.agent.entity.LoraRecommendationStage.LoraInfo
import com.evbevio.xingliu.data.api.agent.entity.TerminateWithQuestionsStage.IQuestionUI
import com.evbevio.xingliu.data.api.agent.entity.TerminateWithQuestionsStage.Option
import com.evbevio.xingliu.data.api.agent.entity.TerminateWithQuestionsStage.Question
import com.evbevio.xingliu.data.api.agent.entity.TextToSpeechStage.SpeechInfo
import com.evbevio.xingliu.data.api.agent.entity.VideoClipperStage.ClipperVideoInfo
import com.evbevio.xingliu.data.api.agent.entity.WebSearchStage.LinkInfo
import com.evbevio.xingliu.data.api.agent.parser.AgentToolKey
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentCommonToolEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentExtractAnythingEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerate3DEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerateAudioEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerateHtmlEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerateImageEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerateImageGenerationPromptEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerateSvgEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerateVideoEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentImageAnalyzerEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentImageInsightEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentKnowledgeEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentLoraRecommendationEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentMakeStoryEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentNormalTextEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentPlanEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentPlanEntity.PlanInfo
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentQuestionsEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentReplyComplete
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentSegmentAnythingEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentTextToSpeechEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentVideoClipperEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentVisualIdentityDesignDirectionsEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentVisualIdentityDesignGuidanceEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentVisualIdentityImageSearchEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentVisualIdentityPromptEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentWebSearchEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.IAgentOutputCard
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.IAgentOutputOnlyTool
import com.evbevio.xingliu.data.bean.agentmessage.userinput.ChatStreamInputEntity
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.tool.UrlOperationUtil.getUrlFromMarkedUrls
import com.evbevio.xingliu.tool.markdown.MarkdownParser

/**
 * Turns stored chat records into display messages in record order. One record can yield no message
 * or several. Options from a questions card are marked when the next user message equals their
 * nextPrompt.
 */
fun List<ChatRecordAllStreamEntity>.parseToLocalChatStreamEntity(): List<AgentMessage> {
    // The output list. It is also read while being built: the terminate branch checks its last
    // element, and the final step checks whether it ends with a questions card.
    val localMessageList = mutableListOf<AgentMessage>()
    // Holds the Question and Option UIs of the latest questions event that no user message has
    // answered yet. A new questions event replaces it, and every user record clears it.
    val unSelectQuestionUIs = mutableListOf<IQuestionUI>()
    // Records are handled strictly in list order, and the output keeps that order. Option matching
    // and the terminate check both depend on what came just before, so the order matters.
    for (streamEntity in this) {
        // A record whose type is null, or anything other than user, assistant or tool_use, adds
        // nothing and leaves the pending question options untouched. A later user message can
        // still mark them.
        when (streamEntity.type) {
            "user" -> {
                // A null text becomes "", and a null image list becomes empty.
                localMessageList.add(ChatStreamInputEntity(streamEntity.text ?: "", streamEntity.image_list?.filterNotNull() ?: emptyList()))
                // Only Options are compared, and only the first one whose nextPrompt equals the
                // user text exactly is marked. An empty nextPrompt never matches, so an option
                // without a prompt cannot be selected from history.
                for (questionUI in unSelectQuestionUIs) {
                    // Question headers sit in the same list as their Options but have no
                    // nextPrompt to compare, so they are passed over.
                    if (questionUI !is Option) continue
                    if (questionUI.nextPrompt.isNotEmpty() && questionUI.nextPrompt == streamEntity.text) {
                        // For example, if two pending options both have nextPrompt "A" and the
                        // user text is "A", only the first is marked. The comparison is
                        // case-sensitive and counts whitespace.
                        questionUI.isSelected.set(true)
                        break
                    }
                }
                // Cleared even when nothing matched, so a later user message can never mark an
                // option from an older questions card.
                unSelectQuestionUIs.clear()
            }
            "assistant" -> {
                // A null or empty assistant text produces no message.
                if (!streamEntity.text.isNullOrEmpty()) {
                    val failedText = checkFailedText(streamEntity.text)
                    // The text entity gets a null constructor argument and receives the whole
                    // parsed markdown at once through typewriterContent.
                    // GlobalApplication.application is the context handed to MarkdownParser.
                    val textMessage = AgentNormalTextEntity(null).apply {
                        typewriterContent.set(MarkdownParser.parse(GlobalApplication.application, streamEntity.text))
                        taskError.set(failedText)
                    }
                    localMessageList.add(textMessage)
                }
            }
            "tool_use" -> {
                // These tool names become a card with no content. The continue skips to the next
                // record, so their content is never parsed.
                when (streamEntity.name) {
                    "segment_anything" -> {
                        // These four names are matched before the commonToolKeys set, so each
                        // keeps its own card type even if that set also holds the name.
                        localMessageList.add(AgentSegmentAnythingEntity(null))
                        continue
                    }
                    "extract_anything" -> {
                        localMessageList.add(AgentExtractAnythingEntity(null))
                        continue
                    }
                    "visual_identity_prompt" -> {
                        localMessageList.add(AgentVisualIdentityPromptEntity(null))
                        continue
                    }
                    "generate_image_generation_prompt" -> {
                        localMessageList.add(AgentGenerateImageGenerationPromptEntity(null))
                        continue
                    }
                    "terminate" -> {
                        // Consecutive terminate records add only one AgentReplyComplete.
                        if (localMessageList.lastOrNull() !is AgentReplyComplete) {
                            // Only the immediately preceding message is checked, so terminates
                            // separated by another message each add one. For example, terminate,
                            // non-empty assistant text, terminate gives two AgentReplyComplete
                            // entries.
                            localMessageList.add(AgentReplyComplete())
                        }
                        continue
                    }
                    in AgentToolKey.commonToolKeys -> {
                        // The card's tool name is the result of covertToolKey for this record's
                        // name. No content is attached and no card flags are set.
                        localMessageList.add(AgentCommonToolEntity(null, AgentToolKey.covertToolKey(streamEntity.name!!)))
                        continue
                    }
                }
                // Any Gson failure in this block is swallowed. That includes get(0) on an empty
                // array, asString on a JSON null, or a non-array content. When it happens, the
                // rest of this record's events are lost, and so are the image, video and html
                // cards built after the loop. Cards already added for earlier events stay, and the
                // next record is still parsed.
                runCatching {
                    // Content has to be a JSON array; anything else throws and is caught below.
                    val eventData = streamEntity.content?.asJsonArray
                    // Images, videos and the html card are gathered across all events of one
                    // record. Each yields at most one card after the loop, placed after every card
                    // the loop added itself, in this order: images, videos, html.
                    val imageList = mutableListOf<ImageInfo>()
                    val videoList = mutableListOf<GeneratorVideoInfo>()
                    // Starts null for each record. Every html_generation event sets or replaces
                    // it, and html_generate images that come after that event give it a cover.
                    var htmlInfo: HtmlInfo? = null
                    // A null or empty event array adds nothing for this record. The pooled lists
                    // also stay empty, so no image, video or html card follows either.
                    if (eventData != null && eventData.size() > 0) {
                        // Events are read in array order. Cards added inside this loop appear in
                        // that same order, ahead of the pooled cards built after it.
                        for (i in 0 until eventData.size()) {
                            // Every element must be a JSON object, or the runCatching above ends
                            // this record.
                            val event = eventData[i].asJsonObject
                            // Events without event_type are skipped without failing the record.
                            val eventTypeStr = event["event_type"]?.asString ?: continue
                            // An event_type not listed below is ignored without error, and the
                            // record's later events are still read.
                            when (eventTypeStr) {
                                "video_generation" -> {
                                    // Only the first artifact is read, so each video_generation
                                    // event adds exactly one video, even when its fields are
                                    // empty.
                                    val videoArticle = event["event_data"]?.asJsonObject?.getAsJsonArray("artifact")?.get(0)?.asJsonObject
                                    // The watermarked URL is passed first and the plain URL
                                    // second, and whatever getUrlFromMarkedUrls returns is used. A
                                    // null result becomes an empty string, and the cover URL on
                                    // the next line follows the same pattern.
                                    val videoUrlStr = getUrlFromMarkedUrls(videoArticle?.get("video_url_wm")?.asString, videoArticle?.get("video_url")?.asString).orEmpty()
                                    val coverUrlStr = getUrlFromMarkedUrls(videoArticle?.get("cover_url_wm")?.asString, videoArticle?.get("cover_url")?.asString).orEmpty()
                                    // Width and height are read with asInt and no isJsonNull
                                    // check, so a JSON null here throws and ends the record
                                    // through runCatching. The image_generation branch checks for
                                    // null instead.
                                    val width = videoArticle?.get("width")?.asInt ?: 0
                                    val height = videoArticle?.get("height")?.asInt ?: 0
                                    // A missing video name or prompt text becomes an empty string,
                                    // but a JSON null value throws from asString.
                                    val videoName = videoArticle?.get("video_name")?.asString ?: ""
                                    // videoId is the only field left nullable; every other missing
                                    // value becomes an empty string or 0.
                                    val videoId = videoArticle?.get("video_id")?.asString
                                    val promptText = videoArticle?.get("prompt_text")?.asString ?: ""
                                    // The record's tool name is stored in every video entry, with
                                    // an empty string for a null name, so all videos of one record
                                    // share it.
                                    videoList.add(GeneratorVideoInfo(streamEntity.name ?: "", videoUrlStr, coverUrlStr, width, height, videoName, videoId, promptText))
                                }
                                "image_generation" -> {
                                    // Artifacts from every image_generation event of the record go
                                    // into the same imageList. For example, two events with two
                                    // images each give one card of four images.
                                    val artifactInfoList = event["event_data"]?.asJsonObject?.getAsJsonArray("artifact")
                                    // An empty or missing artifact array skips this event. The
                                    // continue applies to the event loop.
                                    if (artifactInfoList == null || artifactInfoList.size() == 0)  continue
                                    // Every artifact must be a JSON object, or the record ends
                                    // through runCatching.
                                    for (artifactInfoIndex in 0 until artifactInfoList.size()) {
                                        val artifactInfo = artifactInfoList[artifactInfoIndex].asJsonObject
                                        // source is read before the URL check and matters only
                                        // when it equals html_generate, which sends the image to
                                        // the html card instead of the gallery.
                                        val source = artifactInfo["source"]?.asString
                                        val imageUrl = artifactInfo["image_url"]?.asString ?: ""
                                        val imageWMUrl = artifactInfo["image_url_wm"]?.asString
                                        // JSON null has to be tested before asString or asInt,
                                        // because Gson throws on those for a null value. A null
                                        // name becomes "IMAGE" and a null size becomes 0. A
                                        // missing key gives null here and gets the same defaults
                                        // later.
                                        val imageName = artifactInfo["image_name"]?.let { if (it.isJsonNull) "IMAGE" else it.asString }
                                        val width = artifactInfo["width"]?.let { if (it.isJsonNull) 0 else it.asInt }
                                        val height = artifactInfo["height"]?.let { if (it.isJsonNull) 0 else it.asInt }
                                        // Artifacts with an empty image URL are skipped entirely.
                                        // A missing watermark URL falls back to the plain URL.
                                        if (imageUrl.isNotEmpty()) {
                                            //html-generate生成的图片只作为html卡片的封面
                                            if (source == "html_generate") {
                                                // The cover lands only on an htmlInfo created by an
                                                // earlier html_generation in this record. With none
                                                // yet, htmlInfo is null and the image is dropped,
                                                // because it is also kept out of imageList.
                                                htmlInfo?.coverUrl = imageUrl
                                                // A width or height that was missing as a key
                                                // arrives here as null and becomes 0, the same
                                                // default a gallery image gets.
                                                htmlInfo?.coverWidth = width ?: 0
                                                htmlInfo?.coverHeight = height ?: 0
                                                // This continue moves to the next artifact, not the
                                                // next event, so other images in the same artifact
                                                // array are still read.
                                                continue
                                            }

                                            // Gallery images keep artifact order within an event
                                            // and event order across events, and the whole list
                                            // becomes one card after the loop.
                                            imageList.add(
                                                ImageInfo(
                                                imageUrl, imageWMUrl ?: imageUrl, imageName ?: "IMAGE", width ?: 0, height ?: 0))
                                        }
                                    }
                                }
                                "html_generation" -> {
                                    // Only the first artifact is read. A missing artifact array
                                    // leaves htmlEntity null, but an empty one throws on get(0)
                                    // and ends the record.
                                    val htmlEntity = event["event_data"]?.asJsonObject?.getAsJsonArray("artifact")?.get(0)?.asJsonObject
                                    // HtmlInfo is built even when both URL and title are empty, so
                                    // any html_generation event that parses leads to an html card
                                    // after the loop.
                                    val htmlUrl = htmlEntity?.get("html_url")?.asString ?: ""
                                    val htmlTitle = htmlEntity?.get("title")?.asString ?: ""
                                    // Each html_generation replaces the previous htmlInfo,
                                    // including any cover already set, so only the last one is
                                    // shown.
                                    htmlInfo = HtmlInfo(htmlUrl, htmlTitle)
                                }
                                "questions" -> {
                                    // A new questions event replaces any unanswered one, so a user
                                    // reply can only mark options of the most recent card.
                                    unSelectQuestionUIs.clear()
                                    // This local shadows the record's event array inside this
                                    // branch and holds the current event's event_data object.
                                    val eventData = event["event_data"]?.asJsonObject
                                    val artifacts = eventData?.getAsJsonArray("artifact")
                                    // With no artifact array the count is 0. An empty questions
                                    // card is still added below, and the pending options have
                                    // already been cleared.
                                    val questionSize = artifacts?.size() ?: 0
                                    val questions = mutableListOf<Question>()
                                    for (i in 0 until questionSize) {
                                        // One Question per artifact, in artifact order. Each
                                        // artifact must be a JSON object, and a missing question
                                        // key gives an empty name.
                                        val question = Question()
                                        val questionItem = artifacts?.get(i)?.asJsonObject
                                        question.name = questionItem?.get("question")?.asString ?: ""
                                        // options that are JSON null or missing give a question
                                        // with an empty option list, because asJsonArray would
                                        // throw on a null value.
                                        val options = if (questionItem?.get("options")?.isJsonNull == true) {
                                                null
                                            } else {
                                                questionItem?.get("options")?.asJsonArray
                                            }
                                        // A new list for each question, so options never carry
                                        // over from one question to the next.
                                        val optionList = mutableListOf<Option>()
                                        val optionSize = options?.size() ?: 0
                                        for (o in 0 until optionSize) {
                                            val option = options?.get(o)?.asJsonObject
                                            // A missing type, content or next_prompt becomes an
                                            // empty string, but a JSON null value for any of them
                                            // throws, because asString has no null check here.
                                            val type = option?.get("type")?.asString ?: ""
                                            val content = option?.get("content")?.asString ?: ""
                                            val nextPrompt = option?.get("next_prompt")?.asString ?: ""
                                            optionList.add(Option(type, content, nextPrompt))
                                        }
                                        // options is always assigned, even as an empty list, so
                                        // the flattening below never meets null options from this
                                        // parser.
                                        question.options = optionList
                                        questions.add(question)
                                    }
                                    //组装场景数据
                                    val questionUIs = mutableListOf<IQuestionUI>()
                                    // The card list puts each Question right before its own
                                    // Options. For example, two questions with two and one options
                                    // give Q1, O1a, O1b, Q2, O2a.
                                    questions.forEach { question ->
                                        questionUIs.add(question)
                                        question.options?.forEach { option ->
                                            questionUIs.add(option)
                                        }
                                    }
                                    // The questions card is added at the event's position in the
                                    // output. It is not pooled until after the loop.
                                    localMessageList.add(AgentQuestionsEntity(agentToolKey = streamEntity.name ?: "").apply {
                                        // Stays false here and is switched on after the loop, only
                                        // for a questions card at the very end.
                                        this.isCanSelect = false
                                        this.agentCardIsCanExpand.set(true)
                                        // questionUIList gets the flattened list in the same order
                                        // as the pending list filled just after.
                                        this.questionUIList.addAll(questionUIs)
                                    })
                                    // The same objects as in questionUIList, so marking one here
                                    // changes the displayed card.
                                    unSelectQuestionUIs.addAll(questionUIs)
                                }
                                "web_search" -> {
                                    // Another shadowing local, holding this event's event_data
                                    // object.
                                    val eventData = event["event_data"]?.asJsonObject
                                    // Without an artifact array this event is skipped, but an
                                    // empty array throws on get(0).
                                    val artifact = eventData?.getAsJsonArray("artifact")?.get(0)?.asJsonObject ?: continue
                                    // A missing summary becomes an empty string. The card is still
                                    // added with whatever links were found, even when there are
                                    // none.
                                    val summary = artifact.get("summary")?.asString ?: ""
                                    val linkInfos = mutableListOf<LinkInfo>()
                                    val references = artifact.get("references")?.asJsonArray
                                    if (references != null && references.size() > 0) {
                                        for (j in 0 until references.size()) {
                                            // Each reference must be a JSON object. A missing
                                            // title or link becomes an empty string, and links
                                            // keep reference order.
                                            val reference = references[j].asJsonObject
                                            val title = reference["title"]?.asString ?: ""
                                            val link = reference["link"]?.asString ?: ""
                                            linkInfos.add(LinkInfo(title, link))
                                        }
                                    }

                                    // The card key is the tool name, or an empty string for a null
                                    // name. The card opens expandable with a usable expand icon.
                                    val webSearchEntity = AgentWebSearchEntity(null, streamEntity.name ?: "").apply {
                                        this.markdownContent.set(MarkdownParser.parse(GlobalApplication.application, summary))
                                        this.links.addAll(linkInfos)
                                        this.agentCardIsCanExpand.set(true)
                                        this.cardExpandIconCanUse.set(true)
                                    }
                                    localMessageList.add(webSearchEntity)
                                }
                                "domain_guidance" -> {
                                    // A missing artifact array gives null content and no card. An
                                    // empty array throws on get(0) and ends the record.
                                    val content =
                                        event["event_data"]?.asJsonObject?.getAsJsonArray("artifact")?.get(0)?.asJsonObject?.get("suggestion")?.asString
                                    // The suggestion comes from the first artifact only.
                                    if (!content.isNullOrEmpty()) {
                                        when {
                                            // The card type depends on the tool name.
                                            // Design-directions keys are checked before
                                            // design-guidance keys, and anything else becomes a
                                            // knowledge card. An empty suggestion produces no
                                            // card.
                                            streamEntity.name in AgentToolKey.designDirectionsToolKeys -> {
                                                val designDirectionsEntity =
                                                    AgentVisualIdentityDesignDirectionsEntity(agentToolKey = streamEntity.name!!).apply {
                                                        this.markdownContent.set(
                                                            MarkdownParser.parse(
                                                                GlobalApplication.application, content
                                                            )
                                                        )
                                                        this.agentCardIsCanExpand.set(true)
                                                        this.cardExpandIconCanUse.set(true)
                                                    }
                                                localMessageList.add(designDirectionsEntity)
                                            }
                                            streamEntity.name in AgentToolKey.designGuidanceToolKeys -> {
                                                val designGuidanceEntity = AgentVisualIdentityDesignGuidanceEntity(null, streamEntity.name!!).apply {
                                                    this.markdownContent.set(
                                                        MarkdownParser.parse(
                                                            GlobalApplication.application, content
                                                        )
                                                    )
                                                    this.agentCardIsCanExpand.set(true)
                                                    this.cardExpandIconCanUse.set(true)
                                                }
                                                localMessageList.add(designGuidanceEntity)
                                            }
                                            else -> {
                                                // A null tool name also reaches this branch and is
                                                // stored as an empty key.
                                                val knowledgeEntity = AgentKnowledgeEntity(null, streamEntity.name ?: "").apply {
                                                    this.markdownContent.set(
                                                        MarkdownParser.parse(
                                                            GlobalApplication.application, content
                                                        )
                                                    )
                                                    this.agentCardIsCanExpand.set(true)
                                                    this.cardExpandIconCanUse.set(true)
                                                }
                                                localMessageList.add(knowledgeEntity)
                                            }
                                        }
                                    }
                                }
                                "image_insight" -> {
                                    // Only the first artifact's images array is read; any later
                                    // artifacts are ignored by this branch.
                                    val artifact = event["event_data"]?.asJsonObject?.getAsJsonArray("artifact")?.get(0)?.asJsonObject
                                    val artifactArray = artifact?.getAsJsonArray("images")
                                    // This local shadows the record-level imageList, so insight
                                    // images form their own card and never join the pooled
                                    // generated-image card.
                                    val imageList = mutableListOf<ImageInfo>()
                                    if (artifactArray != null && artifactArray.size() > 0) {
                                        for (j in 0 until artifactArray.size()) {
                                            val imageItem = artifactArray[j].asJsonObject
                                            // Width and height are not read, so every insight
                                            // image has size 0 by 0. Entries with an empty URL are
                                            // dropped, and a missing name becomes "IMAGE".
                                            val imageUrl = imageItem["image_url"]?.asString ?: ""
                                            val imageWMUrl = imageItem["image_url_wm"]?.asString
                                            val imageName = imageItem["image_name"]?.asString
                                            if (imageUrl.isNotEmpty()) {
                                                imageList.add(ImageInfo(imageUrl, imageWMUrl ?: imageUrl, imageName ?: "IMAGE", 0, 0))
                                            }
                                        }
                                    }
                                    if (imageList.isNotEmpty()) {
                                        // More than three images start collapsed with a usable
                                        // expand icon, while three or fewer start expanded with no
                                        // icon. For example, 4 images give expanded false and icon
                                        // shown; 3 give expanded true and no icon.
                                        val isOverThree = imageList.size > 3
                                        val imageInsightEntity =
                                            AgentImageInsightEntity(null, "image_insight").apply {
                                                this.agentCardIsCanExpand.set(true)
                                                // The card is no longer loading once it is rebuilt
                                                // from history.
                                                this.agentCardExpand.set(!isOverThree)
                                                this.cardExpandIconCanUse.set(isOverThree)
                                                this.agentCardIsLoading.set(false)
                                                this.cardExpandIconIsShow.set(isOverThree)
                                                this.imageList.addAll(imageList)
                                            }
                                        localMessageList.add(imageInsightEntity)
                                    }
                                }
                                "visual_identity_image_search" -> {
                                    // Images from every artifact are flattened into one list, each
                                    // named "IMAGE" with zero size. Unlike image_insight, the card
                                    // is added even when no image survives.
                                    val artifactList = event["event_data"]?.asJsonObject?.getAsJsonArray("artifact")
                                    // A separate local list again, so these images also stay out
                                    // of the pooled generated-image card.
                                    val imageList = mutableListOf<ImageInfo>()
                                    if (artifactList != null && artifactList.size() > 0) {
                                        for (m in 0 until artifactList.size()) {
                                            // Each artifact must be a JSON object. Its images
                                            // array is optional, and an artifact without one adds
                                            // nothing.
                                            val artifact = artifactList[m].asJsonObject
                                            val artifactArray = artifact?.get("images")?.asJsonArray
                                            if (artifactArray != null && artifactArray.size() > 0) {
                                                for (j in 0 until artifactArray.size()) {
                                                    val imageItem = artifactArray[j].asJsonObject
                                                    val imageUrl = imageItem["image_url"]?.asString ?: ""
                                                    val imageWMUrl = imageItem["image_url_wm"]?.asString
                                                    if (imageUrl.isNotEmpty()) {
                                                        imageList.add(ImageInfo(imageUrl, imageWMUrl ?: imageUrl, "IMAGE", 0, 0))
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Same collapse rule as image_insight: more than three images
                                    // start collapsed with the icon shown.
                                    val isOverThree = imageList.size > 3
                                    // With zero images this gives expanded true and no icon, so
                                    // the card is added empty but open.
                                    val visualIdentityImageSearchEntity =
                                        AgentVisualIdentityImageSearchEntity(agentToolKey = streamEntity.name ?: "").apply {
                                            this.agentCardIsCanExpand.set(true)
                                            this.agentCardExpand.set(!isOverThree)
                                            this.cardExpandIconCanUse.set(isOverThree)
                                            this.agentCardIsLoading.set(false)
                                            this.cardExpandIconIsShow.set(isOverThree)
                                            this.imageList.addAll(imageList)
                                        }
                                    localMessageList.add(visualIdentityImageSearchEntity)
                                }
                                "make_story" -> {
                                    // A missing or empty artifact array yields an empty story
                                    // text, but the story card is still added.
                                    val artifactList = event["event_data"]?.asJsonObject?.getAsJsonArray("artifact")
                                    val contentBuilder = StringBuilder()
                                    if (artifactList != null && artifactList.size() > 0) {
                                        for (i in 0 until artifactList.size()) {
                                            // Every artifact must itself be an array, and its
                                            // second element is the text. Pieces are joined with
                                            // no separator. For example, [["a","Once
                                            // "],["b","upon"]] gives "Once upon". An entry with
                                            // fewer than two elements adds nothing.
                                            val artifactItem = artifactList[i].asJsonArray
                                            val content = if (artifactItem != null && artifactItem.size() > 1) {
                                                artifactItem[1].asString
                                            } else ""
                                            contentBuilder.append(content)
                                        }
                                    }

                                    val storyEntity = AgentMakeStoryEntity(agentToolKey = streamEntity.name ?: "").apply {
                                        this.markdownContent.set(MarkdownParser.parse(GlobalApplication.application, contentBuilder.toString()))
                                        this.agentCardIsCanExpand.set(true)
                                        this.cardExpandIconCanUse.set(true)
                                    }
                                    localMessageList.add(storyEntity)
                                }
                                "image_analyzer" -> {
                                    // Only the first artifact's description is used. A missing
                                    // artifact array means no card, and an empty one throws on
                                    // get(0).
                                    val description = event["event_data"]?.asJsonObject?.getAsJsonArray("artifact")?.get(0)?.asJsonObject?.get("description")?.asString
                                    // An empty or missing description produces no card.
                                    if (!description.isNullOrEmpty()) {
                                        val imageAnalyzerEntity = AgentImageAnalyzerEntity(agentToolKey = streamEntity.name ?: "").apply {
                                            this.markdownContent.set(MarkdownParser.parse(GlobalApplication.application, description))
                                            this.agentCardIsCanExpand.set(true)
                                            this.cardExpandIconCanUse.set(true)
                                        }
                                        localMessageList.add(imageAnalyzerEntity)
                                    }
                                }
                                "visual_identity_design_guidance" -> {
                                    // Unlike domain_guidance, this event always builds a
                                    // design-guidance card when the suggestion is present,
                                    // whatever the tool name is. A null name becomes an empty key.
                                    val suggestion = event["event_data"]?.asJsonObject?.getAsJsonArray("artifact")?.get(0)?.asJsonObject?.get("suggestion")?.asString
                                    // An empty or missing suggestion produces no card.
                                    if (!suggestion.isNullOrEmpty()) {
                                        val designGuidanceEntity = AgentVisualIdentityDesignGuidanceEntity(null, streamEntity.name ?: "").apply {
                                            this.markdownContent.set(MarkdownParser.parse(GlobalApplication.application, suggestion))
                                            this.agentCardIsCanExpand.set(true)
                                            this.cardExpandIconCanUse.set(true)
                                        }
                                        localMessageList.add(designGuidanceEntity)
                                    }
                                }
                                "visual_identity_design_directions" -> {
                                    // The text comes from the first artifact only. A missing
                                    // artifact array leaves artifactInfo and text null, and an
                                    // empty one throws on get(0).
                                    val artifactInfo = event["event_data"]?.asJsonObject?.getAsJsonArray("artifact")?.get(0)?.asJsonObject
                                    val text = artifactInfo?.get("text")?.asString
                                    // Added even without text, which renders empty markdown.
                                    val visualIdentityDesignDirectionsEntity = AgentVisualIdentityDesignDirectionsEntity(agentToolKey = streamEntity.name ?: "").apply {
                                        // A null text reaches the markdown parser as an empty
                                        // string.
                                        this.markdownContent.set(MarkdownParser.parse(GlobalApplication.application, text ?: ""))
                                        this.agentCardIsCanExpand.set(true)
                                        this.cardExpandIconCanUse.set(true)
                                    }
                                    localMessageList.add(visualIdentityDesignDirectionsEntity)
                                }
                                "image_svg_generation" -> {
                                    val artifactInfoList = event["event_data"]?.asJsonObject?.getAsJsonArray("artifact")
                                    var artifactInfo: JsonObject? = null
                                    // The SVG data comes from the second artifact. With zero or
                                    // one artifact both URLs stay empty, but the card is still
                                    // added.
                                    if ((artifactInfoList?.size() ?: 0) > 1) {
                                        // Index 1 is safe because the size check guarantees at
                                        // least two artifacts. The first artifact is never read;
                                        // with three artifacts, only the second one is used.
                                        artifactInfo = artifactInfoList?.get(1)?.asJsonObject
                                    }

                                    // Both URLs default to an empty string when the second
                                    // artifact or its keys are missing.
                                    val refImageUrl = artifactInfo?.get("ref_image_url")?.asString ?: ""
                                    val svgUrl = artifactInfo?.get("svg_url")?.asString ?: ""
                                    val svgEntity = AgentGenerateSvgEntity(agentToolKey = streamEntity.name ?: "").apply {
                                        // The SvgImageInfo is set even with empty URLs. Only
                                        // expandability is set on the card, and its expanded state
                                        // is left as is.
                                        this.svgInfo.set(SvgImageInfo(refImageUrl, svgUrl))
                                        this.agentCardIsCanExpand.set(true)
                                    }
                                    localMessageList.add(svgEntity)
                                }
                                "three_d_model_generated" -> {
                                    val eventData = event["event_data"]?.asJsonObject
                                    val artifact = eventData?.getAsJsonArray("artifact")?.get(0)?.asJsonObject
                                    // File name, model URL and preview URL each default to an
                                    // empty string. Only the first artifact is read, and an empty
                                    // artifact array throws on get(0).
                                    val fileName = artifact?.get("file_name")?.asString ?: ""
                                    val pbrUrl = artifact?.get("pbr_model_url")?.asString ?: ""
                                    val previewImageUrl = artifact?.get("preview_image_url")?.asString ?: ""
                                    val threeDInfo = ThreeDInto(fileName, pbrUrl, previewImageUrl)
                                    // Added even when every field is empty.
                                    val threeDEntity = AgentGenerate3DEntity(agentToolKey = streamEntity.name ?: "").apply {
                                        this.threeDInfo.set(threeDInfo)
                                        this.agentCardIsCanExpand.set(true)
                                        // 3D cards start expanded.
                                        this.agentCardExpand.set(true)
                                    }
                                    localMessageList.add(threeDEntity)
                                }
                                "execution_plan" -> {
                                    val eventData = event["event_data"]?.asJsonObject
                                    // A missing artifact array leaves steps null and skips the
                                    // event. An empty one throws on get(0) and ends the record.
                                    val artifact = eventData?.getAsJsonArray("artifact")
                                    val steps = artifact?.get(0)?.asJsonObject
                                        ?.get("steps")?.asJsonArray
                                    // A plan without steps adds no card. This continue moves on to
                                    // the next event.
                                    if (steps == null || steps.size() <= 0) continue
                                    // The card key is the tool name, with an empty string for
                                    // null. The plan card opens expandable with a usable expand
                                    // icon.
                                    val planEntity = AgentPlanEntity(null, streamEntity.name ?: "").apply {
                                        this.agentCardIsCanExpand.set(true)
                                        this.cardExpandIconCanUse.set(true)
                                        // complete() is called on every step, whatever the stored
                                        // record says about the step.
                                        this.setPlanList(steps.map {
                                            // Each step must be a JSON object. A missing tool or
                                            // description becomes an empty string.
                                            val stepItem = it.asJsonObject
                                            val toolKey = stepItem["tool"]?.asString ?: ""
                                            val toolTitle = stepItem["description"]?.asString ?: ""
                                            // The first two Step fields are left empty, and only
                                            // the tool key and description come from the record.
                                            val step = Step("", "", toolKey, toolTitle, AgentToolKey.covertToolKey(toolKey))
                                            PlanInfo(step).apply {
                                                this.complete()
                                            }
                                        })
                                    }
                                    localMessageList.add(planEntity)
                                }
                                "lora_recommendation" -> {
                                    val eventData = event["event_data"]?.asJsonObject
                                    val artifact = eventData?.getAsJsonArray("artifact")
                                    val loraInfoList = mutableListOf<LoraInfo>()
                                    // An artifact without modelId still counts, with an empty id,
                                    // so the card appears as long as the artifact array is not
                                    // empty.
                                    for (i in 0 until (artifact?.size() ?: 0)) {
                                        // Each artifact must be a JSON object. For example, three
                                        // artifacts where one lacks modelId give three LoraInfo
                                        // entries, one of them with an empty id.
                                        val item = artifact?.get(i)?.asJsonObject
                                        val modelId = item?.get("modelId")?.asString ?: ""
                                        loraInfoList.add(LoraInfo(modelId))
                                    }
                                    // No artifacts means no card.
                                    if (loraInfoList.isNotEmpty()) {
                                        val loraEntity = AgentLoraRecommendationEntity(agentToolKey = streamEntity.name ?: "").apply {
                                            // LoRA cards open expanded with the icon usable but
                                            // hidden.
                                            this.agentCardIsCanExpand.set(true)
                                            this.agentCardExpand.set(true)
                                            this.cardExpandIconCanUse.set(true)
                                            this.agentCardIsLoading.set(false)
                                            this.cardExpandIconIsShow.set(false)
                                            this.loraInfoList.addAll(loraInfoList)
                                        }
                                        localMessageList.add(loraEntity)
                                    }
                                }
                                "text_to_speech" -> {
                                    val artifactInfoList = event["event_data"]?.asJsonObject?.getAsJsonArray("artifact")
                                    // Only the first artifact is read.
                                    val artifactInfo = artifactInfoList?.get(0)?.asJsonObject
                                    // Here null URLs become empty strings before the call, while
                                    // the video branches pass null through. The result still goes
                                    // through orEmpty.
                                    val audioUrl = getUrlFromMarkedUrls(artifactInfo?.get("audio_url_wm")?.asString ?: "", artifactInfo?.get("audio_url")?.asString ?: "").orEmpty()
                                    val promptText = artifactInfo?.get("prompt_text")?.asString ?: ""
                                    // The tool name is stored both in SpeechInfo and as the card
                                    // key, with an empty string for null.
                                    val audioInfo = SpeechInfo(streamEntity.name ?: "", audioUrl, promptText)
                                    val audioEntity = AgentTextToSpeechEntity(agentToolKey = streamEntity.name ?: "").apply {
                                        this.audioInfo.set(audioInfo)
                                        this.agentCardIsCanExpand.set(true)
                                    }
                                    localMessageList.add(audioEntity)
                                }
                                "audio_generation" -> {
                                    val artifactInfoList = event["event_data"]?.asJsonObject?.getAsJsonArray("artifact")
                                    // Only the first artifact is read. An empty artifact array
                                    // throws on get(0), and a missing one leaves every field at
                                    // its default.
                                    val artifactInfo = artifactInfoList?.get(0)?.asJsonObject
                                    // A JSON null URL becomes an empty string here instead of
                                    // throwing from asString.
                                    val audioUrl = getUrlFromMarkedUrls(artifactInfo?.get("audio_url_wm")?.let { if (it.isJsonNull) "" else it.asString } ?: "", artifactInfo?.get("audio_url")?.let { if (it.isJsonNull) "" else it.asString } ?: "").orEmpty()
                                    // The cover URLs, title and prompt text use asString with no
                                    // null check, so only the two audio URLs tolerate a JSON null.
                                    val coverImageUrl = artifactInfo?.get("cover_url")?.asString ?: ""
                                    val largeCoverImageUrl = artifactInfo?.get("large_cover_url")?.asString ?: ""
                                    val title = artifactInfo?.get("title")?.asString ?: ""
                                    // Defaults to 0.0 when absent.
                                    val duration = artifactInfo?.get("duration")?.asDouble ?: 0.0
                                    val promptText = artifactInfo?.get("prompt_text")?.asString ?: ""
                                    // Every GenerationAudioInfo field is non-null: strings default
                                    // to empty and duration to 0.0.
                                    val audioInfo = GenerationAudioInfo(streamEntity.name ?: "", audioUrl, coverImageUrl, largeCoverImageUrl, title, duration, promptText)
                                    val audioEntity = AgentGenerateAudioEntity(agentToolKey = streamEntity.name ?: "").apply {
                                        this.audioInfo.set(audioInfo)
                                        this.agentCardIsCanExpand.set(true)
                                    }
                                    localMessageList.add(audioEntity)
                                }
                                "video_clipping" -> {
                                    val artifactInfoList = event["event_data"]?.asJsonObject?.getAsJsonArray("artifact")
                                    // Only the first artifact is read, and an empty artifact array
                                    // throws on get(0).
                                    val artifactInfo = artifactInfoList?.get(0)?.asJsonObject
                                    val videoName = artifactInfo?.get("video_name")?.asString ?: ""
                                    // The video URL is chosen by getUrlFromMarkedUrls from the
                                    // watermarked and plain values, as in video_generation, while
                                    // the cover comes from cover_url alone.
                                    val videoUrl = getUrlFromMarkedUrls(artifactInfo?.get("video_url_wm")?.asString, artifactInfo?.get("video_url")?.asString).orEmpty()
                                    // A missing width or height gives 0, but a JSON null throws,
                                    // as in video_generation.
                                    val width = artifactInfo?.get("width")?.asInt ?: 0
                                    val height = artifactInfo?.get("height")?.asInt ?: 0
                                    val coverUrl = artifactInfo?.get("cover_url")?.asString ?: ""
                                    // Defaults to 0.0 when absent; a missing width or height
                                    // defaults to 0.
                                    val duration = artifactInfo?.get("duration")?.asDouble ?: 0.0
                                    // The record's tool name goes into the clip info as well as
                                    // the card key.
                                    val videoClipperInfo = ClipperVideoInfo(streamEntity.name ?: "", videoName, videoUrl, width, height, coverUrl, duration)
                                    val videoClipperEntity = AgentVideoClipperEntity(agentToolKey = streamEntity.name ?: "").apply {
                                        this.videoClipperInfo.set(videoClipperInfo)
                                        this.agentCardIsCanExpand.set(true)
                                    }
                                    localMessageList.add(videoClipperEntity)
                                }
                                "error" -> {
                                    // An error event turns into the card that the tool's result
                                    // would have used, flagged with taskError. Branches are tried
                                    // top to bottom, so a name in several sets takes the first
                                    // matching one. Names not listed produce no message.
                                    val agentEntity = when (streamEntity.name) {
                                        in AgentToolKey.generatorImageToolKeys -> AgentGenerateImageEntity(agentToolKey = streamEntity.name ?: "")
                                        "image_analyzer" -> AgentImageAnalyzerEntity(agentToolKey = streamEntity.name)
                                        "task_domain_guidance" -> AgentKnowledgeEntity(agentToolKey = streamEntity.name)
                                        "make_story_all_at_once" -> AgentMakeStoryEntity(agentToolKey = streamEntity.name)
                                        "web_search" -> AgentWebSearchEntity(agentToolKey = streamEntity.name)
                                        "make_plan" -> AgentPlanEntity(agentToolKey = streamEntity.name)
                                        "image_insight" -> AgentImageInsightEntity(agentToolKey = streamEntity.name)
                                        "lora_recommendation" -> AgentLoraRecommendationEntity(agentToolKey = streamEntity.name)
                                        in AgentToolKey.commonToolKeys,
                                        "extract_anything",
                                        "segment_anything",
                                        "visual_identity_prompt",
                                        "generate_image_generation_prompt" -> {
                                            // A common tool with a null or empty name produces no
                                            // error card, because covertToolKey needs a non-null
                                            // name.
                                            if (streamEntity.name.isNullOrEmpty()) {
                                                null
                                            } else {
                                                // The common tool card uses covertToolKey of the
                                                // name, the same mapping as the tool_use shortcut
                                                // for common tools above.
                                                AgentCommonToolEntity(toolName = AgentToolKey.covertToolKey(streamEntity.name))
                                            }
                                        }
                                        "terminate_with_questions" -> AgentQuestionsEntity(agentToolKey = streamEntity.name ?: "")
                                        in AgentToolKey.generatorVideoToolKeys -> AgentGenerateVideoEntity(agentToolKey = streamEntity.name ?: "")
                                        in AgentToolKey.videoClipperToolKeys -> AgentVideoClipperEntity(agentToolKey = streamEntity.name ?: "")
                                        in AgentToolKey.generatorAudioToolKeys -> AgentGenerateAudioEntity(agentToolKey = streamEntity.name ?: "")
                                        in AgentToolKey.textToSpeechToolKeys -> AgentTextToSpeechEntity(agentToolKey = streamEntity.name ?: "")
                                        "Navo_image_generate_svg" -> AgentGenerateSvgEntity(agentToolKey = streamEntity.name ?: "")
                                        "html_generate" -> AgentGenerateHtmlEntity(agentToolKey = streamEntity.name ?: "")
                                        in AgentToolKey.threeDToolKeys -> AgentGenerate3DEntity(agentToolKey = streamEntity.name ?: "")
                                        in AgentToolKey.imageSearchToolKeys -> AgentVisualIdentityImageSearchEntity(agentToolKey = streamEntity.name!!)
                                        "visual_identity_design_directions" -> AgentVisualIdentityDesignDirectionsEntity(agentToolKey = streamEntity.name)
                                        else -> null
                                    }
                                    // A null result, from an unlisted name or from a common tool
                                    // with an empty name, adds nothing for this event.
                                    if (agentEntity != null) {
                                        // taskError is set before the type checks, so card
                                        // entities and tool-only entities both carry it.
                                        agentEntity.taskError.set(true)
                                        // Error cards open expanded with the expand icon hidden,
                                        // so the error stays visible. Tool-only entities just stop
                                        // loading.
                                        if (agentEntity is IAgentOutputCard) {
                                            agentEntity.apply {
                                                this.agentCardIsLoading.set(false)
                                                this.agentCardIsCanExpand.set(true)
                                                this.agentCardExpand.set(true)
                                                this.cardExpandIconIsShow.set(false)
                                            }
                                        } else if (agentEntity is IAgentOutputOnlyTool) {
                                            // Tool-only entities get no expand flags; only their
                                            // loading flag is switched off.
                                            agentEntity.apply {
                                                this.agentCardIsLoading.set(false)
                                            }
                                        }
                                        // The error card takes the event's position among the
                                        // cards added in the loop, ahead of the pooled cards.
                                        localMessageList.add(agentEntity)
                                    }
                                }
                            }
                        }
                    }
                    // A single image uses its own name as the title; two or more use "IMAGE". For
                    // example, 5 images start collapsed with the icon shown and the title "IMAGE".
                    if (imageList.isNotEmpty()) {
                        // For a single image the title is that image's own name, which is "IMAGE"
                        // when the artifact gave none.
                        val title = if (imageList.size == 1) imageList.first().imageName else "IMAGE"
                        val isOverThree = imageList.size > 3
                        // The pooled image card follows every card added in the event loop, and
                        // its key is the record's tool name or an empty string.
                        localMessageList.add(AgentGenerateImageEntity(agentToolKey = streamEntity.name ?: "").apply {
                            this.agentCardIsCanExpand.set(true)
                            this.agentCardExpand.set(!isOverThree)
                            this.cardExpandIconCanUse.set(isOverThree)
                            // The card is no longer loading once it is rebuilt from history.
                            this.agentCardIsLoading.set(false)
                            this.cardExpandIconIsShow.set(isOverThree)
                            this.imageList.addAll(imageList)
                            this.imageListTitle.set(title)
                        })
                    }
                    // Video cards only enable expansion and keep the other card flags at their
                    // defaults.
                    if (videoList.isNotEmpty()) {
                        // All videos from the record share one card, in event order.
                        localMessageList.add(AgentGenerateVideoEntity(agentToolKey = streamEntity.name ?: "").apply {
                            this.videoList.addAll(videoList)
                            this.agentCardIsCanExpand.set(true)
                        })
                    }
                    // At most one html card per record, built from the last html_generation.
                    if (htmlInfo != null) {
                        // htmlInfo holds the record's last html_generation, with any cover set by
                        // html_generate images that came after it.
                        localMessageList.add(AgentGenerateHtmlEntity(agentToolKey = streamEntity.name ?: "").apply {
                            this.htmlInfo.set(htmlInfo)
                            this.agentCardIsCanExpand.set(true)
                            // HTML cards start expanded.
                            this.agentCardExpand.set(true)
                        })
                    }
                }
            }
        }
    }
    // Only a questions card that ends the whole list becomes selectable. Any later user message,
    // assistant text or terminate leaves every questions card read-only.
    if (localMessageList.isNotEmpty() && localMessageList.last() is AgentQuestionsEntity) {
        (localMessageList.last() as AgentQuestionsEntity).isCanSelect = true
    }
    // The list may be empty, for example when every record has an unknown type or produces
    // nothing.
    return localMessageList
}

/**
 * Returns false for any content, including null, so every rebuilt assistant text has taskError
 * false.
 */
private fun checkFailedText(content: String?): Boolean {
    return false
}
