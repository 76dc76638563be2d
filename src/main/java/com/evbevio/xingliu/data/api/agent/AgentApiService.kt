/*
 * Opens a server-sent-events POST over a shared OkHttp client and turns each received line into a
 * Flow of SSEResult values. Builder.startSSE serializes the params to JSON, reads the response
 * line by line on the IO dispatcher and hands each non-heartbeat line to an ISSEParser. Each item
 * the parser produces is emitted as a Message. Raw lines are also kept in a per-Builder cache, so
 * that a later call with isReconnect set can skip lines that were already delivered. clearCache
 * and stopHandleData flip volatile flags that the running read loop checks on every line.
 */
package com.evbevio.xingliu.data.api.agent

import com.google.gson.Gson
import com.evbevio.xingliu.analytics.interallog.LogUtil
import com.evbevio.xingliu.data.api.agent.entity.SSEMessageType
import com.evbevio.xingliu.data.api.agent.entity.SSEResult
import com.evbevio.xingliu.data.api.agent.interceptor.ITrackInterceptor
import com.evbevio.xingliu.data.api.agent.parser.basic.ISSEParser
import com.evbevio.xingliu.data.api.agent.parser.exception.MissingMessageStopDataException
import com.evbevio.xingliu.network.DebugInterceptor
import com.evbevio.xingliu.network.NetInterceptor
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Agent 相关的网络服务，包括 SSE 连接管理
 */
object AgentApiService {
    private const val TAG = "SSEService"
    /**
     * Connect waits up to 60 s. Any single read that gets no bytes for 30 s fails, and that
     * failure reaches the onFailure branch as an Error.
     */
    private const val TIME_OUT = 60000L
    private const val READ_TIMEOUT = 30000L
    val gson = Gson()
    /**
     * Compared by exact text, so only this spelling of the heartbeat is skipped. A heartbeat with
     * different spacing would be cached and parsed like data.
     */
    private const val HEART_BEAT = """data:{"type": "heart_beat"}"""

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
            .readTimeout(READ_TIMEOUT, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(NetInterceptor())
            .addInterceptor(DebugInterceptor())
            .build()
    }

    /**
     * SSE 连接构建器，负责发起请求、解析消息并缓存已接收的数据行
     */
    class Builder<T : SSEMessageType, I : ITrackInterceptor> {
        /**
         * Holds raw data lines in arrival order. It is emptied on a fresh start, on a normal Stop
         * and by clearCache. It survives an error, so a reconnect can still use it.
         */
        private val sseMessageCache: ConcurrentLinkedDeque<String> = ConcurrentLinkedDeque()
        private var dataParser: ISSEParser<T, I>? = null

        /**
         * Volatile because clearCache and stopHandleData may run on another thread while the IO
         * loop reads these flags.
         */
        @Volatile
        private var isCanCache = true

        @Volatile
        private var handleData = true

