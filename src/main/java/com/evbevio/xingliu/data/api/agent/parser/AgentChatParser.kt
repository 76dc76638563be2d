/*
 * Turns the agent's server-sent event stream into AgentChatMessageType updates, one parse call per
 * line. Per-action state lives in the parser instance. message_start resets the block map and the
 * tool counter, and each content_block_start registers a ContentBlock under its stream index.
 * Deltas look the block up by that index, and content_block_stop removes it. Tool results are
 * decoded by parseToolEvent into typed stages; an execution-plan result records its steps so that
 * later tool calls can report plan-step start, completion or error. Lines must arrive in stream
 * order, because every delta and stop depends on the start that registered its block.
 */
package com.evbevio.xingliu.data.api.agent.parser

import android.text.SpannedString
import com.evbevio.xingliu.data.api.agent.entity.AgentChatMessageType
import com.evbevio.xingliu.data.api.agent.entity.AgentPlanStage
import com.evbevio.xingliu.data.api.agent.entity.CommonStage
import com.evbevio.xingliu.data.api.agent.entity.ExtractAnythingStage
import com.evbevio.xingliu.data.api.agent.entity.GenerateHtmlStage
import com.evbevio.xingliu.data.api.agent.entity.GenerateImageGenerationPromptStage
import com.evbevio.xingliu.data.api.agent.entity.GenerateSvgImageStage
import com.evbevio.xingliu.data.api.agent.entity.GenerateThreeDStage
import com.evbevio.xingliu.data.api.agent.entity.GeneratorAudioStage
import com.evbevio.xingliu.data.api.agent.entity.GeneratorVideoStage
import com.evbevio.xingliu.data.api.agent.entity.ImageAnalyzerStage
import com.evbevio.xingliu.data.api.agent.entity.ImageInsightStage
import com.evbevio.xingliu.data.api.agent.entity.ImageStage
import com.evbevio.xingliu.data.api.agent.entity.KnowledgeStage
import com.evbevio.xingliu.data.api.agent.entity.LoraRecommendationStage
import com.evbevio.xingliu.data.api.agent.entity.MakeStoryStage
import com.evbevio.xingliu.data.api.agent.entity.SegmentAnythingStage
import com.evbevio.xingliu.data.api.agent.entity.TaskErrorInfo
import com.evbevio.xingliu.data.api.agent.entity.TerminateWithQuestionsStage
import com.evbevio.xingliu.data.api.agent.entity.TextStage
import com.evbevio.xingliu.data.api.agent.entity.TextToSpeechStage
import com.evbevio.xingliu.data.api.agent.entity.VideoClipperStage
import com.evbevio.xingliu.data.api.agent.entity.VisualIdentityDesignDirectionsStage
import com.evbevio.xingliu.data.api.agent.entity.VisualIdentityDesignGuidanceStage
import com.evbevio.xingliu.data.api.agent.entity.VisualIdentityImageSearchStage
import com.evbevio.xingliu.data.api.agent.entity.VisualIdentityPromptStage
import com.evbevio.xingliu.data.api.agent.entity.WebSearchStage
import com.evbevio.xingliu.data.api.agent.interceptor.AgentChatTrackInterceptor
import com.evbevio.xingliu.data.api.agent.parser.basic.ISSEParser
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.tool.UrlOperationUtil.getUrlFromMarkedUrls
import com.evbevio.xingliu.tool.markdown.MarkdownParser
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * Parses the agent chat stream. Each line is `data:<json>` with a `type`:
 * - `message_start` {action_id, thread_id}: a new action; ThreadStart and StartOutput.
 * - `content_block_start` {index, content_block}: a text block ({type:"text", id}) or a tool call
 *   ({type:"tool_use", id, name, input:{step_id?, plan_id?, tool?}}); the tool's Start stage.
 * - `content_block_delta` {index, delta}: `text_delta` {text} appends to the text block;
 *   `tool_event` {event_type, event_data:{artifact}} is a tool result, with the same artifact shapes
 *   the chat history stores (see parseToLocalChatStreamEntity).
 * - `content_block_stop` {index}: the text is complete, or the tool call has ended.
 * - `message_stop` {action_id}: the action is complete; realComplete() is true from then on.
 * Other types are ignored. The task id of every message is the id of its content block.
 */
class AgentChatParser : ISSEParser<AgentChatMessageType, AgentChatTrackInterceptor> {

    companion object {
        private const val DATA_PREFIX = "data:"

        /**
         * Typewriter output: the text grows by this many characters per message, one message every
         * TYPEWRITER_DELAY ms.
         */
        private const val TYPEWRITER_STEP = 2
        private const val TYPEWRITER_DELAY = 30L
    }

