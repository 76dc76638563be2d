/*
 * Color panel that edits a text color and reports it through a TextEditListener. The color comes
 * in through arguments built by newInstance. initView registers the listeners, then hands that
 * color to colorComposer. Composer callbacks run through setColor, which records currentColor,
 * sends a live onTextColorChange and syncs the hex text, hue slider and preview. Drags on the
 * slider or composer are bracketed: the start snapshots changeStartColor, and the stop sends
 * onTextColorChangeEnd only if the color moved. The straw picker and hex text committed on
 * keyboard hide send the end callback directly, then feed the composer.
 */
package com.evbevio.xingliu.canvas_editor.dialog.edittext.panel

import android.graphics.Color
import android.os.Bundle

import com.evbevio.xingliu.base.LibBaseFragment
import com.evbevio.xingliu.canvas_editor.constant.CanvasConstants
import com.evbevio.xingliu.canvas_editor.databinding.CanvasTextEditPanelColorBinding
import com.evbevio.xingliu.canvas_editor.dialog.ToolPanelHelper
import com.evbevio.xingliu.canvas_editor.dialog.edittext.listener.KeyboardChangeListener
import com.evbevio.xingliu.canvas_editor.dialog.edittext.listener.TextEditListener
import com.evbevio.xingliu.canvas_editor.weight.colorpicker.ColorComposer
import com.evbevio.xingliu.canvas_editor.weight.colorpicker.ColorPickerSliderView
import com.evbevio.xingliu.canvas_editor.weight.colorpicker.ColorPickerUtils
import com.evbevio.xingliu.canvas_editor.weight.colorpicker.isValidColor
import com.evbevio.xingliu.canvas_editor.weight.colorpicker.toColorString
import com.evbevio.xingliu.canvas_editor.weight.colorpicker.toHSV
import com.evbevio.xingliu.tool.extensions.setOnDebouncedClickListener

