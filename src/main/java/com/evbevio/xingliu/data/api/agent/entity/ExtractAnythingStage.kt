package com.evbevio.xingliu.data.api.agent.entity

/**
 * 提取任意消息必要信息节点
 */
sealed interface ExtractAnythingStage {

    /**
     * 开始
     */
    data object Start : ExtractAnythingStage

    /**
     * 完成
     */
    data object Complete : ExtractAnythingStage
}
