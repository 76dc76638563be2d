/*
 * Describes one published image group as read from JSON. Every field is nullable and defaults to
 * null, so a missing key leaves null and never fails parsing. images is a flat list, and imagesV2
 * nests images as lists of lists. Each Image carries its URL, size, generation ids, models and an
 * optional GenerateInfo, which holds the prompt text and the ControlNet reference images.
 */
package com.evbevio.xingliu.data.bean

/**
 * A published image group (image/group/detail/{uuid}). isLike and followStatus are 1 or 0.
 */
data class ImageDetailMetaEntity(
    val images: List<Image>? = null,
    val imagesV2: List<List<Image>>? = null,
    val taskParamSummary: GenerateImageTagInfoEntity? = null,
    val title: String? = null,
    val remark: String? = null,
    val styleCodeList: List<String>? = null,
    val userName: String? = null,
    val userId: String? = null,
    val userAvatar: String? = null,
    val authorUuid: String? = null,
    val isLike: Int? = null,
    val followStatus: Int? = null
) {
    /**
     * appRecurrentEnabled 1 allows drawing the same style.
     */
    data class Image(
        val imageUrl: String? = null,
        val width: Int? = null,
        val height: Int? = null,
        val generateId: String? = null,
        val outputId: Long? = null,
        val appRecurrentEnabled: Int? = null,
        val models: List<StarModelEntity>? = null,
        val generateInfo: GenerateInfo? = null
    )

    /**
     * Holds the prompt text and the reference images used for one image. Either of them may be
     * absent.
     */
    data class GenerateInfo(
        val promptCn: String? = null,
        val controlNet: List<ControlNet>? = null
    )

    /**
     * A reference image; name tells its kind (e.g. the main reference).
     */
    data class ControlNet(
        val sourceImageId: String? = null,
        val sourceImageUrl: String? = null,
        val name: String? = null
    )
}
