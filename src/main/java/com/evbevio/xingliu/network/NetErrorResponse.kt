/*
 * The shape of an error payload, with a nullable numeric code and message.
 */
package com.evbevio.xingliu.network

data class NetErrorResponse(val code: Int?, val msg: String?)
