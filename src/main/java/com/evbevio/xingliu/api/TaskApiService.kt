/*
 * Declares the image-generation task endpoints: listing creations, starting a generation, reading
 * progress by task id, deleting or accelerating tasks, uploading reference images, image-to-text,
 * random prompts, version subscribe toggles, cost calculation and publishing. Most calls POST a
 * map as the JSON body, so callers suspend until the decoded NetResult arrives.
 */
package com.evbevio.xingliu.api

import com.evbevio.xingliu.model.CalculatePowerResultEntity
import com.evbevio.xingliu.model.CreationListEntity
import com.evbevio.xingliu.model.GenerateImageProcessEntity
import com.evbevio.xingliu.model.GenerateImageV2Entity
import com.evbevio.xingliu.model.Image2TextResultEntity
import com.evbevio.xingliu.model.RandomPromptEntity
import com.evbevio.xingliu.model.UploadReferenceImageResultEntity
import com.evbevio.xingliu.netlib.NetResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface TaskApiService {

    @POST("https://api.appserver.example/api/app/v1/gen/image/generate/list")
    suspend fun getCreationList(@Body createTimeStr: Map<String, @JvmSuppressWildcards Any?>): NetResult<CreationListEntity>

    /**
     * This call uses both styles: taskId fills the {taskId} path segment, and the map is still
     * sent as the body. One request therefore carries the task identity and extra fields together.
     */
    @POST("https://api.appserver.example/api/app/v1/gen/image/progress/msg/{taskId}")
    suspend fun loopGenerateImageProcess(
        @Path("taskId") taskId: String,
        @Body map: Map<String, @JvmSuppressWildcards Any?>
    ): NetResult<GenerateImageProcessEntity>

    @POST("https://api.appserver.example/api/app/v1/gen/image/shakev2")
    suspend fun createImageV2(@Body map: Map<String, @JvmSuppressWildcards Any?>): NetResult<GenerateImageV2Entity>

    @POST("https://api.appserver.example/api/app/v1/gen/image/deleteTask")
    suspend fun deleteTask(@Body map: Map<String, @JvmSuppressWildcards Any?>): NetResult<Int>

    @POST("https://api.appserver.example/api/app/v1/gen/image/accelerate")
    suspend fun genImageAccelerate(@Body map: Map<String, @JvmSuppressWildcards Any>): NetResult<Boolean>

    @POST("https://api.appserver.example/api/app/v1/gen/image/image-transform-text")
    suspend fun image2Text(@Body map: Map<String, @JvmSuppressWildcards Any>): NetResult<Image2TextResultEntity>

    /**
     * A RequestBody parameter goes to OkHttp unchanged and skips the JSON converter, so the caller
     * must build the body and set its content type.
     */
    @POST("https://api.appserver.example/api/app/upload/imageV2")
    suspend fun uploadReferenceImage(@Body requestBody: RequestBody): NetResult<UploadReferenceImageResultEntity>

    /**
     * get a random prompt word
     */
    @POST("https://api.appserver.example/api/app/v1/gen/image/random-prompt")
    suspend fun randomPrompt(): NetResult<RandomPromptEntity>

    /**
     * Subscribe, and the unsubscribe call below it, both reply with a Boolean inside NetResult.
     */
    @POST("https://api.appserver.example/api/app/v1/model/model-version/subscribe")
    suspend fun collectModelByVersionId(@Body map: Map<String, @JvmSuppressWildcards Any>): NetResult<Boolean>

    @POST("https://api.appserver.example/api/app/v1/model/model-version/unsubscribe")
    suspend fun unCollectModelByVersionId(@Body map: Map<String, @JvmSuppressWildcards Any>): NetResult<Boolean>

    @POST("https://api.appserver.example/api/app/v1/gen/image/calculate-power")
    suspend fun calculatePower(@Body map: Map<String, @JvmSuppressWildcards Any>): NetResult<CalculatePowerResultEntity>

    /**
     * Publishing replies with a bare String payload, not an entity.
     */
    @POST("https://api.appserver.example/api/app/v1/image/group/save")
    suspend fun publishMyImagesWork(@Body map: Map<String, @JvmSuppressWildcards Any>): NetResult<String>
}
