/*
 * Wraps a nullable list of tag categories, each pairing a code with a label.
 */
package com.evbevio.xingliu.model

data class ModelTagEntity(
    val cates: List<Cate>?
) {
    data class Cate(
        val code: String?,
        val tagLabel: String?
    )
}
