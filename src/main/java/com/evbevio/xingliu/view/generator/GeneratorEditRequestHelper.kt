/*
 * Runs the generator screen's network work as one shared singleton: fetching a random prompt,
 * uploading a compressed reference image, turning that image into prompt text, estimating the
 * power cost, and submitting and polling an image-generation job. Each kind of work runs in its
 * own coroutine, held in a Job field, and starting one cancels its earlier run; starting
 * generation also cancels the other four kinds. Results go into GeneratorEditDraftManager or out
 * to listeners kept in copy-on-write lists. Generation calls createImageV2, then startLoop polls
 * progress every three seconds, then requestImageInfo fetches the finished item and reports
 * success or failure.
 */
package com.evbevio.xingliu.view.generator

import com.evbevio.android.R
import com.evbevio.xingliu.analytics.core.Tracker
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.CreationEntity
import com.evbevio.xingliu.data.bean.StarModelEntity
import com.evbevio.xingliu.data.bean.UploadReferenceImageResultEntity
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.CompressImageUtil
import com.evbevio.xingliu.tool.DeviceUtil
import com.evbevio.xingliu.tool.KVStoreUtil
import com.evbevio.xingliu.tool.ProportionUtils
import com.evbevio.xingliu.view.generator.param.BaseModel
import com.evbevio.xingliu.view.generator.param.Image1BaseModel
import com.evbevio.xingliu.view.generator.param.KontextBaseModel
import com.evbevio.xingliu.view.generator.param.ReferenceImageInfo
import com.evbevio.xingliu.view.generator.param.Star3BaseModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.luck.picture.lib.utils.ToastUtils
import java.io.File
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject

/**
 * Being an object, its Job fields and listener lists are shared by every caller, so a start call
 * from one screen cancels the same kind of task started from another.
 */
object GeneratorEditRequestHelper {
    /**
     * The lists are copy-on-write, so each for loop below walks a snapshot, and a listener that
     * adds or removes itself inside a callback does not disturb the loop.
     */
    private val randomPromptTaskListeners: CopyOnWriteArrayList<OnRandomPromptTaskListener> =
        CopyOnWriteArrayList()
    private val generateImageTaskListeners: CopyOnWriteArrayList<OnGenerateImageTaskListener> =
        CopyOnWriteArrayList()
    private val image2PromptTaskListeners: CopyOnWriteArrayList<OnImage2PromptTaskListener> =
        CopyOnWriteArrayList()
    /**
     * Each field keeps the most recently launched coroutine of its kind so the matching cancel
     * method can reach it; a finished or cancelled Job stays in the field rather than being set
     * back to null.
     */
    private var randomPromptTask: Job? = null
    private var uploadReferenceImageTask: Job? = null
    private var image2PromptTask: Job? = null
    private var mGenerateTask: Job? = null
    /**
     * Set to true when a generate request is started and set back to false as soon as
     * createImageV2 answers, on success or failure, so it covers only the submit step;
     * isImageGenerateTaskDoing stays true through the polling that follows.
     */
    private var generateTaskIdDoing = false
    private var calculatePowerTask: Job? = null

    /**
     * These codes travel in GenerateImageResult.Fail; runCreatorImageTask passes the literals 0
     * and 3, which equal NO_TASK and POWER_OFF.
     */
    const val GENERATE_FAIL_ERROR_CODE_NO_TASK = 0 //无任务
    const val GENERATE_FAIL_ERROR_CODE_PROCESS_FAIL = 1 //接口返回的失败信息
    const val GENERATE_FAIL_ERROR_CODE_POWER_OFF = 3 //算力不足

    const val GENERATE_MODE_TEXT_TO_IMG = 0
    const val GENERATE_MODE_IMG_TO_IMG = 1
    /**
     * runCreatorImageTask writes these same values as the literal strings "1" and "2".
     */
    const val TASK_QUEUE_PRIORITY_NORMAL = "1"
    const val TASK_QUEUE_PRIORITY_HIGH = "2"
    const val QUEUE_STATUS_STANDBY = "1"

