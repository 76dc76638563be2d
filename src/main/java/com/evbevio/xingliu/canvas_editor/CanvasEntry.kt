/*
 * Opens the canvas editor as an XPopup dialog from three kinds of entry: a direct launch, an
 * element from the work list with its web project data, or a project id plus an element id. Each
 * entry builds a new CanvasEditorDialog and stores it in the shared field. It then shows the
 * dialog and logs a page-appear event tagged with its source.
 */
package com.evbevio.xingliu.canvas_editor

import android.content.Context
import android.graphics.Bitmap
import com.evbevio.xingliu.canvas_editor.data.UserPlayInfo
import com.evbevio.xingliu.canvas_editor.data.entity.CanvasEditorDataByWebEntity
import com.evbevio.xingliu.data.bean.CanvasDataEntity
import com.evbevio.xingliu.data.bean.CanvasProjectNetEntity
import com.lxj.xpopup.XPopup

object CanvasEntry {

    /**
     * Only this object can assign it, and each entry call replaces it; nothing here resets it to
     * null, so it can still refer to a dialog that was dismissed.
     */
    var currentShowCanvasEditorDialog: CanvasEditorDialog? = null
        private set

    /**
     * 进入画布页面
     * @param editorImage 直接进入画布编辑器时，展示的图片
     */
    fun enterCanvasEditor(context: Context,
                          projectId: String? = null,
                          editorImage: Bitmap? = null,
                          entityRoute: EntryRoute? = null,
                          userPlayInfo: UserPlayInfo? = null
    ) {
        currentShowCanvasEditorDialog = CanvasEditorDialog(context, projectId = projectId, editorImage = editorImage, entityRoute = entityRoute, userPlayInfo = userPlayInfo)
        // The field was assigned just above, so the !! cannot fail here.
        show(context, currentShowCanvasEditorDialog!!)
        trackCanvasEnter("agent_thread")
    }


    /**
     * 进入—作品列表元素：进入画板
     */
    fun enterCanvasEditor(
        context: Context,
        canvasElement: CanvasDataEntity.Element,
        canvasDataEntity: CanvasDataEntity?,
        canvasProjectEntity: CanvasProjectNetEntity?
    ) {
        // When canvasProjectEntity is null, projectId is passed as null too.
        currentShowCanvasEditorDialog = CanvasEditorDialog(
            context,
            projectId = canvasProjectEntity?.projectId,
            byWebEntity = CanvasEditorDataByWebEntity(
                canvasProjectEntity,
                canvasDataEntity,
                canvasElement
            )
        )

        show(context, currentShowCanvasEditorDialog!!)
        trackCanvasEnter("area_project")
    }



    /**
     * 进入—按项目id与元素id：进入画板
     */
    fun enterCanvasEditor(context: Context, projectId: String?, elementId: String?) {
        currentShowCanvasEditorDialog = CanvasEditorDialog(
            context,
            projectId = projectId,
            byAppElementId = elementId
        )
        show(context, currentShowCanvasEditorDialog!!)
        trackCanvasEnter("area_frame")
    }


    private fun show(context: Context, dialog: CanvasEditorDialog) {
        // isDestroyOnDismiss(true) has XPopup destroy the dialog on close, which is why every
        // entry builds a fresh instance.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(dialog)
            .show()
    }



}
