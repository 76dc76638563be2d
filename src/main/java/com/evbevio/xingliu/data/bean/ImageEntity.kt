/*
 * Holds one image record (batch, owner, model, image URLs, size, tags and counts) as an immutable
 * value with no logic of its own.
 */
package com.evbevio.xingliu.data.bean

/**
 * Every property is nullable and has no default, so each one must be passed, even if only as null.
 * The data class derives equals, hashCode, copy and toString from all of them. Counts such as
 * likeCount are typed String, while width, height, hideGenerateInfo and status are numeric.
 */
data class ImageEntity(
    val batchId: String?,
    val id: String?,
    val userId: String?,
    val batchType: String?,
    val title: String?,
    val coverId: String?,
    val auditTime: String?,
    val hideGenerateInfo: Int?,
    val remark: String?,
    val sort: String?,
    val active: String?,
    val createBy: String?,
    val createTime: String?,
    val updateBy: String?,
    val updateTime: String?,
    val uuid: String?,
    val userUuid: String?,
    val nickname: String?,
    val avatar: String?,
    val imageUuid: String?,
    val modelId: String?,
    val modelName: String?,
    val imageUrl: String?,
    val imageThumbnail: String?,
    val watermarkImageUrl: String?,
    val originalName: String?,
    val width: Float?,
    val height: Float?,
    val modelUuid: String?,
    val tagsId: List<Int>?,
    val tagsLabel: String?,
    val likeCount: String?,
    val isLike: String?,
    val commentCount: String?,
    val hitCount: String?,
    val isActivity: String?,
    val landingPage: String?,
    val auditStatus: String?,
    val isTop: String?,
    val imageSource: String?,
    val recurrentEnabled: String?,
    val contentId: String?,
    val status: Int?
)
