/*
 * Builds a full-screen editor popup from parts a subclass supplies for each mode: the image view,
 * a top bar, a bottom control and an optional edit action. onCreate stacks the image view and two
 * bar containers in one frame, applies the starting mode, then loads the bitmap. switchMode swaps
 * both bars and the image's edit action in one call, so the mode field, the bars and the action
 * always agree.
 */
package com.evbevio.xingliu.editor.basic

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.evbevio.android.R
import com.evbevio.xingliu.data.bean.ImageUrlInfo
import com.evbevio.xingliu.editor.basic.view.BaseImageEditorView
import com.evbevio.xingliu.editor.basic.view.IImageEditAction
import com.lxj.xpopup.impl.FullScreenPopupView

/**
 * Full-screen image editor: the image (editorView) under a top bar and a bottom control, both
 * given by the current mode M, with the mode's edit action on the image.
 */
abstract class ImageEditorBaseDialog<M>(context: Context, val imageUrl: ImageUrlInfo) : FullScreenPopupView(context) {

    /**
     * Read once in onCreate to apply the first mode, then overwritten by every switchMode call.
     */
    abstract var currentMode: M

    abstract val editorView: BaseImageEditorView

    abstract fun modeAction(mode: M): IImageEditAction?

    abstract fun topBarView(mode: M): EditorWidget<WidgetType.TopBar, *>

    /**
     * Both bar factories run on every switch. Each container is emptied before the add, so
     * returning a cached widget works, but a widget still attached to another parent makes addView
     * throw.
     */
    abstract fun bottomControlView(mode: M): EditorWidget<WidgetType.BottomControl, *>

    private val topBarContainer by lazy { FrameLayout(context) }
    private val bottomControlContainer by lazy { FrameLayout(context) }

    override fun getImplLayoutId(): Int = R.layout.layout_base_image_editor

    override fun onCreate() {
        super.onCreate()
        // Uses the layout's first child when it is a FrameLayout, otherwise the popup container
        // itself. Views added later draw on top, so the bars sit above the image.
        val root = fullPopupContainer.getChildAt(0) as? FrameLayout ?: fullPopupContainer
        root.addView(editorView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.addView(topBarContainer, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        root.addView(bottomControlContainer, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        // The mode is applied before the load starts, so the edit action is already set when the
        // bitmap reaches the view.
        switchMode(currentMode)
        loadImage()
    }

    /**
     * Shows the bars of the mode and hands its edit action to the image.
     */
    fun switchMode(mode: M) {
        currentMode = mode
        topBarContainer.removeAllViews()
        topBarContainer.addView(topBarView(mode))
        bottomControlContainer.removeAllViews()
        bottomControlContainer.addView(bottomControlView(mode))
        editorView.switchMode(modeAction(mode))
    }

    // The original (unmarked) image is edited.
    private fun loadImage() {
        Glide.with(context).asBitmap().load(imageUrl.url.ifEmpty { imageUrl.markedUrl })
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    editorView.setImageSource(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }
}
