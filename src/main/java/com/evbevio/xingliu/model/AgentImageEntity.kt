/*
 * Sealed type with two kinds of agent image: a plain remote and local path pair, or a brush-masked
 * image.
 */
package com.evbevio.xingliu.model

import com.evbevio.xingliu.editor.agent.brush.BrushAction

sealed  class AgentImageEntity {
    data class ImagePathEntity(
        var imageUrl: String?,
        var imageLocalPath: String?
    ) : AgentImageEntity()


    /**
     * Pairs the original and mask images, local and online, with the brush data deque recorded for
     * the mask.
     */
    data class BrushMaskImageEntity(
        var mainImageUrl: String?, //原始图
        var mainAndMaskLocalPath: String?,// 本地原始图 + mask
        var maskLocalPath: String?,//本地mask
        var maskImageUrl: String?,//线上mask
        //操作路径
        var drawStack: ArrayDeque<BrushAction.BrushData>
    ) : AgentImageEntity()
}
