/*
 * Holds a group id plus its images, both flat and nested into lists.
 */
package com.evbevio.xingliu.data.bean

import java.util.ArrayList

data class ImageGroupEntity(
    val id: String? = null,
    val images: ArrayList<ImageEntity>? = null,
    val imagesV2: ArrayList<ArrayList<ImageEntity>>? = null,
)
