/*
 * Declares the comment endpoints for posting, deleting, paging and liking comments. Each one POSTs
 * the caller's map as the JSON body. Delete and like reply with only a Boolean inside NetResult,
 * and posting returns the created CommentEntity.
 */
package com.evbevio.xingliu.api

import com.evbevio.xingliu.model.CommentEntity
import com.evbevio.xingliu.model.CommentListEntity
import com.evbevio.xingliu.netlib.NetResult
import retrofit2.http.Body
import retrofit2.http.POST

interface CommunityApiService {
    @POST("https://api.appserver.example/api/app/v1/community/comment")
    suspend fun comment(@Body map: Map<String, @JvmSuppressWildcards Any>): NetResult<CommentEntity>

    @POST("https://api.appserver.example/api/app/v1/community/deleteComment")
    suspend fun deleteComment(@Body map: Map<String, @JvmSuppressWildcards Any>): NetResult<Boolean>

    @POST("https://api.appserver.example/api/app/v1/community/commentList")
    suspend fun getCommentList(@Body map: Map<String, @JvmSuppressWildcards Any>): NetResult<CommentListEntity>

    @POST("https://api.appserver.example/api/app/v1/community/comment/userLike")
    suspend fun likeComment(@Body map: Map<String, @JvmSuppressWildcards Any>): NetResult<Boolean>
}
