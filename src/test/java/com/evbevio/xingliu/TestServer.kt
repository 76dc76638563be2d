package com.evbevio.xingliu

import com.evbevio.xingliu.network.HttpService
import okhttp3.HttpUrl.Companion.toHttpUrl
import standin.StandIn

/**
 * The backend stand-in (stubs/server/standin/StandIn.java) for the tests: one per test run, on a free loopback port, and
 * the app's requests pointed at it the way the launcher's --server does it.
 */
object TestServer {
    val server: StandIn by lazy { StandIn.start(0) }

    fun use(): StandIn {
        System.setProperty("xingliu.standin", server.baseUrl())
        HttpService.standInBase = server.baseUrl().toHttpUrl()
        return server
    }
}
