/*
 * Describes an element with position, size, scale, rotation, image adjustment values, links to
 * units, tasks and flows, and original-source copies of its image fields. data and originalData
 * hold raw Gson JSON trees left unparsed. The companion object lists the known flow status
 * strings.
 */
package com.evbevio.xingliu.data.bean

import com.google.gson.JsonElement

/**
 * Only key is non-null. Every other property may be absent, so readers must handle null. elements
 * nests further Element values, which lets one element form a tree.
 */
data class Element(
    val id: String?,
    val type: String?,
    val status: String?,
    val url: String?,
    val x: Double?,
    val y: Double?,
    val width: Double?,
    val height: Double?,
    val scaleX: Double?,
    val scaleY: Double?,
    val unitId: String?,
    val astDerivativeUnitId: String?,
    val rotation: Double?,
    val innerTaskId: String?,
    val innerImageId: Long?,
    val data: JsonElement?,
    val flowId: String?,
    val flowUnitCount: Long?,
    val flowStatus: String?,
    val title: String?,
    val name: String?,
    val parentId: String?,
    val fill: String?,
    val key: String,
    val elements: List<Element>?,
    val originalUnitId: String?,
    val originalImageId: String?,
    val originalTaskId: String?,
    val originalUrl: String?,
    val originalData: JsonElement?,
    val originalWidth: Double?,
    val originalHeight: Double?,
    val exposure: Double?,
    val contrast: Double?,
    val saturation: Double?,
    val temperature: Double?,
    val tint: Double?,
    val highlights: Double?,
    val shadows: Double?,
    val visible: Boolean?,
    val locked: Boolean?,
    val opacity: Float?,
    val nodeId: String?,
    val coverUrl: String?,
    val videoUrl: String?
) {
    /**
     * Flow status values.
     */
    companion object ElementFlowStatus {
        /**
         * These constants are meant for comparison with flowStatus. That field is a plain String,
         * so it may hold other values.
         */
        const val SUCCESS = "success"
        const val NEED_REBUILD = "need_rebuild"
        const val ERROR = "error"
    }
}
