/*
 * Top bar for the brush editor whose cancel and next buttons call the supplied callbacks through
 * debounced click listeners.
 */
package com.evbevio.xingliu.editor.agent.brush

import android.content.Context
import com.evbevio.android.databinding.LayoutBrushAgentEditorTopBarBinding
import com.evbevio.xingliu.editor.basic.EditorWidget
import com.evbevio.xingliu.editor.basic.WidgetType
import com.evbevio.xingliu.tool.extensions.setOnDebouncedClickListener

internal class BrushAgentEditorTopBar(
    context: Context,
    private val cancelAction: () -> Unit,
    private val nextAction: () -> Unit,
) : EditorWidget<WidgetType.TopBar, LayoutBrushAgentEditorTopBarBinding>(context) {

    override fun initView() {
        binding?.apply {
            btnCancel.setOnDebouncedClickListener { cancelAction() }
            btnNext.setOnDebouncedClickListener { nextAction() }
        }
    }

    /**
     * Lets the owner disable next; nothing happens while binding is null.
     */
    fun setNextBtnEnable(enable: Boolean) {
        binding?.btnNext?.isEnabled = enable
    }
}
