/*
 * Pairs a source image id with a control weight, both optional.
 */
package com.evbevio.xingliu.model

data class ControlNet (
    val sourceImageId : String?,
    val controlWeight : Double?
)
