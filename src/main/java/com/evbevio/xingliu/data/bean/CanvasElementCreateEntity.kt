/*
 * Canvas element creation reply: optional id and result flag, both defaulting to null.
 */
package com.evbevio.xingliu.data.bean

data class CanvasElementCreateEntity(
    val id: String? = null,
    val result: Boolean? = null,
)
