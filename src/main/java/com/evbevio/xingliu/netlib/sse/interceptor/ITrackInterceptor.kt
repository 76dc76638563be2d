package com.evbevio.xingliu.netlib.sse.interceptor

/**
 * SSE 埋点拦截器
 */
interface ITrackInterceptor {
    // SSE开始建立连接
    fun trackSSEConnectStart()

    // SSE连接建立成功
    fun trackSSEConnectSuccess()

    // SSE收到第一个可用数据
    fun trackSSEFirstReceivedData()

    // SSE正常结束
    fun trackSSEConnectEnd(actionId: String)

    // SSE异常中断
    fun trackSSEConnectAbort(errorType: String, errorMsg: String, actionId: String)
}
