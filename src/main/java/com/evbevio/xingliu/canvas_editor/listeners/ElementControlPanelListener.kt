/*
 * Receives replace, copy and delete requests from an element's control panel.
 */
package com.evbevio.xingliu.canvas_editor.listeners

interface ElementControlPanelListener {

    fun onReplace()

    fun onCopy()

    fun onDelete()
}
