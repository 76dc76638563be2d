package com.evbevio.xingliu.view.generator

import com.evbevio.android.R
import com.evbevio.xingliu.analytics.core.Tracker
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.StarModelEntity
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.KVStoreUtil
import com.evbevio.xingliu.view.generator.GeneratorEditRequestHelper.generateTaskIdDoing
import com.evbevio.xingliu.view.generator.GeneratorEditRequestHelper.onGenerateImageFail
import com.evbevio.xingliu.view.generator.GeneratorEditRequestHelper.startLoop
import com.evbevio.xingliu.view.generator.GeneratorEditRequestHelper.updateCreatorImageDraft
import com.evbevio.xingliu.view.generator.GeneratorEditRequestHelper.updateCreatorImageTaskProgress
import com.evbevio.xingliu.view.generator.param.BaseModel
import com.evbevio.xingliu.view.generator.param.Image1BaseModel
import com.evbevio.xingliu.view.generator.param.ReferenceImageInfo
import com.evbevio.xingliu.view.generator.param.Star3BaseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.UUID

/**
 * Builds the image-generation request, sends it, and routes the result to progress, draft, polling
 * or failure handling.
 */
private suspend fun runCreatorImageTask(
    reviewPrompt: String?,
    cid: String?,
    generateMode: Int,
    generateModeParams: HashMap<String, Any>,
    baseModel: BaseModel,
    selectedModelList: List<StarModelEntity>,
    styleCode: String?,
    referenceImageInfo: ReferenceImageInfo,
    from: String?,
    isFromCreationRebuild: Boolean,
    draftId: Long?
) {
    val generateParams: HashMap<String, Any> = hashMapOf()
    generateParams["source"] = "3"
    generateParams["mode"] = "1"

    var taskQueuePriority = "1"
    // The accelerate switch forces priority 2 for anyone. Without it, only non-VIP users with
    // remaining priority credit get 2. VIP users without the switch stay at 1.
    if (KVStoreUtil.getMMKVBoolean("vip_accelerate_opened", false)) {
        taskQueuePriority = "2"
    } else if (UserManager.isVip != true) {
        // A missing or non-numeric leftPriority counts as 0, so it keeps normal priority.
        val priority = UserManager.leftPriority?.toIntOrNull() ?: 0
        if (priority > 0) {
            taskQueuePriority = "2"
        }
    }
    generateParams["taskQueuePriority"] = taskQueuePriority   // 任务队列优先级，1:普通，2:加速
    generateParams["customMade"] = "1001"
    generateParams["reviewPrompt"] = reviewPrompt ?: ""     // reviewPrompt
    generateParams["cid"] = cid ?: ""                         // cid
    generateParams["isRecurrent"] = GeneratorEditDraftManager.getIsRecurrent()             // isRecurrent
    generateParams["uuid"] = UserManager.uuid ?: ""           // uuid

    // Any mode other than 0 or 1 sends neither coreParamsField nor the mode parameters.
    when (generateMode) {
        0 -> {
            generateParams["coreParamsField"] = "text2img"
            generateParams["text2img"] = generateModeParams
        }

        1 -> {
            generateParams["coreParamsField"] = "img2img"
            generateParams["img2img"] = generateModeParams
        }

        else -> {}
    }

    if (baseModel is Star3BaseModel) {
        // 追加模型
        val additionalNetworkList = ArrayList<MutableMap<String, Any?>>()
        for (starModelEntity in selectedModelList) {
            // Models without a versionId are dropped instead of being sent with a null modelId.
            if (starModelEntity.versionId == null) {
                continue
            }
            val map = mutableMapOf<String, Any?>()
            map["modelId"] = starModelEntity.versionId
            map["modelName"] = starModelEntity.modelName
            map["name"] = starModelEntity.versionName
            map["imageUrl"] = starModelEntity.imageUrl
            map["weight"] = "${starModelEntity.weight}"
            map["type"] = "0"
            map["triggerWord"] = starModelEntity.triggerWord
            additionalNetworkList.add(map)
        }
        generateParams["additionalNetwork"] = additionalNetworkList
    } else if (baseModel is Image1BaseModel) {
        // Only the first selected entry is used as the style. An empty list sends no image1Style.
        val entity = selectedModelList.firstOrNull()
        if (entity != null) {
            generateParams["image1Style"] = mapOf(
                "code" to entity.id,
                "name" to entity.name,
                "imageUrl" to entity.imageUrl
            )
        }
    }

    // styleCode
    if (!styleCode.isNullOrEmpty()) {
        generateParams["useStyleCode"] = 1 // 是否使用风格code，0否，1是
        generateParams["styleCode"] = styleCode
    } else {
        generateParams["useStyleCode"] = 0
    }

    // CheckpointId
    generateParams["checkpointId"] = baseModel.id?.toIntOrNull() ?: 0

    // 图生图时传入参考图类型
    if (generateMode == 1 && baseModel is Star3BaseModel) {
        generateParams["controlType"] = referenceImageInfo.referenceType
    }

    // The recurrent flag was already copied into the params above, so clearing it here limits it
    // to this one request.
    GeneratorEditDraftManager.setRecurrent(false)

    // traceId stays empty when from is blank. The empty value is still passed to failure handling
    // and polling.
    var traceId = ""
    if (!from.isNullOrBlank()) {
        traceId = UUID.randomUUID().toString()

        val params = mapOf(
            "from" to from,
            "sd_param" to JSONObject(generateParams).toString(),
            "sd_id" to traceId
        )
        Tracker.trackEvent("mapp.generator.req", params)
    }

    val resp = HttpApiFactory.getTaskApiService().createImageV2(generateParams)
    when (resp) {
        is NetResult.Success -> {
            // Cleared on both outcomes before any early return, so a failure never leaves the flag
            // stuck.
            generateTaskIdDoing = false
            val generateImageEntity = resp.data
            val generateId = generateImageEntity?.generateId
            val message = resp.msg
            // A success response whose message contains that resource's text is still reported as
            // failure type 3.
            if (message != null && message.contains(GlobalApplication.application.getString(2131755440))) {
                onGenerateImageFail(3, message, traceId = traceId)
                return
            }
            if (generateId.isNullOrBlank()) {
                val text = GlobalApplication.application.getString(R.string.no_generation_task)
                onGenerateImageFail(0, text, traceId = traceId)
                return
            }

            val leftPriority = resp.data?.leftPriority ?: 0
            val leftPower = resp.data?.leftPower ?: 0
            // Progress and draft updates run on the main thread. The request itself runs on the
            // caller's context.
            withContext(Dispatchers.Main) {
                updateCreatorImageTaskProgress(leftPriority, leftPower, generateId)
            }

            if (!isFromCreationRebuild) {
                // 从作品重建执行任务时，不更新草稿
                withContext(Dispatchers.Main) {
                    updateCreatorImageDraft(draftId)
                }
            }

            // Reads back the priority actually sent, so polling uses the same value.
            val taskQueuePriority = generateParams["taskQueuePriority"].toString()
            startLoop(generateId, taskQueuePriority, traceId)
        }

        is NetResult.Fail -> {
            generateTaskIdDoing = false
            val string = GlobalApplication.application.getString(R.string.using_vip_model)
            // A VIP-model rejection reports the local resource text, not the server message.
            if (resp.msg?.contains(string) == true) {
                onGenerateImageFail(3, string, traceId = traceId)
                return
            }
            val text = resp.msg ?: GlobalApplication.application.getString(R.string.no_generation_task)
            onGenerateImageFail(0, text, traceId = traceId)
        }

    }
}
