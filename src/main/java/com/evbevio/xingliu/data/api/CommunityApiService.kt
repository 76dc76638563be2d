/*
 * Declares Retrofit endpoints for comments: posting one, paging through a comment list, deleting
 * one and liking one. Delete and like reply with only a NetResult<Boolean>.
 */
package com.evbevio.xingliu.data.api

import com.evbevio.xingliu.data.bean.CommentEntity
import com.evbevio.xingliu.data.bean.CommentListEntity
import com.evbevio.xingliu.network.NetResult
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Suppressing wildcards keeps the body maps' JVM types free of wildcards so Retrofit can convert
 * them. Only comment requires non-null map values.
 */
@JvmSuppressWildcards
interface CommunityApiService {

    // 评论
    @POST("https://client.app.example/api/app/v1/community/comment")
    suspend fun comment(@Body params: Map<String, Any>): NetResult<CommentEntity>

    // 获取评论列表
    @POST("https://client.app.example/api/app/v1/community/commentList")
    suspend fun getCommentList(@Body params: Map<String, Any?>): NetResult<CommentListEntity>

    // 删除评论
    @POST("https://client.app.example/api/app/v1/community/deleteComment")
    suspend fun deleteComment(@Body params: Map<String, Any?>): NetResult<Boolean>

    // 评论点赞
    @POST("https://client.app.example/api/app/v1/community/comment/userLike")
    suspend fun likeComment(@Body params: Map<String, Any?>): NetResult<Boolean>
}
