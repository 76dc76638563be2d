/*
 * Integer row kinds that CommentEntity.getItemType returns for the list adapter.
 */
package com.evbevio.xingliu.model

interface CommentType {
    companion object {
        //评论
        const val COMMENT = 1

        //回复
        const val REPLY = 2

        //展开按钮
        const val OPEN_BTN = 3
    }
}
