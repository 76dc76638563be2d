package com.evbevio.xingliu

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.test.platform.app.InstrumentationRegistry
import com.evbevio.xingliu.network.HttpService
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.robolectric.RuntimeEnvironment
import standin.StandIn

/**
 * The backend stand-in (stubs/server/standin/StandIn.java) for the tests: one per test run, on a free loopback port, and
 * the app's requests pointed at it the way the launcher's --server does it.
 *
 * Each test is a fresh app process, but the tests share one JVM: use() also ends the activities an earlier test left
 * running, so their screens stop listening to the app's static helpers and event bus (a creation tab left by one test
 * took the next test's generation events and showed its toasts).
 */
object TestServer {
    val server: StandIn by lazy { StandIn.start(0) }
    private val running = mutableListOf<Activity>()
    private var watched: Application? = null

    fun use(): StandIn {
        endEarlierTestsActivities()
        System.setProperty("xingliu.standin", server.baseUrl())
        HttpService.standInBase = server.baseUrl().toHttpUrl()
        return server
    }

    private fun endEarlierTestsActivities() {
        val app = RuntimeEnvironment.getApplication()
        for (left in running.filter { it.application !== app }) {
            running.remove(left)
            val state = (left as? ComponentActivity)?.lifecycle?.currentState ?: Lifecycle.State.RESUMED
            val instrumentation = InstrumentationRegistry.getInstrumentation()
            runCatching { if (state == Lifecycle.State.RESUMED) instrumentation.callActivityOnPause(left) }
            runCatching { if (state.isAtLeast(Lifecycle.State.STARTED)) instrumentation.callActivityOnStop(left) }
            runCatching { instrumentation.callActivityOnDestroy(left) }
        }
        if (watched === app) return
        watched = app
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { running += activity }
            override fun onActivityDestroyed(activity: Activity) { running -= activity }
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
        })
    }
}