    /**
     * One content block of the current action, kept from its start to its stop.
     */
    private class ContentBlock(
        val type: String,
        val id: String,
        val name: String,
        val toolIndex: Int,
        val planStep: AgentPlanStage.Step?,
        val planId: String?,
    ) {
        /**
         * Collects every text_delta of a text block. Each new message re-renders the whole text as
         * markdown, and whether it is empty at stop decides between Drop and Complete.
         */
        val text = StringBuilder()
        /**
         * Set only by an ERROR tool event. At content_block_stop it skips the success tracking,
         * the tool's Complete message and the plan-step completion.
         */
        var isFailed = false
        /**
         * Set by an HTML_GENERATION event, then copied with a cover URL and size when an
         * html-generate image arrives. While it is null, such an image is dropped.
         */
        var htmlInfo: GenerateHtmlStage.HtmlInfo? = null
    }

    /**
     * Set by message_start and passed to every tracking call. message_stop falls back to it when
     * its own action_id is empty.
     */
    private var actionId = ""
    /**
     * Becomes true only at message_stop, and returns to false at message_start or clear().
     */
    private var isComplete = false
    /**
     * Counts the tool calls of the current action. Because it is pre-incremented, the first call
     * gets 1; the tracking calls use it to tell calls apart.
     */
    private var toolIndex = 0
    /**
     * Keyed by the stream's content-block index, which names a block only between its start and
     * its stop. A later start that reuses an index replaces the entry.
     */
    private val contentBlocks = mutableMapOf<Int, ContentBlock>()

    // Steps of the execution plans of this action by step id, so a step's tool call carries its plan step
    private val planSteps = mutableMapOf<String, AgentPlanStage.Step>()

    override fun getActionId(): String = actionId

    /**
     * Returns the parser to its initial state, including the plan steps that message_start keeps.
     */
    override fun clear() {
        actionId = ""
        isComplete = false
        toolIndex = 0
        contentBlocks.clear()
        planSteps.clear()
    }

    /**
     * True once message_stop has been seen since the last message_start or clear().
     */
    override fun realComplete(): Boolean = isComplete

