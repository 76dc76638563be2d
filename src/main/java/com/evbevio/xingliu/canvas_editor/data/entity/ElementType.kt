/*
 * Pairs each element kind with the lowercase string held in type.
 */
package com.evbevio.xingliu.canvas_editor.data.entity

enum class ElementType(val type: String) {
    IMAGE("image"),
    TEXT("text"),
    FRAME("frame"),
}
