/*
 * Holds a trial configuration id and the field values for it.
 */
package com.evbevio.xingliu.canvas_editor.data

data class UserPlayInfo(
    var playConfigId: Int? = null, // 试玩的ID
    var params: List<PlayField>? = null, // 试玩的字段
)
