/*
 * Defines the fixed string keys that identify agent tools, groups those keys into read-only
 * category lists, and turns any key into a display label. All matching is plain, case-sensitive
 * String equality on the key values, so a value's exact spelling matters more than the constant's
 * name. The category lists and the label lookup are maintained separately: adding a key to one
 * does not add it to the other. `covertToolKey` reads Android string resources through
 * `GlobalApplication.application`, so it can only be called once that application object is
 * available. Keys with no label branch come back unchanged.
 */
package com.evbevio.xingliu.data.api.agent.parser

import com.evbevio.xingliu.data.R
import com.evbevio.xingliu.framework.GlobalApplication

/**
 * A Kotlin singleton. The `const val` strings are compile-time constants inlined at each use. The
 * `val` lists are built once, the first time the object is accessed. Keep every key value
 * distinct: `when` takes the first branch whose value equals the input, so two constants sharing a
 * string would make the later branch unreachable and make list membership ambiguous.
 */
object AgentToolKey {

    // 意图识别
    const val INTENT_RECOGNITION = "intent_recognition"

    // 更新规划
    const val UPDATE_PLAN = "update_plan"
    // 制定规划
    const val MAKE_PLAN = "make_plan"
    // 终止
    const val TERMINATE = "terminate"
    // 额度不足时终止
    const val TERMINATE_INSUFFICIENT_QUOTA = "terminate_insufficient_quota"
    // 更新任务domain知识库
    const val UPDATE_KNOWLEDGE = "update_knowledge"
    // 终止并提问
    const val TERMINATE_WITH_QUESTIONS = "terminate_with_questions"
    // 一次性生成故事
    const val MAKE_STORY_ALL_AT_ONCE = "make_story_all_at_once"


    //文生图 & 生视频
    const val WORKFLOW_TEXT2IMAGE = "workflow_text2image"
    /**
     * The value here is "Pira_text2image", not "text2image", and matching uses this value, so
     * incoming keys must carry this exact casing.
     */
    const val TEXT2IMAGE = "Pira_text2image"
    const val VIDEO_CLIPPER = "video_clipper"
    const val KLING_2_1_VIDEO_GENERATOR = "kling_2_1_video_generator"
    const val KLING_VIDEO_EXTEND = "kling_video_extend"
    const val GEMINI_VEO3_POLLO = "gemini_veo3_pollo"
    const val HAILUO_VIDEO_GENERATOR = "hailuo_video_generator"
    const val BGM_GENERATOR = "bgm_generator"

    //绘图
    const val OPENAI_IMAGE_GENERATE = "Navo_image_generate" // openai生图
    const val ENHANCE_NAVO_IMAGE_GENERATE = "Enhance_navo_image_generate" // openai生图
    const val NAVO_IMAGE_GENERATE_PARALLEL = "Navo_image_generate_parallel" // openai并发生图
    const val HD_REPAIR = "HD_repair" // 图片编辑
    const val POSTER_GENERATOR = "poster_generator" // 生成海报
    const val POSTER_DESIGN_GUIDANCE = "poster_design_guidance" //海报设计
    const val IMAGE_REFRAMER = "image_reframer" // 重画图片
    const val GEMINI_EDIT = "gemini_edit" // gemini图片编辑
    /**
     * This value contains spaces and capitals. String equality is case-sensitive and counts every
     * space, so "gemini imagen 3" or "Gemini_Imagen_3" would match nothing and fall through to the
     * raw key.
     */
    const val GEMINI_IMAGEN_3 = "Gemini Imagen 3" // gemini3生图
    const val NAVO_IMAGE_GENERATE_SVG = "Navo_image_generate_svg" // openai生成SVG
    const val HTML_GENERATE = "html_generate"// 生成HTML

    /**
     * The dot and space are part of the key, and "Flux.1 Pro" differs from "Flux.1 Dev" only in
     * its last word, so both branches depend on exact spelling.
     */
    const val FLUX_1_PRO = "Flux.1 Pro" // Flux.1 Pro
    const val FLUX_1_DEV = "Flux.1 Dev" // Flux.1 Dev
    const val FLUX_KONTEXT_PRO = "flux_kontext_pro" // flux_kontext_pro
    const val FLUX_KONTEXT_MAX = "flux_kontext_max" // flux_kontext_max
    const val FLUX_KONTEXT_MAX_PARALLEL = "flux_kontext_max_parallel" // flux_kontext_max_并发

