/*
 * Groups the agent tool names the business layer supports as compile-time string constants; being
 * const val, each value is inlined where it is used, so callers must be recompiled when one
 * changes.
 */
package com.evbevio.xingliu.netlib.sse.parser

/**
 * 业务层支持的agent tool
 */
object AgentToolEventKey {
    /**
     * Each value is a lowercase snake_case string and no two constants share a value, so each key
     * names exactly one tool or event.
     */
    const val ERROR = "error"
    const val QUESTIONS = "questions"
    const val MAKE_STORY = "make_story"
    const val SEGMENT_ANYTHING = "segment_anything"
    const val EXTRACT_ANYTHING = "extract_anything"
    const val TERMINATE = "terminate"
    const val DOMAIN_GUIDANCE = "domain_guidance"
    const val WEB_SEARCH = "web_search"
    const val IMAGE_GENERATION = "image_generation"
    const val IMAGE_ANALYZER = "image_analyzer"
    const val IMAGE_INSIGHT = "image_insight"
    const val IMAGE_SVG_GENERATION = "image_svg_generation"
    const val VIDEO_GENERATION = "video_generation"
    const val AUDIO_GENERATION = "audio_generation"
    const val TEXT_TO_SPEECH = "text_to_speech"
    const val VIDEO_CLIPPING = "video_clipping"
    const val LORA_RECOMMENDATION = "lora_recommendation"
    const val THREE_D_MODEL_GENERATED = "three_d_model_generated"
    const val HTML_GENERATION = "html_generation"
    const val EXECUTION_PLAN = "execution_plan"
    const val VISUAL_IDENTITY_DESIGN_GUIDANCE = "visual_identity_design_guidance"
    const val VISUAL_IDENTITY_DESIGN_DIRECTIONS = "visual_identity_design_directions"
    const val VISUAL_IDENTITY_IMAGE_SEARCH = "visual_identity_image_search"
}
