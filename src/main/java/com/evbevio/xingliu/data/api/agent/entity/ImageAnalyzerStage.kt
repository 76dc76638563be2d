/*
 * Image analysis states: Start, then Complete pairing a text description with its image.
 */
package com.evbevio.xingliu.data.api.agent.entity

sealed interface ImageAnalyzerStage {

    data object Start : ImageAnalyzerStage

    data class Complete(
        val description: String,
        val image: ImageStage.ImageInfo
    ) : ImageAnalyzerStage

}
