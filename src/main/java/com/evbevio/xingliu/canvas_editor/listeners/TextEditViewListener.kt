/*
 * Callback that receives the rebuilt TextElement when text editing ends.
 */
package com.evbevio.xingliu.canvas_editor.listeners

import com.evbevio.xingliu.canvas_editor.elements.TextElement

interface TextEditViewListener {
    fun editComplete(textElement: TextElement)
}