    interface OnRandomPromptTaskListener {
        fun onRandomPromptTaskStart()
        fun onRandomPromptTaskComplete()
    }

    interface OnImage2PromptTaskListener {
        fun onImage2PromptTaskStart()
        fun onImage2PromptTaskSucceed(result: String?)
        fun onImage2PromptTaskFail()
    }

    /**
     * For one job, calls come in this order: Start before launch, ProcessStart once the server
     * issues a generate id, Process on each poll, then Complete with Success or Fail. Doing is
     * sent instead of Start when a job is already active. Fail completions, ProcessStart and
     * Process are switched to Main, while the Success completion is invoked from the IO coroutine.
     */
    interface OnGenerateImageTaskListener {
        fun onGenerateImageTaskStart(reviewPrompt: String?, selectedModelList: List<StarModelEntity>,
                                     defaultModel: BaseModel,
                                     referenceImageInfo: ReferenceImageInfo, ratio: String, styleCode: String?)
        fun onGenerateImageTaskDoing()
        fun onGenerateImageTaskComplete(result: GenerateImageResult)
        fun onGenerateImageTaskProcessStart(leftPriority: Int, leftPower: Int, generateId: String)
        fun onGenerateImageTaskProcess(queue: Int, totalQueue: Int, percent: Int, leftPriority: Int?, leftPower: Int?, queueStatue: String?, generateId: String, taskQueuePriority: String?)
    }

    /**
     * Listeners hear Start before the request is launched; if the earlier run is cancelled while
     * it waits on the network, it does not reach its Complete loop.
     */
    fun startRandomPromptTask() {
        this.cancelRandomPromptTask()
        for (l in randomPromptTaskListeners) {
            l.onRandomPromptTaskStart()
        }
        // Each call creates a fresh Main scope, so only the Job field links this coroutine to
        // cancelRandomPromptTask.
        randomPromptTask = CoroutineScope(Dispatchers.Main).launch {
            runRandomPromptTask()
        }
    }

    /**
     * The null and isActive checks only skip the call; the field keeps the old Job afterwards.
     */
    fun cancelRandomPromptTask() {
        if (randomPromptTask != null) {
            if (randomPromptTask!!.isActive) {
                randomPromptTask!!.cancel()
            }
        }
    }

    /**
     * A call made while an estimate is in flight replaces it, so the latest draft settings are the
     * ones priced.
     */
    fun calculatePower() {
        cancelCalculatePowerTask()
        calculatePowerTask = CoroutineScope(Dispatchers.Main).launch {
            runCalculatePower()
        }
    }

    fun cancelCalculatePowerTask() {
        if (calculatePowerTask != null) {
            if (calculatePowerTask!!.isActive) {
                calculatePowerTask!!.cancel()
            }
        }
    }

    /**
     * Image-to-prompt is cancelled first because it works from the reference image URL that this
     * upload will replace.
     */
    fun updateReferenceImage(localImagePath: String) {
        this.cancelImage2PromptTask()
        this.cancelUpdateReferenceImageTask()
        CompressImageUtil.compressImage(localImagePath) { targetFile: File ->
            uploadReferenceImageTask = CoroutineScope(Dispatchers.IO).launch {
                uploadReferenceImage(targetFile)
            }
        }
    }

    fun cancelUpdateReferenceImageTask() {
        if (uploadReferenceImageTask != null) {
            if (uploadReferenceImageTask!!.isActive) {
                uploadReferenceImageTask!!.cancel()
            }
        }
    }

    /**
     * Does nothing, not even notifying listeners, until the reference image has an uploaded URL.
     * The URL is read once here and passed into the coroutine, so a later upload does not change
     * this request.
     */
    fun image2Prompt() {
        val imageUrl = GeneratorEditDraftManager.referenceImage.imageUrl
        if (imageUrl == null) {
            return
        }
        this.cancelImage2PromptTask()
        for (l in image2PromptTaskListeners) {
            l.onImage2PromptTaskStart()
        }
        image2PromptTask = CoroutineScope(Dispatchers.Main).launch {
            runImage2Prompt(imageUrl)
        }
    }

