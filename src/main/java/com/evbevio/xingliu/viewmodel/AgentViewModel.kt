/*
 * Drives an agent chat: it starts a server-sent-event stream through the agent API builder,
 * forwards parsed messages and reply state to observers, and retries broken streams a bounded
 * number of times. startAgentChat builds the request parameters and keeps a copy for later
 * restores. It then launches a lazily started job whose collector forwards results only while
 * curChatJob still names that thread and is displayed. Stream errors go to tryReconnectAgent,
 * which checks the server status and calls startAgentChat again in reconnect mode; a connect
 * success or a new normal start resets the retry count. Side requests load history, project id,
 * share code, free count, activity and showcase data into observable fields, and an interceptor
 * reports connection and tool-call events.
 */
package com.evbevio.xingliu.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evbevio.xingliu.analytics.qt.QtCustomTracker
import com.evbevio.xingliu.api.AgentHttpApiProvider
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.api.agent.AgentApiService
import com.evbevio.xingliu.data.api.agent.entity.AgentChatMessageType
import com.evbevio.xingliu.data.api.agent.entity.SSEResult
import com.evbevio.xingliu.data.api.agent.interceptor.AgentChatTrackInterceptor
import com.evbevio.xingliu.data.api.agent.parser.AgentChatParser
import com.evbevio.xingliu.data.api.agent.parser.exception.MissingMessageStopDataException
import com.evbevio.xingliu.data.bean.AgentActivityConfigEntity
import com.evbevio.xingliu.data.bean.AgentImageEntity
import com.evbevio.xingliu.data.bean.agentmessage.AgentMessage
import com.evbevio.xingliu.data.bean.agentmessage.parseToLocalChatStreamEntity
import com.evbevio.xingliu.framework.AppState
import com.evbevio.xingliu.manager.AppPublicConfigManager
import com.evbevio.xingliu.model.AgentShowCaseEntity
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.DeviceUtil
import com.evbevio.xingliu.utils.XLLiveData

import java.net.SocketTimeoutException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Holds at most one running chat in curChatJob; every start cancels the previous one before
 * launching its own job.
 */
class AgentViewModel : ViewModel() {

    /**
     * Builder typed by message type and tracking interceptor; startSSE returns the result stream
     * collected in startAgentChat, and getActionId, clearCache and stopHandleData are also called
     * on it.
     */
    private val agentApiService: AgentApiService.Builder<AgentChatMessageType, AgentChatTrackInterceptor> =
        HttpApiFactory.getAgentApiService()
    /**
     * One parser instance is passed to every startSSE call, so successive chats share it.
     */
    private val agentParser =
        AgentChatParser()

    private var curChatJob: AgentChatJob? = null // 当前正在运行的对话任务
    /**
     * Unbounded channel, so trySend from the collector never fails for lack of capacity; read
     * through receiveAsFlow, each message reaches just one collector.
     */
    private val _agentOutputMessages = Channel<AgentChatMessageType>(Channel.UNLIMITED)
    val agentOutputMessages: Flow<AgentChatMessageType> = _agentOutputMessages.receiveAsFlow()
    /**
     * Gets the thread id whenever the collector sees an Error or Stop result, whether or not the
     * chat was displayed.
     */
    private val _chatEndMessage =
        Channel<String>(Channel.UNLIMITED) // 聊天正常结束或者异常结束，返回本次 thread id
    val chatEndMessage: Flow<String> = _chatEndMessage.receiveAsFlow()

    /**
     * Becomes PrepareOutput on a Prepare result and Stop on a Stop result or when a displayed chat
     * is cancelled; becomes Error once retries run out or the server reports the chat done.
     */
    val replyState = XLLiveData<MessageState>(MessageState.Stop)
    /**
     * Replaced only when a history request succeeds with non-null data.
     */
    val chatRecordData = XLLiveData<List<AgentMessage>?>(mutableListOf()) //历史记录数据
    val loading = XLLiveData<Boolean>(false)
    /**
     * True while an abort request is in flight; reset whether or not the abort succeeded.
     */
    val abortLoading = XLLiveData<Boolean>(false)
    /**
     * Filled lazily by createAgentProjectId the first time a chat or share code needs it; stays
     * null if that request fails, and then those callers return early.
     */
    val projectId = XLLiveData<String?>(null)
    val shareCode = XLLiveData<String?>(null)
    val freeCount = XLLiveData<Int?>(null)
    val activityConfig = XLLiveData<AgentActivityConfigEntity?>(null) //活动配置
    /**
     * Has no replay buffer, so states emitted while nothing collects are dropped.
     */
    private val _checkReconnect = MutableSharedFlow<CheckAgentConnectState>()
    val checkReconnect = _checkReconnect.asSharedFlow()
    val showCaseLiveData = XLLiveData<List<AgentShowCaseEntity>?>(null) //案例配置

