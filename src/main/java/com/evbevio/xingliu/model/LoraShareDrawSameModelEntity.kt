package com.evbevio.xingliu.model

/**
 * 跟随模型参数实体类
 */
data class LoraShareDrawSameModelEntity(
    val modelId: String?,
    val triggerWord: String?,
    val weight: Double?,
    val type:Int?,
    val modelName:String?,
    val imageUrl:String?
)