    // seedream
    const val SEEDREAM_IMAGE_GENERATE = "seedream_image_generate"
    // 文生图
    const val BOBO_TEXT2IMAGE = "Bobo_text2image"
    // Midjourney文生图
    const val MIDJOURNEY_IMAGE_GENERATE = "Zeko_text2image"
    // 识别图片、视频或音频语意
    const val IMAGE_ANALYZER = "image_analyzer"
    const val VIDEO_ANALYZER = "video_analyzer"
    const val AUDIO_ANALYZER = "audio_analyzer"

    //公有能力
    const val VIDEO_GUIDANCE = "video_guidance" //视频剧本策略
    const val TASK_DOMAIN_RETRIEVE_AUGMENT = "task_domain_retrieve_augment" // 根据关键词检索知识
    const val LORA_RECOMMENDATION = "lora_recommendation" // lora推荐工具
    const val INSPIRATION_CREATOR = "inspiration_creator" // 灵感/故事大纲
    const val TASK_DOMAIN_GUIDANCE = "task_domain_guidance"
    const val POSTER_DESIGN_DIRECTIONS = "poster_design_directions"
    const val GENERAL_DESIGN_DIRECTIONS = "general_design_directions"

    // 三维
    const val TRIPO = "tripo"
    const val RODIN = "rodin"
    const val HUNYUAN3D = "hunyuan3d"

    // 图片搜索
    const val VISUAL_IDENTITY_IMAGE_SEARCH = "visual_identity_image_search"
    const val GENERAL_IMAGE_SEARCH = "general_image_search"
    const val GENERATE_IMAGE_GENERATION_PROMPT = "generate_image_generation_prompt"
    const val WEB_SEARCH_IMAGE_SUMMARY = "web_search_image_summary"

    // 视觉识别
    const val VISUAL_IDENTITY_PROMPT = "visual_identity_prompt"
    const val VISUAL_IDENTITY_DESIGN = "visual_identity_design"
    const val VISUAL_IDENTITY_DESIGN_DIRECTIONS = "visual_identity_design_directions"
    const val VISUAL_IDENTITY_DESIGN_GUIDANCE = "visual_identity_design_guidance"
    const val GENERAL_DESIGN_GUIDANCE = "general_design_guidance"

    const val REMOVE_BACKGROUND = "remove_background" // 背景移除
    const val REMOVE_BACKGROUND_COMFY = "remove_background_comfy" // 移除背景, comfyui实现
    const val FACE_SWAP = "face_swap"
    const val OUTPAINT = "outpaint" // 外扩
    const val SKETCH_GENERATION = "Sketch_generation" // 线稿生图
    const val IMG2IMG = "Pira_image2image" // 图生图
    const val KLING_VIDEO_GENERATOR = "kling_video_generator" // 可灵生视频
    const val KLING_VIDEO_PARALLEL_GENERATOR = "kling_video_parallel_generator" // kling并发生视频
    /**
     * The space and lowercase "gen4" are part of the key, as with the other space-containing
     * values in this object.
     */
    const val RUNWAY_GEN4 = "Runway gen4" // runway图生视频
    const val MINIMAX_VIDEO_GENERATOR = "minimax_video_generator" // minimax生视频
    const val VIDEO_CLIPPER_FFMPEG = "video_clipper_ffmpeg"
    const val INPAINT = "inpaint"
    const val OBJECT_ERASER = "object_eraser"

    // TTS
    const val TEXT_TO_SPEECH = "text_to_speech"
    const val TEXT_TO_SPEECH_CONVERSATION = "text_to_speech_conversation"

    // 视频生成工具
    const val HEDRA = "hedra"
    const val VEO2 = "VEO2"
    const val OPENCV_PROCESSOR = "opencv_processor"
    const val RECRAFT = "recraft" // recraft图片编辑
    const val VIDU_Q1 = "vidu_q1" // vidu生视频
    const val SEEDANCE_VIDEO_GENERATOR = "seedance_video_generator" // seedance生视频

    // 特殊文生图工具
    const val PIRA_TEXT2IMAGE_PARALLEL = "Pira text2image_parallel"
    const val IDEOGRAM_3_0 = "Ideogram 3.0"
    // 图片分析
    const val IMAGE_INSIGHT = "image_insight" // 图片分析详细描述
    const val DATA_VISUALIZER = "data_visualizer" // 数据可视化，统计图生成

    // 提取文件
    const val EXTRACT_ANYTHING = "extract_anything"

    // 双人视频剪辑
    const val TWO_HOST_VIDEO_CLIPPER = "two_host_video_clipper"

