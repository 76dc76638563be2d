/*
 * Two states of a LoRA style selection step: Start, then Complete with the results.
 */
package com.evbevio.xingliu.data.api.agent.entity

/**
 * 选lora风格阶段
 */
sealed interface LoraRecommendationStage {
    data object Start : LoraRecommendationStage
    data class Complete(val loraList: List<LoraInfo>) : LoraRecommendationStage

    /**
     * Only loraVersionUuid has no default, and any of these fields may hold null.
     */
    data class LoraInfo(
        val loraVersionUuid: String?,
        val loraUuid: String? = "",
        val loraName: String? = "",
        val loraImageUrl: String? = ""
    )
}