    fun cancelImage2PromptTask() {
        if (image2PromptTask != null) {
            if (image2PromptTask!!.isActive) {
                image2PromptTask!!.cancel()
            }
        }
    }

    /**
     * False before the first call and after the coroutine finishes or is cancelled.
     */
    fun image2PromptTaskDoing(): Boolean {
        return image2PromptTask != null && image2PromptTask!!.isActive
    }

    /**
     * A call made while a job is active is refused with onGenerateImageTaskDoing, and its
     * arguments are dropped. Otherwise it marks the submit step as running, cancels the other four
     * kinds of task, tells listeners Start on the caller's thread, and launches the IO coroutine
     * that submits, polls and fetches the result.
     */
    fun startCreatorImageTask(from: String?, cid: String?, reviewPrompt: String?, ratio: String, referenceImageInfo: ReferenceImageInfo, selectedModelList: List<StarModelEntity>,
                              generateMode: Int, generateModeParams: HashMap<String, Any?>, styleCode: String?, baseModel: BaseModel,
                              draftId: Long?, isFromCreationRebuild: Boolean) {
        if (mGenerateTask != null && mGenerateTask!!.isActive) {
            for (l in generateImageTaskListeners) {
                l.onGenerateImageTaskDoing()
            }
            return
        }
        generateTaskIdDoing = true
        this.cancelUpdateReferenceImageTask()
        this.cancelRandomPromptTask()
        this.cancelImage2PromptTask()
        this.cancelCalculatePowerTask()

        for (l in generateImageTaskListeners) {
            l.onGenerateImageTaskStart(reviewPrompt, selectedModelList, baseModel, referenceImageInfo, ratio, styleCode)
        }
        mGenerateTask = CoroutineScope(Dispatchers.IO).launch {
            runCreatorImageTask(reviewPrompt, cid, generateMode, generateModeParams, baseModel, selectedModelList, styleCode, referenceImageInfo,
                from, isFromCreationRebuild, draftId)
        }
    }

    /**
     * Covers the whole job, submit, polling and final fetch, because all of them run inside
     * mGenerateTask.
     */
    fun isImageGenerateTaskDoing(): Boolean {
        return mGenerateTask?.isActive ?: false
    }

    fun isGenerateTaskIdDoing(): Boolean {
        return generateTaskIdDoing
    }

    /**
     * Listeners are told on Main. The tracking event is sent only when runCreatorImageTask made a
     * trace id, which it does only for a non-blank from; a missing generateId is tracked as an
     * empty string.
     */
    private suspend fun onGenerateImageFail(errorCode: Int, errorMsg: String?, generateId: String? = null, sdId: String) {
        withContext(Dispatchers.Main) {
            notifyGenerateImageFail(errorCode, errorMsg, generateId)
        }
        if (sdId.isNotEmpty()) {
            val map = mapOf(
                "sd_id" to sdId,
                "generate_id" to (generateId ?: ""),
                "generate_statue" to "fail"
            )
            Tracker.trackEvent("mapp.generator.res", map)
        }
    }