    // web搜索
    const val WEB_SEARCH = "web_search"

    /**
     * Belongs to none of the category lists below but still has a label branch in `covertToolKey`.
     */
    const val SEGMENT_ANYTHING = "segment_anything"

    /**
     * Read-only list of keys grouped as image tools, in the order written. Besides generators it
     * also holds background removal, outpaint, inpaint, face swap, data visualizer and OpenCV
     * keys. `NAVO_IMAGE_GENERATE_SVG` and `HTML_GENERATE` are not included. A new image key must
     * be added here by hand, separately from its label branch.
     */
    val generatorImageToolKeys = listOf(
        TEXT2IMAGE,  // 文生图
        MIDJOURNEY_IMAGE_GENERATE,
        IMG2IMG,  // 图生图
        OPENAI_IMAGE_GENERATE, // openai生图
        NAVO_IMAGE_GENERATE_PARALLEL, // openai并发生图
        REMOVE_BACKGROUND,
        REMOVE_BACKGROUND_COMFY,
        OUTPAINT,
        DATA_VISUALIZER,
        FACE_SWAP,
        SKETCH_GENERATION,
        GEMINI_EDIT,
        INPAINT,
        OBJECT_ERASER,
        HD_REPAIR,
        PIRA_TEXT2IMAGE_PARALLEL,
        ENHANCE_NAVO_IMAGE_GENERATE,
        WORKFLOW_TEXT2IMAGE,
        RECRAFT,
        IDEOGRAM_3_0,
        GEMINI_IMAGEN_3,
        FLUX_1_DEV,
        FLUX_1_PRO,
        BOBO_TEXT2IMAGE,
        FLUX_KONTEXT_MAX,
        FLUX_KONTEXT_PRO,
        FLUX_KONTEXT_MAX_PARALLEL,
        OPENCV_PROCESSOR,
        POSTER_GENERATOR,
        IMAGE_REFRAMER,
        SEEDREAM_IMAGE_GENERATE
    )
    /**
     * Video generation keys. The trailing comma after `VIDU_Q1` is legal Kotlin and adds no
     * element, so the list holds twelve keys.
     */
    val generatorVideoToolKeys = listOf(
        KLING_VIDEO_GENERATOR,
        KLING_VIDEO_PARALLEL_GENERATOR, // kling并发生视频
        KLING_VIDEO_EXTEND,
        RUNWAY_GEN4,
        VEO2,
        MINIMAX_VIDEO_GENERATOR,
        HEDRA,
        KLING_2_1_VIDEO_GENERATOR,
        GEMINI_VEO3_POLLO,
        HAILUO_VIDEO_GENERATOR,
        SEEDANCE_VIDEO_GENERATOR,
        VIDU_Q1,
    )
    /**
     * Three clipping keys, kept apart from `generatorVideoToolKeys`, so a clipper key is not in
     * the video-generation list.
     */
    val videoClipperToolKeys = listOf(
        VIDEO_CLIPPER,
        VIDEO_CLIPPER_FFMPEG,
        TWO_HOST_VIDEO_CLIPPER
    )
    /**
     * A single-element list, so it can be extended without changing callers that test membership.
     */
    val generatorAudioToolKeys = listOf(
        BGM_GENERATOR
    )
    /**
     * The plain and conversation speech keys. Neither appears in any other list here.
     */
    val textToSpeechToolKeys = listOf(
        TEXT_TO_SPEECH,
        TEXT_TO_SPEECH_CONVERSATION
    )
    /**
     * The three 3D keys. Each also has its own label branch below.
     */
    val threeDToolKeys = listOf(TRIPO, RODIN, HUNYUAN3D)
    /**
     * Membership is not exclusive across lists. Both `POSTER_DESIGN_GUIDANCE` and
     * `GENERAL_DESIGN_GUIDANCE` are also in `designGuidanceToolKeys`, and both direction keys are
     * also in `designDirectionsToolKeys`, so one key can satisfy several list checks at once.
     */
    val domainGuidanceResultEventKeys = listOf(
        TASK_DOMAIN_GUIDANCE, POSTER_DESIGN_DIRECTIONS, GENERAL_DESIGN_DIRECTIONS, POSTER_DESIGN_GUIDANCE, GENERAL_DESIGN_GUIDANCE
    )
    /**
     * A strict subset of `domainGuidanceResultEventKeys`. Removing a key here does not remove it
     * from that list.
     */
    val designGuidanceToolKeys = listOf(
        //视觉识别引导
        POSTER_DESIGN_GUIDANCE,
        //图标视觉引导
        GENERAL_DESIGN_GUIDANCE
    )
    /**
     * Also a subset of `domainGuidanceResultEventKeys`. The two direction keys share one label
     * resource in `covertToolKey`.
     */
    val designDirectionsToolKeys = listOf(
        //视觉识别方向
        POSTER_DESIGN_DIRECTIONS,
        //图标视觉方向
        GENERAL_DESIGN_DIRECTIONS
    )
    /**
     * The two search keys listed here also share one label resource in `covertToolKey`.
     */
    val imageSearchToolKeys = listOf(
        //视觉识别
        VISUAL_IDENTITY_IMAGE_SEARCH,
        //通用图标
        GENERAL_IMAGE_SEARCH
    )