    /**
     * Each job is cancelled before its method launches a new request, so only the latest history
     * or status request can finish.
     */
    private var getHistoryJob: Job? = null
    private var checkAgentChatStatusJob: Job? = null

    // 用于重试的数据
    private var restoreAgentParams: MutableMap<String, Any?>? = null

    // 用于链路追踪的数据
    private val threadIdToChatIdMap: MutableMap<String, ChatMetaData> = mutableMapOf()
    /**
     * Tracking id and timer read by the interceptor callbacks; as an object declaration it has
     * exactly one instance, so every map entry written below refers to it.
     */
    private object ChatMetaData {
        // Start time in milliseconds used to compute tool_cost; 0 until a connect start or tool
        // start sets it.
        var toolStartTime = 0L
        var chatId: String = ""
    }

    // 用于断线重连的数据
    private var reconnectAgentJob: Job? = null
    /**
     * Counts reconnect attempts since the last reset and is compared against
     * MAX_RECONNECT_AGENT_COUNT.
     */
    private var reconnectAgentCount = 0

    companion object {
        /**
         * With 3, a stream that keeps failing gets at most three delayed reconnect attempts before
         * the reply state turns into Error.
         */
        private const val MAX_RECONNECT_AGENT_COUNT = 3
    }

    /**
     * Reply state for the UI; Error carries the stream's error message, which may be null.
     */
    sealed interface MessageState {
        data object Stop : MessageState
        data object PrepareOutput : MessageState
        data class Error(val msg: String?) : MessageState
    }

    /**
     * Result of a status check: isConnect is true when the server status is not done, and
     * reconnectSource is passed through from checkAgentChatStatus.
     */
    data class CheckAgentConnectState(
        val isConnect: Boolean,
        val reconnectSource: Int? = null //3：tcp断连； 4：流数据异常关闭
    )

    /**
     * isDisplayed gates forwarding in the collector and decides whether stopAgentChat resets
     * replyState; job is the lazily started collecting coroutine.
     */
    inner class AgentChatJob( // 用来记录jobId 和 threadId 的对应关系
        val threadId: String,
        var job: Job,
        var isDisplayed: Boolean
    )

    /**
     * Turns uploaded images into request maps: a path image gives one imageUrl entry, and a
     * brush-mask image gives imageUrl and maskUrl. Null urls become empty strings, and a null or
     * empty list gives an empty list.
     */
    private fun parseImageParams(imageDataList: List<AgentImageEntity>?): List<Map<String, Any>> {
        if (imageDataList.isNullOrEmpty()) {
            return emptyList()
        }
        return imageDataList.map { image ->
            when (image) {
                is AgentImageEntity.ImagePathEntity -> mapOf("imageUrl" to (image.imageUrl ?: ""))
                is AgentImageEntity.BrushMaskImageEntity -> {
                    mapOf(
                        "imageUrl" to (image.mainImageUrl ?: ""),
                        "maskUrl" to (image.maskImageUrl ?: "")
                    )
                }
            }
        }
    }

