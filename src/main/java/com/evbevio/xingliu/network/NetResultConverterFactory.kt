/*
 * Plugs Gson into Retrofit so that a declared return type NetResult<X> is decoded by the
 * envelope-aware converter against X, while every other return type and every request body goes
 * through plain Gson adapters. Because both methods return a converter for any type, this factory
 * claims all bodies once Retrofit reaches it. create() supplies a default Gson.
 */
package com.evbevio.xingliu.network

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class NetResultConverterFactory(private val gson: Gson) : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *> {
        return if (getRawType(type) != NetResult::class.java) {
            NormalGsonResponseBodyConverter(gson, gson.getAdapter(TypeToken.get(type)))
        } else {
            // A raw NetResult with no type argument fails here with IllegalStateException. For
            // NetResult<List<Foo>> the adapter below is built for List<Foo>, and a wildcard
            // argument such as out Foo resolves to Foo.
            check(type is ParameterizedType)
            NetResultResponseBodyConverter(gson, gson.getAdapter(TypeToken.get(getParameterUpperBound(0, type))))
        }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody> {
        return NetResultRequestBodyConverter(gson, gson.getAdapter(TypeToken.get(type)))
    }

    companion object {
        fun create(): NetResultConverterFactory = create(Gson())

        fun create(gson: Gson?): NetResultConverterFactory {
            if (gson == null) {
                throw NullPointerException("gson == null")
            }
            return NetResultConverterFactory(gson)
        }
    }
}
