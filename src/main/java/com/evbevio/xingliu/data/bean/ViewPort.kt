/*
 * Viewport scale together with its x and y offsets, all nullable.
 */
package com.evbevio.xingliu.data.bean

data class ViewPort(
    val scale: Double?, val x: Double?, val y: Double?
)
