/*
 * Carries an optional image list along with its total count and hasMore flag.
 */
package com.evbevio.xingliu.model

data class ActivityImageListEntity(
    val total: Int?,
    val hasMore: Boolean?,
    val data: List<ImageEntity>?
)
