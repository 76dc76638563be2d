/*
 * Hosts the canvas editor's bottom action bars and switches between them: a frame bar, an
 * image-element bar, a text-element bar and a crop/size bar, each inflated from one binding. A
 * host calls init once with the CanvasEditorView, the ImageEditorView and an ActionBarListener;
 * button clicks then call the editor view, ToolPanelHelper panels or the listener. The switchTo*
 * methods show one bar, hide the others and sometimes re-bind button listeners to the current
 * element. The two change-size editors build a size action, hand it to the ImageEditorView through
 * switchImageEditorMode, and on confirm close that mode before recording the new size on the
 * editor view.
 */
package com.evbevio.xingliu.canvas_editor.control

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.evbevio.xingliu.canvas_editor.CanvasEditorView
import com.evbevio.xingliu.canvas_editor.R
import com.evbevio.xingliu.canvas_editor.constant.FRAME_SIZE_1_BY_1
import com.evbevio.xingliu.canvas_editor.constant.FRAME_SIZE_2_BY_3
import com.evbevio.xingliu.canvas_editor.constant.FRAME_SIZE_3_BY_2
import com.evbevio.xingliu.canvas_editor.constant.GenerateStrategy
import com.evbevio.xingliu.canvas_editor.databinding.CanvasLayoutEditorControlActionBarBinding
import com.evbevio.xingliu.canvas_editor.dialog.ToolPanelHelper
import com.evbevio.xingliu.canvas_editor.dialog.tool.ImageChoiceEditorDialog
import com.evbevio.xingliu.canvas_editor.elements.ImageElement
import com.evbevio.xingliu.canvas_editor.elements.TextElement
import com.evbevio.xingliu.canvas_editor.extensions.selectImageToBitmap
import com.evbevio.xingliu.canvas_editor.frame.ImageEditorMode
import com.evbevio.xingliu.canvas_editor.image_editor.ImageEditorView
import com.evbevio.xingliu.canvas_editor.image_editor.action.ChangeFrameSizeAction
import com.evbevio.xingliu.canvas_editor.image_editor.action.ChangeSizeAction
import com.evbevio.xingliu.canvas_editor.image_editor.action.IImageEditAction
import com.evbevio.xingliu.canvas_editor.listeners.ActionBarListener
import com.evbevio.xingliu.canvas_editor.trackCanvasClickAction
import com.evbevio.xingliu.data.bean.UploadReferenceImageResultEntity
import com.evbevio.xingliu.tool.extensions.setOnDebouncedClickListener

class CanvasActionBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Null until init runs; every use goes through ?. or an early return, so clicks before init or
     * with a null view do nothing.
     */
    private var editorView: CanvasEditorView? = null
    private var imageEditorView: ImageEditorView? = null
    private var actionBarListener: ActionBarListener? = null

    /**
     * Inflated with attachToParent true, so the whole layout becomes a child of this FrameLayout
     * as soon as the view is constructed.
     */
    private val binding =
        CanvasLayoutEditorControlActionBarBinding.inflate(LayoutInflater.from(context), this, true)


    /**
     * Must be called before the bars respond: it stores the collaborators and then wires the click
     * listeners that read them. Only the listener is required; either view may be null, which
     * disables the features that depend on it.
     */
    fun init(
        editorView: CanvasEditorView?,
        imageEditorView: ImageEditorView?,
        actionBarListener: ActionBarListener
    ) {
        this.editorView = editorView
        this.imageEditorView = imageEditorView
        this.actionBarListener = actionBarListener
        initListener()
    }

    /**
     * Only listeners that do not depend on a particular element are set here; element-bound ones
     * are set again by the switchTo* methods each time they run.
     */
    private fun initListener() {
        initFrameEditorModeBar()
        initImageElementEditorModeBar()
        initTextElementEditorModeBar()
        initImageEditorModeBar()
    }

    /**
     * 初始化框编辑bar
     */
    private fun initFrameEditorModeBar() {
        binding.frameEditorModeBar.apply {
            // The image is added in the selectImageToBitmap callback, while the tracking call sits
            // outside it and runs on every click.
            btnAddImageElement.setOnDebouncedClickListener {
                selectImageToBitmap(context) {
                    editorView?.addImageElement(it)
                }
                trackCanvasClickAction("bar_upload")
            }
            btnAddTextElement.setOnDebouncedClickListener {
                // The edit state is entered only after the element with the default string has
                // been added.
                editorView?.addTextElement(context.getString(R.string.canvas_text_element_default))
                editorView?.toTextEditState()
                trackCanvasClickAction("bar_add_text")
            }
            btnChangeSize.setOnDebouncedClickListener {
                // The branch is chosen at click time: in image edit mode the current
                // imageEditModeElement is cropped; otherwise the whole frame is resized.
                val editorView = editorView ?: return@setOnDebouncedClickListener
                if (editorView.isImageEditMode) {
                    switchToImageChangeSizeEditor(editorView.imageEditModeElement)
                    trackCanvasClickAction("bar_image_size")
                } else {
                    switchToFrameChangeSizeEditor()
                    trackCanvasClickAction("bar_frame_size")
                }
            }
            btnSendToChat.setOnDebouncedClickListener {
                actionBarListener?.onSendToChat()
            }
            btnCommand.setOnDebouncedClickListener {
                // The strategy is chosen when the command comes back, not when the button is
                // pressed. In Canvas mode the third argument is whatever imageEditModeElement
                // holds at that moment and may be null.
                ToolPanelHelper.showCommandInputPop(context) {
                    // Returning here drops the typed command when there is no editor view, so the
                    // listener is not called.
                    val editorView = editorView ?: return@showCommandInputPop
                    actionBarListener?.onSendImageCommand(
                        if (editorView.isImageEditMode) GenerateStrategy.SingleImage else GenerateStrategy.Canvas,
                        it,
                        this@CanvasActionBar.editorView?.imageEditModeElement
                    )
                }
                trackCanvasClickAction("bar_command")
            }
        }
    }

    /**
     * 初始化图片编辑bar
     */
    private fun initImageElementEditorModeBar() {
        binding.imageElementEditorModeBar.apply {
            // Both back buttons only ask the editor view to return to the frame; this bar's
            // visibility is changed by the switchTo* methods, not here.
            btnBack.setOnDebouncedClickListener {
                editorView?.backToFrame()
            }
            btnReplace.setOnDebouncedClickListener {
                editorView?.replaceImageElementByGallery()
                trackCanvasClickAction("bar_exchange")
            }
        }
    }

    /**
     * 初始化文字编辑bar
     */
    private fun initTextElementEditorModeBar() {
        binding.textElementEditorModeBar.apply {
            btnBack.setOnDebouncedClickListener {
                editorView?.backToFrame()
            }
            // Each text-bar button passes its own integer code to toTextEditState, and the
            // no-argument call elsewhere uses the default.
            btnChangeSize.setOnDebouncedClickListener {
                editorView?.toTextEditState(333)
                trackCanvasClickAction("bar_text_size")
            }
            // The font button is wired here, but switchToTextElement hides it, so it can only be
            // clicked if something else makes it visible.
            btnChangeFont.setOnDebouncedClickListener {
                editorView?.toTextEditState(222)
            }
            btnChangeColor.setOnDebouncedClickListener {
                editorView?.toTextEditState(444)
                trackCanvasClickAction("bar_text_color")
            }
        }
    }

    /**
     * 初始化图片裁切bar
     */
    private fun initImageEditorModeBar() {
        binding.changeSizeModeBar.apply {
            // Closing leaves the mode without touching the editor view, so any crop or ratio
            // chosen in the size bar is discarded.
            btnClose.setOnDebouncedClickListener {
                exitImageEditorMode()
            }
        }
    }

    /**
     * 切换到空框状态
     */
    fun switchToEmptyFrame() {
        // The frame bar shows add-image, add-text, change-size and command, and hides the
        // image-only buttons and send-to-chat. The text-only and usual-edit switches set exactly
        // the same visibilities.
        binding.frameEditorModeBar.apply {
            root.visibility = VISIBLE
            btnAddImageElement.visibility = VISIBLE
            btnAddTextElement.visibility = VISIBLE
            btnChangeSize.visibility = VISIBLE
            btnChoice.visibility = GONE
            btnChangeDefinition.visibility = GONE
            btnCutout.visibility = GONE
            btnCommand.visibility = VISIBLE
            btnSendToChat.visibility = GONE
        }
        binding.imageElementEditorModeBar.root.visibility = GONE
        binding.textElementEditorModeBar.root.visibility = GONE
    }

    /**
     * 切换到只有文字状态
     */
    fun switchToOnlyTextFrame() {
        binding.frameEditorModeBar.apply {
            root.visibility = VISIBLE
            btnAddImageElement.visibility = VISIBLE
            btnAddTextElement.visibility = VISIBLE
            btnChangeSize.visibility = VISIBLE
            btnChoice.visibility = GONE
            btnChangeDefinition.visibility = GONE
            btnCutout.visibility = GONE
            btnCommand.visibility = VISIBLE
            btnSendToChat.visibility = GONE
        }
        binding.imageElementEditorModeBar.root.visibility = GONE
        binding.textElementEditorModeBar.root.visibility = GONE
    }

    /**
     * 切换到单图编辑状态
     */
    fun switchToSingleImageEditFrame() {
        // Unlike the other frame states, this one also shows the choice, definition and cutout
        // buttons.
        binding.frameEditorModeBar.apply {
            root.visibility = VISIBLE
            btnAddImageElement.visibility = VISIBLE
            btnAddTextElement.visibility = VISIBLE
            btnChoice.visibility = VISIBLE
            btnChangeSize.visibility = VISIBLE
            btnChangeDefinition.visibility = VISIBLE
            btnCutout.visibility = VISIBLE
            btnCommand.visibility = VISIBLE
            btnSendToChat.visibility = GONE
            // These listeners are replaced on each call and read imageEditModeElement when
            // clicked, so they act on whichever element is in image edit mode at that time and do
            // nothing if it is null.
            btnChangeDefinition.setOnDebouncedClickListener {
                editorView?.imageEditModeElement?.let { element ->
                    ToolPanelHelper.showModifyDefinitionPanel(
                        context, element
                    ) {
                        // The captured element, not a fresh lookup, is replaced, so the bitmap
                        // goes to the element the panel was opened for.
                        editorView?.replaceImageElementByBitmap(element, it)
                    }
                }
            }
            btnChoice.setOnDebouncedClickListener {
                editorView?.imageEditModeElement?.let {
                    enterImageChoiceEditorPage(it)
                }
            }
            btnCutout.setOnDebouncedClickListener {
                editorView?.imageEditModeElement?.let {
                    actionBarListener?.onCutout(it)
                }
            }
        }
        binding.imageElementEditorModeBar.root.visibility = GONE
        binding.textElementEditorModeBar.root.visibility = GONE
    }

    /**
     * 切换到普通多元素编辑状态
     */
    fun switchToUsualEditFrame() {
        binding.frameEditorModeBar.apply {
            root.visibility = VISIBLE
            btnAddImageElement.visibility = VISIBLE
            btnAddTextElement.visibility = VISIBLE
            btnChangeSize.visibility = VISIBLE
            btnChoice.visibility = GONE
            btnChangeDefinition.visibility = GONE
            btnCutout.visibility = GONE
            btnCommand.visibility = VISIBLE
            btnSendToChat.visibility = GONE
        }
        binding.imageElementEditorModeBar.root.visibility = GONE
        binding.textElementEditorModeBar.root.visibility = GONE
    }

    /**
     * 切换到文字元素状态
     */
    fun switchToTextElement(textElement: TextElement) {
        // The frame and image bars are hidden while the text bar is shown; the edit button's
        // listener is set again on every call.
        binding.textElementEditorModeBar.apply {
            root.visibility = VISIBLE
            btnEdit.visibility = VISIBLE
            btnChangeSize.visibility = VISIBLE
            btnChangeColor.visibility = VISIBLE
            btnChangeFont.visibility = GONE
            btnEdit.setOnDebouncedClickListener {
                editorView?.toTextEditState()
                trackCanvasClickAction("bar_text_edit")
            }
        }
        binding.frameEditorModeBar.root.visibility = GONE
        binding.imageElementEditorModeBar.root.visibility = GONE
    }

    /**
     * 切换到图片元素状态
     */
    fun switchToImageElement(imageElement: ImageElement) {
        binding.imageElementEditorModeBar.apply {
            root.visibility = VISIBLE
            btnReplace.visibility = VISIBLE
            btnChoice.visibility = VISIBLE
            btnChangeDefinition.visibility = VISIBLE
            btnCutout.visibility = VISIBLE
            btnChangeAlpha.visibility = VISIBLE
            btnChangeSize.visibility = VISIBLE
            btnCommand.visibility = VISIBLE
            // Each call replaces these listeners with closures over the given element, so clicks
            // always act on the element passed most recently.
            btnChangeSize.setOnDebouncedClickListener {
                switchToImageChangeSizeEditor(imageElement)
                trackCanvasClickAction("bar_image_size")
            }
            btnChangeAlpha.setOnDebouncedClickListener {
                // The first callback applies each alpha change straight to the element and redraws
                // it. The second passes the old and new values to changeImageElementAlphaAction,
                // for example from 255 to 128, as a single editor action.
                ToolPanelHelper.showChangeAlphaPanel(context, imageElement.alpha,
                    {
                        imageElement.alpha = it.toInt()
                        editorView?.invalidateElement()
                    },
                    { oldProgress, currentProgress ->
                        editorView?.changeImageElementAlphaAction(
                            imageElement,
                            currentProgress.toInt(),
                            oldProgress.toInt()
                        )
                    })
                trackCanvasClickAction("bar_alpha")
            }
            btnChoice.setOnDebouncedClickListener {
                enterImageChoiceEditorPage(imageElement)
            }
            btnChangeDefinition.setOnDebouncedClickListener {
                ToolPanelHelper.showModifyDefinitionPanel(
                    context, imageElement
                ) {
                    editorView?.replaceImageElementByBitmap(imageElement, it)
                }
            }
            btnCutout.setOnDebouncedClickListener {
                actionBarListener?.onCutout(imageElement)
            }
            btnCommand.setOnDebouncedClickListener {
                // Unlike the frame-bar command, this always uses SingleImage and this bar's
                // element, whatever the editor's mode.
                ToolPanelHelper.showCommandInputPop(context) {
                    actionBarListener?.onSendImageCommand(
                        GenerateStrategy.SingleImage, it,
                        imageElement
                    )
                }
            }
        }
        binding.frameEditorModeBar.root.visibility = GONE
        binding.textElementEditorModeBar.root.visibility = GONE
    }

    /**
     * 切换图片到裁切编辑器
     */
    private fun switchToImageChangeSizeEditor(imageElement: ImageElement?) {
        // Both the crop view and an element are required; a null from imageEditModeElement makes
        // the size button do nothing.
        if (imageEditorView == null || imageElement == null) return
        // The starting crop is copied before editing, and the action gets a second copy, so
        // neither later edits to cropBound nor the action's own changes alter the value passed as
        // the original on confirm.
        val originCropRect = Rect(imageElement.cropBound)
        val action = ChangeSizeAction(imageEditorView!!, Rect(imageElement.cropBound))
        switchImageEditorMode(ImageEditorMode.ChangeImageSize, action, imageElement.image)
        binding.changeSizeModeBar.apply {
            changeSizeModeSelect(btnCurrentSizeIcon, btnCurrentSizeText)
            // The mode is closed first; if the action's cropRect is null, nothing is recorded on
            // the editor view.
            btnConfirm.setOnDebouncedClickListener {
                exitImageEditorMode()
                action.cropRect?.let {
                    editorView?.changeImageSizeAction(imageElement, it, originCropRect)
                }
            }
            // Each ratio button updates the action and moves the highlight; the current-size
            // button is highlighted first, before any choice is made.
            btnCurrentSize.setOnDebouncedClickListener {
                action.setCurrentRatio()
                changeSizeModeSelect(btnCurrentSizeIcon, btnCurrentSizeText)
            }
            btnSize1By1.setOnDebouncedClickListener {
                action.setRatio1By1()
                changeSizeModeSelect(btnSize1By1Icon, btnSize1By1Text)
            }
            btnSize2By3.setOnDebouncedClickListener {
                action.setRatio2By3()
                changeSizeModeSelect(btnSize2By3Icon, btnSize2By3Text)
            }
            btnSize3By2.setOnDebouncedClickListener {
                action.setRatio3By2()
                changeSizeModeSelect(btnSize3By2Icon, btnSize3By2Text)
            }
        }
    }

    private fun enterImageChoiceEditorPage(imageElement: ImageElement) {
        // The dialog receives displayImage, and every result callback is tied to the element given
        // here.
        ToolPanelHelper.enterImageChoiceEditorPage(
            context,
            imageElement.displayImage,
            object : ImageChoiceEditorDialog.ChoiceResultListener {
                override fun onCutout(
                    imageInfo: UploadReferenceImageResultEntity,
                    maskBitmap: Bitmap?,
                    dx: Float,
                    dy: Float,
                ) {
                    actionBarListener?.onCutout(
                        imageElement,
                        imageInfo,
                        maskBitmap,
                        dx,
                        dy,
                    )
                }

                override fun onEliminate(maskImage: UploadReferenceImageResultEntity) {
                    actionBarListener?.onEliminate(imageElement, maskImage)
                }

                override fun onCommand(resultBitmap: Bitmap?) {
                    // A null result is ignored, so the element keeps its current image.
                    if (resultBitmap == null) return
                    editorView?.replaceImageElementByBitmap(imageElement, resultBitmap)
                }
            })
    }

    /**
     * 切换画框到裁切编辑器
     */
    private fun switchToFrameChangeSizeEditor() {
        // Both views are needed. The action is created before canvasContent is checked, and a null
        // canvas returns before any mode switch.
        if (imageEditorView == null || editorView == null) return
        val action = ChangeFrameSizeAction(imageEditorView!!)
        val canvasContent = editorView!!.canvasContent ?: return
        // The size before editing is captured now and later sent as the previous size. For
        // example, a 1080x1440 canvas confirmed with a 1080x1080 crop calls
        // changeFrameSizeAction(Size(1080, 1080), Size(1080, 1440)).
        val frameSize = Size(canvasContent.width, canvasContent.height)
        switchImageEditorMode(ImageEditorMode.ChangeFrameSize, action, canvasContent)
        binding.changeSizeModeBar.apply {
            changeSizeModeSelect(btnCurrentSizeIcon, btnCurrentSizeText)
            btnConfirm.setOnDebouncedClickListener {
                exitImageEditorMode()
                // Here cropRect is used without a null check, unlike in the image crop editor.
                val rect = action.cropRect
                editorView?.changeFrameSizeAction(
                    Size(rect.width(), rect.height()), frameSize
                )
            }
            btnCurrentSize.setOnDebouncedClickListener {
                // The current-size button calls resizeFrame, while the other buttons pass the
                // width and height of a fixed frame-size constant to setFrameSize.
                action.resizeFrame()
                changeSizeModeSelect(btnCurrentSizeIcon, btnCurrentSizeText)
            }
            btnSize1By1.setOnDebouncedClickListener {
                action.setFrameSize(FRAME_SIZE_1_BY_1.width, FRAME_SIZE_1_BY_1.height)
                changeSizeModeSelect(
                    btnSize1By1Icon,
                    btnSize1By1Text
                )
            }
            btnSize2By3.setOnDebouncedClickListener {
                action.setFrameSize(FRAME_SIZE_2_BY_3.width, FRAME_SIZE_2_BY_3.height)
                changeSizeModeSelect(
                    btnSize2By3Icon,
                    btnSize2By3Text
                )
            }
            btnSize3By2.setOnDebouncedClickListener {
                action.setFrameSize(FRAME_SIZE_3_BY_2.width, FRAME_SIZE_3_BY_2.height)
                changeSizeModeSelect(
                    btnSize3By2Icon,
                    btnSize3By2Text
                )
            }
        }
    }

    /**
     * All four size options are reset to the unselected colour first, then the given pair is
     * tinted. With the null defaults no option stays highlighted, and the tint is applied to each
     * icon's drawable.
     */
    private fun changeSizeModeSelect(
        selectIcon: ImageView? = null, selectText: TextView? = null,
    ) {
        val unSelectColor = context.getColor(R.color.canvas_un_select_color)
        val selectColor = context.getColor(R.color.canvas_select_color)
        binding.changeSizeModeBar.apply {
            btnCurrentSizeIcon.drawable.setTint(unSelectColor)
            btnCurrentSizeText.setTextColor(unSelectColor)

            btnSize1By1Icon.drawable.setTint(unSelectColor)
            btnSize1By1Text.setTextColor(unSelectColor)

            btnSize2By3Icon.drawable.setTint(unSelectColor)
            btnSize2By3Text.setTextColor(unSelectColor)

            btnSize3By2Icon.drawable.setTint(unSelectColor)
            btnSize3By2Text.setTextColor(unSelectColor)

            selectIcon?.drawable?.setTint(selectColor)
            selectText?.setTextColor(selectColor)
        }
    }


    /**
     * The bar area is shown and the listener notified in every case, but the crop view is shown
     * and given its source and action only when source is non-null. Both modes currently reveal
     * the same size bar.
     */
    private fun switchImageEditorMode(
        mode: ImageEditorMode,
        editorAction: IImageEditAction? = null,
        source: Bitmap? = null,
    ) {
        // Without the crop view nothing changes, not even the bars or the listener notification.
        if (imageEditorView == null) return
        binding.imageEditorModeBar.visibility = VISIBLE
        when (mode) {
            ImageEditorMode.ChangeFrameSize -> {
                binding.changeSizeModeBar.root.visibility = VISIBLE
            }

            ImageEditorMode.ChangeImageSize -> {
                binding.changeSizeModeBar.root.visibility = VISIBLE
            }
        }
        if (source != null) {
            imageEditorView?.apply {
                visibility = VISIBLE
                // The source is set before switchMode, so the action is switched in once the
                // bitmap is in place.
                setImageSource(source)
                switchMode(editorAction)
            }
        }
        actionBarListener?.enterImageEditorMode(mode)
    }

    /**
     * This reverses switchImageEditorMode by hiding both bars and the crop view, then tells the
     * listener; the confirm handlers rely on it running before they record the change.
     */
    private fun exitImageEditorMode() {
        binding.imageEditorModeBar.visibility = GONE
        binding.changeSizeModeBar.root.visibility = GONE
        imageEditorView?.visibility = GONE
        actionBarListener?.exitImageEditorMode()
    }
}
