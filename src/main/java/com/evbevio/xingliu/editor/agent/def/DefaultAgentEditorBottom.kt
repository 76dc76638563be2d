/*
 * Bottom control for the default editor view, wiring four buttons to send-to-chat, brush, save and
 * edit callbacks through debounced click listeners.
 */
package com.evbevio.xingliu.editor.agent.def

import android.content.Context
import com.evbevio.android.databinding.LayoutDefaultAgentEditorBottomBinding
import com.evbevio.xingliu.editor.basic.EditorWidget
import com.evbevio.xingliu.editor.basic.WidgetType
import com.evbevio.xingliu.tool.extensions.setOnDebouncedClickListener

internal class DefaultAgentEditorBottom(
    context: Context,
    private val sendToChatAction: () -> Unit,
    private val toBrushAction: () -> Unit,
    private val saveAction: () -> Unit,
    private val toEditAction: () -> Unit = {},
) : EditorWidget<WidgetType.BottomControl, LayoutDefaultAgentEditorBottomBinding>(context) {

    override fun initView() {
        // If binding is null here, no listeners are attached.
        binding?.apply {
            btnSendToChat.setOnDebouncedClickListener { sendToChatAction() }
            btnStartBrush.setOnDebouncedClickListener { toBrushAction() }
            btnSaveImage.setOnDebouncedClickListener { saveAction() }
            btnEditImage.setOnDebouncedClickListener { toEditAction() }
        }
    }
}
