/*
 * Carries an id plus images, either as one flat list or as nested lists.
 */
package com.evbevio.xingliu.model

data class ImageGroupEntity(
    val id: String? = null,
    val images:ArrayList<ImageEntity>? = null,
    val imagesV2:ArrayList<ArrayList<ImageEntity>>? = null,
)