    /**
     * Handles one stream line. Every message goes through the suspending callback, so each one is
     * awaited before the next is built. The callback's second argument is TYPEWRITER_DELAY for
     * typewriter chunks and 0 otherwise.
     */
    override suspend fun parse(
        line: String,
        isTypewriter: Boolean,
        trackInterceptor: AgentChatTrackInterceptor?,
        callback: suspend (data: AgentChatMessageType, index: Long) -> Unit
    ) {
        // event: and id: lines carry nothing the parser needs.
        if (!line.startsWith(DATA_PREFIX)) return
        // Malformed JSON makes parseString throw, and a value that is not an object makes
        // asJsonObject throw. Neither exception is caught here, so it reaches the caller.
        val data = JsonParser.parseString(line.substring(DATA_PREFIX.length)).asJsonObject
        // A missing type reads as "" and, like any unknown type, matches no branch, so the line is
        // ignored.
        when (data.string("type")) {
            "message_start" -> {
                // Per-action state is reset before the new action is announced. Blocks left open
                // by the previous action can no longer be found by later deltas or stops.
                actionId = data.string("action_id")
                isComplete = false
                toolIndex = 0
                // planSteps is not reset here, so steps recorded by an earlier action stay
                // available until clear().
                contentBlocks.clear()
                trackInterceptor?.actionStart(actionId)
                // ThreadStart always goes out before StartOutput, and both carry the new action
                // id.
                callback(AgentChatMessageType.ThreadStart(actionId, data.string("thread_id")), 0)
                callback(AgentChatMessageType.StartOutput(actionId), 0)
            }

            "content_block_start" -> {
                // A start without a content_block object is ignored, so the later deltas and stop
                // for that index find no block and are ignored too.
                val contentBlock = data.obj("content_block") ?: return
                val index = data.int("index")
                // Any block type other than "text" is handled as a tool call.
                if (contentBlock.string("type") == "text") {
                    contentBlocks[index] = ContentBlock("text", contentBlock.string("id"), "", 0, null, null)
                    callback(AgentChatMessageType.Text(contentBlock.string("id"), TextStage.Start(SpannedString(""))), 0)
                } else {
                    val input = contentBlock.obj("input")
                    // An empty plan_id counts as absent, so plan messages fall back to the step's
                    // own taskId.
                    val planId = input?.string("plan_id")?.takeIf { it.isNotEmpty() }
                    val name = contentBlock.string("name")
                    val stepId = input?.string("step_id")
                    // A step id found in planSteps reuses the step recorded from the execution
                    // plan. An unknown step id gets a step built from this call, with an empty
                    // description and plan_id (or "") as its task id. With no step id the call
                    // belongs to no plan.
                    val planStep = if (stepId.isNullOrEmpty()) null else planSteps[stepId]
                        ?: AgentPlanStage.Step(planId ?: "", stepId, name, "", AgentToolKey.covertToolKey(name))
                    // Pre-incrementing means the first tool call of an action gets index 1, the
                    // second 2, and so on.
                    val block = ContentBlock("tool_use", contentBlock.string("id"), name, ++toolIndex, planStep, planId)
                    contentBlocks[index] = block
                    trackInterceptor?.toolCallStart(block.toolIndex, actionId, name)
                    if (planStep != null) {
                        // The plan-step message is keyed by plan_id, or by the step's task id when
                        // plan_id is absent, and always uses MAKE_PLAN as its tool name. It is
                        // sent before the tool's own Start message.
                        callback(AgentChatMessageType.AgentPlant(planId ?: planStep.taskId, AgentToolKey.MAKE_PLAN, AgentPlanStage.PlanStepStart(planStep)), 0)
                    }
                    // The input's "tool" value matters only for the insufficient-quota message.
                    // Tools with no Start stage send nothing here.
                    toolStartMessage(block, input?.string("tool"))?.let { callback(it, 0) }
                }
            }

            "content_block_delta" -> {
                // A delta for an index with no open block is dropped, for example one that arrives
                // after the block's stop.
                val block = contentBlocks[data.int("index")] ?: return
                val delta = data.obj("delta") ?: return
                when (delta.string("type")) {
                    "text_delta" -> {
                        val text = delta.string("text")
                        // Typewriter mode splits the delta into TYPEWRITER_STEP-character chunks,
                        // and each chunk sends the whole text so far. For example, "Hello" gives
                        // "He", "ll" and "o": three messages, each with 30. An empty delta sends
                        // nothing in this mode but one message in the other.
                        if (isTypewriter) {
                            var start = 0
                            while (start < text.length) {
                                val end = minOf(start + TYPEWRITER_STEP, text.length)
                                block.text.append(text, start, end)
                                callback(AgentChatMessageType.Text(block.id, TextStage.Outputting(markdown(block.text.toString()))), TYPEWRITER_DELAY)
                                start = end
                            }
                        } else {
                            // Without typewriter output, the whole delta is appended at once and a
                            // single message is sent with 0.
                            block.text.append(text)
                            callback(AgentChatMessageType.Text(block.id, TextStage.Outputting(markdown(block.text.toString()))), 0)
                        }
                    }

                    "tool_event" -> parseToolEvent(block, delta, trackInterceptor, callback)
                }
            }

            "content_block_stop" -> {
                // Removing the block closes its index, so a second stop for the same index finds
                // nothing and is ignored.
                val block = contentBlocks.remove(data.int("index")) ?: return
                if (block.type == "text") {
                    // An empty text block leaves no message, as in the history.
                    val stage = if (block.text.isEmpty()) TextStage.Drop else TextStage.Complete(markdown(block.text.toString()), true)
                    callback(AgentChatMessageType.Text(block.id, stage), 0)
                } else {
                    // A failed call already sent its error messages when the ERROR event arrived,
                    // so its stop records no success and sends nothing.
                    if (!block.isFailed) {
                        trackInterceptor?.toolCallSuccess(block.toolIndex, actionId, block.name)
                        // Only the tools listed in toolCompleteMessage get a Complete here; the
                        // rest get their result only from their tool_event.
                        toolCompleteMessage(block)?.let { callback(it, 0) }
                        block.planStep?.let {
                            // The plan step is marked complete after the tool's own Complete
                            // message.
                            callback(AgentChatMessageType.AgentPlant(block.planId ?: it.taskId, AgentToolKey.MAKE_PLAN, AgentPlanStage.PlanStepComplete(it)), 0)
                        }
                    }
                }
            }

            "message_stop" -> {
                // The flag stays true until the next message_start or clear(), even if more lines
                // follow.
                isComplete = true
                // An empty or missing action_id falls back to the id that message_start set.
                val stopActionId = data.string("action_id").ifEmpty { actionId }
                callback(AgentChatMessageType.CompleteOutput(stopActionId), 0)
            }
        }
    }

