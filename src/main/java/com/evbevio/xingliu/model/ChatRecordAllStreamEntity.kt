/*
 * Rebuilds the list of messages shown for a stored chat from its history records, turning each
 * record into an input entry, a reply card or tool result cards. Records are read in order. User
 * records become input entries, assistant records become markdown text cards, and tool_use records
 * either map straight to a tool card by name or have their JSON content scanned event by event.
 * Question options wait in a shared list so that the next user record can mark the option it
 * picked. Once all records are read, only a questions card at the very end stays selectable. The
 * images, videos and html page of one record are gathered during its scan and added as single
 * cards afterwards.
 */
package com.evbevio.xingliu.model

import com.evbevio.xingliu.model.agentmessage.AgentMessage
import com.evbevio.xingliu.model.agentmessage.agentoutput.AgentCommonToolEntity
import com.evbevio.xingliu.model.agentmessage.agentoutput.AgentExtractAnythingEntity
import com.evbevio.xingliu.model.agentmessage.agentoutput.AgentGenerate3DEntity
import com.evbevio.xingliu.model.agentmessage.agentoutput.AgentGenerateAudioEntity
import com.evbevio.xingliu.model.agentmessage.agentoutput.AgentGenerateHtmlEntity
import com.evbevio.xingliu.model.agentmessage.agentoutput.AgentGenerateImageEntity
import com.evbevio.xingliu.model.agentmessage.agentoutput.AgentGenerateImageGenerationPromptEntity
import com.evbevio.xingliu.model.agentmessage.agentoutput.AgentGenerateSvgEntity
import com.evbevio.xingliu.model.agentmessage.agentoutput.AgentGenerateVideoEntity
import com.evbevio.xingliu.model.agentmessage.agentoutput.AgentImageAnalyzerEntity
import com.evbevio.xingliu.model.agentmessage.agentoutput.AgentImageInsightEntity
import com.evbevio.xingliu.model.agentmessage.agentoutput.AgentKnowledgeEntity
import com.evbevio.xingliu.model.agentmessage.agentoutput.AgentLoraRecommendationEntity
import com.evbevio.xingliu.model.agentmessage.agentoutput.AgentMakeStoryEntity
import com.evbevio.xingliu.model.agentmessage.agentoutput.AgentNormalTextEntity
import com.evbevio.xingliu.model.agentmessage.agentoutput.AgentOutputBaseEntity
import com.evbevio.xingliu.model.agentmessage.agentoutput.AgentPlanEntity
import com.evbevio.xingliu.model.agentmessage.agentoutput.AgentQuestionsEntity
import com.evbevio.xingliu.model.agentmessage.agentoutput.AgentReplyComplete
import com.evbevio.xingliu.model.agentmessage.agentoutput.AgentSegmentAnythingEntity
import com.evbevio.xingliu.model.agentmessage.agentoutput.AgentTextToSpeechEntity
import com.evbevio.xingliu.model.agentmessage.agentoutput.AgentVideoClipperEntity
import com.evbevio.xingliu.model.agentmessage.agentoutput.AgentVisualIdentityPromptEntity
import com.evbevio.xingliu.model.agentmessage.agentoutput.AgentWebSearchEntity
import com.evbevio.xingliu.model.agentmessage.agentoutput.IAgentOutputCard
import com.evbevio.xingliu.model.agentmessage.agentoutput.IAgentOutputOnlyTool
import com.evbevio.xingliu.model.agentmessage.userinput.ChatStreamInputEntity
import com.evbevio.xingliu.netlib.sse.entity.AgentPlanStage
import com.evbevio.xingliu.netlib.sse.entity.GenerateHtmlStage
import com.evbevio.xingliu.netlib.sse.entity.GenerateSvgImageStage
import com.evbevio.xingliu.netlib.sse.entity.GenerateThreeDStage
import com.evbevio.xingliu.netlib.sse.entity.GeneratorAudioStage
import com.evbevio.xingliu.netlib.sse.entity.GeneratorVideoStage
import com.evbevio.xingliu.netlib.sse.entity.ImageStage
import com.evbevio.xingliu.netlib.sse.entity.LoraRecommendationStage
import com.evbevio.xingliu.netlib.sse.entity.TerminateWithQuestionsStage
import com.evbevio.xingliu.netlib.sse.entity.TerminateWithQuestionsStage.IQuestionUI
import com.evbevio.xingliu.netlib.sse.entity.TextToSpeechStage
import com.evbevio.xingliu.netlib.sse.entity.VideoClipperStage
import com.evbevio.xingliu.netlib.sse.entity.WebSearchStage
import com.evbevio.xingliu.netlib.sse.parser.AgentToolKey
import com.evbevio.xingliu.utils.markdown.MarkdownParser

