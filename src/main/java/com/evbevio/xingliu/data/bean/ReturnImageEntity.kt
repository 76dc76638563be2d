/*
 * Holds one page of image results: paging counters plus a list of image batches, where each batch
 * carries author and social fields and a list of per-image details. Every field is nullable and
 * defaults to null, so callers must handle any absent value.
 */
package com.evbevio.xingliu.data.bean

class ReturnImageEntity {
    var returnNum: Int? = null
    var total: Int? = null
    var page: Int? = null
    var pageSize: Int? = null
    var hasMore: Boolean? = null
    /**
     * Each entry is one batch, and its pics list holds that batch's individual images.
     */
    var dataList: List<ImageInfo>? = null

    /**
     * Every property except pics is read-only, so pics alone can be reassigned after construction.
     */
    data class ImageInfo(
        val imageBatch: Int? = null,
        val isLike: Int? = null,
        val nickName: String? = null,
        val topFlag: Int? = null,
        val remark: String? = null,
        val likeCount: Int? = null,
        val title: String? = null,
        val hideGenerateInfo: Int? = null,
        val headPic: String? = null,
        val isTopDomShow: Int? = null,
        val commentCount: Int? = null,
        val isAuthor: Int? = null,
        val createTime: String? = null,
        val userUuid: String? = null,
        val batchUuid: String? = null,
        var pics: List<ImageDetailInfo>? = null,
    )

    /**
     * Describes one image, with separate imageUrl, watermarkImageUrl and imageThumbnail fields
     * alongside its width and height.
     */
    data class ImageDetailInfo(
        val id: Int? = null,
        val batchId: Int? = null,
        val uuid: String? = null,
        val modelId: Int? = null,
        val modelVersionId: Int? = null,
        val mixModel: String? = null,
        val imageUrl: String? = null,
        val watermarkImageUrl: String? = null,
        val imageThumbnail: String? = null,
        val originalName: String? = null,
        val status: Int? = null,
        val hideGenerateInfo: Int? = null,
        val width: Int? = null,
        val height: Int? = null,
        val createBy: String? = null,
        val createTime: String? = null,
        val updateBy: String? = null,
        val updateTime: String? = null,
    )

}
