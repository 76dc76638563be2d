/*
 * Holds one page of agent cases: paging counters, a flag for further pages, and case records
 * carrying author, cover, share and counter fields plus optional media items whose mediaType is
 * meant to match the constants below.
 */
package com.evbevio.xingliu.data.bean

import androidx.databinding.ObservableBoolean

data class AgentCaseEntity(
    val page: Int,
    val total: Int,
    val pageSize: Int,
    val hasMore: Boolean,
    val data: List<AgentCaseInfo>
) {
    data class AgentCaseInfo(
        val uuid: String,
        val authorId: Int,
        val authorUuid: String,
        val authorAvatar: String,
        val authorName: String,
        val name: String?,
        val title: String?,
        val description: String?,
        val coverUrl: String,
        val coverWidth: Int,
        val coverHeight: Int,
        val shareLink: String,
        val shareCode: String,
        val likeCount: Int,
        val viewCount: Int,
        val orderNum: Int,
        val auditStatus: Int,
        val isTop: Int,
        val isLike: Int,
        val activityId: Int,
        val mediaList: List<MediaList>?,
    ) {
        /**
         * isLoading is declared in the class body, so the generated equals, hashCode and copy
         * ignore it; it starts null and must be assigned before anything reads it.
         */
        var isLoading: ObservableBoolean? = null
    }

    data class MediaList(
        val mediaType: Int,
        val mediaUrl: String
    )

    companion object {
        const val MEDIA_TYPE_IMAGE = 0
        const val MEDIA_TYPE_VIDEO = 1
        const val MEDIA_TYPE_3D = 2
    }

}
