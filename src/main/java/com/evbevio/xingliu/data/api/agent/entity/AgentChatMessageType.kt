/*
 * Models the kinds of server-sent event messages an agent chat stream can carry, as a sealed
 * hierarchy under SSEMessageType, and each variant supplies the inherited taskId. Lifecycle
 * variants (start, complete, reply complete, thread start, quota) have a default taskId, and tool
 * variants pair a toolKey with a stage object typed for that tool. Consumers tell messages apart
 * by variant, usually with an exhaustive `when`.
 */
package com.evbevio.xingliu.data.api.agent.entity

/**
 * Being sealed, every implementation must sit in this module and package, so a `when` over it
 * needs no else branch; adding a variant makes such exhaustive `when` expressions elsewhere fail
 * to compile until they handle it.
 */
sealed interface AgentChatMessageType : SSEMessageType {
    /**
     * The default taskId means lifecycle events can be built without one, for example
     * StartOutput().
     */
    data class StartOutput(override val taskId: String = "") : AgentChatMessageType
    data class CompleteOutput(override val taskId: String = "") : AgentChatMessageType
    /**
     * Has a toolKey to identify which tool ran out of quota, but no stage, and unlike the tool
     * variants below its taskId is optional.
     */
    data class InsufficientQuota(override val taskId: String = "", val toolKey: String) :
        AgentChatMessageType

    data class ReplyComplete(override val taskId: String = "") : AgentChatMessageType
    /**
     * threadId has no default, so a ThreadStart can never be created without naming its thread.
     */
    data class ThreadStart(override val taskId: String = "", val threadId: String) :
        AgentChatMessageType

    /**
     * Text is the only stage-carrying variant without a toolKey, and its taskId is required.
     */
    data class Text(override val taskId: String, val stage: TextStage) : AgentChatMessageType
    data class Knowledge(override val taskId: String, val toolKey: String, val stage: KnowledgeStage) :
        AgentChatMessageType

    /**
     * Carries a TaskErrorInfo payload in place of a stage object.
     */
    data class Error(
        override val taskId: String,
        val toolKey: String,
        val errorInfo: TaskErrorInfo
    ) : AgentChatMessageType

    /**
     * From here on every variant has the same three fields, and each stage type belongs to one
     * variant, so a stage cannot be attached to the wrong tool's message.
     */
    data class TerminateWithQuestions(
        override val taskId: String,
        val toolKey: String,
        val stage: TerminateWithQuestionsStage
    ) : AgentChatMessageType

    data class ImageAnalyzer(
        override val taskId: String,
        val toolKey: String,
        val stage: ImageAnalyzerStage
    ) : AgentChatMessageType

    data class AgentPlant(
        override val taskId: String,
        val toolKey: String,
        val stage: AgentPlanStage
    ) : AgentChatMessageType

    data class Common(
        override val taskId: String,
        val toolKey: String,
        val stage: CommonStage
    ) : AgentChatMessageType

    data class GeneratorAudio(
        override val taskId: String,
        val toolKey: String,
        val stage: GeneratorAudioStage
    ) : AgentChatMessageType

    data class GeneratorVideo(
        override val taskId: String,
        val toolKey: String,
        val stage: GeneratorVideoStage
    ) : AgentChatMessageType

    /**
     * As data classes, two messages with equal taskId, toolKey and stage compare equal and hash
     * alike, so repeated identical events are indistinguishable if collected into a set or
     * deduplicated.
     */
    data class Image(
        override val taskId: String,
        val toolKey: String,
        val stage: ImageStage
    ) : AgentChatMessageType

    data class VideoClipper(
        override val taskId: String,
        val toolKey: String,
        val stage: VideoClipperStage
    ) : AgentChatMessageType

    data class TextToSpeech(
        override val taskId: String,
        val toolKey: String,
        val stage: TextToSpeechStage
    ) : AgentChatMessageType

    data class GenerateThreeD(
        override val taskId: String,
        val toolKey: String,
        val stage: GenerateThreeDStage
    ) : AgentChatMessageType

    data class MakeStory(
        override val taskId: String,
        val toolKey: String,
        val stage: MakeStoryStage
    ) : AgentChatMessageType

    data class ImageInsight(
        override val taskId: String,
        val toolKey: String,
        val stage: ImageInsightStage
    ) : AgentChatMessageType

    data class GenerateImageGenerationPrompt(
        override val taskId: String,
        val toolKey: String,
        val stage: GenerateImageGenerationPromptStage
    ) : AgentChatMessageType

    data class LoraRecommendation(
        override val taskId: String,
        val toolKey: String,
        val stage: LoraRecommendationStage
    ) : AgentChatMessageType

    data class WebSearch(
        override val taskId: String,
        val toolKey: String,
        val stage: WebSearchStage
    ) : AgentChatMessageType

    data class GenerateHtml(
        override val taskId: String,
        val toolKey: String,
        val stage: GenerateHtmlStage
    ) : AgentChatMessageType

    data class GenerateSvgImage(
        override val taskId: String,
        val toolKey: String,
        val stage: GenerateSvgImageStage
    ) : AgentChatMessageType

    data class SegmentAnything(
        override val taskId: String,
        val toolKey: String,
        val stage: SegmentAnythingStage
    ) : AgentChatMessageType

    data class ExtractAnything(
        override val taskId: String,
        val toolKey: String,
        val stage: ExtractAnythingStage
    ) : AgentChatMessageType

    data class VisualIdentityDesignDirections(
        override val taskId: String,
        val toolKey: String,
        val stage: VisualIdentityDesignDirectionsStage
    ) : AgentChatMessageType

    data class VisualIdentityDesignGuidance(
        override val taskId: String,
        val toolKey: String,
        val stage: VisualIdentityDesignGuidanceStage
    ) : AgentChatMessageType

    data class VisualIdentityImageSearch(
        override val taskId: String,
        val toolKey: String,
        val stage: VisualIdentityImageSearchStage
    ) : AgentChatMessageType

    /**
     * Like every tool variant, this one has no default values, so taskId, toolKey and stage must
     * all be passed.
     */
    data class VisualIdentityPrompt(
        override val taskId: String,
        val toolKey: String,
        val stage: VisualIdentityPromptStage
    ) : AgentChatMessageType
}
