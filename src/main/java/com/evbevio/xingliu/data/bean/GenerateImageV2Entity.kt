/*
 * Immutable result holding a generateId with the remaining priority and power.
 */
package com.evbevio.xingliu.data.bean

data class GenerateImageV2Entity(
    val generateId: String?,
    val leftPriority: Int?,
    val leftPower: Int?
)
