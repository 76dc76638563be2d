/*
 * Adds agent-level tracking on top of the base SSE callbacks: action start, per-tool-call start,
 * success and failure, and generated images.
 */
package com.evbevio.xingliu.netlib.sse.interceptor

/**
 * AgentChat SSE 埋点拦截器
 */
interface AgentChatTrackInterceptor: ITrackInterceptor {
    fun actionStart(actionId: String)
    fun toolCallStart(index: Int, actionId: String, toolKey: String)
    fun toolCallSuccess(index: Int, actionId: String, toolKey: String)
    fun toolCallFail(index: Int, actionId: String, toolKey: String, errorReason: String)
    fun trackGenerateImage(imageUrl: String)
}
