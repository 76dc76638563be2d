/*
 * A generic response envelope holding a nullable code, message and typed data.
 */
package com.evbevio.xingliu.network

data class NetResponse<T>(val code: Int?, val msg: String?, val data: T?)
