/*
 * Bundles a web-side canvas project, its canvas data and one element, each nullable so any may be
 * absent.
 */
package com.evbevio.xingliu.canvas_editor.data.entity

import com.evbevio.xingliu.data.bean.CanvasDataEntity
import com.evbevio.xingliu.data.bean.CanvasProjectNetEntity

data class CanvasEditorDataByWebEntity(
    val canvasProjectEntity: CanvasProjectNetEntity?,
    val canvasDataEntity: CanvasDataEntity?,
    val canvasElement: CanvasDataEntity.Element?,
)
