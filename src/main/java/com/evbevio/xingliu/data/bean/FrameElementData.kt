/*
 * Wraps a nullable, mutable list of canvas elements that can be replaced or edited.
 */
package com.evbevio.xingliu.data.bean

data class FrameElementData(
    var elements: MutableList<CanvasElementEntity>?
)
