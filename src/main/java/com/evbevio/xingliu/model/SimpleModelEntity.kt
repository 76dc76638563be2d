/*
 * Describes a model version briefly; its mutable isLike value is read through isCollect.
 */
package com.evbevio.xingliu.model

data class SimpleModelEntity(
    val versionId: String?,
    val name: String?,
    val imageUrl: String?,
    val vipUsed: Int?,
    val weight: Double?,
    val modelVersionUsedCount: Int?,
    /** 收藏 */
    var isLike: String? = null,
    val modelUuid: String?,
    val modelVersionUuid: String?,
    val modelId: String?,
    val versionName: String?
) {
    /**
     * Only the exact string "1" counts as collected; null or any other value gives false.
     */
    fun isCollect(): Boolean = isLike == "1"
}