    /**
     * Loops until a stop condition is met, with no attempt limit, so it ends only on completion,
     * on a failed poll, or when mGenerateTask is cancelled. A failed poll ends the job with
     * PROCESS_FAIL at once, without retrying.
     */
    private suspend fun startLoop(generateId: String, taskQueuePriority: String?, sdId: String) {
        while (true) {
            // 轮询生成进度
            val params: MutableMap<String, Any> = HashMap()
            params["flag"] = "3" //查询生图进度
            val pollImageProcessResult =
                HttpApiFactory.taskApiService.loopGenerateImageProcess(generateId, params)
            when (pollImageProcessResult) {
                is NetResult.Success -> {
                    //最小是1
                    val queue = max(1, pollImageProcessResult.data?.queueNum ?: 0)
                    val totalQueue = max(1, pollImageProcessResult.data?.totalQueueNum ?: 0)
                    val percentCompleted = pollImageProcessResult.data?.percentCompleted ?: 0
                    val leftPriority = pollImageProcessResult.data?.leftPriority
                    val leftPower = pollImageProcessResult.data?.leftPower
                    val queueStatue = pollImageProcessResult.data?.queueStatus
                    val statusMsg = pollImageProcessResult.data?.statusMsg
                    withContext(Dispatchers.Main) {
                        // Progress is reported before the stop check, so the last poll's numbers,
                        // often 100 percent, reach listeners before the result fetch.
                        notifyGenerateImageProgress(queue, totalQueue, percentCompleted, leftPriority, leftPower, queueStatue, generateId, taskQueuePriority)
                    }
                    // Keeps waiting 3000 ms only while percent is below or above 100 and statusMsg
                    // is empty. Percent 100 ends the loop, and so does any non-empty statusMsg:
                    // percent 40 with a message still stops polling and goes to requestImageInfo.
                    if (percentCompleted != 100 && (statusMsg == null || statusMsg.isEmpty())) {
                        delay(3000)
                    } else {
                        requestImageInfo(generateId, sdId)
                        break
                    }
                }
                is NetResult.Fail -> {
                    // Falls back to a local text when the server sends no message.
                    val errorMsg = pollImageProcessResult.msg
                        ?: GlobalApplication.application.getString(R.string.progress_query_failed)
                    onGenerateImageFail(GENERATE_FAIL_ERROR_CODE_PROCESS_FAIL, errorMsg, generateId, sdId)
                    break
                }
            }
        }
    }

    /**
     * Asks for the creation list filtered by generateId and takes its first item as the result; a
     * missing or empty list counts as failure.
     */
    private suspend fun requestImageInfo(generateId: String, sdId: String) {
        val params: MutableMap<String, Any> = HashMap()
        params["generateId"] = generateId
        val creationListResult = HttpApiFactory.taskApiService.getCreationList(params)
        when (creationListResult) {
            is NetResult.Success -> {
                if (creationListResult.data?.list.isNullOrEmpty()) {
                    onGenerateImageFail(GENERATE_FAIL_ERROR_CODE_PROCESS_FAIL, GlobalApplication.application.getString(R.string.image_data_parse_failed), generateId, sdId)
                    return
                }
                val data = creationListResult.data!!.list!!.first()
                // Parsing taskParam into taskParamObject, the listener calls and the tracking all
                // sit in runCatching, so a Gson error or an exception from a listener or from
                // tracking ends in the PROCESS_FAIL path.
                runCatching {
                    data.taskParamObject = Gson().fromJson(data.taskParam, CreationEntity.CreationTaskParam::class.java)
                    for (l in generateImageTaskListeners) {
                        l.onGenerateImageTaskComplete(GenerateImageResult.Success(generateId, data, null))
                    }
                    if (sdId.isNotEmpty()) {
                        val map = mapOf(
                            "generate_id" to generateId,
                            "sd_id" to sdId,
                            "generate_statue" to "succ"
                        )
                        Tracker.trackEvent("mapp.generator.res", map)
                    }
                }.onFailure {
                    onGenerateImageFail(GENERATE_FAIL_ERROR_CODE_PROCESS_FAIL, GlobalApplication.application.getString(R.string.image_data_parse_failed), generateId, sdId)
                }
            }

            is NetResult.Fail -> {
                val errorMsg = creationListResult.msg
                    ?: GlobalApplication.application.getString(R.string.image_generation_failed)
                onGenerateImageFail(GENERATE_FAIL_ERROR_CODE_PROCESS_FAIL, errorMsg, generateId, sdId)
            }
        }
    }

