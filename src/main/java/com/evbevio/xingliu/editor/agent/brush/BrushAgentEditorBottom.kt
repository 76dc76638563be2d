/*
 * Bottom control for brush editing: undo and redo clicks go to the caller's callbacks, and a size
 * seek bar reports each value through onBrushSizeChange while showing a zoom preview and a number
 * bubble over the thumb, both hidden when dragging stops.
 */
package com.evbevio.xingliu.editor.agent.brush

import android.content.Context
import android.widget.SeekBar
import androidx.core.view.isVisible
import androidx.core.view.marginStart
import com.evbevio.xingliu.editor.basic.EditorWidget
import com.evbevio.xingliu.editor.basic.WidgetType
import com.evbevio.android.databinding.LayoutBrushAgentEditorBottomBinding

internal class BrushAgentEditorBottom(
    context: Context,
    private val redoAction: () -> Unit,
    private val undoAction: () -> Unit,
    private val minBrushSize: Int,
    private val maxBrushSize: Int,
    private val defaultBrushSize: Int,
    private val onBrushSizeChange: (Int) -> Unit,
) : EditorWidget<WidgetType.BottomControl, LayoutBrushAgentEditorBottomBinding>(context) {

    override fun initView() {
        binding?.apply {
            btnRedo.setOnClickListener {
                redoAction()
            }
            btnUndo.setOnClickListener {
                undoAction()
            }

            // The range is set before the progress so the default lands inside
            // minBrushSize..maxBrushSize instead of the bar's prior range; the listener is
            // attached afterwards, so this first value fires no callback.
            sbBrushSize.min = minBrushSize
            sbBrushSize.max = maxBrushSize
            sbBrushSize.progress = defaultBrushSize
            sbBrushSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // fromUser is ignored, so any later programmatic progress change also calls
                    // back and shows the overlays.
                    onBrushSizeChange(progress)
                    zoomView.changeSize(progress)
                    zoomView.isVisible  = true
                    // Center the size bubble over the seek bar thumb
                    bubbleBrushSize.translationX =
                        sbBrushSize.thumb.bounds.centerX().toFloat() +
                                sbBrushSize.marginStart -
                                bubbleBrushSize.width/ 2
                    // The offset uses the bubble's width from before this new text lays out; a
                    // thumb centre of 120, margin 16 and width 40 give 116.
                    bubbleBrushSize.text = progress.toString()
                    bubbleBrushSize.isVisible = true
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    // Both overlays stay visible from the first progress change until the drag
                    // ends here.
                    zoomView.isVisible  = false
                    bubbleBrushSize.isVisible = false
                }
            })
        }
    }

    fun setRedoBtnEnable(enable: Boolean) {
        binding?.btnRedo?.isEnabled = enable
    }

    fun setUndoBtnEnable(enable: Boolean) {
        binding?.btnUndo?.isEnabled = enable
    }
}
