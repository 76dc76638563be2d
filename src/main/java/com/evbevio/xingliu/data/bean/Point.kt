/*
 * A two-dimensional point whose coordinates may each be null.
 */
package com.evbevio.xingliu.data.bean

data class Point(
    val x: Double?, val y: Double?
)
