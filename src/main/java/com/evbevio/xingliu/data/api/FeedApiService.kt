package com.evbevio.xingliu.data.api

import com.evbevio.xingliu.data.bean.AgentCaseEntity
import com.evbevio.xingliu.data.bean.CollectModelEntity
import com.evbevio.xingliu.data.bean.HistoryUseModelEntity
import com.evbevio.xingliu.data.bean.ImageDetailMetaEntity
import com.evbevio.xingliu.data.bean.Img1FlavorEntity
import com.evbevio.xingliu.data.bean.ModelDetailEntity
import com.evbevio.xingliu.data.bean.ModelTagEntity
import com.evbevio.xingliu.data.bean.OwnAreaDetailEntity
import com.evbevio.xingliu.data.bean.OwnAreaListEntity
import com.evbevio.xingliu.data.bean.RecommendImageEntity
import com.evbevio.xingliu.data.bean.RecommendModelEntity
import com.evbevio.xingliu.data.bean.ReturnImageEntity
import com.evbevio.xingliu.data.bean.SearchImageEntity
import com.evbevio.xingliu.data.bean.SearchModelEntity
import com.evbevio.xingliu.data.bean.SimpleModelEntity
import com.evbevio.xingliu.data.bean.TagModelEntity
import com.evbevio.xingliu.data.bean.agentmessage.ChatRecordAllStreamEntity
import com.evbevio.xingliu.network.NetResult
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every endpoint carries a full URL, which Retrofit uses as-is instead of the base URL of the
 * instance built in HttpService. Body maps are typed Map<String, Any>, so a value can't be null;
 * leave the key out instead.
 */
@JvmSuppressWildcards
interface FeedApiService {

    companion object {
        /**
         * Eight characters, each drawn uniformly from 'a'..'z', giving 26^8 (about 2.1 × 10^11)
         * combinations.
         */
        private fun generateRandomLowercaseString(): String {
            val allowedChars = 'a'..'z'
            return List(8) { allowedChars.random() }.joinToString("")
        }

        /**
         * Letters first, then the current epoch time in milliseconds, with no separator; with a
         * 13-digit millisecond count the id is 21 characters. Two ids made in the same millisecond
         * differ only in the letter prefix.
         */
        fun generateRequestId(): String {
            return generateRandomLowercaseString() + System.currentTimeMillis()
        }
        /**
         * Field names for the map bodies sent to these endpoints. The string values are the names
         * on the wire, so changing a constant's value changes the request the server sees.
         */
        const val KEY_MODEL_NAME = "modelName"
        const val KEY_CUSTOM_MADE = "customMade"
        const val KEY_STYLE_CODE = "styleCode"
        const val KEY_USE_STYLE_CODE = "useStyleCode"
        const val KEY_REVIEW_PROMPT = "reviewPrompt"
        const val KEY_IMAGE_URL = "imageUrl"
        const val KEY_MODEL_ID = "modelId"
        const val KEY_PAGE_SIZE = "pageSize"
        const val KEY_PAGE = "page"
        const val KEY_KEYWORD = "keyword"
        const val KEY_CODE = "code"
        const val KEY_SORT = "sort"
        const val KEY_UUID = "uuid"
        const val KEY_TAG_V2_ID = "tagV2Id"
        const val KEY_MODELS = "models"
        const val KEY_CID = "cid"
        const val KEY_TYPE = "type"
        const val KEY_CORE_PARAM_FIELD = "coreParamsField"
        const val KEY_CHECKPOINT_ID = "checkpointId"
        const val KEY_SOURCE = "source"
        const val KEY_IS_RECURRENT = "isRecurrent"
        const val KEY_TEXT_TO_IMG = "text2img"
        const val KEY_IMG_TO_IMG = "img2img"
        const val KEY_NEG_PROMPT = "negPrompt"
        const val KEY_PROMPT = "prompt"
        const val KEY_WIDTH = "width"
        const val KEY_HEIGHT = "height"
        const val KEY_QUALITY = "quality"
        const val KEY_TASK_QUEUE_PRIORITY = "taskQueuePriority"
        const val KEY_ADDITION_NETWORK = "additionalNetwork"
        const val KEY_RESIZE_HEIGHT = "resizeHeight"
        const val KEY_RESIZE_WIDTH = "resizeWidth"
        const val KEY_RESIZE_SCALE = "resizeScale"
        const val KEY_TRIGGER_WORD = "triggerWord"
        const val KEY_NAME = "name"
        const val KEY_WEIGHT = "weight"
        const val KEY_TYPES = "types"
        const val KEY_MODE = "mode"
        const val CONTROL_TYPE = "controlType"
        const val KEY_SOURCE_IMAGE_ID = "sourceImageId"
        const val KEY_IMAGE1_STYLE = "image1Style"
    }

