/*
 * Models an agent image as one of two sealed variants: a plain image with its URL and local path,
 * or a brush-masked image that keeps its drawn strokes.
 */
package com.evbevio.xingliu.data.bean

import android.graphics.Path
import kotlin.collections.ArrayDeque

sealed class AgentImageEntity() {
    data class ImagePathEntity(
        /**
         * 原始url
         */
        var imageUrl: String?,
        /**
         * 本地路径
         */
        var imageLocalPath: String?,
    ) : AgentImageEntity()

    /**
     * 画笔数据
     */
    data class BrushData(
        val brushPath: Path,//画笔路径
        val brushSize: Float,//画笔尺寸
    )

    /**
     * BrushData is not an AgentImageEntity subtype; it only holds one stroke's path and size
     * inside drawStack.
     */
    data class BrushMaskImageEntity(
        /**
         * 主图: 原始url
         */
        var mainImageUrl: ImageUrlInfo?,
        /**
         * 主图 + 主图上绘制的蒙版
         */
        var mainAndMaskLocalPath: String?,
        /**
         * 本地蒙版路径
         */
        var maskLocalPath: String?,
        /**
         * 蒙版
         */
        var maskImageUrl: String?,
        var drawStack: ArrayDeque<BrushData>,
    ) : AgentImageEntity()
}
