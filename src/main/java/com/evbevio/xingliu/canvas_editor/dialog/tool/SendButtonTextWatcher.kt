/*
 * Keeps the execute panel's send button enabled only while the input holds at least one character;
 * the other callbacks do nothing.
 */
package com.evbevio.xingliu.canvas_editor.dialog.tool

import android.text.Editable
import android.text.TextWatcher

import com.evbevio.xingliu.canvas_editor.databinding.CanvasPanelChoiceExecuteBinding

internal class SendButtonTextWatcher(private val binding: CanvasPanelChoiceExecuteBinding): TextWatcher {

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        kotlin.runCatching {
            // Spaces alone still enable it; blank text is rejected later in generateImageByPrompt.
            binding.btnSend.isEnabled = s != null && s.isNotEmpty()
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

}