    @POST("https://client.service.example/api/app/v1/model/collection/page")
    suspend fun getRecommendModels(
        @Body params: Map<String, Any>
    ): NetResult<RecommendModelEntity>

    @POST("https://client.service.example/api/app/v1/model/feed/stream")
    suspend fun getMainRecommendModels(
        @Body params: Map<String, Any>
    ): NetResult<RecommendModelEntity>

    @POST("https://client.service.example/api/app/v1/image/group/stream")
    suspend fun getMainRecommendImages(
        @Body params: Map<String, Any>
    ): NetResult<RecommendImageEntity>

    @POST("https://client.service.example/api/app/v1/model/search")
    suspend fun getSearchModels(
        @Body params: Map<String, Any>
    ): NetResult<SearchModelEntity>

    @POST("https://client.service.example/api/app/v1/image/group/search")
    suspend fun getSearchImages(
        @Body params: Map<String, Any>
    ): NetResult<SearchImageEntity>

    /**
     * Get the history used models.
     */
    @POST("https://client.service.example/api/app/v1/model/used/history")
    suspend fun getHistoryUsedModels(
        @Body params: Map<String, Any>
    ): NetResult<HistoryUseModelEntity>

    /**
     * Get the collected models.
     */
    @POST("https://client.service.example/api/app/v1/model/version/subscribe-list")
    suspend fun getCollectModels(
        @Body params: Map<String, Any>
    ): NetResult<CollectModelEntity>

    /**
     * Get the return image list.
     */
    @POST("https://client.service.example/api/app/v1/community/returnPicList")
    suspend fun getReturnImageList(
        @Body params: Map<String, Any>
    ): NetResult<ReturnImageEntity>

    /**
     * Unlike most calls here, the result data is a list rather than a wrapping entity.
     */
    @POST("https://client.service.example/api/app/v1/model/simple-version-info")
    suspend fun getModelSimpleInfo(
        @Body params: Map<String, Any>
    ): NetResult<List<SimpleModelEntity>>

    /**
     * Get the model detail by model uuid.
     */
    @POST("https://client.service.example/api/app/v1/model/detail/{modelUuid}")
    suspend fun getModelDetailByModelUuid(@Path("modelUuid") modelUuid: String): NetResult<ModelDetailEntity>

    /**
     * Takes no parameters; Retrofit posts it with an empty body.
     */
    @POST("https://client.service.example/api/app/v1/public/tag/list")
    suspend fun getModelTagList(): NetResult<ModelTagEntity>

    /**
     * Get the tag Models.
     */
    @POST("https://client.service.example/api/app/v1/gen/model/search")
    suspend fun getTagModels(
        @Body params: Map<String, Any>
    ): NetResult<TagModelEntity>

    /**
     * Get the model detail.
     *
     * [modelVersionUuid] is the version id of the model.
     */
    @POST("https://client.service.example/api/app/v1/model/getModelDetailByVersionId")
    suspend fun getModelDetailByVersionModelUuid(@Query("versionId") modelVersionUuid: String): NetResult<ModelDetailEntity>

    /**
     * get agent case list.
     */
    @POST("https://client.service.example/api/app/agent/conversation/selectionChat")
    suspend fun getSelectionChat(@Body params: Map<String, Any>): NetResult<AgentCaseEntity>

    @POST("https://client.service.example/api/app/v1/my/gen/image-by-generate-id")
    suspend fun getOwnAreaImageDetail(
        @Body params: Map<String, Any>
    ): NetResult<OwnAreaDetailEntity>

    /**
     * get own area list.
     */
    @POST("https://client.service.example/api/app/v1/my/gen/images")
    suspend fun getOwnAreaImages(
        @Body params: Map<String, Any>
    ): NetResult<OwnAreaListEntity>

    /**
     * The result data is a plain count.
     */
    @POST("https://client.service.example/api/app/v1/model/model-payment/version/count")
    suspend fun getVipAvailableCount(
        @Body params: Map<String, Any>
    ): NetResult<Int>

    /**
     * Returns the chat records as a bare list, with no paging entity around them.
     */
    @POST("https://client.service.example/api/app/v1/agent/queryShareHistory")
    suspend fun queryShareHistory(
        @Body params: Map<String, Any>
    ): NetResult<List<ChatRecordAllStreamEntity>>

    /**
     * The uuid goes into the URL path and Retrofit URL-encodes it, so a '/' in it stays inside one
     * segment. No body is sent.
     */
    @POST("https://client.service.example/api/app/v1/image/group/detail/{uuid}")
    suspend fun imageDetail(
        @Path("uuid") uuid: String
    ): NetResult<ImageDetailMetaEntity>

    /**
     * image1 样式列表
     */
    @POST("https://client.service.example/api/app/v1/image1/styleList")
    suspend fun getImg1FlavorList(
        @Body params: Map<String, Any>
    ): NetResult<Img1FlavorEntity>

}
