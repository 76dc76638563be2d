/*
 * Reports the stages of an SSE connection: the Nothing-typed states fit any SSEResult<T> through
 * covariance, while Message wraps a payload whose type must implement SSEMessageType.
 */
package com.evbevio.xingliu.data.api.agent.entity

/**
 * SSE 连接结果
 */
sealed class SSEResult<out T : SSEMessageType> {
    data object Prepare : SSEResult<Nothing>()
    data object ConnectSucceed : SSEResult<Nothing>()
    data object Stop : SSEResult<Nothing>()

    data class Error(
        val code: Int? = null,
        val msg: String? = null,
        val t: Throwable? = null
    ) : SSEResult<Nothing>()

    data class Message<T : SSEMessageType>(val msg: T) : SSEResult<T>()
}
