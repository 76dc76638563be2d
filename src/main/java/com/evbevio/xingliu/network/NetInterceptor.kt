package com.evbevio.xingliu.network

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

/**
 * Adds the headers of HttpService.globalHeaderRules (device, app and auth) to every request passing
 * through this OkHttp chain, and sends it to HttpService.standInBase when that is set.
 */
class NetInterceptor: Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder: Request.Builder = original.newBuilder()
        HttpService.globalHeaderRules?.headers(original.url.toUri())?.forEach { (name, value) ->
            // An Accept or Content-Type the request already carries is kept, e.g. the SSE
            // request's text/event-stream; every other header replaces the request's own.
            if ((name.equals("Accept", true) || name.equals("Content-Type", true)) && original.header(name) != null) {
                return@forEach
            }
            builder.header(name, value)
        }
        // Only form bodies are rebuilt; other bodies pass through unchanged.
        if(original.body is FormBody) {
            val newFormBody = FormBody.Builder()
            (original.body as FormBody).let {
                for (index in 0..it.size-1) {
                    // addEncoded keeps pairs as already encoded, so they are not encoded twice. An
                    // empty form gives the range 0..-1 and an empty body.
                    newFormBody.addEncoded(it.encodedName(index), it.encodedValue(index))
                }
            }
            builder.method(original.method, newFormBody.build())
        }
        // Scheme, host and port come from the stand-in; the encoded path and query are kept.
        HttpService.standInBase?.let { base ->
            builder.url(original.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build())
        }

        val newRequest = builder.build()
        val response = chain.proceed(newRequest)
        checkLoginExpired(newRequest, response)
        return response
    }

    /**
     * A JSON envelope whose code is CODE_LOGIN_EXPIRED goes to HttpService.globalBizHandler. The
     * body is only peeked, so the converters still read all of it.
     */
    private fun checkLoginExpired(request: Request, response: Response) {
        if (response.body?.contentType()?.subtype != "json") return
        runCatching {
            val json = JSONObject(response.peekBody(PEEK_BYTES).string())
            if (json.optInt(RESPONSE_KEY_CODE) == CODE_LOGIN_EXPIRED) {
                HttpService.globalBizHandler?.handle(request, response.code, CODE_LOGIN_EXPIRED, json.optString(RESPONSE_KEY_MESSAGE))
            }
        }
    }

    companion object {
        const val CODE_LOGIN_EXPIRED = 401
        private const val PEEK_BYTES = 64 * 1024L
    }
}
