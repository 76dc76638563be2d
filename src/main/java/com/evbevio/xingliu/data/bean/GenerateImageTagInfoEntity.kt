/*
 * Holds the settings for one generated image, such as sizes, strengths, prompts, model and style
 * identifiers, Lora and ControlNet lists and an Image1Style. Every field is nullable and defaults
 * to null, so any subset can be given. Number-like values such as width and scaleFactor are
 * strings, so callers must parse them.
 */
package com.evbevio.xingliu.data.bean

/**
 * styleCode, checkpointId, quality, checkPointName, isSupportMobile and image1Style are var, so
 * they can be reassigned after construction. The other properties are fixed.
 */
data class GenerateImageTagInfoEntity(
    val unitLabel: String? = null,
    val reviewPrompt: String? = null,
    val strength: String? = null,
    val height: String? = null,
    val width: String? = null,
    val renderHeight: String? = null,
    val renderWidth: String? = null,
    val scaleFactor: String? = null,
    val upscaleTypeLabel: String? = null,
    val customPromptText: String? = null,
    val styleReferenceImage: String? = null,
    val styleReferenceImageThumbnail: String? = null,
    val styleReferenceStrength: String? = null,
    val detailFactor: String? = null,
    val originalImage: String? = null,
    val originalImageThumbnail: String? = null,
    val styleWeight: String? = null,
    var styleCode: String? = null,
    val styleCodeIcon: String? = null,
    var checkpointId: String? = null,
    var quality: String? = null,
    var checkPointName: String? = null,
    val checkPointIcon: String? = null,
    val checkPointImage: String? = null,
    val checkPointImageThumbnail: String? = null,
    var isSupportMobile: Int? = null,
    val loraWeight: String? = null,
    val loras: List<Lora>? = null,
    val controlNets: List<ControlNet>? = null,
    var image1Style: Image1Style? = null
) {
    /**
     * unitLabel is a plain String, so checks must match these exact constant values.
     */
    companion object {
        // unitLabel的常量
        const val GEN_INFO_TAG_LABEL_IMAGE_ENLARGE = "智能扩图"
        const val GEN_INFO_TAG_LABEL_IMAGE_ZOOM = "高清放大"
        const val GEN_INFO_TAG_LABEL_STYLE_TRANSFER = "风格转绘"
        const val GEN_INFO_TAG_LABEL_PARTIAL_REDRAW = "局部重绘"
    }

    data class Lora(
        val name: String? = null,
        val imageUrl: String? = null,
        val imageThumbnail: String? = null
    )

    /**
     * This width, height and weight belong to the ControlNet entry, not to the image.
     */
    data class ControlNet(
        val type: String? = null,
        val width: String? = null,
        val height: String? = null,
        val weight: String? = null,
        val imageUrl: String? = null,
        val imageThumbnail: String? = null
    )

    /**
     * name and imageThumbnail can change, while code and imageUrl stay fixed.
     */
    data class Image1Style(
        val code: String? = null,
        var name: String? = null,
        val imageUrl: String? = null,
        var imageThumbnail: String? = null
    )
}
