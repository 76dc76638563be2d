/*
 * Declares the feed and search endpoints for models and image groups, plus shared request-key
 * constants and a request-id helper. Most calls POST a string-keyed map as the JSON body. A few
 * take no map and instead carry their identifier in the URL path or query string. Every reply is
 * decoded into a NetResult that wraps the endpoint's entity, and callers wait for it from a
 * coroutine.
 */
package com.evbevio.xingliu.api

import com.evbevio.xingliu.model.CollectModelEntity
import com.evbevio.xingliu.model.HistoryUseModelEntity
import com.evbevio.xingliu.model.ImageDetailMetaEntity
import com.evbevio.xingliu.model.Img1FlavorEntity
import com.evbevio.xingliu.model.ModelDetailEntity
import com.evbevio.xingliu.model.ModelTagEntity
import com.evbevio.xingliu.model.OwnAreaDetailEntity
import com.evbevio.xingliu.model.OwnAreaListEntity
import com.evbevio.xingliu.model.RecommendImageEntity
import com.evbevio.xingliu.model.RecommendModelEntity
import com.evbevio.xingliu.model.ReturnImageEntity
import com.evbevio.xingliu.model.SearchImageEntity
import com.evbevio.xingliu.model.SearchModelEntity
import com.evbevio.xingliu.model.SimpleModelEntity
import com.evbevio.xingliu.model.TagModelEntity
import com.evbevio.xingliu.netlib.NetResult
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FeedApiService {
    @POST("https://api.appserver.example/api/app/v1/model/feed/stream")
    suspend fun getMainRecommendModels(@Body map: Map<String, @JvmSuppressWildcards Any>): NetResult<RecommendModelEntity>

    @POST("https://api.appserver.example/api/app/v1/image/group/stream")
    suspend fun getMainRecommendImages(@Body map: Map<String, @JvmSuppressWildcards Any>): NetResult<RecommendImageEntity>

    /**
     * The modelUuid argument is URL-encoded and substituted into the {modelUuid} segment, and the
     * request has no body.
     */
    @POST("https://api.appserver.example/api/app/v1/model/detail/{modelUuid}")
    suspend fun getModelDetailByModelUuid(@Path("modelUuid") modelUuid: String): NetResult<ModelDetailEntity>

    /**
     * Unlike the path lookup above, this call puts the version id in the query string as
     * versionId. The POST still has no body, and the parameter's Kotlin name differs from the
     * query key.
     */
    @POST("https://api.appserver.example/api/app/v1/model/getModelDetailByVersionId")
    suspend fun getModelDetailByVersionModelUuid(@Query("versionId") modelVersionUuid: String): NetResult<ModelDetailEntity>

    /**
     * Follows the same path-substitution pattern as the model detail call, keyed by an image-group
     * uuid.
     */
    @POST("https://api.appserver.example/api/app/v1/image/group/detail/{uuid}")
    suspend fun imageDetail(@Path("uuid") uuid: String): NetResult<ImageDetailMetaEntity>

    /**
     * From here on the body map's values are declared Any?, so callers may put null entries. The
     * JSON converter decides whether a null entry is written or dropped; nothing here does.
     */
    @POST("https://api.appserver.example/api/app/v1/gen/model/search")
    suspend fun getTagModels(@Body map: Map<String, @JvmSuppressWildcards Any?>): NetResult<TagModelEntity>

    @POST("https://api.appserver.example/api/app/v1/model/collection/page")
    suspend fun getRecommendModels(@Body map: Map<String, @JvmSuppressWildcards Any?>): NetResult<RecommendModelEntity>

    @POST("https://api.appserver.example/api/app/v1/model/used/history")
    suspend fun getHistoryUsedModels(@Body map: Map<String, @JvmSuppressWildcards Any?>): NetResult<HistoryUseModelEntity>

    @POST("https://api.appserver.example/api/app/v1/model/version/subscribe-list")
    suspend fun getCollectModels(@Body map: Map<String, @JvmSuppressWildcards Any?>): NetResult<CollectModelEntity>

    @POST("https://api.appserver.example/api/app/v1/my/gen/images")
    suspend fun getOwnAreaImages(@Body map: Map<String, @JvmSuppressWildcards Any?>): NetResult<OwnAreaListEntity>

    @POST("https://api.appserver.example/api/app/v1/my/gen/image-by-generate-id")
    suspend fun getOwnAreaImageDetail(@Body map: Map<String, @JvmSuppressWildcards Any?>): NetResult<OwnAreaDetailEntity>

    /**
     * This call takes no arguments, so the POST goes out without a request body.
     */
    @POST("https://api.appserver.example/api/app/v1/public/tag/list")
    suspend fun getModelTagList(): NetResult<ModelTagEntity>

    /**
     * The reply payload is a bare Int, not an entity.
     */
    @POST("https://api.appserver.example/api/app/v1/model/model-payment/version/count")
    suspend fun getVipAvailableCount(@Body map: Map<String, @JvmSuppressWildcards Any>): NetResult<Int>

    @POST("https://api.appserver.example/api/app/v1/model/search")
    suspend fun getSearchModels(@Body map: Map<String, @JvmSuppressWildcards Any>): NetResult<SearchModelEntity>

    /**
     * Unlike the paged search calls, this one returns a plain List of SimpleModelEntity inside
     * NetResult.
     */
    @POST("https://api.appserver.example/api/app/v1/model/simple-version-info")
    suspend fun getModelSimpleInfo(@Body map: Map<String, @JvmSuppressWildcards Any>): NetResult<List<SimpleModelEntity>>

    @POST("https://api.appserver.example/api/app/v1/image/group/search")
    suspend fun getSearchImages(@Body map: Map<String, @JvmSuppressWildcards Any>): NetResult<SearchImageEntity>

    /**
     * get community return pic list
     */
    @POST("https://api.appserver.example/api/app/v1/community/returnPicList")
    suspend fun getReturnImageList(@Body pageData: Map<String, @JvmSuppressWildcards Any>): NetResult<ReturnImageEntity>

    @POST("https://api.appserver.example/api/app/v1/image1/styleList")
    suspend fun getImg1FlavorList(@Body pageData: Map<String, @JvmSuppressWildcards Any>): NetResult<Img1FlavorEntity>

    /**
     * These are shared key names. Building body maps with these constants instead of literals
     * keeps every caller spelling a key the same way. Some pairs differ only slightly, such as
     * KEY_TYPE and KEY_TYPES, or KEY_WIDTH and KEY_RESIZE_WIDTH.
     */
    companion object {
        const val KEY_CID = "cid"
        const val KEY_KEYWORD = "keyword"
        const val KEY_IMAGE1_STYLE = "image1Style"
        const val KEY_TEXT_TO_IMG = "text2img"
        const val KEY_NAME = "name"
        const val KEY_UUID = "uuid"
        const val KEY_TYPES = "types"
        const val KEY_PAGE = "page"
        const val KEY_PAGE_SIZE = "pageSize"
        const val KEY_TYPE = "type"
        const val KEY_SORT = "sort"
        const val KEY_MODEL_ID = "modelId"
        const val KEY_MODELS = "models"
        const val KEY_IMG_TO_IMG = "img2img"
        const val KEY_RESIZE_SCALE = "resizeScale"
        const val KEY_RESIZE_HEIGHT = "resizeHeight"
        const val KEY_RESIZE_WIDTH = "resizeWidth"
        const val KEY_IMAGE_URL = "imageUrl"
        const val KEY_PROMPT = "prompt"
        const val KEY_REVIEW_PROMPT = "reviewPrompt"
        const val KEY_NEG_PROMPT = "negPrompt"
        const val KEY_TASK_QUEUE_PRIORITY = "taskQueuePriority"
        const val KEY_IS_RECURRENT = "isRecurrent"
        const val KEY_WEIGHT = "weight"
        const val KEY_ADDITION_NETWORK = "additionalNetwork"
        const val KEY_CODE = "code"
        const val KEY_WIDTH = "width"
        const val KEY_HEIGHT = "height"
        const val KEY_QUALITY = "quality"
        const val KEY_MODE = "mode"
        const val KEY_SOURCE = "source"
        const val KEY_MODEL_NAME = "modelName"
        const val KEY_TRIGGER_WORD = "triggerWord"
        const val KEY_CHECKPOINT_ID = "checkpointId"
        const val KEY_STYLE_CODE = "styleCode"
        const val KEY_TAG_V2_ID = "tagV2Id"
        const val KEY_USE_STYLE_CODE = "useStyleCode"
        const val KEY_SOURCE_IMAGE_ID = "sourceImageId"
        const val KEY_CUSTOM_MADE = "customMade"
        const val KEY_CORE_PARAM_FIELD = "coreParamsField"
        // Joins eight random lowercase letters to the current epoch milliseconds, so the result is
        // letters followed by digits: eight letters and then a 13-digit millisecond count. Two
        // calls in the same millisecond differ only if the random letters differ.
        fun generateRequestId(): String {
            return generateRandomLowercaseString() + System.currentTimeMillis()
        }

        // eight random letters a..z
        private fun generateRandomLowercaseString(): String {
            // Each of the 8 positions draws on its own from Kotlin's default Random, so letters
            // may repeat.
            return (1..8)
                .map { ('a'..'z').random() }
                .joinToString("")
        }
    }
}
