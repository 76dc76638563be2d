/*
 * Kotlin data classes that model a canvas document: a viewport, task state, panel flags and a list
 * of elements, each of which may hold its own nested element list. Element carries position, size,
 * transform, colour adjustment and visibility values, plus loose JSON payloads (data,
 * originalData, richData). Its setRichText and getRichText methods store and read text under the
 * path textData.characters inside richData. The remaining classes give typed shapes for frame,
 * image and export details.
 */
package com.evbevio.xingliu.data.bean

import com.google.gson.JsonElement
import com.google.gson.JsonObject

data class CanvasDataEntity(
    val __version: Long?,
    val elements: MutableList<Element>?,
    val viewport: ViewPort?,
    val tasks: Task?,
    val generatorCount: Long?,
    val isPanelFold: Boolean?,
    val isLayerOpen: Boolean?,
    val isAgentChatOpen: Boolean?
) {
    /**
     * Every field is a nullable var defaulting to null, so an Element can be built with no
     * arguments and filled in later; the elements field lets it contain child Elements of the same
     * type, forming a tree.
     */
    data class Element(
        var id: String? = null,
        var type: String? = null,
        var status: String? = null,
        var url: String? = null,
        var x: Double? = null,
        var y: Double? = null,
        var width: Double? = null,
        var height: Double? = null,
        var scaleX: Double? = null,
        var scaleY: Double? = null,
        var unitId: String? = null,
        var astDerivativeUnitId: String? = null,
        var rotation: Double? = null,
        var innerTaskId: String? = null,
        var innerImageId: Long? = null,
        var data: JsonElement? = null,
        var flowUnitCount: Long? = null,
        var flowStatus: String? = null,
        var title: String? = null,
        var name: String? = null,
        var parentId: String? = null,
        var fill: String? = null,
        var key: String? = null,
        var elements: MutableList<Element>? = null,
        var originalUnitId: String? = null,
        var originalImageId: String? = null,
        var originalTaskId: String? = null,
        var originalUrl: String? = null,
        var originalData: JsonElement? = null,
        var originalWidth: Double? = null,
        var originalHeight: Double? = null,
        var exposure: Double? = null,
        var contrast: Double? = null,
        var saturation: Double? = null,
        var temperature: Double? = null,
        var tint: Double? = null,
        var highlights: Double? = null,
        var shadows: Double? = null,
        var visible: Boolean? = null,
        var locked: Boolean? = null,
        var opacity: Float? = null,
        var richData: JsonElement? = null,
        var nodeId: String? = null,
        var coverUrl: String? = null,
        var videoUrl: String? = null
    ) {
        // Writes the text to richData at textData.characters, creating the whole object when
        // richData is null.
        fun setRichText(text: String) {
            val current = richData
            if (current == null) {
                // For text "hi" this builds {"textData":{"characters":"hi"}}.
                val jsonObject = JsonObject()
                val obj = JsonObject().apply {
                    asJsonObject.addProperty(KEY_TEXT_ELEMENT_DATA_CHARACTERS, text)
                }
                jsonObject.asJsonObject.add(KEY_TEXT_ELEMENT_DATA, obj)
                richData = jsonObject
            } else {
                // Updates the existing object in place; if richData has no textData member, the
                // safe calls stop and nothing is stored. Gson's asJsonObject throws if richData or
                // textData is not a JSON object.
                current.asJsonObject?.get(KEY_TEXT_ELEMENT_DATA)?.asJsonObject?.addProperty(
                    KEY_TEXT_ELEMENT_DATA_CHARACTERS,
                    text
                )
            }
        }

        // Follows the same path as setRichText and returns an empty string when richData, textData
        // or characters is missing.
        fun getRichText(): String {
            return richData?.asJsonObject?.get(KEY_TEXT_ELEMENT_DATA)?.asJsonObject?.get(
                KEY_TEXT_ELEMENT_DATA_CHARACTERS
            )?.asString ?: ""
        }

        // String values grouped by prefix: element types, flow statuses, and the two JSON keys
        // used by setRichText and getRichText.
        companion object {
            const val ELEMENT_TYPE_IMAGE = "image"
            const val ELEMENT_TYPE_TEXT = "text"
            const val ELEMENT_TYPE_FRAME = "frame"
            const val ELEMENT_FLOW_STATUS_NEED_REBUILD = "need_rebuild"
            const val ELEMENT_FLOW_STATUS_SUCCESS = "success"
            const val ELEMENT_FLOW_STATUS_ERROR = "error"
            const val KEY_TEXT_ELEMENT_DATA = "textData"
            const val KEY_TEXT_ELEMENT_DATA_CHARACTERS = "characters"
        }
    }

    data class Point(
        val x: Double?,
        val y: Double?
    )

    /**
     * current and fe_queue are typed Any, so readers must check or cast the elements before use.
     */
    data class Task(
        val current: Any?,
        val fe_queue: List<Any>?,
        val map: Map?
    )

    data class ViewPort(
        val scale: Double?,
        val x: Double?,
        val y: Double?
    )

    data class Map(
        val mbrnpq55: Point?
    )

    /**
     * loraModels is the only non-nullable field here, so a FrameElementData cannot be constructed
     * without a list.
     */
    data class FrameElementData(
        val baseType: Int?,
        val presetBaseModelId: String?,
        val prompt: String?,
        val presetNegativePrompts: String?,
        val width: Double?,
        val height: Double?,
        val generateEffect: Int?,
        val count: Long?,
        val cfgScale: Double?,
        val loraModels: List<StarModelEntity>
    )

    data class ImageElementData(
        val width: Double?,
        val height: Double?,
        val scaleX: Double?,
        val scaleY: Double?,
        val originalUrl: String?,
        val originalX: Double?,
        val originalY: Double?,
        val url: String?,
        val x: Double?,
        val y: Double?
    )

    data class ImageLoraElementData(
        val illegal: Int?,
        val seed: String?,
        val source: String?,
        val groupId: String?,
        val exportInfo: ExportInfo?
    ) {
        /**
         * The companion is named, so these constants can be reached either as
         * ImageLoraElementData.NORMAL or as ImageLoraElementData.ImageElementSource.NORMAL.
         */
        companion object ImageElementSource {
            const val NORMAL = "normal"
            const val AGENT = "agent"
            const val PENCIL = "pencil"
        }
    }

    data class ExportInfo(
        val eid: String?,
        val objTaskId: String?,
        val objPreviewUrl: String?,
        val objUrl: String?,
        val startTime: Long?
    )
}
