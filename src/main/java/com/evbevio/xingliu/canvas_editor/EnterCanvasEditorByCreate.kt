package com.evbevio.xingliu.canvas_editor

import com.evbevio.xingliu.canvas_editor.data.CanvasDataSyncManager
import com.evbevio.xingliu.canvas_editor.data.convertToAppDataSync
import com.evbevio.xingliu.canvas_editor.elements.base.Element

/**
 * 通过创建方式进入画布编辑器
 * 根据创建参数初始化画布编辑环境
 *
 * @param frameId 画布ID
 * @param frameWidth 画布宽度
 * @param frameHeight 画布高度
 * @param elements 需要同步的元素列表
 * @param editorView 画布编辑视图
 */
internal suspend fun CanvasEditorDialog.enterCanvasEditorByCreate(
    frameId: String,
    frameWidth: Int,
    frameHeight: Int,
    elements: List<Element>,
    editorView: CanvasEditorView
) {
    // 显示加载动画
    loading.show()
    
    // 通过创建参数进入画布编辑器
    CanvasDataSyncManager.enterCanvasEditorStateByCreate(projectId, frameId, frameWidth, frameHeight)
    // 依次将每个元素转换并同步为 App 数据
    elements.forEach { element -> convertToAppDataSync(element, editorView) }
    // This runs only after every element has been converted in order. With an empty list it
    // dismisses right after entering the editor state.
    loading.dismiss()
}
