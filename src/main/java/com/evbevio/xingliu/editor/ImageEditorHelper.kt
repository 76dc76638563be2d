/*
 * Opens the agent image editor as an XPopup custom popup that is destroyed on dismiss, either on
 * its own or behind a multi-image viewer. Both entry points forward their arguments by name to the
 * dialog constructors and set no other builder options. The optional callbacks default to null and
 * are passed through unchanged.
 */
package com.evbevio.xingliu.editor

import android.content.Context
import com.evbevio.xingliu.data.bean.AgentImageEntity
import com.evbevio.xingliu.data.bean.ImageUrlInfo
import com.evbevio.xingliu.editor.agent.AgentImageEditorDialog
import com.evbevio.xingliu.editor.agent.brush.BrushAction
import com.evbevio.xingliu.editor.agent.viewer.AgentImageEditorViewerDialog
import com.lxj.xpopup.XPopup
import kotlin.collections.ArrayDeque

/**
 * 图片编辑器 Helper
 * 使用示例：
 *
 * // 直接编辑器
 * ImageEditorHelper.enterAgentImageEditor(
 *   context = activity,
 *   imageUrl = imageUrlInfo,
 *   ...
 * )
 *
 * // 预览和直接编辑器
 * ImageEditorHelper.enterAgentImageEditorViewer(
 *   context = activity,
 *   imageUrls = imageUrlInfoList,
 *   ...
 * )
 *
 */
object ImageEditorHelper {
    /**
     * reDrawStack, when given, is a kotlin.collections.ArrayDeque of BrushData handed to the
     * editor as is, and onlyBrush defaults to false.
     */
    fun enterAgentImageEditor(
        context: Context,
        imageUrl: ImageUrlInfo,
        onlyBrush: Boolean = false,
        reDrawStack: ArrayDeque<AgentImageEntity.BrushData>? = null,
        onBrushMaskResult: ((BrushAction.BrushMaskImageData) -> Unit)? = null,
        onSendToChat: ((sessionId: String) -> Unit)? = null,
    ) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(
                AgentImageEditorDialog(
                    context = context,
                    imageUrl = imageUrl,
                    onlyBrush = onlyBrush,
                    reDrawStack = reDrawStack,
                    onBrushMaskResult = onBrushMaskResult,
                    onSendToChat = onSendToChat,
                )
            ).show()
    }

    fun enterAgentImageEditorViewer(
        context: Context,
        projectId: String,
        threadId: String,
        imageUrls: List<ImageUrlInfo>,
        position: Int = 0,
        onBrushMaskResult: ((BrushAction.BrushMaskImageData) -> Unit)? = null,
        onSendToChat: ((sessionId: String) -> Unit)? = null,
        downloadAction: (() -> Unit)? = null,
        onEditImage: (() -> Unit)? = null
    ){

        // Invalid input shows nothing and returns without error: an empty list, a negative
        // position, or a position at or past the end. With three images, position 3 returns here,
        // while position 2 opens the viewer on the third image.
        if (imageUrls.isEmpty() || position < 0 || position >= imageUrls.size) {
            return
        }

        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(
                AgentImageEditorViewerDialog(
                    context = context,
                    projectId = projectId,
                    threadId = threadId,
                    imageUrls = imageUrls,
                    selectPosition = position,
                    onBrushMaskResult = onBrushMaskResult,
                    onSendToChat = onSendToChat,
                    downloadAction = downloadAction,
                    onEditImage = onEditImage,
                )
            ).show()
    }

}