    /**
     * Sends the compressed file as the multipart field file with a generic binary type. On success
     * the draft gets the image name and a full URL made by joining prefix and name; on failure the
     * pending reference image is removed from the draft, and a non-blank server message is shown
     * as a toast.
     */
    private suspend fun uploadReferenceImage(targetFile: File) {
        // 构建文件上传Body
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart(
                "file", targetFile.name, targetFile.asRequestBody("application/octet-stream".toMediaTypeOrNull())
            ).build()
        val result = HttpApiFactory.taskApiService.uploadReferenceImage(body)
        when (result) {
            is NetResult.Success -> {
                val data: UploadReferenceImageResultEntity? = result.data
                val imageName = data?.imageName
                val imagePrefix = data?.imageUrlPrefix
                GeneratorEditDraftManager.uploadReferenceImageSucceed(imageName, imagePrefix + imageName)
            }
            is NetResult.Fail -> withContext(Dispatchers.Main) {
                GeneratorEditDraftManager.removeReferenceImage()
                val errText = result.msg
                if (!errText.isNullOrBlank()) {
                    ToastUtils.showToast(GlobalApplication.application, errText)
                }
            }
        }
    }

    /**
     * A success replaces the draft prompt, with an empty string when the server sends none; a
     * failure leaves the prompt as it was. Listeners get Complete in both cases, on Main, since
     * the coroutine was launched there.
     */
    private suspend fun runRandomPromptTask() {
        val resp = HttpApiFactory.getTaskApiService().randomPrompt()
        when (resp) {
            is NetResult.Success -> {
                val prompt = resp.data?.prompt ?: ""
                GeneratorEditDraftManager.setPrompt(prompt)
            }

            is NetResult.Fail -> {

            }
        }
        randomPromptTaskListeners.forEach {
            it.onRandomPromptTaskComplete()
        }
    }

    /**
     * Builds a cost request in the same shape as the generate request: text2img when the reference
     * image has no id, img2img with that id otherwise. Width and height come from a
     * ProportionUtils table picked by checkpoint id, and quality comes from the base model type,
     * with -1 for other types. Priority is fixed at 1 here, whatever runCreatorImageTask would
     * pick. Only a success updates the needed power, and a missing power becomes 0.
     */
    private suspend fun runCalculatePower() {
        val ratio = GeneratorEditDraftManager.draft.currentBaseModel.aspectRatio
        val inputImageId = GeneratorEditDraftManager.referenceImage.imageId
        // A missing or non-numeric model id becomes 0, which matches neither listed checkpoint, so
        // the default size table is used.
        val checkpointId = GeneratorEditDraftManager.draft.currentBaseModel.id?.toIntOrNull() ?: 0
        val params = mutableMapOf<String, Any>(
            "source" to "3",
            "mode" to "1",
            "uuid" to (UserManager.uuid ?: ""),
            "taskQueuePriority" to "1",
            "checkpointId" to checkpointId,
            "checkPointName" to (GeneratorEditDraftManager.draft.currentBaseModel.name ?: "")
        )
        if (inputImageId.isNullOrEmpty()) {
            params["coreParamsField"] = "text2img"
            val text2ImgParams = JsonObject()
            text2ImgParams.addProperty("width", when(checkpointId.toString()) {
                "20119687" -> ProportionUtils.getImage1ProportionWidth(ratio).toString()
                "20638482" -> ProportionUtils.getKontextProportionWidth(ratio).toString()
                else -> ProportionUtils.getProportionWidth(ratio).toString()
            })
            text2ImgParams.addProperty("height", when(checkpointId.toString()) {
                "20119687" -> ProportionUtils.getImage1ProportionHeight(ratio).toString()
                "20638482" -> ProportionUtils.getKontextProportionHeight(ratio).toString()
                else -> ProportionUtils.getProportionHeight(ratio).toString()
            })
            // Image1 models send their quality level and Kontext models send their generate mode
            // under the same quality key.
            text2ImgParams.addProperty("quality", when(val baseModel = GeneratorEditDraftManager.draft.currentBaseModel) {
                is Image1BaseModel -> baseModel.imageQualityLevel
                is KontextBaseModel -> baseModel.generateMode
                else -> -1
            })
            params["text2img"] = text2ImgParams
        } else {
            params["coreParamsField"] = "img2img"
            val img2ImgParams = JsonObject()
            img2ImgParams.addProperty("resizeScale", "1")
            img2ImgParams.addProperty("resizeWidth", when(checkpointId.toString()) {
                "20119687" -> ProportionUtils.getImage1ProportionWidth(ratio).toString()
                "20638482" -> ProportionUtils.getKontextProportionWidth(ratio).toString()
                else -> ProportionUtils.getProportionWidth(ratio).toString()
            })
            img2ImgParams.addProperty("resizeHeight", when(checkpointId.toString()) {
                "20119687" -> ProportionUtils.getImage1ProportionHeight(ratio).toString()
                "20638482" -> ProportionUtils.getKontextProportionHeight(ratio).toString()
                else -> ProportionUtils.getProportionHeight(ratio).toString()
            })
            img2ImgParams.addProperty("sourceImageId", inputImageId)
            img2ImgParams.addProperty("quality", when(val baseModel = GeneratorEditDraftManager.draft.currentBaseModel) {
                is Image1BaseModel -> baseModel.imageQualityLevel
                is KontextBaseModel -> baseModel.generateMode
                else -> -1
            })
            params["img2img"] = img2ImgParams
        }
        params["cid"] = requestParamsCID
        params["customMade"] = "1001" //应用端固定值

        val result = HttpApiFactory.taskApiService.calculatePower(params)
        when (result) {
            is NetResult.Fail -> {
                //do nothing
            }
            is NetResult.Success -> {
                // A failed estimate leaves the previous needed-power figure in the draft.
                GeneratorEditDraftManager.updateNeedPower(result.data?.power ?: 0)
            }
        }
    }

