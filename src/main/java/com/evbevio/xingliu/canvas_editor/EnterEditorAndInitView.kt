package com.evbevio.xingliu.canvas_editor

import android.graphics.Bitmap
import com.evbevio.xingliu.canvas_editor.data.CanvasDataByWebSyncManager
import com.evbevio.xingliu.data.bean.CanvasDataEntity

/**
 * 初始化编辑器
 * 图片资源加载完成后进入编辑器状态并初始化编辑器视图
 */
internal suspend fun CanvasEditorDialog.enterEditorAndInitView(
    editorView: CanvasEditorView,
    resource: Bitmap,
    canvasElementByWeb: CanvasDataEntity.Element
) {
    // 隐藏加载动画
    loading.dismiss()

    // 进入编辑器状态
    CanvasDataByWebSyncManager.enterCanvasEditorState(byWebEntity)
    // 设置图片编辑模式切换回调
    initImageEditModeConvertToFrameListener()

    // 初始化编辑器视图
    editorView.init(resource, canvasElementByWeb.id)
}
