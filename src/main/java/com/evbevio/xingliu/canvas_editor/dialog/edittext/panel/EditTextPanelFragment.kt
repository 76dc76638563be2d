/*
 * Text edit panel fragment bound to its edit-panel layout binding, with an empty view setup step.
 */
package com.evbevio.xingliu.canvas_editor.dialog.edittext.panel

import com.evbevio.xingliu.base.LibBaseFragment
import com.evbevio.xingliu.canvas_editor.databinding.CanvasTextEditPanelEditBinding

class EditTextPanelFragment: LibBaseFragment<CanvasTextEditPanelEditBinding>() {

    override fun initView() {

    }
}
