/*
 * Immutable holder for one nullable boolean result, which defaults to null when unset.
 */
package com.evbevio.xingliu.data.bean

data class CanvasElementUpdateEntity(
    val result: Boolean? = null
)