    /**
     * Restarts the chat for threadId: cancels any current chat, builds params fresh or from
     * restoreAgentParams, and streams results. Fresh example: input "hi", web search on and no
     * images give text "hi", an empty imageList, useWebSearch 1 and actionType 0.
     */
    fun startAgentChat(
        threadId: String,
        useWebSearch: Boolean = false,
        input: String = "",
        imageDataList: List<AgentImageEntity>? = null, //已上传的图片
        restore: Boolean = false,
        isReconnect: Boolean = false,
        reconnectSource: Int? = null //3：tcp断连； 4：流数据异常关闭
    ) {
        // Cancelling first keeps at most one collector running, and a displayed previous chat has
        // replyState set back to Stop.
        stopAgentChat()
        val job = viewModelScope.launch(start = CoroutineStart.LAZY) {
            // A chat needs a project id; the second check ends the job when creation failed and
            // the id is still null.
            if (projectId.value == null) {
                createAgentProjectId() //start chat 之前创建project id
            }
            if (projectId.value == null) {
                return@launch
            }
            val actionType = if (isReconnect) 1 else 0
            val chatParams: MutableMap<String, Any?>?
            if (restore.not()) {
                chatParams = hashMapOf(
                    "projectId" to projectId.value,
                    "threadId" to threadId,
                    "threadIdType" to 0,
                    "text" to input,
                    "imageList" to parseImageParams(imageDataList),
                    "useWebSearch" to if (useWebSearch) 1 else 0,
                    "actionType" to actionType
                )
                // Keeps every key except text and imageList, so restore requests resend project,
                // thread and option flags but not the user's input.
                restoreAgentParams = chatParams.filter {
                    it.key != "text" && it.key != "imageList"
                }.toMap(mutableMapOf())
            } else {
                // Edits the stored map in place, so afterwards it holds restore=true and the
                // latest threadId; with no earlier fresh start the map is null and the job ends
                // below.
                chatParams = restoreAgentParams?.apply {
                    this["threadId"] = threadId
                    this["restore"] = true
                }
            }
            if (chatParams == null) {
                return@launch
            }
            // Reconnects keep the counter so repeated failures stay bounded; any other start
            // begins again from zero attempts.
            if (isReconnect.not()) {
                resetReconnect() // 重置重连
            }
            var chatId = threadId
            // For reconnects and restores an existing tracking chat id is reused; otherwise one is
            // made as the thread id, an underscore and the current milliseconds.
            if (isReconnect || restore) {
                chatId = threadIdToChatIdMap[threadId]?.chatId ?: ""
                if (chatId.isEmpty()) {
                    chatId = "${threadId}_${System.currentTimeMillis()}"
                    threadIdToChatIdMap[threadId] =
                        ChatMetaData.apply { this.chatId = chatId; toolStartTime = System.currentTimeMillis() }
                }
                // Only starts given a source (3, 4 or 5 from tryReconnectAgent, 8 from
                // restoreAgentChat) send the retry event.
                if (reconnectSource != null) {
                    QtCustomTracker.trackEvent(
                        "Agent_sse_connection_retry", mutableMapOf(
                            "thread_id" to threadId,
                            "chat_id" to chatId,
                            "retry_scene" to reconnectSource,
                            "action_id" to (agentApiService.getActionId() ?: "")
                        )
                    )
                }
            }

            // startSSE gets the reconnect and restore flags and the shared parser, and its return
            // value is collected below as SSEResult items.
            val job = agentApiService.startSSE(
                url = "https://client.service.example/api/app/v1/agent/chat",
                params = chatParams,
                isReconnect = isReconnect,
                restore = restore,
                parser = agentParser,
                trackInterceptor = object : AgentChatTrackInterceptor {
                    // Each connection start replaces the chat id with a fresh threadId_millis
                    // value and restarts the tool timer, so later events of this connection report
                    // that id.
                    override fun trackSSEConnectStart() {
                        val chatId = "${threadId}_${System.currentTimeMillis()}"
                        threadIdToChatIdMap[threadId] = ChatMetaData.apply {
                            this.chatId = chatId
                            toolStartTime = System.currentTimeMillis()
                        }
                        QtCustomTracker.trackEvent(
                            "Agent_sse_connection_start", mutableMapOf(
                                "thread_id" to threadId,
                                "chat_id" to chatId
                            )
                        )
                    }

                    override fun trackSSEConnectSuccess() {
                        QtCustomTracker.trackEvent(
                            "Agent_sse_connection_connect_success", mutableMapOf(
                                "thread_id" to threadId,
                                "chat_id" to (threadIdToChatIdMap[threadId]?.chatId ?: "")
                            )
                        )
                    }

                    override fun trackSSEFirstReceivedData() {
                        QtCustomTracker.trackEvent(
                            "Agent_sse_connection_receive_data", mutableMapOf(
                                "thread_id" to threadId,
                                "chat_id" to (threadIdToChatIdMap[threadId]?.chatId ?: "")
                            )
                        )
                    }

                    // app_status records 1 when the app is in the foreground and 0 otherwise.
                    override fun trackSSEConnectAbort(errorType: String, errorMsg: String, actionId: String) {
                        QtCustomTracker.trackEvent(
                            "Agent_sse_connection_abort", mutableMapOf(
                                "thread_id" to threadId,
                                "chat_id" to (threadIdToChatIdMap[threadId]?.chatId ?: ""),
                                "abort_reason" to errorType,
                                "error_info" to errorMsg,
                                "app_status" to if (AppState.isForeground) 1 else 0,
                                "action_id" to actionId
                            )
                        )
                    }

                    override fun trackSSEConnectEnd(actionId: String) {
                        QtCustomTracker.trackEvent(
                            "Agent_sse_connection_end", mutableMapOf(
                                "thread_id" to threadId,
                                "chat_id" to (threadIdToChatIdMap[threadId]?.chatId ?: ""),
                                "action_id" to actionId
                            )
                        )
                    }

                    // Generated images are saved to the project through trackSaveAgentImage.
                    override fun trackGenerateImage(imageUrl: String) {
                        trackSaveAgentImage(imageUrl)
                    }

                    override fun actionStart(actionId: String) {
                        QtCustomTracker.trackEvent(
                            "Agent_sse_action_start", mutableMapOf(
                                "thread_id" to threadId,
                                "chat_id" to (threadIdToChatIdMap[threadId]?.chatId ?: ""),
                                "action_id" to actionId
                            )
                        )
                    }

                    // Stores the tool start time so the success or fail callback can report
                    // tool_cost.
                    override fun toolCallStart(index: Int, actionId: String, toolKey: String) {
                        val chatId = threadIdToChatIdMap[threadId]
                        chatId?.toolStartTime = System.currentTimeMillis()
                        QtCustomTracker.trackEvent(
                            "Agent_tool_call_start", mutableMapOf(
                                "thread_id" to threadId,
                                "chat_id" to (chatId?.chatId ?: ""),
                                "tool_name" to toolKey,
                                "tool_index" to index,
                                "action_id" to actionId
                            )
                        )
                    }

                    override fun toolCallSuccess(index: Int, actionId: String, toolKey: String) {
                        // With no entry the fallback is the current time, so the cost is 0; with a
                        // start of 1000 and a current time of 1450 the cost is 450 ms.
                        val cost = System.currentTimeMillis() - (threadIdToChatIdMap[threadId]?.toolStartTime ?: System.currentTimeMillis())
                        QtCustomTracker.trackEvent(
                            "Agent_tool_call_success", mutableMapOf(
                                "thread_id" to threadId,
                                "chat_id" to (threadIdToChatIdMap[threadId]?.chatId ?: ""),
                                "tool_name" to toolKey,
                                "tool_cost" to cost,
                                "tool_index" to index,
                                "action_id" to actionId
                            )
                        )
                    }

                    override fun toolCallFail(index: Int, actionId: String, toolKey: String, errorReason: String) {
                        val cost = System.currentTimeMillis() - (threadIdToChatIdMap[threadId]?.toolStartTime ?: System.currentTimeMillis())
                        QtCustomTracker.trackEvent(
                            "Agent_tool_call_fail", mutableMapOf(
                                "thread_id" to threadId,
                                "chat_id" to (threadIdToChatIdMap[threadId]?.chatId ?: ""),
                                "tool_name" to toolKey,
                                "error_reason" to errorReason,
                                "tool_cost" to cost,
                                "tool_index" to index,
                                "action_id" to actionId
                            )
                        )
                    }
                }
            )
            // Runs for each result of this chat; results that arrive after pauseAgentChat or after
            // another thread took over are not forwarded.
            job.collect { res ->
                curChatJob?.takeIf {
                    it.threadId == threadId && it.isDisplayed
                }?.let { currentJob ->
                    when (res) {
                        is SSEResult.Message -> {
                            _agentOutputMessages.trySend(res.msg)
                        }

                        is SSEResult.Error -> {
                            // Schedules a delayed retry; the end notice below still fires and
                            // clears curChatJob before the retry restarts the chat.
                            tryReconnectAgent(threadId, res.msg, res.t)
                        }

                        is SSEResult.Prepare -> {
                            replyState.value = MessageState.PrepareOutput
                        }

                        SSEResult.Stop -> {
                            replyState.value = MessageState.Stop
                        }

                        is SSEResult.ConnectSucceed -> {
                            // A successful connection clears the retry count, so each stable
                            // connection again gets the full number of attempts.
                            resetReconnect()
                        }
                    }
                }
                // Runs even when forwarding was skipped, so a paused chat still reports its thread
                // id on chatEndMessage and curChatJob is cleared.
                if (res is SSEResult.Error || res == SSEResult.Stop) {
                    _chatEndMessage.trySend(threadId)
                    curChatJob = null
                }
            }
        }
        // Results are forwarded only while curChatJob holds this threadId and isDisplayed is true,
        // so the job starts only after this assignment; started before it, its collector could take
        // Prepare while curChatJob was still unset and the stop button would not show.
        curChatJob = AgentChatJob(threadId, job, true)
        job.start()
    }

