/*
 * Runs real API calls against the TestServer, which @Before points the app at before each test.
 * One test polls until the start-up config has loaded. Another replaces the login token and
 * expects one LoginOutEvent with the user signed out. The last points the app at a port with
 * nothing listening and expects both a Fail result and a call to the global biz handler's
 * exception callback, then restores the handler and the server.
 */
package com.evbevio.xingliu.network

import com.evbevio.xingliu.TestAccounts
import com.evbevio.xingliu.TestServer
import com.evbevio.xingliu.config.ConfigManager
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.event.LoginOutEvent
import com.evbevio.xingliu.data.user.UserManager
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.ServerSocket

/** J1/J2's network part: requests reach the stand-in through NetInterceptor, and its answers are applied. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {

    @Before
    fun server() {
        TestServer.use()
    }

    @Test
    fun startConfigComesFromTheStandIn() {
        ConfigManager.updateConfigOnStartApp()
        // updateConfigOnStartApp answers on its own thread, so this polls every 50 ms for up to 10
        // s; a timeout then shows up as the failed assertion below rather than a hang.
        val deadline = System.currentTimeMillis() + 10_000
        while (!ConfigManager.checkBaseModelEnabled("20119687") && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertTrue(ConfigManager.checkBaseModelEnabled("20119687"))
        // Id "0" checks that the check is not simply true for any id.
        assertFalse(ConfigManager.checkBaseModelEnabled("0"))
    }

    @Test
    fun expiredLoginSignsTheUserOut() {
        TestAccounts.login()
        // The token is swapped after login, so the next request carries one the server is expected
        // to reject.
        UserManager.token = "expired-token"
        val events = mutableListOf<LoginOutEvent>()
        val subscriber = object {
            @Subscribe
            fun on(event: LoginOutEvent) {
                events.add(event)
            }
        }
        // EventBus finds the @Subscribe method on the anonymous object by reflection;
        // unregistering in finally keeps a failed assertion from leaving it subscribed for later
        // tests.
        EventBus.getDefault().register(subscriber)
        try {
            val result = runBlocking { HttpApiFactory.userInfoApiService.getUserInfo() }
            assertTrue(result is NetResult.Fail)
            assertFalse(UserManager.isLogin())
            assertEquals(1, events.size)
        } finally {
            EventBus.getDefault().unregister(subscriber)
        }
    }

    @Test
    fun unreachableServerReachesTheBizHandlerAsAFailure() {
        // Binding to port 0 takes a free port, and closing the socket at once leaves nothing
        // listening there, so the connection is refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        val seen = mutableListOf<String>()
        val appHandler = HttpService.globalBizHandler
        HttpService.globalBizHandler = object : GlobalBizHandler {
            // Only the exception callback is expected here, so handle does nothing.
            override fun handle(request: Request?, httpResponseCode: Int, code: Int, message: String) {}
            override fun exception(request: Request, httpResponseCode: Int, errorMessage: String) {
                seen.add(request.url.encodedPath)
            }
        }
        HttpService.standInBase = "http://127.0.0.1:$closedPort".toHttpUrl()
        try {
            val result = runBlocking { HttpApiFactory.configApiService.getAppConfig() }
            // The cast fails the test if the call did not end in a Fail; the exception callback
            // must have seen exactly one request, for the config path.
            assertEquals(-1000, (result as NetResult.Fail).code)
            assertEquals(listOf("/api/app/v1/sys/ckpts"), seen)
        } finally {
            // Putting back the app's handler and calling TestServer.use() again keeps later tests
            // off the dead port.
            HttpService.globalBizHandler = appHandler
            TestServer.use()
        }
    }
}
