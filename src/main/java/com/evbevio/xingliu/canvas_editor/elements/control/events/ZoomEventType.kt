/*
 * Closed set of four singleton zoom variants, used as a zoom event's payload.
 */
package com.evbevio.xingliu.canvas_editor.elements.control.events

sealed class ZoomEventType {
    data object TL: ZoomEventType()
    data object TR: ZoomEventType()
    data object BL: ZoomEventType()
    data object BR: ZoomEventType()
}
