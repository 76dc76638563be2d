/*
 * Runs the canvas editor's remote image jobs and turns each one into a sealed result: success,
 * insufficient quota or failure. The agent path posts a prompt and one image to a
 * server-sent-events chat and waits for the first terminal message. The comfy and strategy paths
 * submit a task, get a generateId, poll its progress every 3 seconds, and then download the first
 * finished image with Glide as a Bitmap. executeUpscale first saves and uploads the bitmap so its
 * name and URL can go into the job params, and upscaleByStrategy reads those same params back. The
 * only shared state is the agent service builder and parser, both created once with the object.
 */
package com.evbevio.xingliu.canvas_editor.http

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.evbevio.xingliu.analytics.interallog.LogUtil
import com.evbevio.xingliu.canvas_editor.data.UserPlayInfo
import com.evbevio.xingliu.data.R
import com.evbevio.xingliu.canvas_editor.constant.GenerateStrategy
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.api.agent.AgentApiService
import com.evbevio.xingliu.data.api.agent.entity.AgentChatMessageType
import com.evbevio.xingliu.data.api.agent.entity.ImageStage
import com.evbevio.xingliu.data.api.agent.entity.SSEResult
import com.evbevio.xingliu.data.api.agent.interceptor.AgentChatTrackInterceptor
import com.evbevio.xingliu.data.api.agent.parser.AgentChatParser
import com.evbevio.xingliu.data.bean.GenerateImageByStrategyResultEntity
import com.evbevio.xingliu.data.bean.GenerateImageV2Entity
import com.evbevio.xingliu.data.bean.UploadReferenceImageResultEntity
import com.evbevio.xingliu.data.util.XLImageUtil
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.DeviceUtil
import com.evbevio.xingliu.tool.extensions.saveBitmapToTempFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter

object CanvasRequestManager {


    /**
     * Built once when the object is initialised and reused by every startSSE call.
     */
    private val agentApiService: AgentApiService.Builder<AgentChatMessageType, AgentChatTrackInterceptor> =
        HttpApiFactory.getAgentApiService()
    /**
     * The same parser instance is passed to every stream this object opens.
     */
    private val agentParser = AgentChatParser()

    suspend fun generatorImageByAgent(
        projectId: String, // 项目id
        threadId: String, // 对话id
        command: String, // 用户输入的prompt
        imageUrl: String, // 图片url
        imageWidth: Int, // 图片宽度
        imageHeight: Int, // 图片高度
    ): SSEGeneratorResult {
        // Sends exactly one image entry, labelled as the image to edit, with its size, alongside
        // the project and thread ids.
        return startSSE(
            mutableMapOf(
                "projectId" to projectId,
                "threadId" to threadId,
                "threadIdType" to 1,
                "text" to command,
                "imageList" to listOf(
                    mapOf(
                        "imageUrl" to imageUrl,
                        "imageLabel" to "need to edit image",
                        "imageWidth" to imageWidth,
                        "imageHeight" to imageHeight
                    )
                )
            )
        )
    }