class TextColorPanelFragment : LibBaseFragment<CanvasTextEditPanelColorBinding>(),
    KeyboardChangeListener {

    companion object {

        /**
         * A null textColor falls back to DEFAULT_TEXT_COLOR; the listener is kept in a field, not
         * in the arguments Bundle.
         */
        fun newInstance(textColor: Int? = null, textEditListener: TextEditListener) =
            TextColorPanelFragment().also {
                it.textEditListener = textEditListener
                it.arguments = Bundle().apply {
                    putInt(
                        "textColor",
                        textColor ?: CanvasConstants.Text.DEFAULT_TEXT_COLOR
                    )
                }
            }
    }

    private var textEditListener: TextEditListener? = null
    /**
     * Last color passed through setColor; this is the old value in every end callback.
     */
    private var currentColor = Color.parseColor("#000000")
    /**
     * Snapshot taken when a drag starts, compared against currentColor when it stops.
     */
    private var changeStartColor = currentColor
    /**
     * Alpha is kept apart because composer colors are recombined with it in onColorChange.
     */
    private var currentAlpha = 255
    /**
     * Lets the first setColor run even when it matches the initial black.
     */
    private var colorApplied = false

    override fun initView() {

        val textColor = requireArguments().getInt("textColor", CanvasConstants.Text.DEFAULT_TEXT_COLOR)

        // Listeners are attached before the composer gets the initial color, so any change
        // callback it fires reaches this fragment.
        initListener()

        // For example 0x80FF0000 gives an alpha of 128, which is reapplied to every later composer
        // color.
        currentAlpha = Color.alpha(textColor)

        binding?.apply {
            colorComposer.setColor(textColor)
        }
    }

    private fun initListener() {
        binding?.apply {

            hueSlider.setOnChangeListener(object : ColorPickerSliderView.OnSeekBarChangeListener {

                override fun onProgressChanged(value: Float, fromTouch: Boolean) {
                    // Only touch moves drive the composer; hue changes set from setColor are
                    // ignored, which avoids a feedback loop.
                    if (fromTouch) {
                        colorComposer.setComposeColor(hueSlider.color)
                    }
                }

                override fun onStartTrackingTouch() {
                    changeStartColor = currentColor
                }

                override fun onStopTrackingTouch() {
                    // Dragging away and back to the start color reports no end event.
                    if (changeStartColor != currentColor) {
                        textEditListener?.onTextColorChangeEnd(changeStartColor, currentColor)
                    }
                }
            })

            colorComposer.setColorChangeListener(object : ColorComposer.OnColorChangeListener {
                override fun onColorChange(fromTouch: Boolean) {
                    // The composer supplies the RGB part and currentAlpha replaces its alpha.
                    val color = ColorPickerUtils.colorWithAlpha(currentAlpha, colorComposer.color)

                    setColor(color, fromTouch)
                }

                override fun onStartChange() {
                    changeStartColor = currentColor
                }

                override fun onStopChange() {
                    if (changeStartColor != currentColor) {
                        textEditListener?.onTextColorChangeEnd(changeStartColor, currentColor)
                    }
                }
            })

            flStrawBtn.setOnDebouncedClickListener {
                // The picked color has no start/stop bracket, so the end event uses currentColor
                // as the old value.
                ToolPanelHelper.showColorStrawPop(requireActivity()) { color ->
                    if (color != currentColor) {
                        textEditListener?.onTextColorChangeEnd(currentColor, color)
                    }

                    colorComposer.setColor(color)
                }
            }
        }
    }

    private fun setColor(color: Int, fromTouch: Boolean) {
        // Repeated colors after the first are dropped, so listeners see each color once.
        if (colorApplied && color == currentColor) return

        colorApplied = true
        currentColor = color

        textEditListener?.onTextColorChange(color)

        binding?.apply {
            val colorStr = color.toColorString()
            // Rewrites the hex field only when the text differs.
            if (colorStr != tvTextColor.text.toString()) {
                tvTextColor.text = colorStr
            }
            // On touch the slider already shows the hue; other sources resync it from the HSV hue
            // in degrees, truncated.
            if (!fromTouch) {
                val hsv = color.toHSV()
                hueSlider.setHue(hsv[0].toInt())
            }

            colorPreView.setColor(color)
        }
    }

    /**
     * 获取键盘弹出时面板需要避让的高度
     */
    fun getAvoidanceHeight(keyboardHeight: Int): Int {
        return (binding?.let {
            if (keyboardHeight > 0) {
                // Keyboard height minus the space below the input inside panelContent. For
                // example, a keyboard of 800 with a panel of 600 and an input bottom of 450 gives
                // 800 - 150 = 650. The result is 0 when there is no binding or no keyboard.
                keyboardHeight - (it.panelContent.height - it.llTextColorInputContentView.bottom)
            } else 0
        } ?: 0)
    }

    override fun onKeyboardChange(isShow: Boolean) {
        // Hiding the keyboard commits the typed hex text.
        if (!isShow) {
            // runCatching absorbs any exception from parsing the typed text.
            runCatching {
                // A null binding yields the string "null", which then goes through isValidColor.
                val inputColorStr = binding?.tvTextColor?.text.toString()

                if (inputColorStr.isValidColor()) { // 有效颜色
                    val parsedColor = Color.parseColor(inputColorStr)

                    if (parsedColor != currentColor) {
                        textEditListener?.onTextColorChangeEnd(currentColor, parsedColor)
                    }

                    // The typed alpha becomes the alpha for later composer edits.
                    currentAlpha = Color.alpha(parsedColor)

                    binding?.colorComposer?.setColor(parsedColor)
                } else { // 无效颜色
                    // Invalid text reverts the composer to the last applied color.
                    binding?.colorComposer?.setColor(currentColor)
                }
            }

            binding?.tvTextColor?.clearFocus()
        }
    }

}
