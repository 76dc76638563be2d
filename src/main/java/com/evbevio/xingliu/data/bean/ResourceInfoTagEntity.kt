/*
 * Describes one row of a multi-type list. The library adapter reads itemType, one of the ViewType
 * codes, to choose the row layout. actionType, one of the ActionType codes, marks which setting
 * the row stands for. The mutable fields are filled after construction and supply the row's image,
 * texts and any extra carried info.
 */
package com.evbevio.xingliu.data.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class ResourceInfoTagEntity(
    override val itemType: Int,
    val actionType: Int?=null
) : MultiItemEntity {

    var imageUrl: String? = null
    var drawableResourceId: Int? = null
    var firstText: String? = null
    var secondText: String? = null
    var itemCarryInfo: ItemCarryInfo? = null //若该Item需要携带额外信息的，则放到这里

    /**
     * Layout codes for itemType; each value must stay unique, since the adapter matches one layout
     * per value.
     */
    interface ViewType {
        companion object {
            const val TEXT = 1
            const val TEXT_BLUE = 2
            const val IMAGE_TEXT_WITH_LIMITED = 3
            const val TEXT_IMAGE_TEXT = 4
            const val IMAGE_TEXT_WITHOUT_LIMITED = 5
            const val TEXT_COVER_IMAGE_TEXT = 6
        }
    }

    /**
     * Codes for actionType, not in numeric order: CODE_REDRAW_STRENGTH is 4 and CODE_ORI_IMAGE is
     * 5; keep each value unique.
     */
    interface ActionType {
        companion object {
            const val CODE_STYLE = 1
            const val CODE_IMAGE_GEN_IMAGE = 2
            const val CODE_IMAGE_REF = 3
            const val CODE_ORI_IMAGE = 5
            const val CODE_REDRAW_STRENGTH = 4
            const val CODE_BASE_MODEL = 6
            const val CODE_STYLE_TRANSFER_REF = 7
            const val CODE_REDRAW_REF = 8
        }
    }

    //携带的实体类信息
    class ItemCarryInfo {
        // 参考图列表
        var imageRefs: List<ImageRef>? = null

        // 参考图强度
        var imageRefStrength: String? = null

        // 重绘强度
        var redrawStrength: String? = null

        // 模型是否支持移动端
        var isModelSupportMobile = true
    }

    /**
     * Reading a lateinit field before it is set throws UninitializedPropertyAccessException, so
     * set all four first; sizes are kept as strings.
     */
    class ImageRef {
        lateinit var imageRefUrl: String
        lateinit var imageRefDimension: String
        lateinit var imageWidth: String
        lateinit var imageHeight: String
    }

}
