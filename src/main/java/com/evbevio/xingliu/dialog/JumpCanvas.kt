package com.evbevio.xingliu.dialog

import android.content.Context
import android.graphics.Bitmap
import androidx.core.view.isVisible
import com.evbevio.xingliu.canvas_editor.CanvasEntry
import com.evbevio.xingliu.canvas_editor.EntryRoute
import com.evbevio.xingliu.canvas_editor.data.PlayField
import com.evbevio.xingliu.canvas_editor.data.UserPlayInfo

/**
 * Fields are collected only for input areas currently visible, so hidden inputs never reach the
 * canvas editor.
 */
fun PlayCaseFullScreenDialog.jumpCanvas(bitmap: Bitmap) {
    val userPlayInfo = ArrayList<PlayField>()
    if (mBinding?.clUploadImg?.isVisible == true) {
        // Null and blank URLs are dropped, so the image field may carry an empty list.
        val imgList = mUploadImgAdapter.data
            .mapNotNull { it.imageUrl }
            .filter { it.isNotBlank() }
        val imgField = PlayField(
            fieldType = "image",
            dataList = imgList
        )
        userPlayInfo.add(imgField)
    }
    if (mBinding?.clTextInput?.isVisible == true) {
        val textField = PlayField(
            fieldType = "text",
            data = currentUserInput
        )
        userPlayInfo.add(textField)
    }
    val userPlayInfoBean = UserPlayInfo(
        playConfigId = playCaseDataRecord?.playConfigId,
        params = userPlayInfo
    )
    // An unrecognised or missing play scene gives a null route.
    val entryRoute = when (playCaseDataRecord?.playScene) {
        "image_editing" -> {
            EntryRoute.ImageEditing(text = currentUserInput)
        }

        "goods" -> {
            EntryRoute.GoodsGenerate(text = currentUserInput)
        }

        "style" -> {
            EntryRoute.StyleGenerate(
                styleName = playCaseDataRecord?.playName ?: "",
                text = currentUserInput
            )
        }

        else -> null
    }
    CanvasEntry.enterCanvasEditor(
        activity as Context,
        bitmap = bitmap,
        entryRoute = entryRoute,
        userPlayInfo = userPlayInfoBean
    )
}
