/*
 * A Retrofit CallAdapter that keeps the delegate adapter's response type but wraps each call in a
 * NetResultCall. dataType must be a ParameterizedType, or the cast in adapt throws
 * ClassCastException.
 */
package com.evbevio.xingliu.network

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class NetResultCallAdapter(
    private val dataType: Type,
    private val retrofit: Retrofit,
    private val delegate: CallAdapter<*, *>
) : CallAdapter<Any, Call<Any>> {

    override fun responseType(): Type {
        return delegate.responseType()
    }

    override fun adapt(call: Call<Any>): Call<Any> {
        return NetResultCall(call, dataType as ParameterizedType)
    }
}
