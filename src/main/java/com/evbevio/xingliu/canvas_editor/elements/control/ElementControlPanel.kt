/*
 * A floating panel of replace, copy and delete buttons for the selected element. Building the
 * panel inflates the bound layout into this FrameLayout. Attaching it to a window wires the click
 * handlers, and each one calls the panel listener and then records analytics. updateElement shows
 * the replace button only for image elements.
 */
package com.evbevio.xingliu.canvas_editor.elements.control

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.evbevio.xingliu.canvas_editor.databinding.CanvasLayoutElementControlPanelBinding
import com.evbevio.xingliu.canvas_editor.elements.ImageElement
import com.evbevio.xingliu.canvas_editor.elements.base.Element
import com.evbevio.xingliu.canvas_editor.listeners.ElementControlPanelListener
import com.evbevio.xingliu.canvas_editor.trackCanvasClickAction
import com.quick.qt.analytics.autotrack.ClickTracker

class ElementControlPanel(
    context: Context,
    val listener: ElementControlPanelListener
) : FrameLayout(context) {
    private val binding: CanvasLayoutElementControlPanelBinding

    init {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        )
        // Passing true attaches the inflated views straight to this panel.
        binding = CanvasLayoutElementControlPanelBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Handlers are set again on each attach, but setOnClickListener replaces the old handler,
        // so reattaching does not stack duplicate callbacks.
        initListener()
    }

    /**
     * Call this whenever the selection changes, because the panel does not track the element
     * itself.
     */
    fun updateElement(element: Element) {
        binding.btnReplace.isVisible = element is ImageElement
    }

    private fun initListener() {
        binding.btnReplace.setOnClickListener {
            listener.onReplace()
            trackCanvasClickAction("float_exchange")
            ClickTracker.trackViewOnClick(it)
        }
        binding.btnCopy.setOnClickListener {
            listener.onCopy()
            trackCanvasClickAction("float_copy")
            ClickTracker.trackViewOnClick(it)
        }
        binding.btnDelete.setOnClickListener {
            listener.onDelete()
            trackCanvasClickAction("float_delete")
            ClickTracker.trackViewOnClick(it)
        }
    }

}
