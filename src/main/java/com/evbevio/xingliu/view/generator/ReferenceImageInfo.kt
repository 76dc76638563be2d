package com.evbevio.xingliu.view.generator

data class ReferenceImageInfo(
    var imageId: String? = null,
    var imageUrl: String? = null,
    var imageLocalPath: String? = null,
) {
    fun clear() {
        imageId = null
        imageUrl = null
        imageLocalPath = null
    }

    /**
     * Only imageId counts, so a URL or local path without an id is still empty.
     */
    fun isEmpty() = imageId.isNullOrBlank()
}