    /**
     * The Start stage of a tool call, chosen by the tool's key. Tools without a card of their own
     * (terminate, plan updates, intent recognition…) give none.
     */
    private fun toolStartMessage(block: ContentBlock, quotaTool: String?): AgentChatMessageType? {
        val id = block.id
        val name = block.name
        // Branches are tried in order and the first match wins. commonToolKeys is checked last,
        // just before the null fallback.
        return when (name) {
            AgentToolKey.MAKE_PLAN -> AgentChatMessageType.AgentPlant(id, name, AgentPlanStage.StartMakePlan)
            AgentToolKey.TERMINATE_WITH_QUESTIONS -> AgentChatMessageType.TerminateWithQuestions(id, name, TerminateWithQuestionsStage.Start)
            // An empty or missing tool value falls back to the call's own name.
            AgentToolKey.TERMINATE_INSUFFICIENT_QUOTA -> AgentChatMessageType.InsufficientQuota(id, quotaTool?.takeIf { it.isNotEmpty() } ?: name)
            in AgentToolKey.generatorImageToolKeys -> AgentChatMessageType.Image(id, name, ImageStage.Start)
            AgentToolKey.IMAGE_ANALYZER -> AgentChatMessageType.ImageAnalyzer(id, name, ImageAnalyzerStage.Start)
            AgentToolKey.IMAGE_INSIGHT -> AgentChatMessageType.ImageInsight(id, name, ImageInsightStage.Start)
            AgentToolKey.LORA_RECOMMENDATION -> AgentChatMessageType.LoraRecommendation(id, name, LoraRecommendationStage.Start)
            AgentToolKey.WEB_SEARCH -> AgentChatMessageType.WebSearch(id, name, WebSearchStage.Start)
            AgentToolKey.TASK_DOMAIN_GUIDANCE -> AgentChatMessageType.Knowledge(id, name, KnowledgeStage.Start)
            AgentToolKey.MAKE_STORY_ALL_AT_ONCE -> AgentChatMessageType.MakeStory(id, name, MakeStoryStage.Start)
            AgentToolKey.NAVO_IMAGE_GENERATE_SVG -> AgentChatMessageType.GenerateSvgImage(id, name, GenerateSvgImageStage.Start)
            AgentToolKey.HTML_GENERATE -> AgentChatMessageType.GenerateHtml(id, name, GenerateHtmlStage.Start)
            AgentToolKey.SEGMENT_ANYTHING -> AgentChatMessageType.SegmentAnything(id, name, SegmentAnythingStage.Start)
            AgentToolKey.EXTRACT_ANYTHING -> AgentChatMessageType.ExtractAnything(id, name, ExtractAnythingStage.Start)
            AgentToolKey.VISUAL_IDENTITY_PROMPT -> AgentChatMessageType.VisualIdentityPrompt(id, name, VisualIdentityPromptStage.Start)
            AgentToolKey.GENERATE_IMAGE_GENERATION_PROMPT -> AgentChatMessageType.GenerateImageGenerationPrompt(id, name, GenerateImageGenerationPromptStage.Start)
            AgentToolKey.VISUAL_IDENTITY_DESIGN_DIRECTIONS, in AgentToolKey.designDirectionsToolKeys ->
                AgentChatMessageType.VisualIdentityDesignDirections(id, name, VisualIdentityDesignDirectionsStage.Start)
            AgentToolKey.VISUAL_IDENTITY_DESIGN_GUIDANCE, in AgentToolKey.designGuidanceToolKeys ->
                AgentChatMessageType.VisualIdentityDesignGuidance(id, name, VisualIdentityDesignGuidanceStage.Start)
            in AgentToolKey.imageSearchToolKeys -> AgentChatMessageType.VisualIdentityImageSearch(id, name, VisualIdentityImageSearchStage.Start)
            in AgentToolKey.generatorVideoToolKeys -> AgentChatMessageType.GeneratorVideo(id, name, GeneratorVideoStage.Start)
            in AgentToolKey.videoClipperToolKeys -> AgentChatMessageType.VideoClipper(id, name, VideoClipperStage.Start)
            in AgentToolKey.generatorAudioToolKeys -> AgentChatMessageType.GeneratorAudio(id, name, GeneratorAudioStage.Start)
            in AgentToolKey.textToSpeechToolKeys -> AgentChatMessageType.TextToSpeech(id, name, TextToSpeechStage.Start)
            in AgentToolKey.threeDToolKeys -> AgentChatMessageType.GenerateThreeD(id, name, GenerateThreeDStage.Start)
            in AgentToolKey.commonToolKeys -> AgentChatMessageType.Common(id, name, CommonStage.Start(name))
            else -> null
        }
    }

