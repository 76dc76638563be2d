/*
 * use() points every client at one lazily started server. Once per Robolectric application, it
 * also resets the app's static listener state by reflection.
 */
package com.evbevio.xingliu

import android.app.Application
import com.evbevio.xingliu.network.HttpService
import com.evbevio.xingliu.view.generator.GeneratorEditRequestHelper
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.greenrobot.eventbus.EventBus
import org.robolectric.RuntimeEnvironment
import standin.StandIn

/**
 * The backend stand-in (stubs/server/standin/StandIn.java) for the tests: one per test run, on a free loopback port, and
 * the app's requests pointed at it the way the launcher's --server does it.
 *
 * Each test is a fresh app process, but the tests share one JVM: the first use() of a test also empties the event buses
 * and the generator's listener lists, as a new process has them, so screens an earlier test left running stop
 * listening (a creation tab left by one test took the next test's generation events and showed its toasts; agent tabs
 * left running asked the server for their quota on every balance update of the tests after them).
 */
object TestServer {
    /**
     * Port 0 lets the system pick a free port; lazy starts the server on first use and keeps it
     * for the whole JVM.
     */
    val server: StandIn by lazy { StandIn.start(0) }
    private var process: Application? = null

    fun use(): StandIn {
        freshProcess()
        // Both the system property and HttpService.standInBase are set on every call, so every
        // test reaches the same base URL.
        System.setProperty("xingliu.standin", server.baseUrl())
        HttpService.standInBase = server.baseUrl().toHttpUrl()
        return server
    }

    private fun freshProcess() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric gives each test a new Application. Meeting the same one again means the
        // reset has already run for this test.
        if (app === process) return
        process = app
        // Nulling EventBus's default instance makes the next getDefault call create an empty bus.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        val liveBus = LiveEventBusCore.get()
        (LiveEventBusCore::class.java.getDeclaredField("bus").apply { isAccessible = true }.get(liveBus) as MutableMap<*, *>).clear()
        // Each named list is emptied in place on the GeneratorEditRequestHelper object.
        for (name in listOf("randomPromptTaskListeners", "generateImageTaskListeners", "image2PromptTaskListeners")) {
            val field = GeneratorEditRequestHelper::class.java.getDeclaredField(name).apply { isAccessible = true }
            (field.get(GeneratorEditRequestHelper) as MutableList<*>).clear()
        }
    }
}