    /**
     * On success the returned text is appended to the draft prompt on a new line, and each
     * listener gets the same text; with no text, a bare newline is still appended and listeners
     * get an empty string. On failure only listeners are told.
     */
    private suspend fun runImage2Prompt(imageUrl: String) {
        val params = mutableMapOf<String,String>()
        params["imageUrl"] = imageUrl
        params["cid"] = requestParamsCID
        val result = HttpApiFactory.taskApiService.image2Text(params)
        when (result) {
            is NetResult.Fail -> {
                for (imageToPromptTaskListener in image2PromptTaskListeners) {
                    imageToPromptTaskListener.onImage2PromptTaskFail()
                }
            }
            is NetResult.Success -> {
                GeneratorEditDraftManager.appendPrompt("\n" + (result.data?.dst ?: ""))
                for (imageToPromptTaskListener in image2PromptTaskListeners) {
                    val prompt = result.data?.dst ?: ""
                    imageToPromptTaskListener.onImage2PromptTaskSucceed(prompt)
                }
            }
        }
    }

    /**
     * Assembles the createImageV2 parameters from the arguments, user state and draft, sends them,
     * and routes the answer: an error message or a missing generate id ends the job; otherwise
     * listeners get ProcessStart, the draft may be cleared, and startLoop continues on this same
     * IO coroutine.
     */
    private suspend fun runCreatorImageTask(
        reviewPrompt: String?,
        cid: String?,
        generateMode: Int,
        generateModeParams: HashMap<String, Any?>,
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

        // Priority becomes 2 when the vip_accelerate_opened flag is set. Otherwise a user who is
        // not a VIP gets 2 only if leftPriority parses above 0: "3" gives 2, while null, "0" or
        // non-numeric text gives 1. A VIP without the flag stays at 1.
        var taskQueuePriority = "1"
        if (KVStoreUtil.getMMKVBoolean("vip_accelerate_opened", false)) {
            taskQueuePriority = "2"
        } else if (UserManager.isVip != true) {
            val priority = UserManager.leftPriority?.toIntOrNull() ?: 0
            if (priority > 0) {
                taskQueuePriority = "2"
            }
        }
        generateParams["taskQueuePriority"] = taskQueuePriority   // 任务队列优先级，1:普通，2:加速
        generateParams["customMade"] = "1001"
        generateParams["reviewPrompt"] = reviewPrompt ?: ""     // reviewPrompt
        generateParams["cid"] = cid ?: ""                         // cid
        // Read here, before setRecurrent(false) further down, so the recurrent flag applies to
        // this one request only.
        generateParams["isRecurrent"] = GeneratorEditDraftManager.isRecurrent             // isRecurrent
        generateParams["uuid"] = UserManager.uuid ?: ""           // uuid

        // Any other mode sends no coreParamsField and neither parameter block.
        when (generateMode) {
            GENERATE_MODE_TEXT_TO_IMG -> {
                generateParams["coreParamsField"] = "text2img"
                generateParams["text2img"] = generateModeParams
            }

            GENERATE_MODE_IMG_TO_IMG -> {
                generateParams["coreParamsField"] = "img2img"
                generateParams["img2img"] = generateModeParams
            }

            else -> {}
        }

        // Star3 models send every selected entry that has a versionId as an additional network,
        // with its weight as a string; entries without one are skipped. Image1 models send only
        // the first selected entry as a style, and nothing for an empty list. Other base models
        // send neither block.
        if (baseModel is Star3BaseModel) {
            // 追加模型
            val additionalNetworkList = ArrayList<MutableMap<String, Any?>>()
            for (starModelEntity in selectedModelList) {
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
        if (generateMode == GENERATE_MODE_IMG_TO_IMG && baseModel is Star3BaseModel) {
            // Only Star3 models send controlType; other models in image-to-image mode leave it
            // out.
            generateParams["controlType"] = referenceImageInfo.referenceType
        }

        // Cleared after being copied into the params, so the flag is used up even if the submit
        // then fails.
        GeneratorEditDraftManager.setRecurrent(false)

        // traceId stays empty unless from is given, and that empty value turns off the result
        // tracking in onGenerateImageFail and requestImageInfo.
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
                // Cleared on both branches as soon as the server answers, before any message
                // checks.
                generateTaskIdDoing = false
                val generateImageEntity = resp.data
                val generateId = generateImageEntity?.generateId
                val message = resp.msg
                // A success whose message contains that resource string is still treated as a
                // failure with code 3; this check comes before the generateId check.
                if (message != null && message.contains(GlobalApplication.application.getString(2131755440))) {
                    onGenerateImageFail(3, message, sdId = traceId)
                    return
                }
                // A null or blank generateId ends the job with code 0 and a local text, with no
                // generate id in the result.
                if (generateId.isNullOrBlank()) {
                    val text = GlobalApplication.application.getString(R.string.no_generation_task)
                    onGenerateImageFail(0, text, sdId = traceId)
                    return
                }

                // Missing counts default to 0 here, while each poll later passes its counts on as
                // nullable values.
                val leftPriority = resp.data?.leftPriority ?: 0
                val leftPower = resp.data?.leftPower ?: 0
                withContext(Dispatchers.Main) {
                    updateCreatorImageTaskProgress(leftPriority, leftPower, generateId)
                }

                // Otherwise the draft with draftId is cleared on Main as soon as the job is
                // accepted, before polling, so it is gone even if the job later fails.
                if (!isFromCreationRebuild) {
                    // 从作品重建执行任务时，不更新草稿
                    withContext(Dispatchers.Main) {
                        updateCreatorImageDraft(draftId)
                    }
                }

                // Reads back the priority string chosen above, "1" or "2", for the progress
                // callbacks.
                val taskQueuePriority = generateParams["taskQueuePriority"].toString()
                startLoop(generateId, taskQueuePriority, traceId)
            }

            is NetResult.Fail -> {
                // A failure message containing the using_vip_model text is reported with code 3
                // and that local text in place of the server's; any other failure uses code 0 with
                // the server message or the no-task text.
                generateTaskIdDoing = false
                val string = GlobalApplication.application.getString(R.string.using_vip_model)
                if (resp.msg?.contains(string) == true) {
                    onGenerateImageFail(3, string, sdId = traceId)
                    return
                }
                val text = resp.msg ?: GlobalApplication.application.getString(R.string.no_generation_task)
                onGenerateImageFail(0, text, sdId = traceId)
            }

        }
    }

