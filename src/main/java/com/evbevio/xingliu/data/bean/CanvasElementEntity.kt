/*
 * Mutable record of one canvas element, with ids, type name, cover, size and data; every field is
 * nullable and defaults to null, so any subset may be set.
 */
package com.evbevio.xingliu.data.bean

data class CanvasElementEntity(
    var projectId: String? = null,
    var elementId: String? = null,
    var elementTypeName: String? = null,
    var elementCover: String? = null,
    var width: Float? = null,
    var height: Float? = null,
    var elementData: String? = null,
    var elementDataParsed: Any? = null,
)
