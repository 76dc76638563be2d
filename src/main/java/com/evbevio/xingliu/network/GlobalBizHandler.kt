/*
 * A callback contract for reporting business results and request exceptions, given the HTTP status
 * and message text.
 */
package com.evbevio.xingliu.network

import okhttp3.Request

interface GlobalBizHandler {
    fun handle(request: Request? = null, httpResponseCode: Int, code: Int, message: String)
    fun exception(request: Request, httpResponseCode: Int = 0, errorMessage: String)
}
