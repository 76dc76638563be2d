package com.evbevio.xingliu.data.api.agent.parser.basic

import com.evbevio.xingliu.data.api.agent.interceptor.ITrackInterceptor
import org.json.JSONException

/**
 * @Description 解析器接口
 */

interface ISSEParser<T, I : ITrackInterceptor> {
    /**
     * 获取当前ActionId
     */
    fun getActionId(): String

    /**
     * 解析回调数据，按照事件格式返回
     * @param line sse一行数据
     * @param trackInterceptor 埋点拦截器
     * @param callback 回调
     */
    @Throws(JSONException::class)
    suspend fun parse(
        line: String,
        isTypewriter: Boolean = false,
        trackInterceptor: I?,
        callback: suspend (
            data: T,
            index: Long
        ) -> Unit
    )

    /**
     * 重置Parser中转变量
     */
    fun clear()

    /**
     * 判断是否真正完成（被agent终止也算真正完成）
     */
    fun realComplete(): Boolean
}
