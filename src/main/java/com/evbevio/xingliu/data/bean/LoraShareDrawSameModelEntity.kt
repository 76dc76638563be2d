/*
 * Holds a model's id, name, trigger word, weight, type and image.
 */
package com.evbevio.xingliu.data.bean

data class LoraShareDrawSameModelEntity(
    val modelId: String?,
    val triggerWord: String?,
    val weight: Double?,
    val type: Int?,
    val modelName: String?,
    val imageUrl: String?,
)
