/*
 * Integer row types that CommentEntity.itemType returns for comment, reply and open-button rows.
 */
package com.evbevio.xingliu.data.bean

interface CommentType {
    companion object {
        const val COMMENT = 1
        const val REPLY = 2
        const val OPEN_BTN = 3
    }
}
