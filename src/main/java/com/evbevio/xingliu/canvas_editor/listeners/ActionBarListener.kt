/*
 * Carries action bar requests to the host: send to chat, cutout, text commands with a generation
 * strategy, elimination with an uploaded mask, and entering or leaving an image editor mode.
 */
package com.evbevio.xingliu.canvas_editor.listeners

import android.graphics.Bitmap
import com.evbevio.xingliu.canvas_editor.constant.GenerateStrategy
import com.evbevio.xingliu.canvas_editor.elements.ImageElement
import com.evbevio.xingliu.canvas_editor.frame.ImageEditorMode
import com.evbevio.xingliu.data.bean.UploadReferenceImageResultEntity

interface ActionBarListener {

    fun onSendToChat()

    /**
     * Only imageElement is required. The upload result and mask default to null, and dx and dy
     * default to zero.
     */
    fun onCutout(imageElement: ImageElement,imageInfo: UploadReferenceImageResultEntity? = null,maskBitmap: Bitmap? = null,dx:Float = 0f, dy: Float = 0f)

    fun onSendImageCommand(generateStrategy: GenerateStrategy, command: String,imageElement: ImageElement?)

    fun onEliminate(imageElement: ImageElement, maskImage: UploadReferenceImageResultEntity)

    fun enterImageEditorMode(mode: ImageEditorMode)

    fun exitImageEditorMode()
}
