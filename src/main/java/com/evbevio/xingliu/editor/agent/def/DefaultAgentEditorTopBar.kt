/*
 * Top bar for the default editor whose close and share buttons run the supplied callbacks via
 * debounced clicks.
 */
package com.evbevio.xingliu.editor.agent.def

import android.content.Context
import com.evbevio.android.databinding.LayoutDefaultAgentEditorTopBarBinding
import com.evbevio.xingliu.editor.basic.EditorWidget
import com.evbevio.xingliu.editor.basic.WidgetType
import com.evbevio.xingliu.tool.extensions.setOnDebouncedClickListener

internal class DefaultAgentEditorTopBar(
    context: Context,
    private val closeAction: () -> Unit,
    private val shareAction: () -> Unit,
) : EditorWidget<WidgetType.TopBar, LayoutDefaultAgentEditorTopBarBinding>(context) {

    override fun initView() {
        // If binding is null when initView runs, no listeners are attached.
        binding?.apply {
            btnClose.setOnDebouncedClickListener { closeAction() }
            btnShare.setOnDebouncedClickListener { shareAction() }
        }
    }

}