        /**
         * Emits Prepare, then ConnectSucceed or Error, then one Message per parsed item, and ends
         * with Stop or Error. When isReconnect is true, the parser state and the line cache from
         * the previous stream are kept.
         */
        fun startSSE(
            url: String,
            params: Map<String, Any?>,
            isReconnect: Boolean,
            restore: Boolean,
            parser: ISSEParser<T, I>,
            trackInterceptor: I? = null
        ): Flow<SSEResult<T>> = callbackFlow {
            dataParser = parser
            handleData = true
            isCanCache = true
            if (!isReconnect) {
                //不是重连就清空数据
                parser.clear()
            }
            if (!isReconnect && !restore) {
                trackInterceptor?.trackSSEConnectStart()
            }
            if (!isReconnect && !sseMessageCache.isEmpty()) {
                sseMessageCache.clear()
            }
            trySend(SSEResult.Prepare)

            val jsonBody = gson.toJson(params)
            val requestBody = jsonBody.toRequestBody("application/json; charset=utf-8".toMediaType())

            // Accept-Encoding identity asks for an uncompressed body, and text/event-stream marks
            // the request as an event stream.
            val request = Request.Builder()
                .url(url)
                .addHeader("Accept", "text/event-stream")
                .addHeader("Cache-Control", "no-cache")
                .addHeader("Accept-Encoding", "identity")
                .post(requestBody)
                .build()

            val call = client.newCall(request)
            var isFirstData = true
            // 重连时记录每条已缓存消息的出现次数，用于跳过重放的消息
            val replayCounts = HashMap<String, Int>()
            if (isReconnect) {
                sseMessageCache.forEach { replayCounts[it] = (replayCounts[it] ?: 0) + 1 }
            }

            // execute blocks the coroutine's IO thread until the response headers arrive.
            runCatching {
                call.execute().use { response ->
                    if (!response.isSuccessful || response.body == null) {
                        LogUtil.e(TAG, "SSE请求失败: ${response.code} ${response.message}")
                        trySend(SSEResult.Error(response.code, response.message))
                        close()
                        return@callbackFlow
                    }
                    trackInterceptor?.trackSSEConnectSuccess()
                    trySend(SSEResult.ConnectSucceed)

                    response.body!!.source().use { source ->
                        while (!source.exhausted() && !isClosedForSend && isActive) {
                            val line = source.readUtf8Line() ?: continue
                            LogUtil.e(TAG, "SSE请求: $line")

                            if (line.isNotBlank() && line != HEART_BEAT) {
                                if (isFirstData) {
                                    trackInterceptor?.trackSSEFirstReceivedData()
                                    isFirstData = false
                                }
                                // Once clearCache has turned caching off, reconnect filtering is
                                // skipped too, and every line goes to the parser.
                                if (isCanCache) {
                                    // 重连时跳过已缓存过的重复消息
                                    if (isReconnect) {
                                        // On reconnect a line is dropped only as many times as the
                                        // same text was cached before the reconnect.
                                        val remaining = replayCounts[line] ?: 0
                                        if (remaining == 0) {
                                            sseMessageCache.add(line)
                                        } else {
                                            replayCounts[line] = remaining - 1
                                            continue
                                        }
                                    } else {
                                        sseMessageCache.add(line)
                                    }
                                }
                                // Lines are still cached while handling is paused, so a later
                                // reconnect still treats them as already seen.
                                if (!handleData) {
                                    continue
                                }
                                // The callback sends each parsed item and then suspends for the
                                // given delay. This pauses reading the socket, which paces how
                                // fast messages are emitted.
                                parser.parse(line, true, trackInterceptor) { sseMessageType, delay ->
                                    trySend(SSEResult.Message(sseMessageType))
                                    if(delay > 0){
                                        delay(delay)
                                    }
                                }
                            }
                        }
                    }
                }
                trackInterceptor?.trackSSEConnectEnd(parser.getActionId())
                // The stream ended on its own. The parser decides whether a proper end was seen.
                if (parser.realComplete()) {
                    trySend(SSEResult.Stop)
                    sseMessageCache.clear()
                    close()
                    parser.clear()
                } else {
                    // 流已结束但未收到结束消息
                    val exception = MissingMessageStopDataException()
                    trackInterceptor?.trackSSEConnectAbort(
                        "MissingMessageStopDataException",
                        exception.toString(),
                        parser.getActionId()
                    )
                    trySend(SSEResult.Error(null, exception.message, exception))
                    close()
                }
                return@callbackFlow
            }.onFailure {
                LogUtil.e(TAG, "SSE请求异常: ${it.message}")
                trackInterceptor?.trackSSEConnectAbort(it.javaClass.simpleName, it.toString(), parser.getActionId())
                trySend(SSEResult.Error(null, it.message, it))
                close()
                call.cancel()
                return@callbackFlow
            }

            awaitClose {
                LogUtil.e(TAG, "SSE请求 cancel")
                trySend(SSEResult.Stop)
                sseMessageCache.clear()
                call.cancel()
                trackInterceptor?.trackSSEConnectEnd(parser.getActionId())
                parser.clear()
            }
        }.flowOn(Dispatchers.IO)

        /**
         * Returns null until startSSE has run once.
         */
        fun getActionId(): String? {
            return dataParser?.getActionId()
        }

        /**
         * 匹配 Markdown 图片语法 ![描述](链接)
         */
        fun getDiscardTextContentRegex(): Regex {
            return "!\\[([^\\]]+)\\]\\((https?://[^\\s)]+)\\)".toRegex()
        }


        /**
         * 停止数据缓存并清空已缓存的消息
         */
        fun clearCache() {
            // Caching stays off until the next startSSE sets it back to true.
            isCanCache = false
            sseMessageCache.clear()
        }

        /**
         * 暂停处理数据
         */
        fun stopHandleData() {
            // This only skips parsing. Lines are still read and cached, and the next startSSE
            // turns handling back on.
            handleData = false
        }
    }
}
