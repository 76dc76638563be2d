package com.evbevio.xingliu.data.api.agent.interceptor

/**
 * Tracks the SSE connection lifecycle. Only end and abort take an action id, and only abort takes
 * error details.
 */
interface ITrackInterceptor {

    /**
     * SSE connect start
     */
    fun trackSSEConnectStart()

    /**
     * SSE connect success
     */
    fun trackSSEConnectSuccess()

    /**
     * receive first data
     */
    fun trackSSEFirstReceivedData()

    /**
     * SSE end ,success completely
     * @param actionId action id
     */
    fun trackSSEConnectEnd(actionId: String)

    /**
     * SSE connect abort (error)
     * @param errorType error type
     * @param errorMsg error message
     * @param actionId action id
     */
    fun trackSSEConnectAbort(errorType: String, errorMsg: String, actionId: String)
}
