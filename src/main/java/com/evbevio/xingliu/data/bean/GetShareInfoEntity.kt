/*
 * Immutable pair of a share code and its share link.
 */
package com.evbevio.xingliu.data.bean

data class GetShareInfoEntity(
    val shareCode: String?,
    val shareLink: String?
)
