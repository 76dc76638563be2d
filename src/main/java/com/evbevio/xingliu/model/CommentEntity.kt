/*
 * Holds one comment or reply row for a multi-item list adapter, which reads the row kind from
 * getItemType. Flags kept as Int? (isAuthor, isLike, isFirstComment) are read through Boolean
 * functions where only 1 counts as true. setLike changes isLike and likeCount together.
 */
package com.evbevio.xingliu.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class CommentEntity : MultiItemEntity {
    var id : Int? = null
    var rootId: Int? = null
    var targetId: Int? = null

    var type: Int? = null
    var userUuid: String? = null
    var nickName: String? = null
    var headPic: String? = null
    var content: String? = null
    var replyTo: Int? = null
    var replyToUserUuid: String? = null
    var replyToNickName: String? = null

    //1 作者 0 否
    var isAuthor: Int? = null

    //0 无 1 赞
    var isLike: Int? = null
    var likeCount: Int? = null
    var msg: List<CommentEntity>? = null
    var title: String? = null
    var createTime: String? = null
    var ipLocation: String? = null
    var replyCount = 0

    //Boolean是否显示二级评论
    var isShow: Boolean = false

    //0 否 1是
    var isFirstComment: Int? = null
    var topFlag: Int? = null
    var isTopDomShow: Int? = null

    //适配二级评论展开
    var hideReplyCount: Int = 0//隐藏回复数量


    //本地生成的评论id
    var sendCommentId: Long? = null

    // Boolean overloads share the JVM name of the Int? getters but differ in return type
    fun isAuthor(): Boolean {
        return isAuthor != null && isAuthor == 1
    }

    fun isLike(): Boolean {
        return isLike != null && isLike == 1
    }

    /**
     * Adjusts likeCount along with the flag: 4 becomes 5 on like and 3 on unlike. A null count
     * becomes 1 on like, and a null or 0 count stays 0 on unlike.
     */
    fun setLike(like: Boolean) {
        if (like) {
            this.isLike = 1
            likeCount = if (likeCount == null || likeCount == 0) {
                1
            } else {
                (likeCount ?: 0) + 1
            }
        } else {
            this.isLike = 0
            likeCount = if (likeCount == null || likeCount == 0) {
                0
            } else {
                (likeCount ?: 0) - 1
            }
        }
    }

    fun isFirstComment(): Boolean {
        return isFirstComment != null && isFirstComment == 1
    }

    fun setIsFirstComment(isFirst: Boolean) {
        isFirstComment = if (isFirst) 1 else 0
    }

    /**
     * A null or 0 rootId gives a top-level COMMENT. With a rootId, a null or 0 replyTo gives the
     * OPEN_BTN expand row, and anything else gives a REPLY.
     */
    override fun getItemType(): Int {
        return if (rootId == null || rootId == 0) {
            CommentType.COMMENT
        } else {
            if (replyTo == null || replyTo == 0) {
                CommentType.OPEN_BTN
            } else {
                CommentType.REPLY
            }
        }
    }

    /**
     * A locally built comment counts as sent only once id holds a non-zero value.
     */
    fun isSendSucceed(): Boolean {
        return id != null && id != 0
    }

    /**
     * Returns the current time in milliseconds, so two calls within one millisecond give the same
     * value. The result is not stored in sendCommentId here.
     */
    fun buildSendCommentId(): Long {
        return System.currentTimeMillis()
    }
}
