/*
 * A FrameLayout that draws a list of canvas elements clipped to a frame rectangle, and lets the
 * user select one and drag, scale or rotate it by touch. Touch down saves a snapshot of the
 * selected element: its matrix, the zoom pivot and distance, and the start angle. Each move
 * rebuilds the element matrix from that snapshot plus the gesture so far, and touch up reports any
 * change to the listener. Corner zoom icons, a rotate icon and the element border are laid out
 * again on every draw from the element's mapped corners. A floating control panel sits above the
 * selection, hides during a drag and reappears on release. When curElement is null, nothing is
 * selected and the view is hidden.
 */
package com.evbevio.xingliu.canvas_editor.frame

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible

import com.evbevio.xingliu.canvas_editor.R
import com.evbevio.xingliu.canvas_editor.elements.ImageElement
import com.evbevio.xingliu.canvas_editor.elements.TextElement
import com.evbevio.xingliu.canvas_editor.elements.base.ActionMode
import com.evbevio.xingliu.canvas_editor.elements.base.Element
import com.evbevio.xingliu.canvas_editor.elements.control.ElementControlIcon
import com.evbevio.xingliu.canvas_editor.elements.control.ElementControlPanel
import com.evbevio.xingliu.canvas_editor.elements.control.events.EventType
import com.evbevio.xingliu.canvas_editor.elements.control.events.RotateIconEvent
import com.evbevio.xingliu.canvas_editor.elements.control.events.ZoomEventType
import com.evbevio.xingliu.canvas_editor.elements.control.events.ZoomIconEvent
import com.evbevio.xingliu.canvas_editor.extensions.calculateDistance
import com.evbevio.xingliu.canvas_editor.extensions.calculateRotation
import com.evbevio.xingliu.canvas_editor.extensions.isEqualTo
import com.evbevio.xingliu.canvas_editor.extensions.selectImageToBitmap
import com.evbevio.xingliu.canvas_editor.listeners.ElementControlPanelListener
import com.evbevio.xingliu.canvas_editor.listeners.ElementViewListener
import com.evbevio.xingliu.tool.extensions.dp

import java.util.Arrays
import kotlin.math.abs
import kotlin.math.min

/**
 * elements is the draw order: later entries are drawn on top and are hit-tested first. Only attrs
 * has a default, so elements and frameRect must always be passed.
 */
class ElementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val elements: List<Element>,
    private val frameRect: RectF
) : FrameLayout(context, attrs) {
    /**
     * Once the pointer moves past this distance on either axis from the down point, the control
     * panel is hidden.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var mListener: ElementViewListener? = null
    private var currentMode: ActionMode = ActionMode.None
    /**
     * Holds four mapped corners as x,y pairs, read as top-left, top-right, bottom-left,
     * bottom-right (indices 0-1, 2-3, 4-5, 6-7).
     */
    private val bitmapPoints = FloatArray(8)
    /**
     * Unmapped bound points in the element's own space; updateRotateIconPosition reads the bottom
     * pair (indices 4 to 7).
     */
    private val bounds = FloatArray(8)
    /**
     * Mapped element center, filled by getElementMidPoint; it is the rotation pivot and the
     * control panel's horizontal anchor.
     */
    private var midPoint = PointF()
    private val point = FloatArray(2)
    private val tmp = FloatArray(2)
    private val rIconPoint = FloatArray(2)
    /**
     * Matrix of the element at touch down. Every move starts again from it, so per-event changes
     * do not pile up, and touch up compares against it to detect a change.
     */
    private val downMatrix = Matrix()
    /**
     * Scratch matrix reused by drag, zoom and rotate to build the new element matrix.
     */
    private val moveMatrix = Matrix()

    /**
     * Text size when a text zoom starts; zoomElement adds the drag-distance change to it.
     */
    private var textElementDownSize: Int = 60

    private val minScaleWidth = 30f.dp

    private val minScaleHeight = 30f.dp

    /**
     * Screen-space gap between the element's bottom edge and the rotate icon.
     */
    private val rotateIconMargin = 28f.dp

    private val controlPanelMargin = 7f.dp

    /**
     * Written by every configIconMatrix call. The rotate icon is laid out last in dispatchDraw, so
     * after a draw this holds its top edge, which updateControlPanelPosition uses.
     */
    private var rotateIconTop: Float = 0f

    //操作块点击点与缩放中心点的距离
    private var downDistance: Float = 0f

    //操作点点击时的旋转角度
    private var downRotation = 0f
    /**
     * True when the last touch down landed inside curElement; a drag moves the element only when
     * this is set.
     */
    private var isTouchInside = false
    private var currentIcon: ElementControlIcon? = null
    private var curElement: Element? = null
    private val controlIcons = mutableListOf<ElementControlIcon>()
    private var downPivotX = 0f
    private var downPivotY = 0f
    private var downX = 0f
    private var downY = 0f
    /**
     * Lower bound on the zoom factor relative to the down matrix, computed in onTouchDown.
     */
    private var downMinScale = 0f
    private val sizeMatrix = Matrix()
    private var downTime: Long = 0
    private val maxClickDistance: Float = 10f.dp // 最大点击距离
    private val maxClickDuration: Long = 300 // 最大点击时长（毫秒）

    /**
     * Forwards control panel actions to this view; delete only asks the listener and does not
     * clear the selection here.
     */
    private val controlPanelListener = object : ElementControlPanelListener {
        override fun onReplace() {
            replaceImageElementByGallery()
        }

        override fun onCopy() {
            copyElement()
        }

        override fun onDelete() {
            curElement?.let {
                mListener?.onDelete(it)
            }
        }
    }

    private var controlPanel = ElementControlPanel(context, controlPanelListener)

    private val borderPaint = Paint().apply {
        isAntiAlias = true
        color = context.getColor(R.color.canvas_editor_border)
        strokeWidth = 2f.dp
        style = Paint.Style.STROKE
    }

    /**
     * The panel is a child view, so super.dispatchDraw paints it over the elements, border and
     * icons. The view starts hidden until an element is activated.
     */
    init {
        addView(controlPanel)
        hide()
        controlPanel.visibility = INVISIBLE
        configControlElement()
    }

    /**
     * If either drawable cannot be loaded, no icons are created and the selection has no handles.
     * The order is the four corners, then rotate. It sets hit-test priority in
     * findCurrentIconTouched and makes rotate the last icon laid out.
     */
    private fun configControlElement() {
        //四角拖拽缩放icon
        val angleDragIcon =
            ContextCompat.getDrawable(context, R.drawable.canvas_icon_element_drag_angle)
                ?: return
        //旋转icon
        val rotateIcon =
            ContextCompat.getDrawable(context, R.drawable.canvas_icon_element_rotate) ?: return
        val tlIcon = ElementControlIcon(angleDragIcon, EventType.ZoomEvent(ZoomEventType.TL))
        tlIcon.listener = ZoomIconEvent()
        val trIcon = ElementControlIcon(angleDragIcon, EventType.ZoomEvent(ZoomEventType.TR))
        trIcon.listener = ZoomIconEvent()
        val blIcon = ElementControlIcon(angleDragIcon, EventType.ZoomEvent(ZoomEventType.BL))
        blIcon.listener = ZoomIconEvent()
        val brIcon = ElementControlIcon(angleDragIcon, EventType.ZoomEvent(ZoomEventType.BR))
        brIcon.listener = ZoomIconEvent()

        val rIcon = ElementControlIcon(rotateIcon, EventType.RotateEvent)
        rIcon.listener = RotateIconEvent()


        controlIcons.clear()
        controlIcons.add(tlIcon)
        controlIcons.add(trIcon)
        controlIcons.add(blIcon)
        controlIcons.add(brIcon)
        controlIcons.add(rIcon)
    }

    fun setElementViewListener(listener: ElementViewListener) {
        mListener = listener
    }

    /**
     * Elements are drawn under the frame clip. The border and icons are drawn after the restore,
     * so they can extend past frameRect.
     */
    override fun dispatchDraw(canvas: Canvas) {
        val sc = canvas.save()
        try {
            canvas.clipRect(frameRect)
            elements.forEach {
                if (it.isVisibility) {
                    it.draw(canvas)
                }
            }
        } finally {
            canvas.restoreToCount(sc)
        }

        curElement?.let {
            getElementPoints(it, bitmapPoints)
            val lt = bitmapPoints[0]
            val tt = bitmapPoints[1]
            val lr = bitmapPoints[2]
            val tr = bitmapPoints[3]
            val lb = bitmapPoints[4]
            val tb = bitmapPoints[5]
            val rb = bitmapPoints[6]
            val bb = bitmapPoints[7]
            //绘制边框
            canvas.drawLine(lt, tt, lr, tr, borderPaint)
            canvas.drawLine(lt, tt, lb, tb, borderPaint)
            canvas.drawLine(lr, tr, rb, bb, borderPaint)
            canvas.drawLine(rb, bb, lb, tb, borderPaint)

            // Icon positions are recomputed on each draw from the current matrix. Icon hit tests
            // therefore use the positions from the last draw.
            val iconSize = controlIcons.size
            for (i in 0 until iconSize) {
                val icon = controlIcons[i]
                when (val type = icon.iconType) {
                    is EventType.ZoomEvent -> {
                        when (type.type) {
                            ZoomEventType.TL -> configIconMatrix(icon, lt, tt)
                            ZoomEventType.TR -> configIconMatrix(icon, lr, tr)
                            ZoomEventType.BL -> configIconMatrix(icon, lb, tb)
                            ZoomEventType.BR -> configIconMatrix(icon, rb, bb)
                        }
                    }

                    is EventType.RotateEvent -> {
                        updateRotateIconPosition(icon)
                    }

                }
                icon.draw(canvas)
            }
        }

        super.dispatchDraw(canvas)
    }

    /**
     * Takes the middle of the bottom edge in element space and pushes it down by margin /
     * currentScale before mapping. With a uniform scale, the gap stays about rotateIconMargin on
     * screen. For example, 28dp at scale 2 gives 14 local units, which map back to 28dp.
     */
    private fun updateRotateIconPosition(icon: ElementControlIcon) {
        curElement?.getBoundPoints(bounds)
        rIconPoint[0] = (bounds[4] + bounds[6]) / 2f
        rIconPoint[1] =
            bounds[7] + rotateIconMargin / (curElement?.currentScale ?: 1f)
        curElement?.getMappedPoints(rIconPoint)
        configIconMatrix(icon, rIconPoint[0], rIconPoint[1])
    }

    /**
     * Centers the icon on (x, y) by translating it by half its width and height.
     */
    private fun configIconMatrix(icon: ElementControlIcon, x: Float, y: Float) {
        icon.matrix.reset()
        rotateIconTop = (y - icon.height / 2)
        icon.matrix.postTranslate(x - icon.width / 2, rotateIconTop)
    }

    /**
     * The listener sees every event first. Only ACTION_DOWN's return value decides whether this
     * view keeps the gesture; other actions return super's result. CANCEL is handled like UP,
     * including the click test.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        mListener?.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                return onTouchDown(event)
            }

            MotionEvent.ACTION_MOVE -> {
                onTouchMove(event)
                invalidate()
            }

            MotionEvent.ACTION_CANCEL -> {
                onTouchUp(event, isClickEvent(event))
            }

            MotionEvent.ACTION_UP -> {
                onTouchUp(event, isClickEvent(event))
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * The mode defaults to Drag and switches to Icon when a handle is hit. Icons are tested before
     * the element bounds, because handles can lie outside the element.
     */
    private fun onTouchDown(event: MotionEvent): Boolean {
        currentMode = ActionMode.Drag
        downX = event.x
        downY = event.y
        downTime = System.currentTimeMillis()

        val icon = findCurrentIconTouched()
        currentIcon = icon

        icon?.let {
            currentMode = ActionMode.Icon
            it.onActionDown(this, event)
            when (val type = it.iconType) {
                is EventType.RotateEvent -> {
                    // Stores the angle from the element center to the finger; rotateElement
                    // applies the difference from it.
                    getElementMidPoint(curElement)
                    downRotation =
                        calculateRotation(midPoint.x, midPoint.y, downX, downY)
                }

                is EventType.ZoomEvent -> {
                    val element = curElement
                    // Text elements zoom around their center. Other elements zoom around the
                    // corner opposite the grabbed handle, so that corner stays fixed on screen.
                    if (element is TextElement) {
                        getElementMidPoint(element)
                        downPivotX = midPoint.x
                        downPivotY = midPoint.y
                    } else {
                        getZoomPivotPoint(tmp, type.type)
                        downPivotX = tmp[0]
                        downPivotY = tmp[1]
                    }
                    downDistance =
                        calculateDistance(downPivotX, downPivotY, downX, downY)
                    if (element is TextElement) {
                        textElementDownSize = element.textElementBuilder.textSize()
                    }
                }
            }
        }

        // If the touch is inside the selection but a visible element drawn above it also contains
        // the point, the selection is finished and the gesture is declined. The loop stops at
        // curElement, so only elements above it count.
        curElement?.let {
            isTouchInside = it.contains(downX, downY)
            if (isTouchInside) {
                for (i in elements.size - 1 downTo 0) {
                    val e = elements[i]
                    if (e == curElement) {
                        break
                    }

                    if (e.isVisibility && e.contains(downX, downY)) {
                        doneElement()
                        return false
                    }
                }
            }

            downMatrix.set(it.matrix)
            // For example, a 200x100 element with 30-unit minimums gives min(0.15, 0.3) = 0.15. If
            // currentScale is 1.5, the bound is 0.1, and the total scale 1.5 × 0.1 = 0.15 keeps
            // the element width at 30.
            downMinScale = Math.min(
                minScaleWidth / it.width,
                minScaleHeight / it.height
            ) / it.currentScale
        }


        // The gesture is kept only when it hit a handle or the selection. Otherwise the selection
        // is finished, which does nothing when there is none.
        if (currentIcon != null || isTouchInside) {
            invalidate()
            return true
        } else {
            doneElement()
        }

        return false
    }

    private fun onTouchMove(event: MotionEvent) {
        when (currentMode) {
            // Translates the down snapshot by the total offset from the down point, not by the
            // per-event delta.
            ActionMode.Drag -> {
                val e = curElement
                if (e != null && isTouchInside) {
                    moveMatrix.set(downMatrix)
                    moveMatrix.postTranslate(event.x - downX, event.y - downY)
                    e.matrix = moveMatrix
                }
            }

            ActionMode.Icon -> {
                if (curElement != null) {
                    // Handle moves go to the icon's own listener with this view.
                    currentIcon?.onActionMove(this, event)
                }
            }

            else -> {}
        }
        //移动距离大于 ViewConfiguration.get(context).scaledTouchSlop 则隐藏ControlPanelView
        if (abs(event.x - downX) > touchSlop || abs(event.y - downY) > touchSlop) {
            controlPanel.visibility = INVISIBLE
        }
    }

    /**
     * Repositions and shows the panel first, then ends any handle gesture, then reports to the
     * listener.
     */
    private fun onTouchUp(event: MotionEvent, isClick: Boolean) {
        updateControlPanelPosition()
        controlPanel.visibility = VISIBLE

        if (currentMode is ActionMode.Icon) {
            if (currentIcon != null && curElement != null) {
                currentIcon?.onActionUp(this, event)
            }
        }
        curElement?.let {
            if (mListener != null) {
                // A quick tap on a text element body asks for text editing. Otherwise a matrix
                // that differs from the snapshot is reported with the new and old matrices. Text
                // zoom changes text size rather than the matrix and is reported in zoomElement.
                if (isClick && currentMode !is ActionMode.Icon && it is TextElement) {
                    mListener?.clickTextElement(it)
                } else if (!it.matrix.isEqualTo(downMatrix)) {
                    mListener?.onTransformElement(it, it.matrix, downMatrix)
                }
            }
        }
        currentMode = ActionMode.None
    }

    /**
     * For a null element, the destination is zero-filled. Otherwise the local bound points are
     * mapped into view coordinates.
     */
    private fun getElementPoints(element: Element?, dst: FloatArray) {
        element ?: run {
            Arrays.fill(dst, 0f)
            return
        }
        element.getBoundPoints(bounds)
        element.getMappedPoints(dst, bounds)
    }

    private fun getElementMidPoint(element: Element?) {
        element ?: run {
            midPoint.set(0f, 0f)
            return
        }
        element.getMappedCenterPoint(midPoint, point, tmp)
    }

    /**
     * Returns the first icon, in list order, whose last drawn bounds contain the down point.
     */
    private fun findCurrentIconTouched(): ElementControlIcon? {
        controlIcons.forEach {
            if (it.contains(downX, downY)) {
                return it
            }
        }
        return null
    }

    /**
     * A click must end within 300 ms and within 10dp of the down point.
     */
    private fun isClickEvent(event: MotionEvent): Boolean {
        val timeDiff = System.currentTimeMillis() - downTime
        val distance = calculateDistance(downX, downY, event.x, event.y)
        return timeDiff <= maxClickDuration && distance <= maxClickDistance
    }

    /**
     * For text, size = start size + 0.3 × distance change, clamped to 10..144. For example, 60
     * with the distance growing from 100 to 200 gives 90. The change is reported only on ACTION_UP
     * when the size differs. Other elements scale by distance / downDistance, no lower than
     * downMinScale, about the pivot saved at down.
     */
    fun zoomElement(event: MotionEvent) {
        val element = curElement ?: return

        val distance =
            calculateDistance(downPivotX, downPivotY, event.x, event.y)

        if (element is TextElement) {
            val textSize =
                (textElementDownSize + ((distance - downDistance) * 0.3f)).toInt()
            val resultTextSize =
                textSize.coerceIn(10, 144)
            element.textSize = resultTextSize
            if(event.action == MotionEvent.ACTION_UP && resultTextSize != textElementDownSize){
                mListener?.onDragChangeTextSize(element, textElementDownSize, resultTextSize)
            }
        } else {
            val s = (distance / downDistance).coerceAtLeast(downMinScale)
            moveMatrix.set(downMatrix)
            moveMatrix.postScale(s, s, downPivotX, downPivotY)
            element.matrix = moveMatrix
        }
    }

    /**
     * Rotates the snapshot by the angle change since down, around the center saved at down. For
     * example, an angle going from 30 to 75 applies 45.
     */
    fun rotateElement(event: MotionEvent) {
        val element = curElement ?: return
        val rotation =
            calculateRotation(midPoint.x, midPoint.y, event.x, event.y)
        moveMatrix.set(downMatrix)
        moveMatrix.postRotate(rotation - downRotation, midPoint.x, midPoint.y)
        element.matrix = moveMatrix
    }

    /**
     * Picks the corner opposite the grabbed handle: TL uses BR, TR uses BL, BL uses TR, BR uses
     * TL.
     */
    private fun getZoomPivotPoint(
        dst: FloatArray,
        zoomEventType: ZoomEventType
    ) {
        getElementPoints(curElement, bitmapPoints)
        when (zoomEventType) {
            ZoomEventType.TL -> {
                dst[0] = bitmapPoints[6]
                dst[1] = bitmapPoints[7]
            }

            ZoomEventType.TR -> {
                dst[0] = bitmapPoints[4]
                dst[1] = bitmapPoints[5]
            }

            ZoomEventType.BL -> {
                dst[0] = bitmapPoints[2]
                dst[1] = bitmapPoints[3]
            }

            ZoomEventType.BR -> {
                dst[0] = bitmapPoints[0]
                dst[1] = bitmapPoints[1]
            }
        }
    }

    /**
     * Under rotation any corner can be highest, so the panel top is the minimum y of all four
     * corners and the rotate icon. The panel is centered on the element center and placed its
     * height plus the margin above that.
     */
    private fun updateControlPanelPosition() {
        getElementPoints(curElement, bitmapPoints)
        getElementMidPoint(curElement)
        var top = bitmapPoints[1]
        top = min(top, bitmapPoints[3])
        top = min(top, bitmapPoints[5])
        top = min(top, bitmapPoints[7])
        top = min(top, rotateIconTop)
        controlPanel.x = midPoint.x - controlPanel.width / 2
        controlPanel.y = top - controlPanel.height - controlPanelMargin
    }

    /**
     * Auto placement needs the view's size, so before the first layout it is posted to run later.
     */
    fun createElement(element: Element, afterCreate: (() -> Unit)? = null) {
        if (!element.needAutoPlacement) {
            activeElement(element)
            afterCreate?.invoke()
        } else {
            if (ViewCompat.isLaidOut(this)) {
                updateElementPlacement(this, element, afterCreate)
            } else {
                post() {
                    updateElementPlacement(this, element, afterCreate)
                }
            }
        }
    }

    /**
     * Centers the element's box in the view. For example, a 400x200 element in a 1000x800 view
     * moves by (300, 300). With auto fit, it also scales about the view center by half of
     * min(pw/w, ph/h); for that example, min(2.5, 4) / 2 = 1.25. Clearing the flag stops later
     * calls from placing it again.
     */
    private fun updateElementPlacement(
        parent: ElementView,
        element: Element,
        afterCreate: (() -> Unit)? = null
    ) {
        val pw = parent.width.toFloat()
        val ph = parent.height.toFloat()
        val dx = (pw - element.width) / 2
        val dy = (ph - element.height) / 2
        val matrix = element.matrix
        matrix.postTranslate(dx, dy)
        if (element.initAutoFitScreen()) {
            val sx = pw / element.width
            val sy = ph / element.height
            val scale = if (sx > sy) sy else sx
            matrix.postScale(scale / 2, scale / 2, pw / 2, ph / 2)
        }
        element.needAutoPlacement = false
        parent.activeElement(element)
        afterCreate?.invoke()
    }

    /**
     * The panel is positioned in a posted task after updateElement, so it runs after pending
     * layout and uses the panel's new size.
     */
    fun activeElement(element: Element) {
        curElement = element
        mListener?.onActive(element)
        controlPanel.updateElement(element)
        invalidate()
        post {
            updateControlPanelPosition()
            controlPanel.visibility = VISIBLE
        }
        show()
    }

    /**
     * Tells the listener the element is done, then clears the selection and hides the view.
     */
    fun doneElement() {
        val element = curElement ?: return
        mListener?.onDone(element)
        deleteElement()
    }

    /**
     * Clears only the selection and hides the view; the element stays in the elements list.
     */
    private fun deleteElement() {
        curElement = null
        controlPanel.visibility = INVISIBLE
        hide()
    }

    /**
     * Clears the selection only when the given element is the current one, and reports whether it
     * was.
     */
    fun deleteElement(element: Element): Boolean {
        if (element != curElement) {
            return false
        }
        deleteElement()
        return true
    }

    /**
     * The clone is offset by 50 pixels on each axis. Whether it is added is left to the listener.
     */
    fun copyElement() {
        val curElement = curElement ?: return
        val newElement = curElement.clone() ?: return
        newElement.matrix.postTranslate(50f, 50f)
        mListener?.onCopy(newElement)
    }

    val currentActiveElement get() = curElement

    /**
     * Does nothing unless an image element is selected. The callback reads curElement again when
     * the bitmap arrives and passes both the new bitmap and the current image.
     */
    fun replaceImageElementByGallery() {
        if (curElement !is ImageElement) {
            return
        }
        selectImageToBitmap(this.context) { bitmap ->
            val imageElement = curElement as ImageElement
            mListener?.onReplace(
                imageElement,
                bitmap,
                imageElement.image
            )
        }
    }

    fun replaceImageElementByBitmap(imageElement: ImageElement?, bitmap: Bitmap) {
        imageElement ?: return
        mListener?.onReplace(
            imageElement,
            bitmap,
            imageElement.image
        )
    }

    fun show() {
        visibility = VISIBLE
    }

    fun hide() {
        visibility = INVISIBLE
    }

    val isShow: Boolean
        get() = visibility == VISIBLE

    fun isActive(element: Element): Boolean {
        return element == curElement
    }

    /**
     * Each redraw request also moves a visible panel, so it follows the element during gestures.
     */
    override fun invalidate() {
        super.invalidate()
        if (controlPanel.isVisible) {
            updateControlPanelPosition()
        }
    }
}
