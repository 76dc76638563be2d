/*
 * Holds a reference image, its source image id and a control weight, and compares by all three.
 */
package com.evbevio.xingliu.data.bean

data class ControlNet (
    val referenceImage: String?,
    val sourceImageId: String?,
    val controlWeight: Double?
)
