/*
 * Nullable data describing one creation showcase entry, nesting an optional Image1Style object.
 */
package com.evbevio.xingliu.data.bean

data class CreationShowCaseEntity(
    val modelName: String?,
    val title: String?,
    val thumbnail: String?,
    val prompt: String?,
    val referenceImage: String?,
    val styleCode: String?,
    val aspectRatio: String?,
    val model_id: String?,
    val width: String?,
    val height: String?,
    val image1Style: Image1Style?
) {
    /**
     * Image1Style is a plain class, so the outer data class's equals compares it by reference, and
     * its private setters leave fields read-only outside.
     */
    class Image1Style {
        var code: String? = null
            private set
        var name: String? = null
            private set
        var imageUrl: String? = null
            private set
        var imageThumbnail: String? = null
            private set
    }
}
