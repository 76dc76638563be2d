/*
 * Models one page of play cases as a three-level tree. The page's data is a group that is itself a
 * list of collections, each collection holds a play list of cases, and each case carries its input
 * fields. Each level overrides itemType with one of the companion's constants 1, 2 or 3, so code
 * handling these objects together can tell the levels apart. Paging values sit beside the group,
 * and data may be null.
 */
package com.evbevio.xingliu.data.bean.home

import androidx.annotation.Keep

data class PlayCaseListGroupEntity(
    val page: Int,
    val total: Int,
    val pageSize: Int,
    val hasMore: Boolean,
    val data: PlayCaseListGroup?
) {

    companion object{
        const val ITEM_TYPE_PLAY_CASE_LIST_GROUP = 1
        const val ITEM_TYPE_PLAY_CASE_LIST = 2
        const val ITEM_TYPE_PLAY_CASE = 3
    }

    @Keep
    class PlayCaseListGroup(
        var selectedPosition : Int = 0
    ):ArrayList<PlayCaseListEntity>(),PlayCaseBaseEntity{
        override val itemType: Int
            get() = ITEM_TYPE_PLAY_CASE_LIST_GROUP
    }
    @Keep
    data class PlayCaseListEntity(
        val playCollectionId:Int,
        val collectionName:String,
        val collectionStyle:String,
        val aggregation: Int,
        val playList:MutableList<PlayCaseEntity>
    ):PlayCaseBaseEntity{
        override val itemType: Int
            get() = ITEM_TYPE_PLAY_CASE_LIST

        /**
         * Only the exact value 1 counts as aggregated, so 0, 2 or any other number gives false.
         */
        fun isAggregation() : Boolean{
            return aggregation == 1
        }
    }

    /**
     * @param playImageUrl 玩法封面图
     * @param playImageThumbnailUrl 玩法封面图的缩略图列表页展示
     * @param playField 关联的图片和文字输入
     * @param referenceImageList 参考图片列表
     */
    @Keep
    data class PlayCaseEntity(
        val playCollectionId:Int,
        val playConfigId:Int,
        val playName:String?,
        val playDescription:String?,

        val homeImageUrl:String?,
        val homeImageWidth:Int?,
        val homeImageHeight:Int?,
        val homeImageThumbnailUrl:String?,

        val playImageUrl:String,
        val playImageThumbnailUrl:String,

        val playModule:Int,
        val playScene:String,
        val defaultPrompt:String,

        val referenceImageList:MutableList<String>,

        val playField:MutableList<PlayFieldEntity>,
    ):PlayCaseBaseEntity{
        override val itemType: Int
            get() = ITEM_TYPE_PLAY_CASE

        @Keep
        data class PlayFieldEntity(
            val fieldType:String,
            val fieldName:String,
            val fieldPrompt:String,
            val imageLimit:Int,
        )

        companion object{
            /**
             * fieldType values are matched against these exact lowercase strings.
             */
            const val PLAY_FIELD_TYPE_IMAGE = "image"
            const val PLAY_FIELD_TYPE_TEXT  = "text"


            const val PLAY_MODULE_CREATE = 1
            const val PLAY_MODULE_CANVAS = 2
            const val PLAY_MODULE_AGENT  = 3
        }

        /**
         * A playModule of 2 is canvas and 3 is agent, so a create case (1) or any other value
         * makes both checks false.
         */
        fun isCanvasPlayModel() : Boolean{
            return playModule == PLAY_MODULE_CANVAS
        }
        fun isAgentPlayModel() : Boolean{
            return playModule == PLAY_MODULE_AGENT
        }



    }
}
