/*
 * Contract for a stateful parser fed one SSE text line per parse call; it reports results of type
 * T with a Long through a suspending callback, and clear resets its state.
 */
package com.evbevio.xingliu.netlib.sse.parser.basic

import com.evbevio.xingliu.netlib.sse.interceptor.ITrackInterceptor
import org.json.JSONException

interface ISSEParser<T : Any, I: ITrackInterceptor> {

    /**
     * 清除解析器状态
     */
    fun clear()

    /**
     * 解析单行SSE文本
     * @throws JSONException 解析异常
     */
    @Throws(JSONException::class)
    suspend fun parse(
        line: String,
        isTypewriter: Boolean = false,
        trackInterceptor: I,
        callback: suspend (T, Long) -> Unit
    )
}
