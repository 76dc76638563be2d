/*
 * An OkHttp interceptor that, for each request, builds a curl command line from its method, URL,
 * headers and body. It then passes the same request on down the chain and returns that response.
 */
package com.evbevio.xingliu.network

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

class DebugInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()

        // 生成CURL命令
        generateCurlCommand(originalRequest)

        // 执行请求并返回响应
        return chain.proceed(originalRequest)
    }


    private fun generateCurlCommand(originalRequest: Request): String {
        // 解析请求，生成对应的CURL命令
        val method = originalRequest.method
        val url = originalRequest.url.toString()
        // Each header name becomes one -H flag, and repeated values for a name are joined with ",
        // ", so two Accept values a and b give -H "Accept: a, b".
        val headers = originalRequest.headers.toMultimap().entries.joinToString(" ") {
            "-H \"${it.key}: ${it.value.joinToString(", ")}\""
        }
        // The body is copied into a Buffer and read as UTF-8. With no body, this part is an empty
        // string and the command ends with a trailing space.
        val body = originalRequest.body?.let { requestBody ->
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            "-d \"${buffer.readUtf8()}\""
        } ?: ""

        return "curl -X $method $url $headers $body"
    }

    companion object {
        private const val TAG = "DebugInterceptor"
    }
}
