/*
 * Holds one model version's display and usage fields, with a mutable like flag that decides its
 * collected state.
 */
package com.evbevio.xingliu.data.bean

data class SimpleModelEntity(
    val versionId: String?,
    val name: String?,
    val imageUrl: String?,
    val vipUsed: Int?,
    val weight: Double?,
    val modelVersionUsedCount: Int?,
    var isLike: String? = null,
    val modelUuid: String?,
    val modelVersionUuid: String?,
    val modelId: String?,
    val versionName: String?
) {
    /**
     * Only the exact string "1" counts as collected; null or any other value gives false.
     */
    fun isCollect(): Boolean {
        return isLike == "1"
    }
}
