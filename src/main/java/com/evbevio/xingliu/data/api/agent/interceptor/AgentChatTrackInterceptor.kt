package com.evbevio.xingliu.data.api.agent.interceptor

/**
 * Extends ITrackInterceptor, so an implementation receives the SSE connection callbacks as well as
 * these action and tool callbacks. Tool callbacks carry index, actionId and toolKey together for
 * each call.
 */
interface AgentChatTrackInterceptor : ITrackInterceptor {

    /**
     * action start
     */
    fun actionStart(actionId: String)

    /**
     * event tool call start
     * @param actionId event action id
     * @param toolKey event key
     * @param index event index
     */
    fun toolCallStart(index: Int, actionId: String, toolKey: String)

    /**
     * tool call success
     * @param actionId event action id
     * @param toolKey event key
     * @param index event index
     */
    fun toolCallSuccess(index: Int, actionId: String, toolKey: String)

    /**
     * tool call fail
     * @param actionId event action id
     * @param toolKey event key
     * @param index event index
     * @param errorReason error reason
     */
    fun toolCallFail(index: Int, actionId: String, toolKey: String, errorReason: String)

    /**
     * generate image success
     * @param imageUrl image url
     */
    fun trackGenerateImage(imageUrl: String)
}
