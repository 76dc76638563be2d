/*
 * Hosts a two-layer canvas editor: a FrameView that draws the frame and the committed elements,
 * and an ElementView stacked above it that edits one active element and is built on the same
 * elements list. Touches reach the element layer first and pass down to the frame layer. A tap
 * that hits an element activates that element; otherwise the frame is highlighted. Every edit is
 * wrapped in a CanvasAction that receives this view and runs through CanvasActionManager, which
 * reports whether undo and redo are available. Transform actions are also kept in
 * transformActions, so later canvas pan, zoom and frame resizes shift their stored matrices, and
 * an optional action bar is switched to match the current selection.
 */
package com.evbevio.xingliu.canvas_editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Size
import android.view.MotionEvent
import android.widget.FrameLayout

import com.evbevio.xingliu.canvas_editor.action.CanvasAction
import com.evbevio.xingliu.canvas_editor.action.CanvasActionManager
import com.evbevio.xingliu.canvas_editor.action.actions.AddElementAction
import com.evbevio.xingliu.canvas_editor.action.actions.DeleteElementAction
import com.evbevio.xingliu.canvas_editor.action.actions.FrameSizeChangeAction
import com.evbevio.xingliu.canvas_editor.action.actions.ImageElementAlphaChangeAction
import com.evbevio.xingliu.canvas_editor.action.actions.ImageSizeChangeAction
import com.evbevio.xingliu.canvas_editor.action.actions.ReplaceElementAction
import com.evbevio.xingliu.canvas_editor.action.actions.ReplaceImageAction
import com.evbevio.xingliu.canvas_editor.action.actions.TextColorChangeAction
import com.evbevio.xingliu.canvas_editor.action.actions.TextContentChangeAction
import com.evbevio.xingliu.canvas_editor.action.actions.TextSizeChangeAction
import com.evbevio.xingliu.canvas_editor.action.actions.TextStateChangeAction
import com.evbevio.xingliu.canvas_editor.action.actions.TransformElementAction
import com.evbevio.xingliu.canvas_editor.control.CanvasActionBar
import com.evbevio.xingliu.canvas_editor.data.CanvasDataByWebSyncManager
import com.evbevio.xingliu.canvas_editor.data.generateElementId
import com.evbevio.xingliu.canvas_editor.data.entity.ElementType
import com.evbevio.xingliu.canvas_editor.dialog.ToolPanelHelper
import com.evbevio.xingliu.canvas_editor.dialog.edittext.listener.TextEditListener
import com.evbevio.xingliu.canvas_editor.elements.ImageElement
import com.evbevio.xingliu.canvas_editor.elements.TextElement
import com.evbevio.xingliu.canvas_editor.elements.base.Element
import com.evbevio.xingliu.canvas_editor.frame.ElementView
import com.evbevio.xingliu.canvas_editor.frame.FrameView
import com.evbevio.xingliu.canvas_editor.listeners.ElementViewListener
import com.evbevio.xingliu.canvas_editor.listeners.FrameViewListener
import com.luck.lib.camerax.utils.DoubleUtils

/**
 * 画布编辑
 * 1、初始化一个外框
 * 2、加载不同的元素
 * 3、基于元素操作
 * 4、基于外框操作
 * 5、外框 + 元素组成内容
 */

