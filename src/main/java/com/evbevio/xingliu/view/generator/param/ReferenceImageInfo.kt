/*
 * Holds one reference image's id, URL and local path, plus a type.
 */
package com.evbevio.xingliu.view.generator.param

data class ReferenceImageInfo(
    var imageId: String? = null,
    var imageUrl: String? = null,
    var imageLocalPath: String? = null,
    var referenceType: Int = 0,
) {
    /**
     * Leaves referenceType unchanged. isEmpty checks only imageId, so an info with just a URL
     * still counts as empty.
     */
    fun clear() {
        imageId = null
        imageUrl = null
        imageLocalPath = null
    }

    fun isEmpty() = imageId.isNullOrBlank()
}
