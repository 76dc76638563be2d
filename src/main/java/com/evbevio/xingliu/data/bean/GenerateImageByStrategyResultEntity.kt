/*
 * Holds a nullable generation id plus two nullable integers, leftPriority and leftPower.
 */
package com.evbevio.xingliu.data.bean

data class GenerateImageByStrategyResultEntity(
    val generateId: String?,
    val leftPriority: Int?,
    val leftPower: Int?
)