    /**
     * The Complete stage of the tools whose result has no payload; terminate ends the reply.
     */
    private fun toolCompleteMessage(block: ContentBlock): AgentChatMessageType? {
        val id = block.id
        val name = block.name
        // Tools absent from this when return null, so their stop adds at most the plan-step
        // completion.
        return when (name) {
            AgentToolKey.TERMINATE -> AgentChatMessageType.ReplyComplete(id)
            AgentToolKey.SEGMENT_ANYTHING -> AgentChatMessageType.SegmentAnything(id, name, SegmentAnythingStage.Complete)
            AgentToolKey.EXTRACT_ANYTHING -> AgentChatMessageType.ExtractAnything(id, name, ExtractAnythingStage.Complete)
            AgentToolKey.VISUAL_IDENTITY_PROMPT -> AgentChatMessageType.VisualIdentityPrompt(id, name, VisualIdentityPromptStage.Complete)
            AgentToolKey.GENERATE_IMAGE_GENERATION_PROMPT -> AgentChatMessageType.GenerateImageGenerationPrompt(id, name, GenerateImageGenerationPromptStage.Complete)
            in AgentToolKey.commonToolKeys -> AgentChatMessageType.Common(id, name, CommonStage.Complete(name))
            else -> null
        }
    }

    /**
     * A tool result: `{event_type, event_data:{artifact:[…]}}`, read with the same keys and defaults
     * as the stored history.
     */
    private suspend fun parseToolEvent(
        block: ContentBlock,
        delta: JsonObject,
        trackInterceptor: AgentChatTrackInterceptor?,
        callback: suspend (data: AgentChatMessageType, index: Long) -> Unit
    ) {
        val id = block.id
        val name = block.name
        val eventData = delta.obj("event_data")
        // A missing event_data, a missing artifact or an artifact that is not an array all read as
        // an empty array. Loops then do nothing and first is null.
        val artifacts = eventData?.get("artifact")?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
        // first is null when the array is empty or its first entry is not an object. The
        // single-result events below read all their fields from it, each defaulting to "" or 0.
        val first = artifacts.firstObject()
        // An unrecognised event_type sends nothing.
        when (delta.string("event_type")) {
            AgentToolEventKey.ERROR -> {
                val errorInfo = TaskErrorInfo(eventData?.string("error_info") ?: "", eventData?.string("error_type") ?: "")
                // The flag is set before the callbacks, so the later stop skips the success path.
                // The error goes out as an Error message and, for a planned call, as a
                // PlanStepError as well.
                block.isFailed = true
                trackInterceptor?.toolCallFail(block.toolIndex, actionId, name, errorInfo.errorInfo)
                callback(AgentChatMessageType.Error(id, name, errorInfo), 0)
                block.planStep?.let {
                    callback(AgentChatMessageType.AgentPlant(block.planId ?: it.taskId, AgentToolKey.MAKE_PLAN, AgentPlanStage.PlanStepError(it, errorInfo)), 0)
                }
            }

            AgentToolEventKey.IMAGE_GENERATION -> {
                val images = mutableListOf<ImageStage.ImageInfo>()
                for (artifact in artifacts) {
                    val info = artifact.takeIf { it.isJsonObject }?.asJsonObject ?: continue
                    val imageUrl = info.string("image_url")
                    // An artifact without image_url is skipped entirely, including the tracking
                    // call.
                    if (imageUrl.isEmpty()) continue
                    val width = info.int("width")
                    val height = info.int("height")
                    // html-generate生成的图片只作为html卡片的封面
                    if (info.string("source") == AgentToolKey.HTML_GENERATE) {
                        // The image becomes the cover of this block's HTML card, and the card's
                        // Complete is sent again. With no HTML result yet, the image is dropped.
                        // Either way it never joins the image list.
                        block.htmlInfo?.let {
                            val htmlInfo = it.copy(coverUrl = imageUrl, coverWidth = width, coverHeight = height)
                            block.htmlInfo = htmlInfo
                            callback(AgentChatMessageType.GenerateHtml(id, name, GenerateHtmlStage.Complete(htmlInfo)), 0)
                        }
                        continue
                    }
                    // "IMAGE" is the default name here, and also in imageInfoList and the analyzer
                    // and image-search results.
                    val imageName = info.string("image_name").ifEmpty { "IMAGE" }
                    // The watermarked URL falls back to the plain one when it is empty.
                    images.add(ImageStage.ImageInfo(imageUrl, info.string("image_url_wm").ifEmpty { imageUrl }, imageName, width, height))
                    trackInterceptor?.trackGenerateImage(imageUrl)
                }
                // If every artifact was skipped or used as a cover, no image message is sent.
                if (images.isNotEmpty()) {
                    callback(AgentChatMessageType.Image(id, name, ImageStage.GenerateComplete(images)), 0)
                }
            }

            AgentToolEventKey.HTML_GENERATION -> {
                // Only the first artifact is read. The cover fields keep their defaults until an
                // html-generate image arrives.
                val htmlInfo = GenerateHtmlStage.HtmlInfo(first?.string("html_url") ?: "", first?.string("title") ?: "")
                // Kept on the block so that a later image event can add its cover.
                block.htmlInfo = htmlInfo
                callback(AgentChatMessageType.GenerateHtml(id, name, GenerateHtmlStage.Complete(htmlInfo)), 0)
            }

            AgentToolEventKey.QUESTIONS -> {
                val questions = mutableListOf<TerminateWithQuestionsStage.Question>()
                // questionUIs is the flattened display list, in which each question is followed by
                // its own options. For example, two questions with 2 and 3 options give 2 + 2 + 3
                // = 7 entries.
                val questionUIs = mutableListOf<TerminateWithQuestionsStage.IQuestionUI>()
                for (artifact in artifacts) {
                    val item = artifact.takeIf { it.isJsonObject }?.asJsonObject ?: continue
                    // A missing options array gives a question with no options, and options that
                    // are not objects are dropped.
                    val options = item.get("options")?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
                    val optionList = options.mapNotNull { option ->
                        option.takeIf { it.isJsonObject }?.asJsonObject?.let {
                            TerminateWithQuestionsStage.Option(it.string("type"), it.string("content"), it.string("next_prompt"))
                        }
                    }
                    val question = TerminateWithQuestionsStage.Question(item.string("question"), optionList)
                    questions.add(question)
                    questionUIs.add(question)
                    questionUIs.addAll(optionList)
                }
                // Sent even when no artifact was an object, with both lists empty.
                callback(AgentChatMessageType.TerminateWithQuestions(id, name, TerminateWithQuestionsStage.Complete(questions, questionUIs)), 0)
            }

            AgentToolEventKey.WEB_SEARCH -> {
                // Without a first artifact object, no message is sent at all.
                val artifact = first ?: return
                val references = artifact.get("references")?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
                val links = references.mapNotNull { reference ->
                    reference.takeIf { it.isJsonObject }?.asJsonObject?.let { WebSearchStage.LinkInfo(it.string("title"), it.string("link")) }
                }
                callback(AgentChatMessageType.WebSearch(id, name, WebSearchStage.Complete(artifact.string("summary"), links)), 0)
            }

            AgentToolEventKey.DOMAIN_GUIDANCE -> {
                val suggestion = first?.string("suggestion") ?: ""
                // An empty suggestion sends nothing.
                if (suggestion.isEmpty()) return
                // The tool's name picks the card: design-direction and design-guidance keys get
                // their own stages, and any other tool gets the Knowledge card.
                val message = when (name) {
                    in AgentToolKey.designDirectionsToolKeys ->
                        AgentChatMessageType.VisualIdentityDesignDirections(id, name, VisualIdentityDesignDirectionsStage.Complete(suggestion))
                    in AgentToolKey.designGuidanceToolKeys ->
                        AgentChatMessageType.VisualIdentityDesignGuidance(id, name, VisualIdentityDesignGuidanceStage.Complete(suggestion))
                    else -> AgentChatMessageType.Knowledge(id, name, KnowledgeStage.Complete(suggestion))
                }
                callback(message, 0)
            }

            AgentToolEventKey.IMAGE_INSIGHT -> {
                // Images come only from the first artifact's images array, and an empty result
                // sends nothing.
                val images = imageInfoList(first?.get("images"))
                if (images.isNotEmpty()) {
                    callback(AgentChatMessageType.ImageInsight(id, name, ImageInsightStage.Complete(images)), 0)
                }
            }

            AgentToolEventKey.VISUAL_IDENTITY_IMAGE_SEARCH -> {
                // The images of all artifacts are joined in order, and every name is forced to
                // "IMAGE". Unlike the other image events, an empty list is still sent.
                val images = artifacts.flatMap { artifact ->
                    imageInfoList(artifact.takeIf { it.isJsonObject }?.asJsonObject?.get("images")).map { it.copy(imageName = "IMAGE") }
                }
                callback(AgentChatMessageType.VisualIdentityImageSearch(id, name, VisualIdentityImageSearchStage.Complete(images)), 0)
            }

            AgentToolEventKey.MAKE_STORY -> {
                // Every artifact is [id, text]; the texts are joined with no separator.
                val content = artifacts.joinToString("") { artifact ->
                    artifact.takeIf { it.isJsonArray && it.asJsonArray.size() > 1 }?.asJsonArray?.get(1)?.asString ?: ""
                }
                // Artifacts that are not arrays of at least two entries add nothing. For example,
                // [["a","Once "],["b","upon"]] gives "Once upon".
                callback(AgentChatMessageType.MakeStory(id, name, MakeStoryStage.Complete(content)), 0)
            }

            AgentToolEventKey.IMAGE_ANALYZER -> {
                val description = first?.string("description") ?: ""
                // An empty description sends nothing. Otherwise the image is sent with size 0×0,
                // and the watermarked URL falls back to the plain one.
                if (description.isEmpty()) return
                val imageUrl = first?.string("image_url") ?: ""
                val image = ImageStage.ImageInfo(imageUrl, first?.string("image_url_wm")?.ifEmpty { imageUrl } ?: imageUrl, "IMAGE", 0, 0)
                callback(AgentChatMessageType.ImageAnalyzer(id, name, ImageAnalyzerStage.Complete(description, image)), 0)
            }

            AgentToolEventKey.VISUAL_IDENTITY_DESIGN_GUIDANCE -> {
                val suggestion = first?.string("suggestion") ?: ""
                if (suggestion.isEmpty()) return
                callback(AgentChatMessageType.VisualIdentityDesignGuidance(id, name, VisualIdentityDesignGuidanceStage.Complete(suggestion)), 0)
            }

            AgentToolEventKey.VISUAL_IDENTITY_DESIGN_DIRECTIONS -> {
                // Unlike the guidance event, this one is sent even when the text is empty.
                callback(AgentChatMessageType.VisualIdentityDesignDirections(id, name, VisualIdentityDesignDirectionsStage.Complete(first?.string("text") ?: "")), 0)
            }

            AgentToolEventKey.IMAGE_SVG_GENERATION -> {
                // The SVG data comes from the second artifact.
                val artifact = artifacts.takeIf { it.size() > 1 }?.get(1)?.takeIf { it.isJsonObject }?.asJsonObject
                // With fewer than two artifacts, or a second one that is not an object, both URLs
                // are "". The message is sent regardless.
                val svgInfo = GenerateSvgImageStage.SvgImageInfo(artifact?.string("ref_image_url") ?: "", artifact?.string("svg_url") ?: "")
                callback(AgentChatMessageType.GenerateSvgImage(id, name, GenerateSvgImageStage.Complete(svgInfo)), 0)
            }

            AgentToolEventKey.THREE_D_MODEL_GENERATED -> {
                val threeD = GenerateThreeDStage.ThreeDInto(
                    first?.string("file_name") ?: "", first?.string("pbr_model_url") ?: "", first?.string("preview_image_url") ?: ""
                )
                // Sent even when all three fields are empty.
                callback(AgentChatMessageType.GenerateThreeD(id, name, GenerateThreeDStage.Complete(threeD)), 0)
            }

            AgentToolEventKey.EXECUTION_PLAN -> {
                // A result without a steps array sends nothing and records no steps.
                val steps = first?.get("steps")?.takeIf { it.isJsonArray }?.asJsonArray ?: return
                val planSteps = steps.mapNotNull { stepElement ->
                    val stepItem = stepElement.takeIf { it.isJsonObject }?.asJsonObject ?: return@mapNotNull null
                    val toolKey = stepItem.string("tool")
                    // Each step's task id is this execution-plan call's block id. Later plan-step
                    // messages without a plan_id are therefore keyed to this call.
                    AgentPlanStage.Step(id, stepItem.string("step_id"), toolKey, stepItem.string("description"), AgentToolKey.covertToolKey(toolKey))
                }
                if (planSteps.isEmpty()) return
                // this. is needed because the local planSteps shadows the field. Steps with an
                // empty step_id are shown but can never match a later tool call, and a repeated
                // step_id replaces the earlier step.
                planSteps.forEach { if (it.stepId.isNotEmpty()) this.planSteps[it.stepId] = it }
                callback(AgentChatMessageType.AgentPlant(id, name, AgentPlanStage.ExecutionPlan(planSteps)), 0)
            }

            AgentToolEventKey.LORA_RECOMMENDATION -> {
                val loraList = artifacts.mapNotNull { artifact ->
                    artifact.takeIf { it.isJsonObject }?.asJsonObject?.let { LoraRecommendationStage.LoraInfo(it.string("modelId")) }
                }
                if (loraList.isNotEmpty()) {
                    callback(AgentChatMessageType.LoraRecommendation(id, name, LoraRecommendationStage.Complete(loraList)), 0)
                }
            }

            AgentToolEventKey.TEXT_TO_SPEECH -> {
                // Both the watermarked and the plain URL are passed to getUrlFromMarkedUrls, and a
                // null result reads as "". The tool's name becomes the first field.
                val audioUrl = getUrlFromMarkedUrls(first?.string("audio_url_wm"), first?.string("audio_url")).orEmpty()
                val speechInfo = TextToSpeechStage.SpeechInfo(name, audioUrl, first?.string("prompt_text") ?: "")
                callback(AgentChatMessageType.TextToSpeech(id, name, TextToSpeechStage.Complete(speechInfo)), 0)
            }

            AgentToolEventKey.AUDIO_GENERATION -> {
                val audioInfo = GeneratorAudioStage.GenerationAudioInfo(
                    name,
                    getUrlFromMarkedUrls(first?.string("audio_url_wm"), first?.string("audio_url")).orEmpty(),
                    first?.string("cover_url") ?: "",
                    first?.string("large_cover_url") ?: "",
                    first?.string("title") ?: "",
                    first?.double("duration") ?: 0.0,
                    first?.string("prompt_text") ?: ""
                )
                callback(AgentChatMessageType.GeneratorAudio(id, name, GeneratorAudioStage.Complete(audioInfo)), 0)
            }

            AgentToolEventKey.VIDEO_GENERATION -> {
                // An empty video_id becomes null rather than "". The single video is wrapped in a
                // one-item list.
                val videoInfo = GeneratorVideoStage.GeneratorVideoInfo(
                    name,
                    getUrlFromMarkedUrls(first?.string("video_url_wm"), first?.string("video_url")).orEmpty(),
                    getUrlFromMarkedUrls(first?.string("cover_url_wm"), first?.string("cover_url")).orEmpty(),
                    first?.int("width") ?: 0,
                    first?.int("height") ?: 0,
                    first?.string("video_name") ?: "",
                    first?.string("video_id")?.takeIf { it.isNotEmpty() },
                    first?.string("prompt_text") ?: ""
                )
                callback(AgentChatMessageType.GeneratorVideo(id, name, GeneratorVideoStage.Complete(listOf(videoInfo))), 0)
            }

            AgentToolEventKey.VIDEO_CLIPPING -> {
                // Unlike the video-generation result, the cover here is read only from the plain
                // cover_url.
                val clipperInfo = VideoClipperStage.ClipperVideoInfo(
                    name,
                    first?.string("video_name") ?: "",
                    getUrlFromMarkedUrls(first?.string("video_url_wm"), first?.string("video_url")).orEmpty(),
                    first?.int("width") ?: 0,
                    first?.int("height") ?: 0,
                    first?.string("cover_url") ?: "",
                    first?.double("duration") ?: 0.0
                )
                callback(AgentChatMessageType.VideoClipper(id, name, VideoClipperStage.Complete(clipperInfo)), 0)
            }
        }
    }