    private suspend fun startSSE(
        paramsMap: Map<String, Any>,

        ): SSEGeneratorResult {
        // Fail stays the answer if the stream ends with no terminal message, fails with any other
        // error, or ends with an image whose first URL is empty.
        var generatorResult: SSEGeneratorResult = SSEGeneratorResult.Fail
        // The filter returns false for every item, so nothing reaches collect the normal way. A
        // terminal message is thrown out of the filter, which cancels the upstream stream, and
        // catch re-emits it, so collect sees at most one item. catch swallows every other
        // exception without rethrowing, so a network error ends in Fail instead of propagating.
        agentApiService.startSSE(
            url = "https://api.canvas-studio.example/api/app/v1/agent/chat",
            params = paramsMap,
            isReconnect = false,
            restore = false,
            parser = agentParser,
        ).filter { result ->
            // Terminal messages interrupt the stream and are re-emitted from catch
            if (result is SSEResult.Message) {
                val msg = result.msg
                if (msg is AgentChatMessageType.Image) {
                    when (msg.stage) {
                        is ImageStage.GenerateComplete -> {
                            // Only the GenerateComplete stage ends the stream; other image stages
                            // are dropped and the stream keeps going.
                            throw ActiveInterruptionAgentException(result)
                        }
                        else -> {}
                    }
                }
                // A quota message also ends the stream at once, so no later message can change the
                // outcome.
                if (msg is AgentChatMessageType.InsufficientQuota ) {
                    throw ActiveInterruptionAgentException(result)
                }
            }
            return@filter false
        }.catch { e ->
            if (e is ActiveInterruptionAgentException) {
                // This is the only emit that reaches collect, which is why collect can cast every
                // item to SSEResult.Message.
                emit(e.msg)
            }
        }.collect { result ->
            when (val msg = (result as SSEResult.Message<AgentChatMessageType>).msg) {
                is AgentChatMessageType.Image -> {
                    // The cast holds because only image messages in the GenerateComplete stage are
                    // thrown and re-emitted.
                    val generateCompleteInfo =
                        (msg.stage as ImageStage.GenerateComplete).imageInfo
                    // Only the first image is used; an empty list or a null or empty URL leaves
                    // the result as Fail.
                    val imageUrl = generateCompleteInfo.getOrNull(0)?.imageUrl
                    if (!imageUrl.isNullOrEmpty()) {
                        generatorResult = SSEGeneratorResult.Success(imageUrl)
                    }
                }
                is AgentChatMessageType.InsufficientQuota -> {
                    generatorResult = SSEGeneratorResult.InsufficientQuota
                }
                else -> {}
            }
        }
        return generatorResult
    }

    /**
     * Carries the terminal message out of the filter so catch can hand it on downstream.
     */
    class ActiveInterruptionAgentException(val msg: SSEResult<AgentChatMessageType>) : Exception()


    /**
     * Outcome of the agent path; unlike ComfyGeneratorResult, its Success holds only a URL and no
     * bitmap.
     */
    sealed interface SSEGeneratorResult {
        data class Success(val imageUrl: String) : SSEGeneratorResult
        data object InsufficientQuota : SSEGeneratorResult
        data object Fail : SSEGeneratorResult
    }


    /**
     * Value of generateType, which marks the comfy request as an upscale.
     */
    private const val GENERATE_TYPE_UPSCALE = "upscale"

    suspend fun executeUpscale(
        bitmap: Bitmap,
        scaleFactor: Int,
        detailFactor: Float,
    ): ComfyGeneratorResult {
        // If the bitmap cannot be written to a temp file, the method returns Fail before any
        // network call.
        val localPath: String = bitmap.saveBitmapToTempFile() ?: return ComfyGeneratorResult.Fail
        val uploadResult = XLImageUtil.uploadImage(localPath)
        if (uploadResult is NetResult.Fail) {
            return ComfyGeneratorResult.Fail
        }
        // Past the Fail check, the result is treated as a Success; null data still ends in Fail.
        uploadResult as NetResult.Success<UploadReferenceImageResultEntity>
        val uploadImage = uploadResult.data ?: return ComfyGeneratorResult.Fail

        val imageId = uploadImage.imageName
        // Joins the prefix and the name, e.g. prefix "p/" and name "a.png" give "p/a.png".
        val imageUrl = uploadImage.imageUrlPrefix + imageId

        // width and height are the source bitmap's size; scaleFactor goes unapplied beside them,
        // and upscaleByStrategy later multiplies them by it.
        val params = mutableMapOf<String, Any?>(
            "cid" to DeviceUtil.getCid(),
            "generateType" to GENERATE_TYPE_UPSCALE,
            "upscaleParams" to mapOf(
                "width" to bitmap.width,
                "height" to bitmap.height,
                "scaleFactor" to scaleFactor,
                "imageId" to imageId,
                "imageUrl" to imageUrl,
                "detailFactor" to detailFactor,
            )
        )
        return generatorImageByComfy(params)
    }