class CanvasEditorView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

	// 菜单选择器
	private var mActionBar: CanvasActionBar? = null

	// 实时变化以及变化后的回调
	private var onUndoRedoStateChange: ((canUndo: Boolean, canRedo: Boolean) -> Unit)? = null
	/**
	 * Only one listener is kept; a later call replaces the earlier one.
	 */
	internal fun setUndoRedoStateChangeListener(onUndoRedoStateChange: (canUndo: Boolean, canRedo: Boolean) -> Unit) {
		this.onUndoRedoStateChange = onUndoRedoStateChange
	}

	//外界仅需关心元素变化，当元素进入imageEditMode时会开启元素化，元素信息与底图合并成图片信息等同于元素信息返回
	private var onImageEditModeConvertToFrame :((frameId:String, width:Int, height:Int, elements: List<Element>) -> Unit)? = null
	/**
	 * Called when a single-image edit becomes a regular frame, with the frame id, the frame size
	 * and the live elements list.
	 */
	internal fun setImageEditModeConvertToFrameListener(onImageEditModeConvertToFrame :((frameId:String, width:Int, height:Int, elements: List<Element>) -> Unit)){
		this@CanvasEditorView.onImageEditModeConvertToFrame = onImageEditModeConvertToFrame
	}

	// 外框视图
	private val mFrameView: FrameView = FrameView(context)

	/**
	 * Shared, ordered element list: ElementView is built on this same instance, later entries are
	 * hit-tested first, and in image edit mode entry 0 is the base image.
	 */
	internal val elements = mutableListOf<Element>()

	// 元素视图
	private val mElementView: ElementView = ElementView(context, null, elements, mFrameView.transformFrameRect)

	// 事务管理
	private val mActionManager = CanvasActionManager(object : CanvasActionManager.UndoRedoListener {
		override fun onUndoRedoStateChanged(canUndo: Boolean, canRedo: Boolean) {
			onUndoRedoStateChange?.invoke(canUndo, canRedo)
		}

		// Drops a transform action from transformActions once the manager discards it, so pan and
		// zoom stop adjusting matrices that can no longer be restored.
		override fun onRemoveUndoRedoStack(action: CanvasAction) {
			if (action is TransformElementAction) {
				transformActions.remove(action)
			}
		}

	})

	// 记录当前画布的广义变换命令，在后续变动时同步画布变换
	private val transformActions = mutableListOf<TransformElementAction>()

	// 外框事件
	private val frameViewListener = object : FrameViewListener {
		// Tap on finger lift: if a visible element lies under the point outside image edit mode,
		// it becomes active and the frame loses its highlight. Otherwise the frame is highlighted
		// only when the point is inside it, and the bar shows frame actions.
		override fun onTouchEvent(event: MotionEvent) {
			when (event.action) {
				MotionEvent.ACTION_UP -> {
					val x = event.x
					val y = event.y
					val e = activeElement(x, y)
					if (e) {
						mFrameView.frameHighlight = false
					} else {
						mFrameView.frameHighlight = mFrameView.contains(x, y)
						switchActionToFrameMode()
					}
				}
			}
		}

		// Zoom is post-applied about the pivot to every element and to both matrices of each
		// recorded transform action, so undo and redo restore matrices in the current coordinates.
		// Example: factor 2 about (100,100) moves a point at (150,100) to (200,100), and the
		// stored old matrix moves in the same way.
		override fun onScale(scaleFactor: Float, px: Float, py: Float) {
			for (e in elements) {
				e.matrix.postScale(scaleFactor, scaleFactor, px, py)
			}
			for (action in transformActions) {
				action.newMatrix.postScale(scaleFactor, scaleFactor, px, py)
				action.oldMatrix.postScale(scaleFactor, scaleFactor, px, py)
			}
		}

		// Same rule as onScale for panning: elements and the stored undo matrices shift together
		// by (dx, dy).
		override fun onTranslate(dx: Float, dy: Float) {
			for (e in elements) {
				e.matrix.postTranslate(dx, dy)
			}
			for (action in transformActions) {
				action.newMatrix.postTranslate(dx, dy)
				action.oldMatrix.postTranslate(dx, dy)
			}
		}
	}

	// 元素事件
	private val elementViewListener = object : ElementViewListener {
		// When the element layer finishes editing, the frame redraws the whole list, including the
		// element just committed.
		override fun onDone(data: Element) {
			mFrameView.drawElement(elements)
		}

		override fun onDelete(data: Element) {
			deleteElementAction(data)
			switchActionToFrameMode()
		}

		// A copy goes through the same add action, so it can be undone and, in image edit mode,
		// triggers the conversion in addElement.
		override fun onCopy(data: Element) {
			addElementAction(data)
		}

		override fun onReplace(data: ImageElement, newImage: Bitmap, oldImage: Bitmap) {
			replaceImageAction(data, newImage, oldImage)
		}

		override fun onActive(data: Element) {
			switchActionToElementMode(data)
			mFrameView.clearFrame()
		}

		// A second finger ends element editing, so the gesture becomes canvas pan or zoom. While
		// no element is shown, each event is forwarded to the frame view's own touch handling.
		override fun onTouchEvent(event: MotionEvent) {
			if (event.pointerCount >= 2) {
				mElementView.doneElement()
			}
			if (!mElementView.isShow) {
				mFrameView.onTouchEvent(event)
			}
		}

		// Recorded through transformElementAction so that later pan and zoom keep these matrices
		// aligned.
		override fun onTransformElement(data: Element, newMatrix: Matrix, oldMatrix: Matrix) {
			transformElementAction(data, newMatrix, oldMatrix)
		}

		// Rapid repeated taps are ignored, so the text edit panel is not opened twice.
		override fun clickTextElement(data: TextElement) {
			if (DoubleUtils.isFastDoubleClick()) {
				return
			}
			toTextEditState()
		}

		// Records the finished drag as one undoable size change; the constructor takes the new
		// size before the old one.
		override fun onDragChangeTextSize(textElement: TextElement, oldSize: Int, newSize: Int) {
			val action = TextSizeChangeAction(this@CanvasEditorView, textElement, newSize, oldSize);
			mActionManager.execute(action)
		}
	}

	/**
	 * A zero width or height leaves the view untouched. Each side is capped at 2100, so 3000x1500
	 * becomes 2100x1500. initView runs first so both layers are attached. The given elements are
	 * copied into the shared list, while the frame receives the original argument, which may be
	 * null.
	 */
	internal fun init(id: String? = null, width: Int, height: Int, elements: List<Element>? = null, afterInit: (()->Unit)? = null) {
		if (width == 0 || height == 0) {
			return
		}
		val w = width.coerceAtMost(2100)
		val h = height.coerceAtMost(2100)
		initView()
		if (elements != null) {
			this.elements.addAll(elements)
		}
		mFrameView.initFrame(id, w, h, elements, afterInit)
		switchActionToFrameMode()
	}

	/**
	 * The frame builds an element from the bitmap and passes it to the callback, where it is
	 * appended before afterInit runs, so afterInit already sees it in the list. The bar update
	 * below runs as soon as initFrame returns, which may be before that callback.
	 */
	fun init(bitmap: Bitmap, id: String? = null, afterInit: (() -> Unit)? = null) {
		if (bitmap.width == 0 || bitmap.height == 0) {
			return
		}
		initView()
		mFrameView.initFrame(bitmap, id) {
			elements.add(it)
			afterInit?.invoke()
		}
		switchActionToFrameMode()
	}

	/**
	 * Adds the frame layer first and the element layer second, so the element layer sits on top
	 * and gets touches first; both fill this view.
	 */
	private fun initView() {
		// FrameView
		val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
		mFrameView.layoutParams = layoutParams
		mFrameView.setFrameViewListener(frameViewListener)
		addView(mFrameView)

		// ElementView
		mElementView.layoutParams = layoutParams
		mElementView.setElementViewListener(elementViewListener)
		addView(mElementView)
	}

	/**
	 * Marked for automatic placement instead of being given an explicit matrix as in
	 * addImageElementByFrameCommand.
	 */
	fun addImageElement(bitmap: Bitmap) {
		val imageElement = ImageElement(bitmap)
		imageElement.needAutoPlacement = true
		addElementAction(imageElement)
	}

	//	加载图片铺满整个画布
	fun addImageElementByFrameCommand(bitmap: Bitmap) {
		// Cover fit: the image is centred on the frame and scaled by the larger of the two ratios,
		// so it fills the frame and the overflow is cropped. Example: a 1000x800 frame and a
		// 500x500 image give scale max(2, 1.6) = 2, a 1000x1000 image centred on the frame.
		val imageElement = ImageElement(bitmap)
		val frameRect = mFrameView.transformFrameRect
		val w = imageElement.width
		val h = imageElement.height
		val scale = Math.max(frameRect.width() / w, frameRect.height() / h)
		imageElement.matrix.postTranslate(frameRect.centerX() - w / 2f, frameRect.centerY() - h / 2f)
		imageElement.matrix.postScale(scale, scale, frameRect.centerX(), frameRect.centerY())
		addElementAction(imageElement)
	}

	internal fun replaceImageElementByBitmap(imageElement: ImageElement?, bitmap: Bitmap) {
		mElementView.replaceImageElementByBitmap(imageElement, bitmap)
	}

	fun addTextElement(text: String) {
		addElementAction(TextElement.Builder().setTextContent(text).build(needAutoPlacement = true))
	}

	/**
	 * Runs only in image edit mode. The web sync step must come first because it reads
	 * imageEditModeElement, which returns null once the flag is cleared. Then the listener is
	 * told, and the canvas is redrawn as a normal frame.
	 */
	fun imageConvertToFrame() {
		if (mFrameView.isImageEditMode) {
			imageEditModeConvertToWebFrame()
			imageEditModeConvertToAppFrame()
			mFrameView.isImageEditMode = false
			updateCanvas()
		}
	}

	/**
	 * The new bitmap keeps the old element's id. Its matrix is built from local to canvas: scale
	 * by cropExtraScale about the origin, shift by the crop offset scaled the same way, then apply
	 * the old element's matrix, so it lands where the old content was. Example: scale 2 and dx 10
	 * give a local shift of 20 before the old matrix.
	 */
	internal fun replaceElement(oldElement: ImageElement, newBitmap: Bitmap, dx: Float = 0f, dy: Float = 0f) {
		val newElement = ImageElement(newBitmap, oldElement.id)
		val cropExtraScale = oldElement.cropExtraScale
		newElement.matrix.postScale(cropExtraScale, cropExtraScale, 0f, 0f)
		// 按裁剪额外缩放补齐偏移量
		newElement.matrix.postTranslate(dx * cropExtraScale, dy * cropExtraScale)
		newElement.matrix.postConcat(oldElement.matrix)
		replaceElementAction(oldElement, newElement)
	}

	private fun addElementAction(element: Element) {
		val action = AddElementAction(this, element)
		mActionManager.execute(action)
	}

	private fun deleteElementAction(element: Element) {
		val action = DeleteElementAction(this, element)
		mActionManager.execute(action)
	}

	private fun replaceImageAction(element: ImageElement, newImage: Bitmap, oldImage: Bitmap) {
		val action = ReplaceImageAction(this, element, newImage, oldImage)
		mActionManager.execute(action)
	}

	/**
	 * ReplaceElementAction takes the new element before the old one.
	 */
	private fun replaceElementAction(oldElement: Element, newElement: Element) {
		val action = ReplaceElementAction(this, newElement, oldElement)
		mActionManager.execute(action)
	}

	/**
	 * The action is stored after execute, and pan, zoom and frame resizes adjust its matrices
	 * until the manager drops it.
	 */
	private fun transformElementAction(element: Element, newMatrix: Matrix, oldMatrix: Matrix) {
		val action = TransformElementAction(this, element, newMatrix, oldMatrix)
		mActionManager.execute(action)
		transformActions.add(action)
	}

	internal fun changeImageElementAlphaAction(element: ImageElement, newAlpha: Int, oldAlpha: Int) {
		val action = ImageElementAlphaChangeAction(this, element, newAlpha, oldAlpha)
		mActionManager.execute(action)
	}

	internal fun changeImageSizeAction(element: ImageElement, newCropBound: Rect, oldCropBound: Rect) {
		val action = ImageSizeChangeAction(this, element, newCropBound, oldCropBound)
		mActionManager.execute(action)
	}

	internal fun changeFrameSizeAction(newSize: Size, oldSize: Size) {
		val action = FrameSizeChangeAction(this, newSize, oldSize)
		mActionManager.execute(action)
	}

	internal val frameId get() = mFrameView.frameId

	/**
	 * Reading this has side effects: it commits the active element and resets the bar. In image
	 * edit mode the base image's display bitmap is returned instead of a frame render.
	 */
	val canvasContent: Bitmap?
		get() {
		mElementView.doneElement()
		switchActionToFrameMode()
		return imageEditModeElement?.displayImage ?: run {
			mFrameView.drawContent
		}
	}

	val viewRect: RectF get() = mFrameView.frameRect

	val currentScale: Float
		get() = mFrameView.currentScale

	val matrixTranslateX: Float
		get() = mFrameView.matrixTranslateX

	val matrixTranslateY: Float
		get() = mFrameView.matrixTranslateY

	// 转换为原始的没有Scale的matrix, rect.left, rect.top = 0,0
	fun convertToOriginalMatrix(matrix: Matrix) {
		mFrameView.convertToOriginalMatrix(matrix)
	}

	/**
	 * Clears the frame layer, then redraws on the layer in use: the element layer while it shows
	 * an active element, otherwise the frame draws the whole list.
	 */
	fun updateCanvas() {
		mFrameView.clearFrame()
		if (mElementView.isShow) {
			mElementView.invalidate()
		} else {
			mFrameView.drawElement(elements)
		}
	}

	val isImageEditMode get() = mFrameView.isImageEditMode

	/**
	 * Null outside image edit mode, when the list is empty, or when entry 0 is not an image.
	 */
	internal val imageEditModeElement: ImageElement?
		get() {
		if (!mFrameView.isImageEditMode) {
			return null
		}
		return elements.getOrNull(0) as? ImageElement
	}

	private fun changeImageEditModeFrameSize(element: ImageElement) {
		if (!mFrameView.isImageEditMode) {
			return
		}
		mFrameView.changeImageEditModeFrameSize(element)
	}

	/**
	 * Opens the panel only for an active text element; selectPanel is passed through unchanged.
	 */
	internal fun toTextEditState(selectPanel: Int = 111) {
		val element = mElementView.currentActiveElement
		if (element is TextElement) {
			ToolPanelHelper.showTextElementEditPop(context, element.textElementBuilder, selectPanel, textEditListener)
		}
	}

	/**
	 * Continuous size and colour changes are written straight to the element and repainted without
	 * being recorded. The matching End callbacks then record one undoable action, with the new
	 * value before the old. Other changes are recorded at once, and each style toggle passes its
	 * own fixed code to TextStateChangeAction.
	 */
	val textEditListener: TextEditListener = object : TextEditListener {
		override fun onTextContentChange(text: String) {
			val currentActiveElement = mElementView.currentActiveElement
			if (currentActiveElement is TextElement) {
				// The arguments are the current content and then the new text, the opposite order
				// from the size and colour actions.
				val action = TextContentChangeAction(this@CanvasEditorView, currentActiveElement, currentActiveElement.textContent, text)
				mActionManager.execute(action)
			}
		}

		override fun onTextTypefaceChange() {
			TODO("Not yet implemented")
		}

		override fun onTextSizeChange(textSizePixels: Int) {
			val currentActiveElement = mElementView.currentActiveElement
			if (currentActiveElement is TextElement) {
				currentActiveElement.textSize = textSizePixels
			}
			mElementView.invalidate()
		}

		override fun onTextSizeChangeEnd(oldTextSizePixels: Int, newTextSizePixels: Int) {
			val currentActiveElement = mElementView.currentActiveElement
			if (currentActiveElement is TextElement) {
				val action = TextSizeChangeAction(this@CanvasEditorView, currentActiveElement, newTextSizePixels, oldTextSizePixels)
				mActionManager.execute(action)
			}
		}

		override fun onTextBoldChange(isBold: Boolean) {
			val currentActiveElement = mElementView.currentActiveElement
			if (currentActiveElement is TextElement) {
				val action = TextStateChangeAction(this@CanvasEditorView, currentActiveElement, 1, isBold)
				mActionManager.execute(action)
			}
		}

		override fun onTextItalicChange(isItalic: Boolean) {
			val currentActiveElement = mElementView.currentActiveElement
			if (currentActiveElement is TextElement) {
				val action = TextStateChangeAction(this@CanvasEditorView, currentActiveElement, 2, isItalic)
				mActionManager.execute(action)
			}
		}

		override fun onTextUnderlineChange(hasUnderline: Boolean) {
			val currentActiveElement = mElementView.currentActiveElement
			if (currentActiveElement is TextElement) {
				val action = TextStateChangeAction(this@CanvasEditorView, currentActiveElement, 3, hasUnderline)
				mActionManager.execute(action)
			}
		}

		override fun onTextDeleteLineChange(hasDeleteLine: Boolean) {
			val currentActiveElement = mElementView.currentActiveElement
			if (currentActiveElement is TextElement) {
				val action = TextStateChangeAction(this@CanvasEditorView, currentActiveElement, 4, hasDeleteLine)
				mActionManager.execute(action)
			}
		}

		override fun onTextOrientationChange(isVertical: Boolean) {
			val currentActiveElement = mElementView.currentActiveElement
			if (currentActiveElement is TextElement) {
				val action = TextStateChangeAction(this@CanvasEditorView, currentActiveElement, 5, isVertical)
				mActionManager.execute(action)
			}
		}

		override fun onTextColorChange(intColor: Int) {
			val currentActiveElement = mElementView.currentActiveElement
			if (currentActiveElement is TextElement) {
				currentActiveElement.textColor = intColor
			}
			mElementView.invalidate()
		}

		override fun onTextColorChangeEnd(oldIntColor: Int, newIntColor: Int) {
			val currentActiveElement = mElementView.currentActiveElement
			if (currentActiveElement is TextElement) {
				val action = TextColorChangeAction(this@CanvasEditorView, currentActiveElement, newIntColor, oldIntColor)
				mActionManager.execute(action)
			}
		}
	}

	internal fun replaceImageElementByGallery() {
		mElementView.replaceImageElementByGallery()
	}

	/**
	 * Commits the active element and returns the bar to frame actions.
	 */
	internal fun backToFrame() {
		mElementView.doneElement()
		switchActionToFrameMode()
	}

	internal fun invalidateElement() {
		mElementView.invalidate()
	}

	/**
	 * Scans from the end, so a later entry wins where elements overlap; hidden elements are
	 * skipped, and -1 means nothing was hit.
	 */
	private fun findTapedElement(x: Float, y: Float): Int {
		for (i in elements.size - 1 downTo 0) {
			val e = elements[i]
			if (e.isVisibility && e.contains(x, y)) {
				return i
			}
		}
		return -1
	}

	/**
	 * Nothing can be selected in image edit mode. An index of -1 makes getOrNull return null, so a
	 * miss returns false.
	 */
	private fun activeElement(x: Float, y: Float): Boolean {
		// imageEditMode不允许选择Element
		if (mFrameView.isImageEditMode) {
			return false
		}
		val index = findTapedElement(x, y)
		val element = elements.getOrNull(index) ?: return false
		mElementView.activeElement(element)
		mFrameView.clearFrame()
		return true
	}

	/**
	 * The checks run in priority order. The empty check must come before the all-text check
	 * because all returns true for an empty list.
	 */
	private fun switchActionToFrameMode() {
		if (mActionBar == null) {
			return
		}
		if (mFrameView.isImageEditMode) {
			mActionBar?.switchToSingleImageEditFrame()
			return
		}
		if(elements.isEmpty()){
			mActionBar?.switchToEmptyFrame()
			return
		}
		if (elements.all { it is TextElement }) {
			mActionBar?.switchToOnlyTextFrame()
			return
		}
		mActionBar?.switchToUsualEditFrame()
	}

	private fun switchActionToElementMode(element: Element) {
		val actionBar = mActionBar ?: return
		if (element is ImageElement) {
			actionBar.switchToImageElement(element)
		} else if (element is TextElement) {
			actionBar.switchToTextElement(element)
		}
	}

	internal fun setControlActionBar(actionBar: CanvasActionBar?) {
		mActionBar = actionBar
	}

	fun undo() {
		mActionManager.undo()
	}

	fun redo() {
		mActionManager.redo()
	}

	/**
	 * In image edit mode the base image first gets a new id for web sync. The switch to a
	 * multi-element frame finishes only in the createElement callback, after the new element
	 * exists. The contains check stops an instance already in the list from being added twice, and
	 * the active element is committed before the new one is created.
	 */
	internal fun addElement(element: Element, afterAdd:(()->Unit)? = null) {
		if (mFrameView.isImageEditMode) {
			imageEditModeConvertToWebFrame()
		}
		mFrameView.frameHighlight = false
		element.isVisibility = true
		if (!elements.contains(element)) {
			elements.add(element)
		}
		mElementView.doneElement()
		mElementView.createElement(element) {
			//如果加入元素时处于编辑单张图片模式，则转为拼图模式
			if (mFrameView.isImageEditMode) {
				imageEditModeConvertToAppFrame()
				mFrameView.isImageEditMode = false
				updateCanvas()
			}
			afterAdd?.invoke()
		}

	}

	/**
	 * The element is hidden rather than removed from the list here, so hit testing skips it. The
	 * bar resets only when deleteElement returns true.
	 */
	internal fun removeElement(element: Element) {
		element.isVisibility = false
		if (mElementView.deleteElement(element)) {
			switchActionToFrameMode()
		}
		updateCanvas()
	}

	/**
	 * Swaps in place, so the list order is kept; an old element that is not in the list makes this
	 * a no-op. Outside image edit mode the new element becomes active.
	 */
	internal fun replaceElement(oldElement: Element, newElement: Element) {
		val index = elements.indexOf(oldElement)
		if (index < 0) {
			return
		}
		elements[index] = newElement
		mElementView.deleteElement(oldElement)

		// 更新替换的元素图像到界面上
		if (!mFrameView.isImageEditMode) {
			mElementView.activeElement(newElement) // 替换内容后active
			mFrameView.frameHighlight = false
		}
		updateCanvas()
	}

	internal fun replaceImage(element: ImageElement, resource: Bitmap) {
		element.replaceImage(resource)
		updateCanvas()
	}

	/**
	 * In image edit mode the frame is then resized to the new crop.
	 */
	internal fun resizeImageElement(element: ImageElement, rect: Rect) {
		element.cropBound = rect
		updateCanvas()
		changeImageEditModeFrameSize(element)
	}

	/**
	 * Ignored in image edit mode. The frame receives the elements plus both matrices of every
	 * recorded transform action, so the stored undo matrices are laid out again along with the
	 * elements.
	 */
	internal fun resizeFrameSize(newWidth: Int, newHeight: Int, afterChange: (() -> Unit)? = null) {
		if (mFrameView.isImageEditMode) {
			// image edit模式不让画幅变化
			return
		}
		val matrixList = mutableListOf<Matrix>()
		for (action in transformActions) {
			matrixList.addAll(listOf(action.newMatrix, action.oldMatrix))
		}
		mFrameView.changeFrameSize(newWidth, newHeight, elements, matrixList){
			//元素由frame自动layout，因此android需要主动触发一次刷新界面
			mElementView.invalidate()
			afterChange?.invoke()
		}
	}

	/**
	 * Gives the base image a new image id and reports the frame id, the new id and the old id to
	 * the web sync manager; does nothing when there is no base image.
	 */
	private fun imageEditModeConvertToWebFrame() {
		val oldFrameElement = imageEditModeElement?:return
		val oldFrameElementId = oldFrameElement.id
		val newImageId = generateElementId(ElementType.IMAGE)
		oldFrameElement.id = newImageId
		CanvasDataByWebSyncManager.imageElementConvertToFrame(mFrameView.frameId,newImageId,oldFrameElementId)
	}

	/**
	 * Passes the live elements list itself, not a copy.
	 */
	private fun imageEditModeConvertToAppFrame() {
		onImageEditModeConvertToFrame?.invoke(mFrameView.frameId, mFrameView.frameWidth, mFrameView.frameHeight, elements)

	}
}
