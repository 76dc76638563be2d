package com.evbevio.xingliu.editor.basic.view

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.evbevio.android.databinding.LayoutBaseImageEditorBinding

/**
 * Host of the editor's image view (the canvas editor's ImageEditorView: fit, pan, zoom, and the
 * current edit mode's drawing).
 */
abstract class BaseImageEditorView(context: Context) : FrameLayout(context) {

    private val binding = LayoutBaseImageEditorBinding.inflate(LayoutInflater.from(context), this, true)

    val imageView = com.evbevio.xingliu.canvas_editor.image_editor.ImageEditorView(context)

    init {
        binding.root.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun setImageSource(bitmap: Bitmap) {
        imageView.setImageSource(bitmap)
    }

    fun getImageSource(): Bitmap? = imageView.getImageSource()

    /**
     * The old mode exits before the new one enters; null leaves only pan and zoom.
     */
    fun switchMode(action: IImageEditAction?) {
        imageView.switchMode(action)
    }
}
