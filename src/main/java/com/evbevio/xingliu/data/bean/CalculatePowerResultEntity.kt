/*
 * Power calculation result carrying non-nullable integer power, task weight and type.
 */
package com.evbevio.xingliu.data.bean

data class CalculatePowerResultEntity(
    val power: Int,
    val taskWeight: Int,
    val type: Int,
)
