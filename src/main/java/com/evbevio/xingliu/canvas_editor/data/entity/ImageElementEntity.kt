/*
 * Holds an image's id and URL, both null until assigned.
 */
package com.evbevio.xingliu.canvas_editor.data.entity

data class ImageElementEntity(

    // webElementId
    var imageId: String? = null,
    var imageUrl: String? = null


)
