/*
 * Immutable share details: image URL, task parameters, and the sharer's name and avatar.
 */
package com.evbevio.xingliu.data.bean

data class GetShareInfoByCodeEntity(
    val imageUrl: String?,
    val taskParam: String?,
    val shareUserAvatar: String?,
    val shareUserName: String?
)