    /**
     * Sets Error once the count reaches 3; otherwise waits 3 s, asks for the chat status and
     * reconnects unless the status is done. Example: counts 0, 1 and 2 allow three attempts, and
     * the fourth error sets Error.
     */
    private fun tryReconnectAgent(threadId: String, errorMsg: String?, throwable: Throwable?) {
        if (reconnectAgentCount >= MAX_RECONNECT_AGENT_COUNT) {
            replyState.value = MessageState.Error(errorMsg)
            return
        }
        reconnectAgentCount++
        reconnectAgentJob = viewModelScope.launch {
            delay(3000)
            val params = hashMapOf("threadId" to threadId)
            // A failed status request calls this method again, which spends another attempt, so
            // status failures also stop at the limit.
            when (val status = AgentHttpApiProvider.getAgentApiService().getAgentChatStatus(params)) {
                is NetResult.Success -> {
                    if (status.data != "done") {
                        // The source number tells the retry event why the stream broke: 3 for a
                        // socket timeout, 4 for missing stop data, 5 for anything else.
                        val reconnectSource: Int = when {
                            throwable is SocketTimeoutException -> 3
                            throwable is MissingMessageStopDataException -> 4
                            else -> 5
                        }
                        startAgentChat(threadId, isReconnect = true, reconnectSource = reconnectSource)
                    } else {
                        // A done status means nothing is left to stream, so the error is shown and
                        // checkReconnect gets isConnect false.
                        replyState.value = MessageState.Error(errorMsg)
                        _checkReconnect.emit(CheckAgentConnectState(isConnect = false))
                    }
                }

                is NetResult.Fail -> {
                    tryReconnectAgent(threadId, errorMsg, throwable)
                }
            }
        }
    }

