package com.evbevio.xingliu.network

import com.evbevio.xingliu.tool.KVStoreUtil
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The one Retrofit client of the app. Every service method carries an absolute URL (ServerUrl), so
 * the base URL below is only Retrofit's required default. NetConfigStartup.initNet() sets the
 * header rules and the biz handler before the first request.
 */
object HttpService {
    private const val TIME_OUT = 30000L

    /**
     * When set (system property "xingliu.standin" or KV key "STAND_IN_URL"), NetInterceptor sends
     * every request of this client and of the agent SSE client to this origin, keeping path and
     * query. Unset means the URLs in the code.
     */
    @Volatile
    var standInBase: HttpUrl? = (System.getProperty("xingliu.standin")
        ?: runCatching { KVStoreUtil.getMMKVString("STAND_IN_URL") }.getOrNull())?.toHttpUrlOrNull()

    var globalHeaderRules: GlobalHeaderRules? = null

    var globalBizHandler: GlobalBizHandler? = null

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
            .readTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
            .addInterceptor(NetInterceptor())
            .addInterceptor(DebugInterceptor())
            .build()
    }

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(ServerUrl.URL_PREFIX_V1)
            .client(client)
            .addCallAdapterFactory(NetResultCallAdapterFactory())
            .addConverterFactory(NetResultConverterFactory.create())
            .build()
    }

    fun <T> createService(cls: Class<T>): T = retrofit.create(cls)
}
