/*
 * Holds one nullable integer payStatus; its codes are not defined here.
 */
package com.evbevio.xingliu.data.bean

data class PayResultEntity(
    val payStatus: Int?
)
