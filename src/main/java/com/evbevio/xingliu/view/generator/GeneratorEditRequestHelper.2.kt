package com.evbevio.xingliu.view.generator

import com.google.gson.Gson
import com.evbevio.android.R
import com.evbevio.xingliu.analytics.core.Tracker
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.CreationEntity
import com.evbevio.xingliu.data.bean.StarModelEntity
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.CompressImageUtil
import com.evbevio.xingliu.tool.DeviceUtil
import com.evbevio.xingliu.view.generator.param.BaseModel
import com.evbevio.xingliu.view.generator.param.ReferenceImageInfo
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object GeneratorEditRequestHelper {
    /**
     * Copy-on-write lists let a callback add or remove listeners while they are being iterated.
     * The loop sees a snapshot.
     */
    private val randomPromptTaskListeners: CopyOnWriteArrayList<OnRandomPromptTaskListener> =
        CopyOnWriteArrayList()
    private val generateImageTaskListeners: CopyOnWriteArrayList<OnGenerateImageTaskListener> =
        CopyOnWriteArrayList()
    private val image2PromptTaskListeners: CopyOnWriteArrayList<OnImage2PromptTaskListener> =
        CopyOnWriteArrayList()
    private var randomPromptTask: Job? = null
    private var uploadReferenceImageTask: Job? = null
    private var image2PromptTask: Job? = null
    private var mGenerateTask: Job? = null
    private var generateTaskIdDoing = false
    private var calculatePowerTask: Job? = null

    /**
     * Error codes passed to the failure notification. 0 means no task, 1 means the server reported
     * a failure, 3 means not enough compute power.
     */
    const val GENERATE_FAIL_ERROR_CODE_NO_TASK = 0 //无任务
    const val GENERATE_FAIL_ERROR_CODE_PROCESS_FAIL = 1 //接口返回的失败信息
    const val GENERATE_FAIL_ERROR_CODE_POWER_OFF = 3 //算力不足

    const val GENERATE_MODE_TEXT_TO_IMG = 0
    const val GENERATE_MODE_IMG_TO_IMG = 1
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

    interface OnGenerateImageTaskListener {
        fun onGenerateImageTaskStart(reviewPrompt: String?, selectedModelList: List<StarModelEntity>,
                                     defaultModel: BaseModel,
                                     referenceImageInfo: ReferenceImageInfo?, ratio: String?, styleCode: String?)
        fun onGenerateImageTaskDoing()
        fun onGenerateImageTaskComplete(result: GenerateImageResult?)
        fun onGenerateImageTaskProcessStart(leftPriority: Int, leftPower: Int, generateId: String?)
        fun onGenerateImageTaskProcess(queue: Int, totalQueue: Int, percent: Int, leftPriority: Int?, leftPower: Int?, queueStatue: String?, generateId: String?, taskQueuePriority: String?)
    }

    /**
     * Any previous request is cancelled first, so only the latest random prompt reaches the UI.
     * Listeners hear the start before the coroutine launches.
     */
    fun startRandomPromptTask() {
        this.cancelRandomPromptTask()
        for (l in randomPromptTaskListeners) {
            l.onRandomPromptTaskStart()
        }
        randomPromptTask = CoroutineScope(Dispatchers.Main).launch {
            runRandomPromptTask()
        }
    }

    /**
     * Does nothing when no task was started or the task has already finished.
     */
    fun cancelRandomPromptTask() {
        if (randomPromptTask != null) {
            if (randomPromptTask!!.isActive) {
                randomPromptTask!!.cancel()
            }
        }
    }

    /**
     * A new calculation replaces any one still running.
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
     * A prompt derived from the previous reference image is cancelled first, because it no longer
     * matches the new image.
     */
    fun updateReferenceImage(localImagePath: String) {
        this.cancelImage2PromptTask()
        this.cancelUpdateReferenceImageTask()
        // The upload job is created and stored only after compression hands back the target file.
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
     * With no uploaded image URL this does nothing, and no listener is called.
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

    fun image2PromptTaskDoing(): Boolean {
        return image2PromptTask != null && image2PromptTask!!.isActive
    }

    fun startCreatorImageTask(from: String?, cid: String?, reviewPrompt: String?, ratio: String, referenceImageInfo: ReferenceImageInfo, selectedModelList: List<StarModelEntity>,
                              generateMode: Int, generateModeParams: HashMap<String, Any?>, styleCode: String?, baseModel: BaseModel,
                              draftId: Long?, isFromCreationRebuild: Boolean) {
        // Only one generation runs at a time. A second request only tells listeners that a task is
        // in progress and keeps the running job.
        if (mGenerateTask != null && mGenerateTask!!.isActive) {
            for (l in generateImageTaskListeners) {
                l.onGenerateImageTaskDoing()
            }
            return
        }
        generateTaskIdDoing = true
        // The other tasks are cancelled before starting, so none of them is still running during a
        // generation.
        this.cancelUpdateReferenceImageTask()
        this.cancelRandomPromptTask()
        this.cancelImage2PromptTask()
        this.cancelCalculatePowerTask()

        // Listeners are told synchronously, before the coroutine starts.
        for (l in generateImageTaskListeners) {
            l.onGenerateImageTaskStart(reviewPrompt, selectedModelList, baseModel, referenceImageInfo, ratio, styleCode)
        }
        // Each launch uses a fresh scope, so this Job is the only handle for cancelling the
        // generation.
        mGenerateTask = CoroutineScope(Dispatchers.IO).launch {
            runCreatorImageTask(reviewPrompt, cid, generateMode, generateModeParams, baseModel, selectedModelList, styleCode, referenceImageInfo,
                from, isFromCreationRebuild, draftId)
        }
    }

    fun isImageGenerateTaskDoing(): Boolean {
        // Returns false when no generation was ever started.
        return mGenerateTask?.isActive ?: false
    }

    fun isGenerateTaskIdDoing(): Boolean {
        return generateTaskIdDoing
    }

    /**
     * Listeners are notified on the main thread. The tracking event is sent only when sdId is
     * non-empty.
     */
    private suspend fun onGenerateImageFail(errorCode: Int, errorMsg: String?, generateId: String?, sdId: String) {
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
     * Polls every 3000 ms with no attempt limit. It stops only when the progress reaches 100, the
     * server returns a non-empty statusMsg, a request fails, or the job is cancelled (delay is a
     * cancellation point).
     */
    private suspend fun startLoop(generateId: String, taskQueuePriority: String?, sdId: String) {
        while (true) {
            //step 1 轮询生成进度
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
                        notifyGenerateImageProgress(queue, totalQueue, percentCompleted, leftPriority, leftPower, queueStatue, generateId, taskQueuePriority)
                    }
                    // A non-empty statusMsg also ends polling before 100%, and the final image
                    // data is fetched the same way.
                    if (percentCompleted != 100 && (statusMsg == null || statusMsg.isEmpty())) {
                        delay(3000)
                    } else {
                        requestImageInfo(generateId, sdId)
                        break
                    }
                }
                is NetResult.Fail -> {
                    val errorMsg = pollImageProcessResult.msg
                        ?: GlobalApplication.getApplication().getString(R.string.progress_query_failed)
                    onGenerateImageFail(GENERATE_FAIL_ERROR_CODE_PROCESS_FAIL, errorMsg, generateId, sdId)
                    break
                }
            }
        }
    }

    /**
     * Only the first entry of the creation list is used. An empty or null list is reported as a
     * parse failure.
     */
    private suspend fun requestImageInfo(generateId: String, sdId: String) {
        val params: MutableMap<String, Any> = HashMap()
        params["generateId"] = generateId
        val creationListResult = HttpApiFactory.taskApiService.getCreationList(params)
        when (creationListResult) {
            is NetResult.Success -> {
                if (creationListResult.data?.list.isNullOrEmpty()) {
                    onGenerateImageFail(GENERATE_FAIL_ERROR_CODE_PROCESS_FAIL, GlobalApplication.getApplication().getString(R.string.image_data_parse_failed), generateId, sdId)
                    return
                }
                val data = creationListResult.data!!.list!!.first()
                // An exception from the JSON parse, or one thrown by a listener's completion
                // callback, ends in the failure callback.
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
                    onGenerateImageFail(GENERATE_FAIL_ERROR_CODE_PROCESS_FAIL, GlobalApplication.getApplication().getString(R.string.image_data_parse_failed), generateId, sdId)
                }
            }

            is NetResult.Fail -> {
                val errorMsg = creationListResult.msg
                    ?: GlobalApplication.getApplication().getString(R.string.image_generation_failed)
                onGenerateImageFail(GENERATE_FAIL_ERROR_CODE_PROCESS_FAIL, errorMsg, generateId, sdId)
            }
        }
    }

    private val requestParamsCID: String?
        get() = DeviceUtil.getCid()

    /**
     * The same listener is never registered twice, so each callback fires once per listener.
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
     * A null listener is ignored.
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
