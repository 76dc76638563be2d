/*
 * Builds the style panel of a canvas text editor: a size control between 10 and 144, made of a
 * seek bar and a size text, plus a one-row grid of five toggles for bold, italic, underline,
 * delete line and vertical orientation. newInstance puts the starting values in the arguments and
 * the listener in a field, and initView reads them back and wires both parts. Every change is
 * reported through TextEditListener. The seek bar and the size text keep each other in step, and
 * sizeSeekBarStartProgress holds the size at the start of a drag or keyboard session so that one
 * end event carries both the old and the new size.
 */
package com.evbevio.xingliu.canvas_editor.dialog.edittext.panel

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evbevio.xingliu.base.LibBaseFragment
import com.evbevio.xingliu.canvas_editor.R
import com.evbevio.xingliu.canvas_editor.databinding.CanvasItemTextEditStyleMenuBinding
import com.evbevio.xingliu.canvas_editor.databinding.CanvasTextEditPanelStyleBinding
import com.evbevio.xingliu.canvas_editor.dialog.edittext.listener.KeyboardChangeListener
import com.evbevio.xingliu.canvas_editor.dialog.edittext.listener.TextEditListener
import com.quick.qt.analytics.autotrack.ClickTracker

class TextStylePanelFragment : LibBaseFragment<CanvasTextEditPanelStyleBinding>(),
    KeyboardChangeListener {
    companion object {
        /**
         * The listener is kept in a field rather than the bundle, so only an instance built here
         * has one; without it, every callback below is skipped by the ?. calls.
         */
        fun newInstance(
            textSizePixels: Int? = null,
            isBold: Boolean = false,
            isItalic: Boolean = false,
            hasUnderline: Boolean = false,
            hasDeleteLine: Boolean = false,
            isVertical: Boolean = false,
            textEditListener: TextEditListener
        ): TextStylePanelFragment {
            return TextStylePanelFragment().apply {
                val bundle = Bundle()
                // A null size is stored as 60, and initTextSizeView also turns any value outside
                // 10..144 into 60.
                bundle.putInt("textSizePixels", textSizePixels ?: 60)
                bundle.putBoolean("isBold", isBold)
                bundle.putBoolean("isItalic", isItalic)
                bundle.putBoolean("hasUnderline", hasUnderline)
                bundle.putBoolean("hasDeleteLine", hasDeleteLine)
                bundle.putBoolean("isVertical", isVertical)
                arguments = bundle
            }.also {
                it.textEditListener = textEditListener
            }
        }
    }

    private var textEditListener: TextEditListener? = null
    /**
     * Holds the size at which the current drag or keyboard session began, so that
     * onTextSizeChangeEnd fires only when the final size differs from it.
     */
    private var sizeSeekBarStartProgress = 0

    override fun initView() {
        // The ?: defaults apply only when arguments is null; a missing key makes getInt return 0,
        // which initTextSizeView then replaces with 60.
        val textSizePixels = arguments?.getInt("textSizePixels") ?: 60
        val isBold = arguments?.getBoolean("isBold") ?: false
        val isItalic = arguments?.getBoolean("isItalic") ?: false
        val hasUnderline = arguments?.getBoolean("hasUnderline") ?: false
        val hasDeleteLine = arguments?.getBoolean("hasDeleteLine") ?: false
        val isVertical = arguments?.getBoolean("isVertical") ?: false
        initTextSizeView(textSizePixels)
        initTextStyleMenuView(isBold, isItalic, hasUnderline, hasDeleteLine, isVertical)
    }

    private fun initTextSizeView(textSizePixels: Int) {
        // For example, 200 or 0 becomes 60, while 72 stays 72.
        val textSizePixels = if (textSizePixels in 10..144) textSizePixels else 60

        binding?.sbTextSize?.setMax(144)
        binding?.sbTextSize?.setMin(10)
        // The progress is set before the listener is attached below, so the starting value does
        // not reach onTextSizeChange.
        binding?.sbTextSize?.setProgress(textSizePixels)
        binding?.tvTextSize?.text = textSizePixels.toString()
        binding?.sbTextSize?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // This runs on every step, including setProgress calls made by the text watcher;
                // the text is rewritten only when it differs, which keeps the watcher and this
                // listener from calling each other in a loop.
                textEditListener?.onTextSizeChange(progress)
                if (binding?.tvTextSize?.text.toString() != progress.toString()) {
                    binding?.tvTextSize?.text = progress.toString()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                sizeSeekBarStartProgress = seekBar?.progress ?: 0
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val progress = seekBar?.progress ?: 0
                // A drag from 60 to 72 reports (60, 72), while a drag that returns to 60 reports
                // nothing.
                if(progress != sizeSeekBarStartProgress){
                    textEditListener?.onTextSizeChangeEnd(sizeSeekBarStartProgress, progress)
                }
                ClickTracker.trackViewOnClick(seekBar)
            }
        })

        binding?.tvTextSize?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // runCatching drops empty or non-numeric text, and numbers outside 10..144 leave the
            // seek bar as it is until onKeyboardChange clamps them.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
               runCatching {
                   val size = s.toString().toInt()
                    if(size in 10..144 && binding?.sbTextSize?.progress != size){
                        binding?.sbTextSize?.setProgress(size)
                    }
               }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    private fun initTextStyleMenuView(bold: Boolean, italic: Boolean, hasUnderline: Boolean, hasDeleteLine: Boolean, isVertical: Boolean) {
        val list = mutableListOf(
            TextStyleMenu(
                bold,
                R.drawable.canvas_text_bold_btn_un_select,
                R.drawable.canvas_text_bold_btn_select,
                TextStyleMenu.ITextStyleMenuType.Bold
            ),
            TextStyleMenu(
                italic,
                R.drawable.canvas_text_italics_btn_un_select,
                R.drawable.canvas_text_italics_btn_select,
                TextStyleMenu.ITextStyleMenuType.Italic
            ),
            TextStyleMenu(
                hasUnderline,
                R.drawable.canvas_text_underline_btn_un_select,
                R.drawable.canvas_text_underline_btn_select,
                TextStyleMenu.ITextStyleMenuType.Underline
            ),
            TextStyleMenu(
                hasDeleteLine,
                R.drawable.canvas_text_delete_line_btn_un_select,
                R.drawable.canvas_text_delete_line_btn_select,
                TextStyleMenu.ITextStyleMenuType.DeleteLine
            ),
            TextStyleMenu(
                isVertical,
                R.drawable.canvas_text_orientation_horizontal_btn,
                R.drawable.canvas_text_orientation_vertical_btn,
                TextStyleMenu.ITextStyleMenuType.Orientation
            )
        )
        // The span count equals the item count, so all five toggles sit in a single row.
        binding?.rvTextStyleMenu?.layoutManager = GridLayoutManager(context, list.size, GridLayoutManager.VERTICAL, false)
        val menuAdapter = object : BaseQuickAdapter<TextStyleMenu, BaseDataBindingHolder<CanvasItemTextEditStyleMenuBinding>>(
            R.layout.canvas_item_text_edit_style_menu, list) {
            override fun convert(
                holder: BaseDataBindingHolder<CanvasItemTextEditStyleMenuBinding>,
                item: TextStyleMenu
            ) {
                val dataBinding = holder.dataBinding
                dataBinding?.apply {
                    // Both images are always set and only their visibility swaps; INVISIBLE rather
                    // than GONE keeps the hidden image's space.
                    flTextStyleMenuBtn.isSelected = item.isSelected
                    ivSelected.setImageResource(item.selectImg)
                    ivUnSelected.setImageResource(item.unSelectImg)
                    ivSelected.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
                    ivUnSelected.visibility = if (item.isSelected) View.INVISIBLE else View.VISIBLE
                }
            }

        }.also { adapter ->
            adapter.setOnItemClickListener { _, _, position ->
                val item = list[position]
                // The listener receives the new state, the inverse of the current one, before the
                // item flips; for example, tapping an unselected Bold calls
                // onTextBoldChange(true).
                when (item.menuType) {
                    TextStyleMenu.ITextStyleMenuType.Bold -> {
                        textEditListener?.onTextBoldChange(!item.isSelected)
                    }
                    TextStyleMenu.ITextStyleMenuType.Italic -> {
                        textEditListener?.onTextItalicChange(!item.isSelected)
                    }
                    TextStyleMenu.ITextStyleMenuType.Underline -> {
                        textEditListener?.onTextUnderlineChange(!item.isSelected)
                    }
                    TextStyleMenu.ITextStyleMenuType.DeleteLine -> {
                        textEditListener?.onTextDeleteLineChange(!item.isSelected)
                    }
                    TextStyleMenu.ITextStyleMenuType.Orientation -> {
                        textEditListener?.onTextOrientationChange(!item.isSelected)
                    }
                }
                // The selection state lives in the list item itself, and notifyItemChanged rebinds
                // that position so convert shows the flipped images.
                item.isSelected = !item.isSelected
                adapter.notifyItemChanged(position)
            }
        }
        binding?.rvTextStyleMenu?.adapter = menuAdapter
    }

    /**
     * Returns how far the keyboard reaches above the size row: keyboard height minus the space
     * below llTextSizeContentView inside panelContent. For example, an 800 keyboard, a 500 panel
     * and a row bottom at 200 give 800 - 300 = 500. The result is negative when the keyboard is
     * lower than that space, and 0 when the keyboard is hidden or the binding is gone.
     */
    fun getAvoidanceHeight(keyboardHeight: Int): Int {
        binding?.let {
            return if (keyboardHeight > 0) {
                keyboardHeight - (it.panelContent.height - it.llTextSizeContentView.bottom)
            } else {
                0
            }
        }
        return 0
    }

    /**
     * When the keyboard shows, the current seek bar size becomes the session start; when it hides,
     * the typed size is committed and focus leaves the size text.
     */
    override fun onKeyboardChange(isShow: Boolean) {
        if(!isShow){
            // Commit the typed size, clamped to the seek bar range, once the keyboard hides
            runCatching {
                // Empty text becomes 0 and is clamped to 10, and "300" becomes 144. Non-numeric
                // text throws inside runCatching, which skips the commit and leaves the text
                // unchanged.
                val currentSize = (binding?.tvTextSize?.text?.takeIf { it.isNotEmpty() }?.toString()?.toInt() ?: 0).coerceIn(10, 144)
                if(currentSize != sizeSeekBarStartProgress){
                    textEditListener?.onTextSizeChangeEnd(sizeSeekBarStartProgress, currentSize)
                }
                // Writing the clamped text fires the watcher, which moves the seek bar, which in
                // turn calls onTextSizeChange.
                binding?.tvTextSize?.text = currentSize.toString()
            }
            binding?.tvTextSize?.clearFocus()
        }else{
            sizeSeekBarStartProgress = binding?.sbTextSize?.progress ?: 0
        }
    }

    /**
     * Describes one toggle: the image pair matches the two states, and for Orientation the
     * selected state means vertical.
     */
    data class TextStyleMenu(
        var isSelected: Boolean,
        var unSelectImg: Int,
        var selectImg: Int,
        var menuType: ITextStyleMenuType
    ) {
        /**
         * Because the interface is sealed, the when over menuType covers all five cases without an
         * else branch.
         */
        sealed interface ITextStyleMenuType {
            data object Bold: ITextStyleMenuType
            data object Italic: ITextStyleMenuType
            data object Underline: ITextStyleMenuType
            data object DeleteLine: ITextStyleMenuType
            data object Orientation: ITextStyleMenuType
        }
    }
}
