/*
 * Closed set of three singleton action modes, so exhaustive when checks cover Drag, Icon and None.
 */
package com.evbevio.xingliu.canvas_editor.elements.base

internal sealed class ActionMode {
    data object Drag : ActionMode()
    data object Icon : ActionMode()
    data object None : ActionMode()
}
