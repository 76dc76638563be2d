/*
 * Bundles, per editor mode, the optional edit action with the top bar and the bottom control
 * widgets that the dialog shows together.
 */
package com.evbevio.xingliu.editor.agent

import com.evbevio.xingliu.editor.basic.EditorWidget
import com.evbevio.xingliu.editor.basic.WidgetType
import com.evbevio.xingliu.editor.basic.view.IImageEditAction

abstract class EditorFactory {
    abstract val editorAction: IImageEditAction?
    abstract val topBarView: EditorWidget<WidgetType.TopBar, *>
    abstract val bottomControlView: EditorWidget<WidgetType.BottomControl, *>
}
