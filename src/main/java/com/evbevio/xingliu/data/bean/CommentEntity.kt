/*
 * Models one comment or reply for a multi-type list adapter. itemType derives the row kind from
 * rootId and replyTo. Helper methods turn the server's 0/1 integer flags into booleans and keep
 * likeCount in step with isLike when a like is toggled. sendCommentId is set only on the client,
 * and isSendSucceed tells whether a server id has been filled in.
 */
package com.evbevio.xingliu.data.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class CommentEntity: MultiItemEntity {

    var id: Int? = null
    var userUuid: String? = null
    var title: String? = null
    var targetId: Int? = null
    var type: Int? = null
    var rootId: Int? = null
    var replyTo: Int? = null
    var nickName: String? = null
    var headPic: String? = null
    var content: String? = null
    var ipLocation: String? = null
    var isShow: Boolean = false
    var replyToNickName: String? = null
    var replyToUserUuid: String? = null
    var isAuthor: Int? = null
    var likeCount: Int? = null
    var isLike: Int? = null
    var createTime: String? = null
    var msg: List<CommentEntity>? = null
    var isTopDomShow: Int? = null
    var topFlag: Int? = null
    var replyCount:Int= 0
    var hideReplyCount:Int= 0
    var isFirstComment:Int?= null
    //客户端本地属性
    var sendCommentId: Long? = null //发送的评论Id

    /**
     * Only the exact value 1 counts as true; null, 0 or any other number gives false, and the same
     * rule holds for isLikeTrue and isFirstCommentTrue.
     */
    fun isAuthorTrue(): Boolean{
        return isAuthor != null && isAuthor == 1
    }

    fun isLikeTrue(): Boolean{
        return isLike != null && isLike == 1
    }

    /**
     * Liking adds one to likeCount, with null treated as zero, so null becomes 1. Unliking
     * subtracts one but stops at 0: for example 3 becomes 2, and null becomes 0.
     */
    fun setLike(like: Boolean){
        if(like){
            if(likeCount == null || likeCount==0){
                likeCount = 1
            }else{
                likeCount = likeCount!!.plus(1)
            }
        }else{
            if(likeCount == null || likeCount==0){
                likeCount = 0
            }else{
                likeCount = likeCount!!.minus(1)
            }
        }
        isLike = if(like) 1 else 0
    }

    fun isFirstCommentTrue(): Boolean{
        return isFirstComment != null && isFirstComment == 1
    }

    fun setIsFirstComment(isFirstComment: Boolean){
        this.isFirstComment = if(isFirstComment) 1 else 0
    }


    /**
     * rootId null or 0 gives COMMENT. Otherwise replyTo null or 0 gives OPEN_BTN, and anything
     * else gives REPLY; for example rootId 5 with replyTo 0 gives OPEN_BTN.
     */
    override val itemType: Int
        get() = if(rootId==null || rootId==0) CommentType.COMMENT else if(replyTo==null || replyTo==0) CommentType.OPEN_BTN else CommentType.REPLY //如果是一级评论，或者根评论

    /**
     * An entry built on the client with no id, or with id 0, reports false.
     */
    fun isSendSucceed(): Boolean{
        return id != null && id != 0
    }

    /**
     * Returns the current time in milliseconds, so two calls in the same millisecond return the
     * same value.
     */
    fun buildSendCommentId(): Long{
        return System.currentTimeMillis()
    }
}
