/*
 * Declares the image-generation calls: creating a task, polling its progress, accelerating or
 * deleting it, plus listing creations, image-to-text, random prompts, reference uploads, model
 * subscribe and unsubscribe, publishing and cost calculation. Every method is a suspend POST
 * returning NetResult. All but two take a body map: randomPrompt takes nothing, and
 * uploadReferenceImage takes a ready-built OkHttp RequestBody, so the caller supplies the bytes
 * and media type itself. loopGenerateImageProcess combines a task id in the URL path with a body
 * map, so each poll needs both.
 */
package com.evbevio.xingliu.data.api

import com.evbevio.xingliu.data.bean.CalculatePowerResultEntity
import com.evbevio.xingliu.data.bean.CreationListEntity
import com.evbevio.xingliu.data.bean.GenerateImageProcessEntity
import com.evbevio.xingliu.data.bean.GenerateImageV2Entity
import com.evbevio.xingliu.data.bean.Image2TextResultEntity
import com.evbevio.xingliu.data.bean.RandomPromptEntity
import com.evbevio.xingliu.data.bean.UploadReferenceImageResultEntity
import com.evbevio.xingliu.network.NetResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Needed because Map<String, Any> would otherwise compile to a wildcard type, which Retrofit
 * refuses as a parameter type.
 */
@JvmSuppressWildcards
interface TaskApiService {

    /**
     * 生成图片
     */
    @POST("https://client.service.example/api/app/v1/gen/image/shakev2")
    suspend fun createImageV2(@Body params: Map<String, Any>): NetResult<GenerateImageV2Entity>

    /**
     * 查询我的图片列表
     */
    @POST("https://client.service.example/api/app/v1/gen/image/generate/list")
    suspend fun getCreationList(@Body params: Map<String, Any>): NetResult<CreationListEntity>

    /**
     * 图片转文字
     */
    @POST("https://client.service.example/api/app/v1/gen/image/image-transform-text")
    suspend fun image2Text(@Body params: Map<String, Any>): NetResult<Image2TextResultEntity>

    /**
     * 随机提示词
     */
    @POST("https://client.service.example/api/app/v1/gen/image/random-prompt")
    suspend fun randomPrompt(): NetResult<RandomPromptEntity>


    /**
     * 上传图片
     */
    @POST("https://client.service.example/api/app/upload/imageV2")
    suspend fun uploadReferenceImage(
        @Body requestBody: RequestBody
    ): NetResult<UploadReferenceImageResultEntity>


    /**
     * 收藏模型
     */
    @POST("https://client.service.example/api/app/v1/model/model-version/subscribe")
    suspend fun collectModelByVersionId(@Body params: Map<String, Any>): NetResult<Boolean>

    /**
     * 取消收藏模型
     */
    @POST("https://client.service.example/api/app/v1/model/model-version/unsubscribe")
    suspend fun unCollectModelByVersionId(@Body params: Map<String, Any>): NetResult<Boolean>

    /**
     * 发布图片作品到社区
     */
    @POST("https://client.service.example/api/app/v1/image/group/save")
    suspend fun publishMyImagesWork(@Body params: Map<String, Any>): NetResult<String>

    /**
     * 获取任务状态
     */
    @POST("https://client.service.example/api/app/v1/gen/image/progress/msg/{taskId}")
    suspend fun loopGenerateImageProcess(
        @Path("taskId") taskId: String,
        @Body params: Map<String, Any>
    ): NetResult<GenerateImageProcessEntity>

    /**
     * 加速生图
     */
    @POST("https://client.service.example/api/app/v1/gen/image/accelerate")
    suspend fun genImageAccelerate(@Body params: Map<String, Any>): NetResult<Boolean>

    /**
     * 删除图片创作任务
     */
    @POST("https://client.service.example/api/app/v1/gen/image/deleteTask")
    suspend fun deleteTask(@Body params: Map<String, Any>): NetResult<Int>


    /**
     * 计算生图所需能量
     */
    @POST("https://client.service.example/api/app/v1/gen/image/calculate-power")
    suspend fun calculatePower(@Body params: Map<String, Any>): NetResult<CalculatePowerResultEntity>
}