    /**
     * Four keys, with a legal trailing comma. `IMAGE_ANALYZER` is not included, although the video
     * and audio analyzers are.
     */
    val commonToolKeys = listOf(
        VIDEO_GUIDANCE, TASK_DOMAIN_RETRIEVE_AUGMENT, VIDEO_ANALYZER, AUDIO_ANALYZER,
    )

    // 工具key转为展示名称，未知key原样返回
    fun covertToolKey(toolKey: String):String{
        // Seeding the result with the input is the fallback: if no branch below assigns a label,
        // the caller gets the raw key back.
        var result = toolKey
        // Used as a statement with no `else`. An unmatched key leaves `result` untouched instead
        // of failing, which keeps the method total for any string, including an empty one.
        when(toolKey){
            // Each branch resolves a string resource through the application context, so the text
            // follows the app's current locale configuration. The call needs
            // `GlobalApplication.application` to be set, or the lookup cannot run.
            KLING_VIDEO_GENERATOR -> result = GlobalApplication.application.getString(R.string.agent_tool_kling_video_generator)

            TERMINATE_WITH_QUESTIONS -> result = GlobalApplication.application.getString(R.string.agent_tool_terminate_with_questions)

            BGM_GENERATOR -> result = GlobalApplication.application.getString(R.string.agent_tool_bgm_generator)

            INSPIRATION_CREATOR -> result = GlobalApplication.application.getString(R.string.agent_tool_inspiration_creator)

            POSTER_DESIGN_DIRECTIONS -> result = GlobalApplication.application.getString(R.string.agent_tool_poster_design_directions)

            GEMINI_VEO3_POLLO -> result = GlobalApplication.application.getString(R.string.agent_tool_gemini_veo3_pollo)

            WORKFLOW_TEXT2IMAGE -> result = GlobalApplication.application.getString(R.string.agent_tool_workflow_text2image)

            FACE_SWAP -> result = GlobalApplication.application.getString(R.string.agent_tool_face_swap)

            KLING_VIDEO_EXTEND -> result = GlobalApplication.application.getString(R.string.agent_tool_kling_video_extend)

            // Reuses the poster design guidance resource, so `GENERAL_DESIGN_GUIDANCE` and
            // `POSTER_DESIGN_GUIDANCE` produce the same label.
            GENERAL_DESIGN_GUIDANCE -> result = GlobalApplication.application.getString(R.string.agent_tool_poster_design_guidance)

            KLING_2_1_VIDEO_GENERATOR -> result = GlobalApplication.application.getString(R.string.agent_tool_kling_2_1_video_generator)

            REMOVE_BACKGROUND_COMFY -> result = GlobalApplication.application.getString(R.string.agent_tool_remove_background_comfy)

            VIDEO_CLIPPER -> result = GlobalApplication.application.getString(R.string.agent_tool_video_clipper)

            SEEDANCE_VIDEO_GENERATOR -> result = GlobalApplication.application.getString(R.string.agent_tool_seedance_video_generator)

            HD_REPAIR -> result = GlobalApplication.application.getString(R.string.agent_tool_hd_repair)

            OPENCV_PROCESSOR -> result = GlobalApplication.application.getString(R.string.agent_tool_opencv_processor)

            // Reuses the poster design directions resource, so `GENERAL_DESIGN_DIRECTIONS` and
            // `POSTER_DESIGN_DIRECTIONS` show identical text.
            GENERAL_DESIGN_DIRECTIONS -> result = GlobalApplication.application.getString(R.string.agent_tool_poster_design_directions)

            NAVO_IMAGE_GENERATE_SVG -> result = GlobalApplication.application.getString(R.string.agent_tool_navo_image_generate_svg)

            SEEDREAM_IMAGE_GENERATE -> result = GlobalApplication.application.getString(R.string.agent_tool_seedream_image_generate)

            EXTRACT_ANYTHING -> result = GlobalApplication.application.getString(R.string.agent_tool_extract_anything)

            TEXT_TO_SPEECH -> result = GlobalApplication.application.getString(R.string.agent_tool_text_to_speech)

            PIRA_TEXT2IMAGE_PARALLEL -> result = GlobalApplication.application.getString(R.string.agent_tool_pira_text2image_parallel)

            POSTER_DESIGN_GUIDANCE -> result = GlobalApplication.application.getString(R.string.agent_tool_poster_design_guidance)

            DATA_VISUALIZER -> result = GlobalApplication.application.getString(R.string.agent_tool_data_visualizer)

            SEGMENT_ANYTHING -> result = GlobalApplication.application.getString(R.string.agent_tool_segment_anything)

            UPDATE_PLAN -> result = GlobalApplication.application.getString(R.string.agent_tool_update_plan)

            TASK_DOMAIN_GUIDANCE -> result = GlobalApplication.application.getString(R.string.agent_tool_task_domain_guidance)

            SKETCH_GENERATION -> result = GlobalApplication.application.getString(R.string.agent_tool_sketch_generation)

            TWO_HOST_VIDEO_CLIPPER -> result = GlobalApplication.application.getString(R.string.agent_tool_two_host_video_clipper)

            FLUX_1_DEV -> result = GlobalApplication.application.getString(R.string.agent_tool_flux_1_dev)

            FLUX_1_PRO -> result = GlobalApplication.application.getString(R.string.agent_tool_flux_1_pro)

            VISUAL_IDENTITY_IMAGE_SEARCH -> result = GlobalApplication.application.getString(R.string.agent_tool_visual_identity_image_search)

            MAKE_STORY_ALL_AT_ONCE -> result = GlobalApplication.application.getString(R.string.agent_tool_make_story_all_at_once)

            NAVO_IMAGE_GENERATE_PARALLEL -> result = GlobalApplication.application.getString(R.string.agent_tool_navo_image_generate_parallel)

            VEO2 -> result = GlobalApplication.application.getString(R.string.agent_tool_veo2)

            OUTPAINT -> result = GlobalApplication.application.getString(R.string.agent_tool_outpaint)

            HEDRA -> result = GlobalApplication.application.getString(R.string.agent_tool_hedra)

            RODIN -> result = GlobalApplication.application.getString(R.string.agent_tool_rodin)

            TRIPO -> result = GlobalApplication.application.getString(R.string.agent_tool_tripo)

            REMOVE_BACKGROUND -> result = GlobalApplication.application.getString(R.string.agent_tool_remove_background)

            INTENT_RECOGNITION -> result = GlobalApplication.application.getString(R.string.agent_tool_intent_recognition)

            IDEOGRAM_3_0 -> result = GlobalApplication.application.getString(R.string.agent_tool_ideogram_3_0)

            // Uses the visual identity image search resource, so both search keys in
            // `imageSearchToolKeys` display the same label.
            GENERAL_IMAGE_SEARCH -> result = GlobalApplication.application.getString(R.string.agent_tool_visual_identity_image_search)

            FLUX_KONTEXT_MAX_PARALLEL -> result = GlobalApplication.application.getString(R.string.agent_tool_flux_kontext_max_parallel)

            VISUAL_IDENTITY_DESIGN_DIRECTIONS -> result = GlobalApplication.application.getString(R.string.agent_tool_visual_identity_design_directions)

            VIDU_Q1 -> result = GlobalApplication.application.getString(R.string.agent_tool_vidu_q1)

            VIDEO_CLIPPER_FFMPEG -> result = GlobalApplication.application.getString(R.string.agent_tool_video_clipper_ffmpeg)

            OBJECT_ERASER -> result = GlobalApplication.application.getString(R.string.agent_tool_object_eraser)

            GENERATE_IMAGE_GENERATION_PROMPT -> result = GlobalApplication.application.getString(R.string.agent_tool_generate_image_generation_prompt)

            WEB_SEARCH_IMAGE_SUMMARY -> result = GlobalApplication.application.getString(R.string.agent_tool_web_search_image_summary)

            TEXT_TO_SPEECH_CONVERSATION -> result = GlobalApplication.application.getString(R.string.agent_tool_text_to_speech_conversation)

            IMAGE_ANALYZER -> result = GlobalApplication.application.getString(R.string.agent_tool_image_analyzer)

            MIDJOURNEY_IMAGE_GENERATE -> result = GlobalApplication.application.getString(R.string.agent_tool_midjourney_image_generate)

            RUNWAY_GEN4 -> result = GlobalApplication.application.getString(R.string.agent_tool_runway_gen4)

            VISUAL_IDENTITY_DESIGN -> result = GlobalApplication.application.getString(R.string.agent_tool_visual_identity_design)

            BOBO_TEXT2IMAGE -> result = GlobalApplication.application.getString(R.string.agent_tool_bobo_text2image)

            VISUAL_IDENTITY_DESIGN_GUIDANCE -> result = GlobalApplication.application.getString(R.string.agent_tool_visual_identity_design_guidance)

            WEB_SEARCH -> result = GlobalApplication.application.getString(R.string.agent_tool_web_search)

            POSTER_GENERATOR -> result = GlobalApplication.application.getString(R.string.agent_tool_poster_generator)

            IMAGE_REFRAMER -> result = GlobalApplication.application.getString(R.string.agent_tool_image_reframer)

            UPDATE_KNOWLEDGE -> result = GlobalApplication.application.getString(R.string.agent_tool_update_knowledge)

            RECRAFT -> result = GlobalApplication.application.getString(R.string.agent_tool_recraft)

            HAILUO_VIDEO_GENERATOR -> result = GlobalApplication.application.getString(R.string.agent_tool_hailuo_video_generator)

            GEMINI_IMAGEN_3 -> result = GlobalApplication.application.getString(R.string.agent_tool_gemini_imagen_3)

            HUNYUAN3D -> result = GlobalApplication.application.getString(R.string.agent_tool_hunyuan3d)

            HTML_GENERATE -> result = GlobalApplication.application.getString(R.string.agent_tool_html_generate)

            VISUAL_IDENTITY_PROMPT -> result = GlobalApplication.application.getString(R.string.agent_tool_visual_identity_prompt)

            ENHANCE_NAVO_IMAGE_GENERATE -> result = GlobalApplication.application.getString(R.string.agent_tool_enhance_navo_image_generate)

            MAKE_PLAN -> result = GlobalApplication.application.getString(R.string.agent_tool_make_plan)

            MINIMAX_VIDEO_GENERATOR -> result = GlobalApplication.application.getString(R.string.agent_tool_minimax_video_generator)

            FLUX_KONTEXT_MAX -> result = GlobalApplication.application.getString(R.string.agent_tool_flux_kontext_max)

            FLUX_KONTEXT_PRO -> result = GlobalApplication.application.getString(R.string.agent_tool_flux_kontext_pro)

            IMAGE_INSIGHT -> result = GlobalApplication.application.getString(R.string.agent_tool_image_insight)

            TEXT2IMAGE -> result = GlobalApplication.application.getString(R.string.agent_tool_text2image)

            KLING_VIDEO_PARALLEL_GENERATOR -> result = GlobalApplication.application.getString(R.string.agent_tool_kling_video_parallel_generator)

            OPENAI_IMAGE_GENERATE -> result = GlobalApplication.application.getString(R.string.agent_tool_openai_image_generate)

            VIDEO_GUIDANCE -> result = GlobalApplication.application.getString(R.string.agent_tool_video_guidance)

            AUDIO_ANALYZER -> result = GlobalApplication.application.getString(R.string.agent_tool_audio_analyzer)

            VIDEO_ANALYZER -> result = GlobalApplication.application.getString(R.string.agent_tool_video_analyzer)

            IMG2IMG -> result = GlobalApplication.application.getString(R.string.agent_tool_img2img)

            INPAINT -> result = GlobalApplication.application.getString(R.string.agent_tool_inpaint)

            GEMINI_EDIT -> result = GlobalApplication.application.getString(R.string.agent_tool_gemini_edit)

            TERMINATE -> result = GlobalApplication.application.getString(R.string.agent_tool_terminate)

            TASK_DOMAIN_RETRIEVE_AUGMENT -> result = GlobalApplication.application.getString(R.string.agent_tool_task_domain_retrieve_augment)

            LORA_RECOMMENDATION -> result = GlobalApplication.application.getString(R.string.agent_tool_lora_recommendation)
        }
        // Example: `covertToolKey("tripo")` matches `TRIPO` and returns the localized
        // `agent_tool_tripo` text. `covertToolKey("terminate_insufficient_quota")` has no branch
        // and returns "terminate_insufficient_quota" unchanged, as does "TRIPO", because matching
        // is case-sensitive.
        return result
    }
}
