/*
 * A sealed outcome type. Fail's parameter is Nothing, so one Fail value fits any NetResult<T>.
 */
package com.evbevio.xingliu.network

sealed class NetResult<out T> {
    data class Success<out T>(val msg: String? = null, val data: T?) : NetResult<T>()
    data class Fail(val code: Int? = null, val msg: String? = null, val t: Throwable? = null) : NetResult<Nothing>()
}
