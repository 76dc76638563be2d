package com.evbevio.xingliu.data.bean

/**
 * One page of comments (community/commentList); every field may be absent.
 */
data class CommentListEntity(
    val commentList: List<CommentEntity>? = null,
    val commentCount: Int? = null,
    val page: Int? = null,
    val hasMore: Boolean? = null
)
