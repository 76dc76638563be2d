/*
 * Declares Retrofit endpoints for profile, balance, follow, collection, published-work and
 * membership data. It mixes POST calls with Map bodies and GET calls with typed query parameters.
 * Retrofit generates the implementation from these annotations, and each absolute URL bypasses any
 * configured base URL.
 */
package com.evbevio.xingliu.api

import com.evbevio.xingliu.model.CollectImageEntity
import com.evbevio.xingliu.model.CollectModelEntity
import com.evbevio.xingliu.model.ReleaseImageListEntity
import com.evbevio.xingliu.model.UserInfoEntity
import com.evbevio.xingliu.model.UserMemberInfoEntity
import com.evbevio.xingliu.model.UserPowerEntity
import com.evbevio.xingliu.model.VipCostDetailEntity
import com.evbevio.xingliu.netlib.NetResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserInfoApiService {
    @POST("https://client.app-service.example/api/app/v1/user/get-user-info")
    suspend fun getUserInfo(): NetResult<UserInfoEntity>

    @POST("https://client.app-service.example/api/app/v1/user/user-balance")
    suspend fun getUserPowerBalance(): NetResult<UserPowerEntity>

    @POST("https://client.app-service.example/api/app/v1/community/userFollow")
    suspend fun followUser(@Body params: Map<String, Any>): NetResult<Unit>

    /**
     * A GET paging call where page and pageSize go out as query values, and the userId argument is
     * sent under the query name libId.
     */
    @GET("https://client.app-service.example/api/app/power/rechargelog")
    suspend fun getPowerRecharge(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("libId") userId: String
    ): NetResult<VipCostDetailEntity>

    /**
     * Fetches a given user's published images from a body map, while getUserReleaseImages below
     * hits a separate my path; both decode to ReleaseImageListEntity.
     */
    @POST("https://client.app-service.example/api/app/v1/image/published/images")
    suspend fun getTargetUserReleaseImages(@Body params: Map<String, Any>): NetResult<ReleaseImageListEntity>

    @GET("https://client.app-service.example/api/app/v1/user/targetUser/info")
    suspend fun getTargetUserInfo(@Query("targetUuid") targetUuid: String): NetResult<UserInfoEntity>

    @POST("https://client.app-service.example/api/app/v1/my/image/like/list")
    suspend fun getCollectImages(@Body params: Map<String, Any>): NetResult<CollectImageEntity>

    @POST("https://client.app-service.example/api/app/v1/model/like/list")
    suspend fun getCollectModel(@Body params: Map<String, Any>): NetResult<CollectModelEntity>

    /**
     * Returns a String payload, unlike the Boolean that deletePublishWork below returns.
     */
    @POST("https://client.app-service.example/api/app/v1/community/image/userLike")
    suspend fun collectImages(@Body params: Map<String, Any>): NetResult<String>

    @POST("https://client.app-service.example/api/app/v1/image/group/delete")
    suspend fun deletePublishWork(@Body params: Map<String, Any>): NetResult<Boolean>

    @POST("https://client.app-service.example/api/app/v1/my/published/images")
    suspend fun getUserReleaseImages(@Body params: Map<String, Any>): NetResult<ReleaseImageListEntity>

    /**
     * The packageType filter is fixed in the URL, so this call takes no arguments and always asks
     * for TRAIN packages, returning them as a list.
     */
    @GET("https://client.app-service.example/api/app/member/packages?packageType=TRAIN")
    suspend fun getUserMemberInfo(): NetResult<List<UserMemberInfoEntity>>

}
