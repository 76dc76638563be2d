/*
 * Declares the Retrofit endpoints behind the canvas editor: image generation (V2 shake,
 * strategy-based V3, power-cost calculation and progress lookup), image erase and cutout, font
 * lists, canvas projects, and the elements inside a project. Every call except the two font calls
 * is a suspend POST whose body is a Map<String, Any?> and whose reply is wrapped in NetResult. The
 * two font calls are GETs of static JSON files that return a bare List<FontEntity>, so that JSON
 * must be the array itself, with no NetResult envelope. Project calls cover list, detail and save.
 * Element calls cover list, query, create, update and delete.
 */
package com.evbevio.xingliu.data.api

import com.evbevio.xingliu.data.bean.CalculatePowerResultEntity
import com.evbevio.xingliu.data.bean.CanvasElementCreateEntity
import com.evbevio.xingliu.data.bean.CanvasElementDeleteEntity
import com.evbevio.xingliu.data.bean.CanvasElementEntity
import com.evbevio.xingliu.data.bean.CanvasElementListEntity
import com.evbevio.xingliu.data.bean.CanvasElementUpdateEntity
import com.evbevio.xingliu.data.bean.CanvasProjectListNetEntity
import com.evbevio.xingliu.data.bean.CanvasProjectNetEntity
import com.evbevio.xingliu.data.bean.CanvasProjectSaveNetEntity
import com.evbevio.xingliu.data.bean.CutoutImageResultEntity
import com.evbevio.xingliu.data.bean.EraseImageResultEntity
import com.evbevio.xingliu.data.bean.FontEntity
import com.evbevio.xingliu.data.bean.GenerateImageByStrategyResultEntity
import com.evbevio.xingliu.data.bean.GenerateImageProcessEntity
import com.evbevio.xingliu.data.bean.GenerateImageV2Entity
import com.evbevio.xingliu.network.NetResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Suppressing wildcards keeps Map<String, Any?> as Map<String, Object> in the JVM signatures;
 * without it, Kotlin would emit a wildcard value type and the converter would see that instead.
 * Because each annotation holds a full URL, Retrofit uses it as is rather than resolving it
 * against a base URL, so the client and static hosts can differ within one interface.
 * generateImageProcess combines a path and a body: Retrofit URL-encodes its generateId into the
 * {generateId} segment, while the map is still sent as the request body.
 */
@JvmSuppressWildcards
interface CanvasApiService {
    /**
     * 生成图 V2
     * @param params 请求参数
     */
    @POST("https://client.app.example/api/app/v1/gen/comfy/image/shake")
    suspend fun comfyImageShake(@Body params: Map<String, Any?>): NetResult<GenerateImageV2Entity>

    /**
     * 查询生成进度
     * @param params 请求参数
     */
    @POST("https://client.app.example/api/app/v1/gen/comfy/image/progress/msg/{generateId}")
    suspend fun generateImageProcess(@Path("generateId") generateId: String ,@Body params: Map<String, Any?>): NetResult<GenerateImageProcessEntity>

    /**
     * 计算算力消耗
     * @param params 请求参数
     */
    @POST("https://client.app.example/api/app/v1/gen/comfy/image/calculate-power")
    suspend fun calculatePower(@Body params: Map<String, Any?>): NetResult<CalculatePowerResultEntity>

    /**
     * erase 抹除
     * @param params 请求参数
     */
    @POST("https://client.app.example/api/app/v1/gen/comfy/image/pic/erase")
    suspend fun comfyImageErase(@Body params: Map<String, Any?>): NetResult<EraseImageResultEntity>

    /**
     * cutout 抠图
     * @param params 请求参数
     */
    @POST("https://client.app.example/api/app/v1/gen/comfy/image/pic/cutout")
    suspend fun comfyImageCutout(@Body params: Map<String, Any?>): NetResult<CutoutImageResultEntity>

    /**
     * google字库列表
     */
    @GET("https://static.app.example/fonts/googleFontList.json")
    suspend fun getGoogleFont(): List<FontEntity>

    /**
     * 字库列表
     */
    @GET("https://static.app.example/fonts/libFont.json")
    suspend fun getLibFont(): List<FontEntity>

    /**
     * 画板列表
     * @param params 请求参数
     */
    @POST("https://client.app.example/api/app/v1/project/projectList")
    suspend fun getCanvasProjectList(@Body params: Map<String, Any?>): NetResult<CanvasProjectListNetEntity>

    /**
     * 画板详情
     * @param params 请求参数
     */
    @POST("https://client.app.example/api/app/v1/project/queryProject")
    suspend fun getCanvasProjectDetail(@Body params: Map<String, Any?>): NetResult<CanvasProjectNetEntity>

    /**
     * 保存画板
     * @param params 请求参数
     */
    @POST("https://client.app.example/api/app/v1/project/saveProject")
    suspend fun saveCanvasProject(@Body params: Map<String, Any?>): NetResult<CanvasProjectSaveNetEntity>

    /**
     * 根据画板获取画板素材
     * @param params 请求参数
     */
    @POST("https://client.app.example/api/app/v1/project/element/elementList")
    suspend fun getCanvasElementList(@Body params: Map<String, Any?>): NetResult<CanvasElementListEntity>

    /**
     * 根据ID查询画板素材
     * @param params 请求参数
     */
    @POST("https://client.app.example/api/app/v1/project/element/query")
    suspend fun queryCanvasElement(@Body params: Map<String, Any?>): NetResult<CanvasElementEntity>

    /**
     * 生成图 V3
     * @param params 请求参数
     */
    @POST("https://client.app.example/api/app/v1/gen/image/shakev3")
    suspend fun generateImageByStrategy(@Body params: Map<String, Any?>): NetResult<GenerateImageByStrategyResultEntity>

    /**
     * 创建画板素材
     * @param params 请求参数
     */
    @POST("https://client.app.example/api/app/v1/project/element/create")
    suspend fun createCanvasElement(@Body params: Map<String, Any?>): NetResult<CanvasElementCreateEntity>

    /**
     * 更新画板素材
     * @param params 请求参数
     */
    @POST("https://client.app.example/api/app/v1/project/element/update")
    suspend fun updateCanvasElement(@Body params: Map<String, Any?>): NetResult<CanvasElementUpdateEntity>

    /**
     * 删除画板素材
     * @param params 请求参数
     */
    @POST("https://client.app.example/api/app/v1/project/element/delete")
    suspend fun deleteCanvasElement(@Body params: Map<String, Any?>): NetResult<CanvasElementDeleteEntity>
}
