/*
 * Image insight states: Start, then Complete holding the resulting image list.
 */
package com.evbevio.xingliu.data.api.agent.entity

/**
 * 图片洞察
 */
sealed interface ImageInsightStage {

    data object Start: ImageInsightStage

    data class Complete(
        val images: List<ImageStage.ImageInfo>
    ): ImageInsightStage

}
