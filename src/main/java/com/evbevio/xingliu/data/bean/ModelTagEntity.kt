/*
 * Wraps a nullable list of categories, each a code and label.
 */
package com.evbevio.xingliu.data.bean

data class ModelTagEntity(
    val cates: List<Cate>?
) {
    data class Cate(
        val code: String?,
        val tagLabel: String?
    )
}
