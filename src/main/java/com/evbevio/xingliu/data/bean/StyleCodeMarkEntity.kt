/*
 * Pairs a style image URL with its style code, both nullable.
 */
package com.evbevio.xingliu.data.bean

data class StyleCodeMarkEntity(
    val styleUrl: String?,
    val styleCode: String?
)
