/*
 * Two slots for editor widgets: the dialog's top and bottom.
 */
package com.evbevio.xingliu.editor.basic

/**
 * Where an editor widget sits in the editor dialog.
 */
sealed interface WidgetType {
    data object TopBar : WidgetType
    data object BottomControl : WidgetType
}
