/*
 * Image search step state: Start, then Complete with a list of ImageStage.ImageInfo entries.
 */
package com.evbevio.xingliu.data.api.agent.entity

sealed interface VisualIdentityImageSearchStage {
    data object Start : VisualIdentityImageSearchStage

    data class Complete(val images: List<ImageStage.ImageInfo>) : VisualIdentityImageSearchStage
}