    /**
     * Zeroes the attempt counter and cancels a pending retry that is still waiting or checking
     * status.
     */
    fun resetReconnect() {
        reconnectAgentCount = 0
        if (reconnectAgentJob?.isActive == true) {
            reconnectAgentJob?.cancel()
        }
    }

    /**
     * Restarts from the stored params; ends without a request if no fresh chat was started earlier
     * in this ViewModel.
     */
    fun restoreAgentChat(threadId: String) {
        startAgentChat(threadId, restore = true, reconnectSource = 8)
    }

    /**
     * Hides the chat without stopping it: the stream keeps running, but its results no longer
     * reach the message and state outputs.
     */
    fun pauseAgentChat() {
        curChatJob?.apply {
            this.isDisplayed = false
        }
    }

    /**
     * Acts only on the API builder; curChatJob and its flags are left as they are.
     */
    fun switchChat() {
        agentApiService.clearCache()
        agentApiService.stopHandleData()
    }

    private fun stopAgentChat() {
        curChatJob?.apply {
            this.job.cancel()
            if (this.isDisplayed) {
                replyState.value = MessageState.Stop
            }
        }
        curChatJob = null
    }

    /**
     * True while the current job is active, whatever its thread.
     */
    fun isAgentChatRunning(): Boolean {
        return curChatJob?.job?.isActive == true
    }

    fun isAgentChatRunning(threadId: String): Boolean {
        return (curChatJob?.threadId == threadId) && (curChatJob?.job?.isActive == true)
    }

    /**
     * Loads stored messages for a thread; only the most recent request survives, and on success
     * the loading flag drops after a 500 ms delay.
     */
    fun getAgentChatRecord(threadId: String, isShowLoading: Boolean = true) {
        getHistoryJob?.cancel()
        if (isShowLoading) {
            loading.value = true
        }
        val params = hashMapOf("threadId" to threadId)
        getHistoryJob = viewModelScope.launch(Dispatchers.IO) {
            when (val result = AgentHttpApiProvider.getAgentApiService().getAgentChatRecordById(params)) {
                is NetResult.Success -> {
                    result.data?.let { chatRecord ->
                        chatRecordData.value = chatRecord.parseToLocalChatStreamEntity()
                    }
                    delay(500)
                    loading.value = false
                }

                is NetResult.Fail -> {
                    loading.value = false
                }
            }
        }
    }

