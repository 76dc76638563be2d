/*
 * Carries a nullable generation id alongside two nullable integer values.
 */
package com.evbevio.xingliu.model

data class GenerateImageV2Entity(
    val generateId:String?,
    val leftPriority:Int?,
    val leftPower:Int?
)