    /**
     * Submits a comfy job, waits for it to finish and downloads its first image.
     */
    suspend fun generatorImageByComfy(params: Map<String, Any?>): ComfyGeneratorResult {
        val result = HttpApiFactory.canvasApiService.comfyImageShake(params)
        if (result is NetResult.Fail) {
            return ComfyGeneratorResult.Fail
        }
        result as NetResult.Success<GenerateImageV2Entity>
        val msg = result.msg
        // Quota is found by matching the server message against the localized string resource, and
        // it is checked before the generateId, so a quota reply with no data still returns
        // InsufficientQuota.
        if (msg != null && msg.contains(GlobalApplication.application.getString(R.string.insufficient_computing_power))) {
            return ComfyGeneratorResult.InsufficientQuota
        }
        val generateId = result.data?.generateId ?: return ComfyGeneratorResult.Fail

        var imageUrl: String? = null
        var imageId: String? = null
        // The loop ends only when progress reaches 100 or a poll fails; there is no attempt limit,
        // so cancelling the coroutine at delay is the other way out.
        while (true) {
            LogUtil.i("Generate","Generate loop request")
            val generateImageProcessResult =
                HttpApiFactory.canvasApiService.generateImageProcess(
                    generateId, mutableMapOf("flag" to 3)
                )
            if (generateImageProcessResult is NetResult.Success) {
                val data = generateImageProcessResult.data
                // Progress must be exactly 100; null data counts as unfinished and waits another 3
                // seconds.
                if (data?.percentCompleted == 100) {
                    val statusMsg = data.statusMsg
                    // A non-empty statusMsg at 100 leaves both paths null, so the method returns
                    // Fail.
                    if (statusMsg.isNullOrEmpty()) {
                        imageUrl = data.images?.getOrNull(0)?.previewPath
                        imageId = data.images?.getOrNull(0)?.storagePath
                    }
                    // This line also logs when statusMsg was set, with imageUrl still null.
                    LogUtil.i("Generate","Generate Success imageUrl: $imageUrl")
                    break
                } else {
                    // For example, a job that takes 10 seconds is polled about four times.
                    delay(3000)
                }
            } else {
                LogUtil.i("Generate","Generate fail")
                break
            }
        }

        // Both previewPath and storagePath must be present; either one missing gives Fail.
        if (!imageUrl.isNullOrEmpty() && !imageId.isNullOrEmpty()) {
            // submit().get() blocks the caller's thread here. override(2500) with centerInside
            // fits the decode into a 2500 by 2500 box while keeping the aspect ratio, so a 5000 by
            // 2500 image decodes at 2500 by 1250. A download or decode error returns Fail.
            val bitmap = runCatching {
                Glide.with(GlobalApplication.application)
                    .asBitmap()
                    .load(imageUrl)
                    .override(2500)
                    .centerInside()
                    .submit()
                    .get()
            }.getOrNull() ?: return ComfyGeneratorResult.Fail
            return ComfyGeneratorResult.Success(imageId, imageUrl, bitmap)
        }
        return ComfyGeneratorResult.Fail
    }

    /**
     * imageId holds the storagePath and imageUrl the previewPath of the first result image.
     */
    sealed interface ComfyGeneratorResult {
        data class Success(val imageId: String, val imageUrl: String, val bitmap: Bitmap) :
            ComfyGeneratorResult

        data object InsufficientQuota : ComfyGeneratorResult
        data object Fail : ComfyGeneratorResult
    }


    /**
     * AI definition: the upscale params (as built for the comfy upscale) sent through the
     * high_definition strategy, asking for the image enlarged by their scaleFactor.
     */
    suspend fun upscaleByStrategy(params: Map<String, Any?>): ComfyGeneratorResult {
        // Missing or non-map upscaleParams gives Fail; a missing scaleFactor defaults to 1.
        val upscaleParams = params["upscaleParams"] as? Map<*, *> ?: return ComfyGeneratorResult.Fail
        val scaleFactor = upscaleParams["scaleFactor"] as? Int ?: 1
        // With width 1000, height 800 and scaleFactor 2, the resize becomes 2000 by 1600; a
        // missing width or height sends 0. The prompt is always empty here.
        return generatorImageByStrategy(
            prompt = "",
            imageUrl = upscaleParams["imageUrl"] as? String,
            imageId = upscaleParams["imageId"] as? String,
            strategy = GenerateStrategy.Definition.param,
            resizeWidth = (upscaleParams["width"] as? Int ?: 0) * scaleFactor,
            resizeHeight = (upscaleParams["height"] as? Int ?: 0) * scaleFactor
        )
    }

