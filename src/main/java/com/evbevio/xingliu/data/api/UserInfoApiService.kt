/*
 * Retrofit declarations of the suspend calls for user profiles, published and liked works, power
 * balance and recharges, membership packages, follows and work deletion. Every path is an absolute
 * URL, so Retrofit sends it as written and ignores any base URL. Each call returns its payload
 * wrapped in NetResult, and the POST calls that take a Map send it as the request body through the
 * configured converter.
 */
package com.evbevio.xingliu.data.api

import com.evbevio.xingliu.data.bean.CollectImageEntity
import com.evbevio.xingliu.data.bean.CollectModelEntity
import com.evbevio.xingliu.data.bean.MembershipInfoEntity
import com.evbevio.xingliu.data.bean.ReleaseImageListEntity
import com.evbevio.xingliu.data.bean.UserAccountInfoEntity
import com.evbevio.xingliu.data.bean.UserInfoEntity
import com.evbevio.xingliu.data.bean.UserMemberInfoEntity
import com.evbevio.xingliu.data.bean.UserPowerEntity
import com.evbevio.xingliu.data.bean.VipCostDetailEntity
import com.evbevio.xingliu.network.NetResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Keeps Map<String, Any> as Map<String, Object> in bytecode; without it Kotlin emits a wildcard
 * type, which Retrofit rejects for method parameters.
 */
@JvmSuppressWildcards
interface UserInfoApiService {
    @POST("https://client.app-service.example/api/app/v1/user/get-user-info")
    suspend fun getUserInfo(): NetResult<UserInfoEntity>

    /**
     * Sends targetUuid as a query parameter and reuses the same UserInfoEntity shape as the
     * current-user call.
     */
    @GET("https://client.app-service.example/api/app/v1/user/targetUser/info")
    suspend fun getTargetUserInfo(@Query("targetUuid") targetUuid: String): NetResult<UserInfoEntity>

    @POST("https://client.app-service.example/api/app/v1/my/published/images")
    suspend fun getUserReleaseImages(@Body params: Map<String, Any>): NetResult<ReleaseImageListEntity>

    @GET("https://client.app-service.example/api/app/member/star/account")
    suspend fun getUserAccountInfo(): NetResult<UserAccountInfoEntity>

    /**
     * The packageType filter is fixed in the URL itself, so callers pass no parameters.
     */
    @GET("https://client.app-service.example/api/app/member/powers?packageType=POWER")
    suspend fun getPowerPurchaseInfo(): NetResult<List<MembershipInfoEntity>?>

    /**
     * Paged by page and pageSize, and the userId argument is sent under the query name libId.
     */
    @GET("https://client.app-service.example/api/app/power/rechargelog")
    suspend fun getPowerRecharge(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("libId") userId: String,
    ): NetResult<VipCostDetailEntity>

    @GET("https://client.app-service.example/api/app/member/packages?packageType=TRAIN")
    suspend fun getMembershipInfo(): NetResult<List<MembershipInfoEntity>?>

    /**
     * Same URL and query as getMembershipInfo, but the response is parsed into
     * UserMemberInfoEntity items instead.
     */
    @GET("https://client.app-service.example/api/app/member/packages?packageType=TRAIN")
    suspend fun getUserMemberInfo(): NetResult<List<UserMemberInfoEntity>?>

    /**
     * 获取用户星分
     */
    @POST("https://client.app-service.example/api/app/v1/user/user-balance")
    suspend fun getUserPowerBalance(): NetResult<UserPowerEntity>

    @POST("https://client.app-service.example/api/app/v1/image/published/images")
    suspend fun getTargetUserReleaseImages(@Body params: Map<String, Any>): NetResult<ReleaseImageListEntity>

    /**
     * Returns NetResult<Unit>, so callers get only the success or failure wrapper and no payload.
     */
    @POST("https://client.app-service.example/api/app/v1/community/userFollow")
    suspend fun followUser(@Body params: Map<String, Any>): NetResult<Unit>

    @POST("https://client.app-service.example/api/app/v1/community/image/userLike")
    suspend fun collectImages(@Body params: Map<String, Any>): NetResult<String>

    @POST("https://client.app-service.example/api/app/v1/my/image/like/list")
    suspend fun getCollectImages(@Body params: Map<String, Any>): NetResult<CollectImageEntity>

    @POST("https://client.app-service.example/api/app/v1/model/like/list")
    suspend fun getCollectModel(@Body params: Map<String, Any>): NetResult<CollectModelEntity>

    @POST("https://client.app-service.example/api/app/v1/image/group/delete")
    suspend fun deletePublishWork(@Body params: Map<String, Any>): NetResult<Boolean>

}
