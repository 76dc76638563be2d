/*
 * Models a paged list of generation records with an optional total count; each record carries
 * nested image entries, and every field may be null.
 */
package com.evbevio.xingliu.data.bean

data class OwnAreaListEntity(
    val list: List<Data>?,
    val total: Int?,
) {
    /**
     * authorInfo is typed Any?, so callers must cast or inspect it before use.
     */
    data class Data(
        val authorInfo: Any?,
        val bizType: String?,
        val createTime: String?,
        val deviceType: String?,
        val generateId: String?,
        val generateStatus: Int?,
        val images: List<Image>?
    ) {
        data class Image(
            val generateId: String?,
            val height: Int?,
            val imageUrl: String?,
            val imageThumbnail: String?,
            val outputId: Int?,
            val width: Int?
        )
    }
}