    /**
     * `[{image_url, image_url_wm, image_name}]`; entries without an image URL are skipped.
     */
    private fun imageInfoList(images: JsonElement?): List<ImageStage.ImageInfo> {
        // A missing or non-array value gives an empty list. Sizes are always 0 in this list.
        val array = images?.takeIf { it.isJsonArray }?.asJsonArray ?: return emptyList()
        return array.mapNotNull { element ->
            val item = element.takeIf { it.isJsonObject }?.asJsonObject ?: return@mapNotNull null
            val imageUrl = item.string("image_url")
            if (imageUrl.isEmpty()) null
            else ImageStage.ImageInfo(imageUrl, item.string("image_url_wm").ifEmpty { imageUrl }, item.string("image_name").ifEmpty { "IMAGE" }, 0, 0)
        }
    }

    /**
     * Renders with the application context. The result is nullable, and the Text stages take it as
     * it is.
     */
    private fun markdown(text: String): SpannedString? = MarkdownParser.parse(GlobalApplication.application, text)

    /**
     * Null for an empty array, or when the first element is not an object.
     */
    private fun JsonArray.firstObject(): JsonObject? =
        takeIf { it.size() > 0 }?.get(0)?.takeIf { it.isJsonObject }?.asJsonObject

    /**
     * A value under the key that is not an object reads as absent.
     */
    private fun JsonObject.obj(key: String): JsonObject? = get(key)?.takeIf { it.isJsonObject }?.asJsonObject

    // A missing key or a JSON null reads as "" / 0, the defaults the history uses.
    private fun JsonObject.string(key: String): String = get(key)?.takeIf { it.isJsonPrimitive }?.asString ?: ""

    /**
     * A primitive that is not numeric, such as the string "abc", makes asInt throw rather than
     * default to 0.
     */
    private fun JsonObject.int(key: String): Int = get(key)?.takeIf { it.isJsonPrimitive }?.asInt ?: 0

    /**
     * A numeric string such as "3.5" reads as 3.5, because Gson converts string primitives.
     */
    private fun JsonObject.double(key: String): Double = get(key)?.takeIf { it.isJsonPrimitive }?.asDouble ?: 0.0
}
