/*
 * A closed set of control events: one rotate, one zoom carrying its variant.
 */
package com.evbevio.xingliu.canvas_editor.elements.control.events

sealed class EventType {
    data object RotateEvent: EventType()
    data class ZoomEvent(val type: ZoomEventType): EventType()
}
