/*
 * Holds the string keys of agent events as compile-time constants, so code can compare against
 * them without repeating literals; each value is the lower snake_case form of its constant name.
 */
package com.evbevio.xingliu.data.api.agent.parser

object AgentToolEventKey {
    /**
     *基础事件
     */
    const val ERROR = "error"
    const val TERMINATE = "terminate"
    /**
     * These are plain strings, so any comparison with them is case-sensitive: "Terminate" would
     * not equal TERMINATE.
     */
    const val QUESTIONS = "questions"

    /**
     * web_search
     */
    const val WEB_SEARCH = "web_search"

    /**
     * domain_guidance
     */
    const val DOMAIN_GUIDANCE = "domain_guidance"

    /**
     * execution_plan
     */
    const val EXECUTION_PLAN = "execution_plan"

    /**
     *  make story
     */
    const val MAKE_STORY = "make_story"

    /**
     * image_generation
     */
    const val IMAGE_GENERATION = "image_generation"


    /**
     * image_insight
     */
    const val IMAGE_INSIGHT = "image_insight"

    /**
     * lora_recommendation
     */
    const val LORA_RECOMMENDATION = "lora_recommendation"

    /**
     * video_generation
     */
    const val VIDEO_GENERATION = "video_generation"

    /**
     * The 3D key ends in "generated", not "generation" like the HTML and audio keys, so it breaks
     * the naming pattern of its neighbours.
     */
    const val HTML_GENERATION = "html_generation"
    const val THREE_D_MODEL_GENERATED = "three_d_model_generated"
    const val AUDIO_GENERATION = "audio_generation"

    /**
     * image_svg_generation
     */
    const val IMAGE_SVG_GENERATION = "image_svg_generation"

    /**
     * image_analyzer
     */
    const val IMAGE_ANALYZER = "image_analyzer"

    /**
     * segment_anything
     */
    const val SEGMENT_ANYTHING = "segment_anything"

    /**
     * extract_anything
     */
    const val EXTRACT_ANYTHING = "extract_anything"

    /**
     * text_to_speech
     */
    const val TEXT_TO_SPEECH = "text_to_speech"

    /**
     * video_clipping
     */
    const val VIDEO_CLIPPING = "video_clipping"

    /**
     * All three share the visual_identity_ prefix, so only the whole string tells them apart, not
     * the prefix.
     */
    const val VISUAL_IDENTITY_IMAGE_SEARCH = "visual_identity_image_search"
    const val VISUAL_IDENTITY_DESIGN_GUIDANCE = "visual_identity_design_guidance"
    const val VISUAL_IDENTITY_DESIGN_DIRECTIONS = "visual_identity_design_directions"
}
