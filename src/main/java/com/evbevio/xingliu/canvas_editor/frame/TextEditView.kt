/*
 * Edits a TextElement in place by laying an EditText over it with the element's offset, scale,
 * rotation and text style. The edit method copies these into the EditText, shows the view, selects
 * all text and raises the keyboard. A touch down outside the EditText then builds a new
 * TextElement from the EditText's state, keeps the original element's matrix, passes it to the
 * listener and hides the view. The edit method must run before such a tap is handled, because
 * textElement is set only there.
 */
package com.evbevio.xingliu.canvas_editor.frame

import android.content.Context
import android.text.Layout
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout

import com.evbevio.xingliu.canvas_editor.elements.TextElement
import com.evbevio.xingliu.canvas_editor.listeners.TextEditViewListener
import com.evbevio.xingliu.tool.extensions.hideSoftInput
import com.evbevio.xingliu.tool.extensions.px2sp
import com.evbevio.xingliu.tool.extensions.showSoftInput

/**
 *   description：自定义TextEdit
 */
class TextEditView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * The only child; its background and padding are cleared so the text starts at the margin
     * origin set in edit.
     */
    private val mEditText = EditText(context)
    private lateinit var textElement: TextElement
    /**
     * Extra width, in unscaled element units, added to the element's width to form the edit box's
     * base width limit.
     */
    private val faultTolerant = 6
    private var textEditViewListener: TextEditViewListener? = null

    init {
        mEditText.background = null
        mEditText.setPadding(0,0,0,0)
        mEditText.inputType = EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE or
            EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        mEditText.isSingleLine = false

        // Starts invisible until edit calls show.
        hide()
        addView(mEditText)

    }

    fun setTextEditViewListener(listener: TextEditViewListener) {
        this.textEditViewListener = listener
    }

    fun edit(textElement: TextElement) {
        show()
        this.textElement = textElement
        // Example: width 100, scale 2, translateX 50, view width 400 gives maxWidth 106, scaled
        // 212, rightSpace 106 + (400 - 262) / 2 = 175.
        val maxWidth = (textElement.width + faultTolerant).toFloat()
        // The base width in on-screen pixels, compared against this view's width to see how much
        // room lies to the right.
        val toFloat = maxWidth * textElement.currentScale
        // 单行文本时，最大宽度加上右侧剩余空间
        val rightSpace =
            if (textElement.testLines > 1 || width < toFloat || (width < (toFloat + textElement.matrixTranslateX.toInt()))) {
                // Multi-line text, or a box whose scaled width plus left offset already reaches
                // past this view's width, keeps the base width.
                maxWidth
            } else {
                // Otherwise single-line text may grow into the free space to the right, divided by
                // the scale to get back to unscaled units.
                maxWidth + (width - (toFloat + textElement.matrixTranslateX.toInt())) / textElement.currentScale
            }
        val layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
        ).apply {
            setPadding(0,0,0,0)
            // Margins put the unscaled box's top-left corner at the element's translation; the
            // pivot at 0,0 below keeps that corner fixed while scaling and rotating.
            setMargins(
                textElement.matrixTranslateX.toInt(),
                textElement.matrixTranslateY.toInt(),
                0,
                0
            )
        }
        mEditText.layoutParams = layoutParams
        // The limit is in unscaled pixels, so the on-screen limit is rightSpace times the scale.
        mEditText.maxWidth = rightSpace.toInt()
        mEditText.maxHeight = Int.MAX_VALUE
        mEditText.pivotX = 0f
        mEditText.pivotY = 0f
        mEditText.scaleX = textElement.currentScale
        mEditText.scaleY = textElement.currentScale
        mEditText.rotation = textElement.currentAngle
        mEditText.background = null
        mEditText.setText(textElement.textContent)
        mEditText.textAlignment = alignmentToTextAlignment(textElement.alignment)
        mEditText.setTextColor(textElement.textColor)
        // Pixel size is converted to sp because the textSize setter takes sp.
        mEditText.textSize = textElement.currentTextSizePixels.toInt().px2sp.toFloat()
        mEditText.setLineSpacing(textElement.lineSpacingExtra, textElement.lineSpacingMultiplier)
        mEditText.typeface = textElement.typeface
        // Selects the whole text so typing replaces it.
        mEditText.setSelection(0, textElement.textContent.length)
        mEditText.isFocusable = true
        mEditText.requestFocus()
        mEditText.isClickable = true
        mEditText.showSoftInput()
    }

    fun show() {
        visibility = VISIBLE
    }

    fun hide() {
        visibility = INVISIBLE
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_DOWN outside the EditText ends editing; every other touch falls through to
        // super.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val onTouchDown = onTouchDown(event)
            // 点击空白处，完成编辑
            if (!onTouchDown) {
                mEditText.hideSoftInput()
                // The textSize getter returns pixels, so the result carries a pixel size rather
                // than the sp value set in edit.
                val textElementResult =
                    TextElement.Builder().textContent(mEditText.text.toString()).alignment(
                        textAlignmentToAlignment(
                            mEditText.textAlignment
                        )
                    ).textSize(mEditText.textSize).lineSpacingMultiplier(
                        mEditText.lineSpacingMultiplier
                    ).lineSpacingExtra(
                        mEditText.lineSpacingExtra
                    ).typeface(mEditText.typeface).textColor(mEditText.currentTextColor)
                        .build().apply {
                            // The size is the EditText's laid-out width and height, without scale;
                            // reusing the old matrix keeps the result at the same place.
                            setContentSize(
                                mEditText.width,
                                mEditText.height
                            )
                            matrix = textElement.matrix
                        }
                // A new element goes to the listener; the edited one is not changed here.
                textEditViewListener?.editComplete(textElementResult)
                hide()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * 判断是否按下文本输入，
     * @param event
     * @return
     */
    private fun onTouchDown(event: MotionEvent): Boolean {
        // Compares raw screen coordinates, edges included, with the EditText's screen origin plus
        // its layout width and height; scale and rotation are not applied to this box.
        val location = IntArray(2)
        mEditText.getLocationOnScreen(location)
        val x = event.rawX
        val y = event.rawY
        val rawX = location[0]
        val rawY = location[1]
        return x >= rawX && x <= rawX + mEditText.width && y >= rawY && y <= rawY + mEditText.height
    }

    private fun alignmentToTextAlignment(alignment: Layout.Alignment) =
        when (alignment) {
            Layout.Alignment.ALIGN_NORMAL -> View.TEXT_ALIGNMENT_TEXT_START
            Layout.Alignment.ALIGN_OPPOSITE -> View.TEXT_ALIGNMENT_TEXT_END
            Layout.Alignment.ALIGN_CENTER -> View.TEXT_ALIGNMENT_CENTER
            else -> {
                // Any other alignment maps to inherit.
                View.TEXT_ALIGNMENT_INHERIT
            }
        }

    private fun textAlignmentToAlignment(textAlignment: Int) =
        when (textAlignment) {
            View.TEXT_ALIGNMENT_TEXT_START -> Layout.Alignment.ALIGN_NORMAL
            View.TEXT_ALIGNMENT_TEXT_END -> Layout.Alignment.ALIGN_OPPOSITE
            View.TEXT_ALIGNMENT_CENTER -> Layout.Alignment.ALIGN_CENTER
            // View start and end fold into normal and opposite; an unmatched value such as inherit
            // becomes normal.
            View.TEXT_ALIGNMENT_VIEW_START -> Layout.Alignment.ALIGN_NORMAL
            View.TEXT_ALIGNMENT_VIEW_END -> Layout.Alignment.ALIGN_OPPOSITE
            else -> Layout.Alignment.ALIGN_NORMAL
        }

}
