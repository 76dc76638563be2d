/*
 * Image generation states: Start, then GenerateComplete carrying every generated image as an
 * ImageInfo.
 */
package com.evbevio.xingliu.data.api.agent.entity

/**
 * 图片生成
 */
sealed interface ImageStage {

    data object Start : ImageStage

    data class GenerateComplete(val imageInfo: List<ImageInfo>) : ImageStage

    /**
     * Each image keeps both a plain URL and a marked URL, plus its width and height.
     */
    data class ImageInfo(
        val imageUrl: String,
        val imageMarkedUrl: String,
        val imageName: String,
        val imageWidth: Int,
        val imageHeight: Int,
    )

}
