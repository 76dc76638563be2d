/*
 * Tests binding a phone for an account that has none. The first test signs in and blanks the
 * phone. It then submits the agent application from MainActivity and follows the bind page and
 * code page to a bind on the server. The second test opens the bind page with source 3 directly
 * and enters a wrong code. askCode is the shared step from bind page to code page, and nextStarted
 * and drainStarted come from LoginTest.kt.
 */
package com.evbevio.xingliu.account

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.evbevio.android.R
import com.evbevio.xingliu.MainActivity
import com.evbevio.xingliu.TestAccounts
import com.evbevio.xingliu.TestServer
import com.evbevio.xingliu.activity.login.BindPhoneActivity
import com.evbevio.xingliu.activity.login.LoginActivity
import com.evbevio.xingliu.activity.login.LoginCodeActivity
import com.evbevio.xingliu.activity.login.LoginTrafficActivity
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.home.waitUntil
import com.evbevio.xingliu.manager.AgentInviteCodeManager
import com.evbevio.xingliu.network.NetResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J12: a feature that needs a bound phone (the agent application, source AGENT) binds one on the server. */
@RunWith(RobolectricTestRunner::class)
class BindPhoneTest {

    @Before
    fun setUp() {
        TestServer.use()
    }

    @Test
    fun agentApplicationAsksForPhoneAndBindsIt() {
        // use() again returns the same server; the local is kept for lastCode.
        val server = TestServer.use()
        TestAccounts.login("13600000001")
        // an account signed in without a phone (as a WeChat or QQ account would be)
        UserManager.phoneNumber = ""
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Drops the intents MainActivity started on its own, so that the next one read is the bind
        // page.
        drainStarted()

        AgentInviteCodeManager.showApplyAgentPop(main)
        shadowOf(Looper.getMainLooper()).idle()
        val decor = main.window.decorView
        decor.findViewById<TextView>(R.id.etApplyContent).text = "想用智能体做海报"
        // Submitting the application while the account has no phone starts BindPhoneActivity
        // instead.
        decor.findViewById<View>(R.id.tvApplyUseBtn).performClick()

        val bindIntent = nextStarted()!!
        // pageSource 3 marks the agent application as the source, and the bind page shows the
        // agent tip for it.
        assertEquals(3, bindIntent.getIntExtra("pageSource", 0))
        val bind = Robolectric.buildActivity(BindPhoneActivity::class.java, bindIntent).setup().get()
        assertEquals(bind.getString(R.string.agent_bind_phone_tips), bind.findViewById<TextView>(R.id.login_content).text)
        val phone = "13600000002"
        val codePage = askCode(bind, phone)
        // A code page started from binding labels its button as a bind action, not a login.
        assertEquals(bind.getString(R.string.bind_phone), codePage.findViewById<TextView>(R.id.login_get_code).text)
        codePage.findViewById<TextView>(R.id.login_code).text = server.lastCode(phone)
        codePage.findViewById<View>(R.id.login_get_code).performClick()

        var done: Intent? = null
        waitUntil { nextStarted()?.also { done = it } != null }
        // The server's own user record proves the bind, beyond what the app holds in memory.
        val mobile = runBlocking { (HttpApiFactory.getUserInfoApiService().getUserInfo() as NetResult.Success).data!!.mobile }
        assertEquals(phone, mobile)

        // the success relaunch finds no login flow to close: it closes itself instead of asking to log in
        val traffic = Robolectric.buildActivity(LoginTrafficActivity::class.java, done).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(traffic.isFinishing)
        // Only the absence of the login screen is checked; nextStarted may also be null here.
        assertNotEquals(LoginActivity::class.java.name, nextStarted()?.component?.className)
    }

    /** A wrong code on the bind page is refused: the phone stays unbound, no login success goes out and the code page stays. */
    @Test
    fun wrongCodeIsRefusedWithoutReportingSuccess() {
        val server = TestServer.use()
        TestAccounts.login("13600000003")
        UserManager.phoneNumber = ""
        drainStarted()
        // the bind page as the agent application opens it (source 3)
        val bind = Robolectric.buildActivity(BindPhoneActivity::class.java, Intent().putExtra("pageSource", 3)).setup().get()
        val phone = "13600000004"
        val codePage = askCode(bind, phone)
        // Builds a wrong six-digit code by adding 1 modulo 1,000,000 and zero-padding: 123456
        // gives 123457, and 999999 gives 000000.
        codePage.findViewById<TextView>(R.id.login_code).text = "%06d".format((server.lastCode(phone)!!.toInt() + 1) % 1_000_000)
        codePage.findViewById<View>(R.id.login_get_code).performClick()

        // The refusal arrives after the server answers, so its toast is polled for.
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "验证码错误或已过期" }
        shadowOf(Looper.getMainLooper()).idle()
        // Nothing was started, so no success relaunch went out.
        assertNull(nextStarted())
        assertFalse(codePage.isFinishing)
    }

    /** Types the phone on the bind page, asks for a code and opens the code page it starts. */
    private fun askCode(bind: BindPhoneActivity, phone: String): LoginCodeActivity {
        bind.findViewById<TextView>(R.id.login_phone).text = phone
        bind.findViewById<View>(R.id.login_get_code).performClick()
        var codeIntent: Intent? = null
        // The code page is started after the tap has been handled, not within it, so its intent is
        // polled for.
        waitUntil { nextStarted()?.also { codeIntent = it } != null }
        return Robolectric.buildActivity(LoginCodeActivity::class.java, codeIntent).setup().get()
    }
}
