package com.evbevio.xingliu.network

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Wraps calls whose body type is NetResult<T> (a suspend function returning NetResult<T> is seen
 * as Call<NetResult<T>>) in NetResultCall; any other return type is left to the next factory.
 */
class NetResultCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) {
            return null
        }
        val dataType = getParameterUpperBound(0, returnType)
        if (getRawType(dataType) != NetResult::class.java || dataType !is ParameterizedType) {
            return null
        }
        val delegate = retrofit.nextCallAdapter(this, returnType, annotations)
        return NetResultCallAdapter(dataType, retrofit, delegate)
    }
}
