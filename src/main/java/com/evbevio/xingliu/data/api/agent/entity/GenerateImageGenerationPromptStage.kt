package com.evbevio.xingliu.data.api.agent.entity

/**
 * 生成图片提示词节点
 */
sealed interface GenerateImageGenerationPromptStage {

    /**
     * 开始
     */
    data object Start : GenerateImageGenerationPromptStage

    /**
     * 完成
     */
    data object Complete : GenerateImageGenerationPromptStage
}
