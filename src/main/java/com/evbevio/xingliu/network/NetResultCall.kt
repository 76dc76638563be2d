/*
 * A Retrofit Call wrapper that reports request outcomes to the caller as successful Retrofit
 * responses, holding either the parsed body or a NetResult.Fail. enqueue wraps the delegate's
 * callback. HTTP error statuses, null bodies and transport failures all become Fail values, and
 * the last two are also reported to HttpService.globalBizHandler when it is set. The other Call
 * methods pass straight through to the delegate, and synchronous execution is refused.
 */
package com.evbevio.xingliu.network

import java.lang.reflect.ParameterizedType

import okhttp3.Request

import okio.Timeout

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetResultCall(
    private val delegate: Call<Any>,
    private val type: ParameterizedType
) : Call<Any> {


    /**
     * Clones the delegate, so the new call has its own execution and cancel state.
     */
    override fun clone(): Call<Any> {
        return NetResultCall(delegate.clone(), type)
    }

    /**
     * Only enqueue is supported, and execute always throws UnsupportedOperationException.
     */
    override fun execute(): Response<Any> {
        throw UnsupportedOperationException("NetResult does not unsupported synchronous execution")
    }

    override fun enqueue(callback: Callback<Any>) {
        delegate.enqueue(object : Callback<Any> {

            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                // The status and request are captured before the try block so the catch branch can
                // pass them to the handler.
                val httpResponseCode = response.code()
                val request = call.request()
                try {
                    // A non-2xx status such as 404 becomes a Fail carrying that status code and a
                    // generic message. No handler is notified on this path.
                    if (response.isSuccessful) {
                        val data = response.body()
                        // A 2xx response with a null body, such as a 204, is turned into an
                        // exception. It then goes through the catch branch and becomes a Fail with
                        // ERROR_CODE_EXCEPTION, and the cause is kept.
                        if (data == null) {
                            throw NullPointerException("response body is null")
                        }
                        callback.onResponse(this@NetResultCall, Response.success(data))
                    } else {
                        callback.onResponse(
                            this@NetResultCall, Response.success(
                                NetResult.Fail(
                                    response.code(), "Request failed, try again later!", null
                                )
                            )
                        )
                    }
                } catch (e: Exception) {
                    HttpService.globalBizHandler?.exception(request, httpResponseCode, e.message ?: "")
                    callback.onResponse(
                        this@NetResultCall, Response.success(
                            NetResult.Fail(
                                ERROR_CODE_EXCEPTION,
                                "Network error, try again later!",
                                e
                            )
                        )
                    )
                }
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                // Transport failures have no HTTP status, so 0 is reported as the status.
                HttpService.globalBizHandler?.exception(call.request(), 0, t.message ?: "")
                callback.onResponse(
                    this@NetResultCall, Response.success(
                        NetResult.Fail(
                            ERROR_CODE_EXCEPTION,
                            "Network error, try again later!",
                            t
                        )
                    )
                )
            }
        })
    }

    override fun isExecuted(): Boolean {
        return delegate.isExecuted
    }

    override fun cancel() {
        delegate.cancel()
    }

    override fun isCanceled(): Boolean {
        return delegate.isCanceled
    }

    override fun request(): Request {
        return delegate.request()
    }

    override fun timeout(): Timeout {
        return delegate.timeout()
    }
}