/**
 * Walks the records once and appends zero or more AgentMessage entries per record to one list, so
 * output order follows record order. Within one tool_use record, cards built while scanning events
 * come before the batched image, video and html cards. Records with a null type, or a type other
 * than user, assistant and tool_use, add nothing. For example, the records user,
 * tool_use(questions), user produce an input entry, a questions card and a second input entry. The
 * option whose nextPrompt equals the second user text is then marked selected.
 */
fun List<ChatRecordAllStreamEntity>.parseToLocalChatStreamEntity(): List<AgentMessage> {
    // 判断回复文本是否为失败信息，目前始终视为正常
    fun String?.checkFailedText(): Boolean {
        // Because this returns false, every assistant card built below gets taskError set to
        // false.
        return false
    }

    // The result list. Cards are appended in the order they are produced and are never reordered;
    // only the canSelect flag of the last entry is changed after the loop.
    val list = ArrayList<AgentMessage>()
    // Holds the question and option rows of the most recent questions event that no user record
    // has answered yet. A questions event fills it, and the next user record reads and clears it.
    // A newer questions event also clears it, so the options of at most one card are pending at a
    // time.
    val qs = ArrayList<IQuestionUI>()
    this.forEach { data ->
        val type = data.type ?: return@forEach
        when (type) {
            "user" -> {
                // The input entry is added before the option matching below, so it sits directly
                // after the questions card it answers.
                list.add(
                    ChatStreamInputEntity(
                        data.text ?: "",
                        data.image_list ?: emptyList()
                    )
                )
                // Questions and options share one list, so rows that are not Options are passed
                // over. Only the first option whose non-empty nextPrompt equals this user text
                // exactly is marked. For example, with options whose nextPrompt is "cat" and
                // "dog", the user text "dog" marks only the second one, and the text "Dog" marks
                // none.
                for (item in qs) {
                    if (item is TerminateWithQuestionsStage.Option) {
                        val option = item
                        if (option.nextPrompt.isNotEmpty() && option.nextPrompt == data.text) {
                            option.isSelected.set(true)
                            break
                        }
                    }
                }
                // Cleared even when nothing matched, so a later user record can never select an
                // option from an earlier questions card.
                qs.clear()
            }

            "assistant" -> {
                // Null or empty reply text adds no card at all.
                if (data.text.isNullOrEmpty()) {
                    return@forEach
                } else {
                    val isFailed = data.text.checkFailedText()
                    list.add(
                        AgentNormalTextEntity(null).apply {
                            // The reply is stored already parsed from markdown in
                            // typewriterContent, not kept as raw text.
                            typewriterContent.set(MarkdownParser.parse(data.text))
                            taskError.set(isFailed)
                        }
                    )
                }
            }

            "tool_use" -> {
                // These tool names, the terminate marker and the common tool keys get their card
                // from the name alone; their content field is never read.
                if (data.name == "segment_anything") {
                    list.add(AgentSegmentAnythingEntity(null))
                    return@forEach
                } else if (data.name == "extract_anything") {
                    list.add(AgentExtractAnythingEntity(null))
                    return@forEach
                } else if (data.name == "visual_identity_prompt") {
                    list.add(AgentVisualIdentityPromptEntity(null))
                    return@forEach
                } else if (data.name == "generate_image_generation_prompt") {
                    list.add(AgentGenerateImageGenerationPromptEntity(null))
                    return@forEach
                } else if (data.name == "terminate") {
                    // When several terminate records follow one another with nothing between them,
                    // this check keeps two completion markers from sitting back to back.
                    val lastEntity = list.lastOrNull()
                    if (lastEntity !is AgentReplyComplete) {
                        list.add(AgentReplyComplete())
                    }
                    return@forEach
                } else if (AgentToolKey.commonToolKeys.contains(data.name)) {
                    // The common tool card carries only the converted tool key and no result data.
                    list.add(AgentCommonToolEntity(null, toolKey = AgentToolKey.covertToolKey(data.name!!)))
                    return@forEach
                }

                // Every tool_use record not handled above goes through event parsing. Any
                // exception ends parsing of this record, for example content that is not a JSON
                // array, a JSON null read with asString, or get(0) on an empty artifact array.
                // Cards already appended to list stay, but the pending images, videos and html
                // page of the record are dropped.
                try {
                    // Null content, or an empty array, adds nothing for this record.
                    val dataArray = data.content?.asJsonArray
                    //第一步解析content events
                    if (dataArray != null && dataArray.size() > 0) {
                        // The images and videos from all events of this record collect here, and
                        // each becomes one card after the loop.
                        val imageItems = mutableListOf<ImageStage.ImageInfo>()
                        val videoItems = mutableListOf<GeneratorVideoStage.GeneratorVideoInfo>()
                        // Each html_generation event replaces this value, so only the last one in
                        // the record survives. html_generate images that come after it set its
                        // cover fields.
                        var htmlInfo: GenerateHtmlStage.HtmlInfo? = null
                        for (index in 0 until dataArray.size()) {
                            val item = dataArray[index].asJsonObject
                            // Events without event_type are skipped. Event types not listed below
                            // fall through the when and add nothing.
                            val eventTypeStr = item["event_type"]?.asString ?: continue
                            when (eventTypeStr) {
                                "image_generation" -> {
                                    // Both lookups use safe calls, so a missing event_data or
                                    // artifact leaves this event with no images and does not
                                    // throw.
                                    val eventData = item.getAsJsonObject("event_data")
                                    val artifact = eventData?.getAsJsonArray("artifact")
                                    // Every artifact with a non-empty image_url yields one image,
                                    // so a single event can add several.
                                    if (artifact != null && artifact.size() > 0) {
                                        for (index2 in 0 until artifact.size()) {
                                            val obj = artifact[index2].asJsonObject
                                            val source = obj?.get("source")?.asString
                                            val imageUrl = obj?.get("image_url")?.asString
                                            // A missing or JSON-null image_name becomes "IMAGE".
                                            // The explicit isJsonNull test matters because Gson's
                                            // asString throws on JsonNull.
                                            val imageName = if (obj?.get("image_name")?.isJsonNull == true)
                                                "IMAGE" else obj?.get("image_name")?.asString
                                                ?: "IMAGE"
                                            val widthElement = obj?.get("width")
                                            val heightElement = obj?.get("height")
                                            // A missing or null width or height falls back to 0
                                            // and does not throw; an artifact with only image_url
                                            // gives a 0 x 0 image.
                                            val imageWidth =
                                                if (widthElement == null || widthElement.isJsonNull
                                                ) 0 else widthElement.asInt
                                            val imageHeight =
                                                if (heightElement == null || heightElement.isJsonNull
                                                ) 0 else heightElement.asInt
                                            if (!imageUrl.isNullOrEmpty()) {
                                                // An image whose source is html_generate is used as
                                                // the html page cover. It sets the cover fields only
                                                // if an html_generation event came earlier in this
                                                // array. Otherwise htmlInfo is still null and the
                                                // cover is dropped without any card.
                                                if (source == "html_generate") {
                                                    // 处理 html 封面时,设置 html.coverUrl，不生成图片item
                                                    htmlInfo?.apply {
                                                        coverUrl = imageUrl
                                                        coverWidth = imageWidth
                                                        coverHeight = imageHeight
                                                    }
                                                } else {
                                                    // 处理 image生成结果
                                                    imageItems.add(
                                                        ImageStage.ImageInfo(
                                                            imageUrl = imageUrl,
                                                            imageName = imageName,
                                                            imageWidth = imageWidth,
                                                            imageHeight = imageHeight
                                                        )
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }

                                "video_generation" -> {
                                    // Only the first artifact is read, so each video_generation
                                    // event adds exactly one video to the batch. Missing fields
                                    // become empty strings and zero sizes, while videoId may stay
                                    // null.
                                    val obj = item.getAsJsonObject("event_data")
                                        ?.getAsJsonArray("artifact")?.get(0)?.asJsonObject
                                    // Gson's asString throws on JSON null, so these defaults cover
                                    // only fields that are absent altogether.
                                    val videoUrl = obj?.get("video_url")?.asString ?: ""
                                    val videoCover = obj?.get("cover_url")?.asString ?: ""
                                    val videoWidth = obj?.get("width")?.asInt ?: 0
                                    val videoHeight = obj?.get("height")?.asInt ?: 0
                                    val videoName = obj?.get("video_name")?.asString ?: ""
                                    val videoId = obj?.get("video_id")?.asString
                                    val promptText = obj?.get("prompt_text")?.asString ?: ""
                                    videoItems.add(
                                        GeneratorVideoStage.GeneratorVideoInfo(
                                            videoUrl = videoUrl,
                                            videoCover = videoCover,
                                            videoWidth = videoWidth,
                                            videoHeight = videoHeight,
                                            videoName = videoName,
                                            videoId = videoId,
                                            promptText = promptText
                                        )
                                    )
                                }

                                "html_generation" -> {
                                    // Keeps the page URL and title from the first artifact; the
                                    // card itself is created after the loop.
                                    val obj = item.getAsJsonObject("event_data")
                                        ?.getAsJsonArray("artifact")?.get(0)?.asJsonObject
                                    val htmlUrl = obj?.get("html_url")?.asString ?: ""
                                    val htmlTitle = obj?.get("title")?.asString ?: ""
                                    htmlInfo = GenerateHtmlStage.HtmlInfo(
                                        htmlUrl = htmlUrl,
                                        htmlTitle = htmlTitle
                                    )
                                }

                                "video_clipping" -> {
                                    // Each clipping event gets its own expandable card at once.
                                    // This differs from generated videos, which are batched.
                                    val obj = item.getAsJsonObject("event_data")
                                        ?.getAsJsonArray("artifact")?.get(0)?.asJsonObject
                                    val videoName = obj?.get("video_name")?.asString ?: ""
                                    val videoUrl = obj?.get("video_url")?.asString ?: ""
                                    val videoWidth = obj?.get("width")?.asInt ?: 0
                                    val videoHeight = obj?.get("height")?.asInt ?: 0
                                    val videoCover = obj?.get("cover_url")?.asString ?: ""
                                    // The duration is read as a Double and defaults to 0.0 when
                                    // absent.
                                    val videoDuration = obj?.get("duration")?.asDouble ?: 0.0
                                    val info =
                                        VideoClipperStage.ClipperVideoInfo(
                                            videoName = videoName,
                                            videoUrl = videoUrl,
                                            videoWidth = videoWidth,
                                            videoHeight = videoHeight,
                                            videoCover = videoCover,
                                            videoDuration = videoDuration,
                                        )
                                    list.add(
                                        AgentVideoClipperEntity(null).apply {
                                            videoClipperInfo.set(info)
                                            agentCardIsCanExpand.set(true)
                                        }
                                    )
                                }

                                "image_svg_generation" -> {
                                    // 第二个 artifact 结果才是 svg 图片
                                    val artifactObj = item.getAsJsonObject("event_data")
                                        ?.getAsJsonArray("artifact")
                                    // With fewer than two artifacts this is null, and both URLs
                                    // become empty strings, yet the svg card is still added.
                                    val svgImageArtifact =
                                        artifactObj?.takeIf { it.size() > 1 }?.get(1)?.asJsonObject
                                    val refUrl = svgImageArtifact?.get("ref_image_url")?.asString
                                        ?: ""
                                    val svgUrl = svgImageArtifact?.get("svg_url")?.asString ?: ""
                                    val svgInfo = GenerateSvgImageStage.SvgImageInfo(
                                        refImageUrl = refUrl, svgUrl = svgUrl
                                    )
                                    list.add(
                                        AgentGenerateSvgEntity(null).apply {
                                            // this. is needed here because the local svgInfo would
                                            // otherwise shadow the card's property of the same
                                            // name.
                                            this.svgInfo.set(svgInfo)
                                            this.agentCardIsCanExpand.set(true)
                                        }
                                    )
                                }

                                "text_to_speech" -> {
                                    val obj = item.getAsJsonObject("event_data")
                                        ?.getAsJsonArray("artifact")?.get(0)?.asJsonObject
                                    val audioUrl = obj?.get("audio_url")?.asString ?: ""
                                    // The title of a speech card comes from prompt_text, not from
                                    // a title field.
                                    val audioTitle = obj?.get("prompt_text")?.asString ?: ""
                                    val info = TextToSpeechStage.SpeechInfo(
                                        audioUrl = audioUrl, audioTitle = audioTitle
                                    )
                                    list.add(
                                        AgentTextToSpeechEntity(null).apply {
                                            audioInfo.set(info)
                                            agentCardIsCanExpand.set(true)
                                        }
                                    )
                                }

                                "audio_generation" -> {
                                    val obj = item.getAsJsonObject("event_data")
                                        ?.getAsJsonArray("artifact")?.get(0)?.asJsonObject
                                    // Only audio_url is guarded against JSON null. A JSON null in
                                    // any other field here throws and ends parsing of the record.
                                    val audioUrl = obj?.get("audio_url")
                                        ?.takeIf { !it.isJsonNull }?.asString ?: ""
                                    val imageCoverUrl = obj?.get("cover_url")?.asString ?: ""
                                    val imageLargeCoverUrl = obj?.get("large_cover_url")?.asString
                                        ?: ""
                                    val speechTitle = obj?.get("title")?.asString ?: ""
                                    val duration = obj?.get("duration")?.asDouble ?: 0.0
                                    val promptText = obj?.get("prompt_text")?.asString ?: ""
                                    val info = GeneratorAudioStage.GenerationAudioInfo(
                                        audioUrl = audioUrl,
                                        imageCoverUrl = imageCoverUrl,
                                        imageLargeCoverUrl = imageLargeCoverUrl,
                                        speechTitle = speechTitle,
                                        duration = duration,
                                        promptText = promptText,
                                    )
                                    list.add(AgentGenerateAudioEntity(null).apply {
                                        audioInfo.set(info)
                                        agentCardIsCanExpand.set(true)
                                    })
                                }

                                "three_d_model_generated" -> {
                                    // The 3D card is added both expandable and already expanded,
                                    // unlike most cards rebuilt from history.
                                    val artifactInfo =
                                        item.getAsJsonObject("event_data")?.getAsJsonArray("artifact")
                                            ?.get(0)?.asJsonObject
                                    val fileName =
                                        artifactInfo?.get("file_name")?.asString ?: ""
                                    val pbrModelUrl =
                                        artifactInfo?.get("pbr_model_url")?.asString
                                            ?: ""
                                    val previewImageUrl =
                                        artifactInfo?.get("preview_image_url")?.asString
                                            ?: ""
                                    val info = GenerateThreeDStage.ThreeDInto(
                                        fileName = fileName,
                                        pbrModelUrl = pbrModelUrl,
                                        previewImageUrl = previewImageUrl
                                    )

                                    list.add(AgentGenerate3DEntity().apply {
                                        threeDInfo.set(info)
                                        agentCardIsCanExpand.set(true)
                                        agentCardExpand.set(true)
                                    })
                                }

                                "questions" -> {
                                    // A new question set replaces any options still pending from
                                    // an earlier one.
                                    qs.clear()
                                    val eventData = item.getAsJsonObject("event_data")
                                    val artifact = eventData?.getAsJsonArray("artifact")?.asJsonArray
                                    val questions = ArrayList<TerminateWithQuestionsStage.Question>()
                                    // A missing artifact gives zero questions. Each artifact item
                                    // becomes a Question named by its question field, and a null
                                    // or missing options field gives it an empty option list.
                                    for (index in 0 until (artifact?.size() ?: 0)) {
                                        val question = TerminateWithQuestionsStage.Question()
                                        val artifactInfo = artifact?.get(index)?.asJsonObject
                                        question.name = artifactInfo?.get("question")?.asString ?: ""
                                        val options =
                                            artifactInfo?.get("options")
                                                ?.takeIf { !it.isJsonNull }?.asJsonArray
                                        val optionList =
                                            ArrayList<TerminateWithQuestionsStage.Option>()
                                        for (index2 in 0 until (options?.size() ?: 0)) {
                                            // Option fields default to empty strings. An option
                                            // with an empty nextPrompt can never be matched by a
                                            // user record.
                                            val option = options?.get(index2)?.asJsonObject
                                            val optionType = option?.get("type")?.asString ?: ""
                                            val optionTitle = option?.get("content")?.asString ?: ""
                                            val nextPrompt =
                                                option?.get("next_prompt")?.asString ?: ""
                                            optionList.add(
                                                TerminateWithQuestionsStage.Option(
                                                    type = optionType,
                                                    nextPrompt = nextPrompt,
                                                    title = optionTitle
                                                )
                                            )
                                        }
                                        question.options = optionList
                                        questions.add(question)
                                    }
                                    // Flattens the questions into display rows, each question
                                    // followed by its options. For example, Q1 with two options
                                    // and Q2 with one gives Q1, O1a, O1b, Q2, O2a, five rows in
                                    // all.
                                    val render = ArrayList<IQuestionUI>()
                                    for (q in questions) {
                                        render.add(q)
                                        q.options?.let { render.addAll(it) }
                                    }
                                    // Every questions card starts non-selectable. Only the one
                                    // that ends the whole list is switched back after the loop.
                                    list.add(AgentQuestionsEntity(null).apply {
                                        canSelect = false
                                        agentCardIsCanExpand.set(true)
                                        questionUIList.addAll(render)
                                    })
                                    // The same row objects are shared with the card, so marking
                                    // isSelected from a later user record changes what this card
                                    // shows.
                                    qs.addAll(render)
                                }

                                "execution_plan" -> {
                                    val artifact =
                                        item.getAsJsonObject("event_data")
                                            ?.getAsJsonArray("artifact")
                                    val stepsInfo =
                                        artifact?.get(0)?.asJsonObject?.get("steps")?.asJsonArray
                                    // A plan card is added only when the first artifact has a
                                    // non-empty steps array.
                                    if (stepsInfo != null && stepsInfo.size() > 0) {
                                        list.add(AgentPlanEntity(null).apply {
                                            agentCardIsCanExpand.set(true)
                                            cardExpandIconCanUse.set(true)

                                            val planI = ArrayList<AgentPlanEntity.PlanInfo>()
                                            for (index2 in 0 until stepsInfo.size()) {
                                                val stepObj = stepsInfo[index2].asJsonObject
                                                // A missing tool or description becomes an empty
                                                // string, and an empty tool name is still passed to
                                                // covertToolKey.
                                                val stepTool = stepObj["tool"]?.asString ?: ""
                                                val stepDescription =
                                                    stepObj["description"]?.asString ?: ""
                                                val toolKey = AgentToolKey.covertToolKey(stepTool)
                                                // The first two Step arguments are left as empty
                                                // strings. Each step carries its tool name, its
                                                // description and the key converted from that name.
                                                val info = AgentPlanEntity.PlanInfo(
                                                    AgentPlanStage.Step(
                                                        "",
                                                        "",
                                                        stepTool,
                                                        stepDescription,
                                                        toolKey
                                                    )
                                                )
                                                // Every rebuilt step has complete() called on it
                                                // before it is listed.
                                                info.complete()
                                                planI.add(info)
                                            }
                                            this.planList = planI
                                        })
                                    }
                                }

                                "domain_guidance" -> {
                                    val content =
                                        item.getAsJsonObject("event_data")
                                            ?.getAsJsonArray("artifact")?.get(0)?.asJsonObject
                                            ?.get("suggestion")?.asString
                                    // A missing or empty suggestion adds no knowledge card.
                                    if (!content.isNullOrEmpty()) {
                                        list.add(AgentKnowledgeEntity(null).apply {
                                            markdownContent.set(
                                                MarkdownParser.parse(
                                                    content
                                                )
                                            )
                                            agentCardIsCanExpand.set(true)
                                            cardExpandIconCanUse.set(true)
                                        })
                                    }
                                }

                                "make_story" -> {
                                    // The make_story artifact is read as a list of pairs, and
                                    // element [1] of each pair is the text. For example,
                                    // [["x","Once "],["y","upon"]] gives "Once upon". A pair with
                                    // only one element adds nothing.
                                    val content =
                                        item.getAsJsonObject("event_data")
                                            ?.getAsJsonArray("artifact")

                                    val contentBuilder = StringBuilder()

                                    if (content != null && content.size() > 0) {
                                        for (index2 in 0 until content.size()) {
                                            val childText =
                                                content[index2]?.asJsonArray?.let { childContent ->
                                                    if (childContent.size() > 1) {
                                                        childContent[1].asString
                                                    } else {
                                                        ""
                                                    }
                                                } ?: ""

                                            contentBuilder.append(childText)
                                        }
                                    }
                                    // The story card is added even when the artifact was missing
                                    // or empty; its parsed content is then empty.
                                    list.add(AgentMakeStoryEntity(null).apply {
                                        markdownContent.set(
                                            MarkdownParser.parse(
                                                contentBuilder.toString()
                                            )
                                        )
                                        agentCardIsCanExpand.set(true)
                                        cardExpandIconCanUse.set(true)
                                    })
                                }

                                "image_analyzer" -> {
                                    val content =
                                        item.getAsJsonObject("event_data")
                                            ?.getAsJsonArray("artifact")
                                            ?.get(0)?.asJsonObject
                                            ?.get("description")?.asString
                                    // A missing or empty description adds no analyzer card.
                                    if (!content.isNullOrEmpty()) {
                                        list.add(
                                            AgentImageAnalyzerEntity(null).apply {
                                                markdownContent.set(
                                                    MarkdownParser.parse(
                                                        content
                                                    )
                                                )
                                                agentCardIsCanExpand.set(true)
                                                cardExpandIconCanUse.set(true)
                                            }
                                        )
                                    }
                                }

                                "web_search" -> {
                                    val asJsonObject = item.getAsJsonObject("event_data")
                                        ?.getAsJsonArray("artifact")?.get(0)?.asJsonObject
                                    // Nothing is added without a first artifact object. Otherwise
                                    // the card is added even when summary is missing, and its
                                    // content is then empty.
                                    if (asJsonObject != null) {
                                        val content =
                                            asJsonObject.get("summary")?.asString ?: ""
                                        val linkList = ArrayList<WebSearchStage.LinkInfo>()
                                        val references =
                                            asJsonObject.get("references")?.asJsonArray
                                        if (references != null && references.size() > 0) {
                                            for (index2 in 0 until references.size()) {
                                                val link = references[index2].asJsonObject
                                                // A missing title or link becomes an empty string,
                                                // so every reference still produces a link entry.
                                                val title = link["title"]?.asString
                                                val url = link["link"]?.asString
                                                linkList.add(
                                                    WebSearchStage.LinkInfo(
                                                        linkTitle = title ?: "",
                                                        linkUrl = url ?: ""
                                                    )
                                                )
                                            }
                                        }
                                        list.add(AgentWebSearchEntity(null).apply {
                                            markdownContent.set(
                                                MarkdownParser.parse(
                                                    content
                                                )
                                            )
                                            links.addAll(linkList)
                                            agentCardIsCanExpand.set(true)
                                            cardExpandIconCanUse.set(true)
                                        })
                                    }
                                }

                                "image_insight" -> {
                                    val asJsonObject = item.getAsJsonObject("event_data")
                                        ?.getAsJsonArray("artifact")?.get(0)?.asJsonObject
                                    // Insight images carry no sizes, so width and height are set
                                    // to 0. Images without a URL are skipped, and the card appears
                                    // only when at least one image has one.
                                    val imageList = ArrayList<ImageStage.ImageInfo>()
                                    val imagesInfo = asJsonObject?.getAsJsonArray("images")
                                    if (imagesInfo != null && imagesInfo.size() > 0) {
                                        for (index2 in 0 until imagesInfo.size()) {
                                            val imageObj = imagesInfo[index2].asJsonObject
                                            val imageUrl = imageObj["image_url"]?.asString
                                            val imageName = imageObj["image_name"]?.asString
                                                ?: "IMAGE"
                                            if (!imageUrl.isNullOrEmpty()) {
                                                imageList.add(
                                                    ImageStage.ImageInfo(
                                                        imageUrl = imageUrl,
                                                        imageName = imageName,
                                                        imageWidth = 0,
                                                        imageHeight = 0
                                                    )
                                                )
                                            }
                                        }
                                    }
                                    if (imageList.isNotEmpty()) {
                                        // More than three images start collapsed with the expand
                                        // icon shown; three or fewer start expanded with the icon
                                        // hidden. For example, 4 images give expanded false with
                                        // the icon shown, and 2 give expanded true with the icon
                                        // hidden.
                                        val needExpand = imageList.size > 3
                                        list.add(
                                            AgentImageInsightEntity(null).apply {
                                                agentCardIsCanExpand.set(true)
                                                agentCardExpand.set(!needExpand)
                                                cardExpandIconCanUse.set(needExpand)
                                                agentCardIsLoading.set(false)
                                                cardExpandIconIsShow.set(needExpand)
                                                // this.imageList is the card's list; plain imageList
                                                // would mean the local list built above.
                                                this.imageList.addAll(imageList)
                                            }
                                        )
                                    }
                                }

                                "lora_recommendation" -> {
                                    val artifactList =
                                        item.getAsJsonObject("event_data")
                                            ?.getAsJsonArray("artifact")
                                    val loraList = ArrayList<LoraRecommendationStage.LoraInfo>()
                                    if (artifactList != null) {
                                        // Every artifact item yields an entry, even one without
                                        // modelId, which then becomes an empty string.
                                        for (index2 in 0 until artifactList.size()) {
                                            val artifactObj =
                                                artifactList[index2]?.asJsonObject
                                            val modelId =
                                                artifactObj?.get("modelId")?.asString ?: ""
                                            loraList.add(LoraRecommendationStage.LoraInfo(modelId = modelId))
                                        }
                                    }
                                    // The recommendation card is shown expanded with its expand
                                    // icon hidden, and only when at least one artifact item was
                                    // read.
                                    if (loraList.isNotEmpty()) {
                                        list.add(AgentLoraRecommendationEntity(null).apply {
                                            agentCardIsCanExpand.set(true)
                                            agentCardExpand.set(true)
                                            cardExpandIconCanUse.set(true)
                                            agentCardIsLoading.set(false)
                                            cardExpandIconIsShow.set(false)
                                            loraInfoList.addAll(loraList)
                                        })
                                    }
                                }

                                "error" -> {
                                    // 根据工具名生成对应的失败卡片
                                    val name = data.name
                                    // An error event builds an empty, failed card of the kind that
                                    // matches the record's tool name. The when takes the first
                                    // branch whose test holds, so a name found in a key set listed
                                    // earlier wins over later name tests. A name that matches
                                    // nothing, including a null name, adds no card.
                                    val errorEntity: AgentOutputBaseEntity? = when {
                                        AgentToolKey.generatorImageToolKeys.contains(name) -> AgentGenerateImageEntity()
                                        name == "image_analyzer" -> AgentImageAnalyzerEntity()
                                        name == "task_domain_guidance" -> AgentKnowledgeEntity()
                                        name == "make_story_all_at_once" -> AgentMakeStoryEntity()
                                        name == "web_search" -> AgentWebSearchEntity()
                                        name == "make_plan" -> AgentPlanEntity()
                                        name == "image_insight" -> AgentImageInsightEntity()
                                        name == "lora_recommendation" -> AgentLoraRecommendationEntity()
                                        AgentToolKey.commonToolKeys.contains(name)
                                                || name == "extract_anything"
                                                || name == "segment_anything"
                                                || name == "visual_identity_prompt"
                                                || name == "generate_image_generation_prompt" -> {
                                            // Keeps a null or empty name from reaching
                                            // covertToolKey.
                                            if (!name.isNullOrEmpty()) {
                                                AgentCommonToolEntity(toolKey = AgentToolKey.covertToolKey(name))
                                            } else {
                                                null
                                            }
                                        }
                                        name == "terminate_with_questions" -> AgentQuestionsEntity()
                                        AgentToolKey.generatorVideoToolKeys.contains(name) -> AgentGenerateVideoEntity()
                                        AgentToolKey.videoClipperToolKeys.contains(name) -> AgentVideoClipperEntity()
                                        AgentToolKey.generatorAudioToolKeys.contains(name) -> AgentGenerateAudioEntity()
                                        name == "text_to_speech" -> AgentTextToSpeechEntity()
                                        name == "Navo_image_generate_svg" -> AgentGenerateSvgEntity()
                                        name == "html_generate" -> AgentGenerateHtmlEntity()
                                        AgentToolKey.threeDToolKeys.contains(name) -> AgentGenerate3DEntity()
                                        else -> null
                                    }
                                    // Both kinds of entity get taskError. Card-style entities are
                                    // shown expanded with no expand icon so the failure is
                                    // visible, while tool-only entities just stop loading.
                                    if (errorEntity != null) {
                                        errorEntity.taskError.set(true)
                                        if (errorEntity is IAgentOutputCard) {
                                            errorEntity.agentCardIsLoading.set(false)
                                            errorEntity.agentCardIsCanExpand.set(true)
                                            errorEntity.agentCardExpand.set(true)
                                            errorEntity.cardExpandIconIsShow.set(false)
                                        } else if (errorEntity is IAgentOutputOnlyTool) {
                                            errorEntity.agentCardIsLoading.set(false)
                                        }
                                        list.add(errorEntity)
                                    }
                                }
                            }
                        }

                        // 最后处理图片和视频
                        if (imageItems.isNotEmpty()) {
                            // All images of the record share one card. A single image gives the
                            // card its own name, and several images give the title "IMAGE"; for
                            // example, images named A and B give IMAGE. Expansion follows the same
                            // more-than-three rule as image insight.
                            val title =
                                if (imageItems.size == 1) imageItems.first().imageName else "IMAGE"
                            val needExpand = imageItems.size > 3
                            list.add(
                                AgentGenerateImageEntity(null).apply {
                                    agentCardIsCanExpand.set(true)
                                    agentCardExpand.set(!needExpand)
                                    cardExpandIconCanUse.set(needExpand)
                                    agentCardIsLoading.set(false)
                                    cardExpandIconIsShow.set(needExpand)
                                    imageList.addAll(imageItems)
                                    imageListTitle.set(title)
                                }
                            )
                        }

                        // 处理视频
                        if (videoItems.isNotEmpty()) {
                            // All generated videos of the record go into one expandable card,
                            // placed after the image card.
                            list.add(
                                AgentGenerateVideoEntity(null).apply {
                                    videoList.addAll(videoItems)
                                    agentCardIsCanExpand.set(true)
                                }
                            )
                        }

                        // 处理 html
                        htmlInfo?.let { htmlInfo ->
                            list.add(
                                AgentGenerateHtmlEntity(null).apply {
                                    // this.htmlInfo is the card's property, while plain htmlInfo
                                    // is the lambda parameter. The card gets the last
                                    // html_generation info, with any cover set by an html_generate
                                    // image that came after it, and is shown expanded.
                                    this.htmlInfo.set(htmlInfo)
                                    agentCardIsCanExpand.set(true)
                                    agentCardExpand.set(true)
                                }
                            )
                        }
                    }
                } catch (e: Throwable) {
                    // 解析失败时忽略该条记录
                }
            }
        }

    }
    // Only a questions card that is the very last message stays answerable. One followed by
    // anything else, such as the user's reply, stays read-only.
    if (list.isNotEmpty() && (list.last() is AgentQuestionsEntity)) {
        (list.last() as AgentQuestionsEntity).canSelect = true
    }
    // The records are only read, never changed, and the built list is returned.
    return list
}