    /**
     * A null message becomes an empty string; generateId stays null when the job failed before an
     * id was issued.
     */
    private suspend fun notifyGenerateImageFail(
        errorCode: Int,
        errorMsg: String?,
        generateId: String?,
    ) {
        for (imageTaskListener in generateImageTaskListeners) {
            imageTaskListener.onGenerateImageTaskComplete(GenerateImageResult.Fail(errorCode, errorMsg ?: "", generateId))
        }
    }

    /**
     * Called only from inside withContext(Main) in startLoop, once per successful poll.
     */
    private fun notifyGenerateImageProgress(
        queue: Int,
        totalQueue: Int,
        percent: Int,
        leftPriority: Int?,
        leftPower: Int?,
        queueStatue: String?,
        generateId: String,
        taskQueuePriority: String?
    ) {
        generateImageTaskListeners.forEach {
            it.onGenerateImageTaskProcess(
                queue,
                totalQueue,
                percent,
                leftPriority,
                leftPower,
                queueStatue,
                generateId,
                taskQueuePriority
            )
        }
    }

    /**
     * Sent once per accepted job, on Main, before the first poll.
     */
    private suspend fun updateCreatorImageTaskProgress(
        leftPriority: Int,
        leftPower: Int,
        generateId: String,
    ) {
        for (imageTaskListener in generateImageTaskListeners) {
            imageTaskListener.onGenerateImageTaskProcessStart(leftPriority, leftPower, generateId)
        }
    }

