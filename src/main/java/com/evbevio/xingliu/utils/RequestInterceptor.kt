package com.evbevio.xingliu.utils

import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.tool.AppUtil
import com.evbevio.xingliu.tool.DeviceUtil
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.Date

/**
 * Adds device, app and auth headers to every request passing through this OkHttp chain.
 */
class RequestInterceptor: Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val screenResolution = DeviceUtil.getScreenResolution()
        val original = chain.request()
        // addHeader appends, so a header already set on the original request is sent twice.
        val builder: Request.Builder = original.newBuilder()
            .addHeader("Content-Type", "application/json;charset:UTF-8")
            .addHeader("Accept", "*/*")
            .addHeader("Accept-Language", "zh-CN,zh;q=0.9,ja;q=0.8")
            .addHeader("Connection", "keep-alive")

            .addHeader("LBA-Device", "Android")
            .addHeader("LBA-DeviceId", DeviceUtil.getAndroidId())
            .addHeader("LBA-FromApp", "xingliu_app")
            .addHeader("LBA-AppVersion", AppUtil.getAppVersionName(GlobalApplication.application))
            .addHeader("LBA-AppChannel", "")
            .addHeader("LBA-SystemVersion", "33")
            .addHeader("LBA-DeviceModel", "android")
            .addHeader("LBA-Screen", "${screenResolution.first}*${screenResolution.second}")
            .addHeader("LBA-Lang", "")
            .addHeader("LBA-userId", UserManager.getUuid() ?: "")
            .addHeader("LBA-clientTime", Date().time.toString())
            .addHeader("LBA-Authorization", UserManager.getToken() ?: "")
            .addHeader("cid", DeviceUtil.getCid())
            .addHeader("token", UserManager.getToken() ?: "")
            .addHeader("request_id", DeviceUtil.getCid())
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

        val newRequest = builder.build()
        return chain.proceed(newRequest)
    }
}