    /**
     * Asks the server whether the thread is still running: not done emits isConnect true with the
     * given source, done emits false, and a failed request emits nothing.
     */
    fun checkAgentChatStatus(threadId: String, reconnectSource: Int?) {
        cancelCheckAgentChatStatusJob()
        val params = hashMapOf("threadId" to threadId)
        checkAgentChatStatusJob = viewModelScope.launch(Dispatchers.IO) {
            when (val status = AgentHttpApiProvider.getAgentApiService().getAgentChatStatus(params)) {
                is NetResult.Success -> {
                    if (status.data != "done") {
                        _checkReconnect.emit(CheckAgentConnectState(isConnect = true, reconnectSource = reconnectSource))
                    } else {
                        _checkReconnect.emit(CheckAgentConnectState(isConnect = false))
                    }
                }

                is NetResult.Fail -> {}
            }
        }
    }

    fun cancelCheckAgentChatStatusJob(){
        checkAgentChatStatusJob?.cancel()
    }

    /**
     * Asks the server to abort; the local stream is cancelled only when the server answers true.
     */
    fun abortAgentChat(threadId: String) {
        abortLoading.value = true
        val params = hashMapOf(
            "threadId" to threadId
        )
        viewModelScope.launch(Dispatchers.IO) {
            val data = AgentHttpApiProvider.getAgentApiService().abortAgentChat(params)
            if (data is NetResult.Success && data.data == true) {
                stopAgentChat()
            }
            abortLoading.value = false
        }
    }

    // agent project api
    private suspend fun createAgentProjectId() {
        // Creates a canvas project of type "0" and keeps its id; on failure projectId is left
        // unchanged.
        withContext(Dispatchers.IO) {
            val params = hashMapOf(
                "projectType" to "0"
            )
            val result = HttpApiFactory.getCanvasApiService().saveCanvasProject(params)
            if (result is NetResult.Success) {
                this@AgentViewModel.projectId.value = result.data?.projectId
            }
        }
    }

    /**
     * Ensures a project id first, then stores the share code on success; returns without a share
     * request if no project id could be made.
     */
    suspend fun getAgentShareCode(threadId: String) {
        withContext(Dispatchers.IO) {
            if (projectId.value == null) {
                createAgentProjectId()
            }
            if (projectId.value == null) {
                return@withContext
            }
            val params =
                hashMapOf("projectId" to projectId.value, "threadId" to threadId)
            val shareResult = AgentHttpApiProvider.getAgentApiService().getAgentShareCode(params)
            if (shareResult is NetResult.Success) {
                shareCode.value = shareResult.data
            }
        }
    }

    /**
     * A failed request and a null count both publish 0.
     */
    fun getAgentFreeCount() {
        viewModelScope.launch(Dispatchers.IO) {
            val params = hashMapOf("cid" to DeviceUtil.getCid())
            when (val result = AgentHttpApiProvider.getAgentApiService().getAgentFreeCount(params = params)) {
                is NetResult.Success -> {
                    freeCount.value = result.data ?: 0
                }

                is NetResult.Fail -> {
                    freeCount.value = 0
                }
            }
        }
    }

    /**
     * Fetches the AGENT_DISCOUNT activity; a failure clears any earlier config to null.
     */
    fun getAgentDiscountActivityConfig() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = AgentHttpApiProvider.getAgentApiService().getAgentActivityConfig("AGENT_DISCOUNT")) {
                is NetResult.Success -> {
                    activityConfig.value = result.data
                }

                is NetResult.Fail -> {
                    activityConfig.value = null
                }
            }
        }
    }

    /**
     * The value is set on the main dispatcher; a failure leaves the previous showcase list in
     * place.
     */
    fun getShowCaseConfig() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = AppPublicConfigManager.getAgentShowCase()) {
                is NetResult.Success -> {
                    withContext(Dispatchers.Main) {
                        showCaseLiveData.value = result.data
                    }
                }
                is NetResult.Fail -> {}
            }
        }
    }

    /**
     * Runs in its own scope on Dispatchers.Default rather than viewModelScope, so clearing the
     * ViewModel does not cancel it; the save result is ignored, and a missing project id is sent
     * as an empty string.
     */
    private fun trackSaveAgentImage(imageUrl: String) {
        CoroutineScope(Dispatchers.Default).launch {
            val params: MutableMap<String, Any?> = mutableMapOf(
                "projectId" to projectId.value.orEmpty(),
                "imageList" to listOf(
                    mapOf(
                        "imageUrl" to imageUrl
                    )
                )
            )
            AgentHttpApiProvider.getAgentApiService().saveAgentImage(params)
        }

    }
}