    private suspend fun updateCreatorImageDraft(draftId: Long?) {
        GeneratorEditDraftManager.clearDraft(draftId)
    }

    /**
     * A getter, so DeviceUtil.getCid() runs again on each request that reads it.
     */
    private val requestParamsCID: String
        get() = DeviceUtil.getCid()

    /**
     * The contains check keeps each listener in the list at most once, so it receives each
     * callback once.
     */
    fun addRandomPromptTaskListener(listener: OnRandomPromptTaskListener) {
        if (!randomPromptTaskListeners.contains(listener)) {
            randomPromptTaskListeners.add(listener)
        }
    }

    fun removeRandomPromptTaskListener(listener: OnRandomPromptTaskListener) {
        if (randomPromptTaskListeners.contains(listener)) {
            randomPromptTaskListeners.remove(listener)
        }
    }

    fun addImage2PromptTaskListener(listener: OnImage2PromptTaskListener) {
        if (!image2PromptTaskListeners.contains(listener)) {
            image2PromptTaskListeners.add(listener)
        }
    }

    fun removeImage2PromptTaskListener(listener: OnImage2PromptTaskListener) {
        if (image2PromptTaskListeners.contains(listener)) {
            image2PromptTaskListeners.remove(listener)
        }
    }

    /**
     * Null listeners are ignored rather than stored.
     */
    fun addGenerateImageTaskListener(listener: OnGenerateImageTaskListener?) {
        if (listener != null && !generateImageTaskListeners.contains(listener)) {
            generateImageTaskListeners.add(listener)
        }
    }

    fun removeGenerateImageTaskListener(listener: OnGenerateImageTaskListener?) {
        if (listener != null && generateImageTaskListeners.contains(listener)) {
            generateImageTaskListeners.remove(listener)
        }
    }
}