    suspend fun generatorImageByStrategy(
        prompt: String,
        imageUrl: String?,
        imageId: String?,
        strategy: String,
        resizeWidth: Int,
        resizeHeight: Int,
        userPlayInfo : UserPlayInfo? = null
    ): ComfyGeneratorResult {
        
        // userPlayInfo is added only when it is non-null, so otherwise the key is absent rather
        // than null.
        val params: MutableMap<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("prompt", prompt)
            put("imageUrl", imageUrl)
            put("imageId", imageId)
            put("strategy", strategy)
            put("taskQueuePriority", "1")
            put("resizeWidth", resizeWidth)
            put("resizeHeight", resizeHeight)
            put("cid", DeviceUtil.getCid())

            userPlayInfo?.let {
                put("userPlayInfo", it)
            }
        }
        // Uses the same quota check and polling as generatorImageByComfy, but submits through
        // generateImageByStrategy and polls through taskApiService with an extra bizType.
        val result = HttpApiFactory.canvasApiService.generateImageByStrategy(params)
        if (result is NetResult.Fail) {
            return ComfyGeneratorResult.Fail
        }
        result as NetResult.Success<GenerateImageByStrategyResultEntity>
        val msg = result.msg
        if (msg != null && msg.contains(GlobalApplication.application.getString(R.string.insufficient_computing_power))) {
            return ComfyGeneratorResult.InsufficientQuota
        }

        val generateId = result.data?.generateId ?: return ComfyGeneratorResult.Fail

        var resultImageUrl: String? = null
        var resultImageId: String? = null
        while (true) {
            LogUtil.i("Generate","Generate loop request")
            val generateImageProcessResult =
                HttpApiFactory.taskApiService.loopGenerateImageProcess(
                    generateId, mutableMapOf("flag" to 3, "bizType" to 23)
                )
            if (generateImageProcessResult is NetResult.Success) {
                val data = generateImageProcessResult.data
                if (data?.percentCompleted == 100) {
                    val statusMsg = data.statusMsg
                    if (statusMsg.isNullOrEmpty()) {
                        resultImageUrl = data.images?.getOrNull(0)?.previewPath
                        resultImageId = data.images?.getOrNull(0)?.storagePath
                    }
                    LogUtil.i("Generate","Generate Success imageUrl: $resultImageUrl")
                    break
                } else {
                    delay(3000)
                }
            } else {
                LogUtil.i("Generate","Generate fail")
                break
            }
        }

        if (!resultImageUrl.isNullOrEmpty() && !resultImageId.isNullOrEmpty()) {
            // The blocking Glide get runs on the IO dispatcher. With no override, the image loads
            // at its original size.
            val bitmap = withContext(Dispatchers.IO) {
                runCatching {
                    Glide.with(GlobalApplication.application)
                        .asBitmap()
                        .load(resultImageUrl)
                        .centerInside()
                        .submit()
                        .get()
                }.getOrNull()
            } ?: return ComfyGeneratorResult.Fail

            return ComfyGeneratorResult.Success(resultImageId, resultImageUrl, bitmap)
        }
        return ComfyGeneratorResult.Fail

    }

    /**
     * Returns the power value from calculatePower, or null when the call fails or has no data, so
     * the caller cannot tell those two cases apart.
     */
    suspend fun consumePower(params: Map<String, Any?>): Int? {
        val result = HttpApiFactory.canvasApiService.calculatePower(params)
        if (result is NetResult.Success) {
            return result.data?.power
        }
        return null
    }
}
