/*
 * Tests the ways into an account: the LoginTrafficActivity gate and its fallback to LoginActivity,
 * phone-code login, WeChat answers through WXEntryActivity, QQ results delivered to LoginActivity,
 * and the one-key authorization page. Each test starts signed out against the test server. It
 * drives screens by building each started intent into its activity, with nextStarted and
 * drainStarted reading the application's queue of started intents. Codes come from the server's
 * lastCode, and sign-in is detected by polling UserManager.isLogin.
 */
package com.evbevio.xingliu.account

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.telephony.TelephonyManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.evbevio.android.R
import com.evbevio.xingliu.MainActivity
import com.evbevio.xingliu.TestAccounts
import com.evbevio.xingliu.TestServer
import com.evbevio.xingliu.constants.SdkConstants
import com.evbevio.xingliu.activity.login.BindPhoneActivity
import com.evbevio.xingliu.activity.login.LoginActivity
import com.evbevio.xingliu.activity.login.LoginCodeActivity
import com.evbevio.xingliu.activity.login.LoginPhoneActivity
import com.evbevio.xingliu.activity.login.LoginTrafficActivity
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.home.waitUntil
import com.evbevio.xingliu.manager.NumberAuthSdkManager
import com.mobile.auth.gatewayauth.AuthPageActivity
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.wxapi.WXEntryActivity
import com.tencent.connect.common.Constants
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandIn

/**
 * Pops the oldest intent the application has started, or returns null when none is left, so each
 * call consumes one intent.
 */
internal fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/** Forgets the screens started so far (the main screen starts some of its own). */
internal fun drainStarted() {
    // The loop body is empty because nextStarted itself removes each intent.
    while (nextStarted() != null) continue
}

/** J8–J11: the login gate, one-key login's fallback, phone-code login, and the WeChat/QQ answers. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private lateinit var server: StandIn

    @Before
    fun setUp() {
        server = TestServer.use()
        // Each test starts signed out, because UserManager keeps its values across tests in one
        // JVM.
        TestAccounts.logout()
    }

    @Test
    fun gateFallsBackFromOneKeyLoginToPhoneLoginAndBack() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.main_agent).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        drainStarted()
        // Starting a new chat on the agent tab while signed out sends the user to the gate.
        main.findViewById<View>(R.id.btnNewChat).performClick()

        val gate = nextStarted()!!
        assertEquals(LoginTrafficActivity::class.java.name, gate.component!!.className)
        val traffic = Robolectric.buildActivity(LoginTrafficActivity::class.java, gate).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // Here the gate falls straight back to LoginActivity.
        assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)

        // leaving the phone login closes the gate page as well
        traffic.pause().stop()
        // Coming back to the stopped gate after the phone login is what makes it finish.
        traffic.restart().start().resume()
        assertTrue(traffic.get().isFinishing)
        assertFalse(UserManager.isLogin())
    }

    @Test
    fun phoneCodeLoginStoresUserAndTellsTheTabs() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.main_user).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Clears what the Mine tab started, so that nextStarted later returns the login flow's
        // intents.
        drainStarted()

        val loginPage = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val login = loginPage.get()
        // Ticks the agreement first; without it the phone option only toasts, as the next test
        // shows.
        login.findViewById<View>(R.id.login_yes).performClick()
        login.findViewById<View>(R.id.login_by_phone).performClick()
        val phonePage = Robolectric.buildActivity(LoginPhoneActivity::class.java, nextStarted()).setup().get()
        val phone = "13700000009"
        phonePage.findViewById<TextView>(R.id.login_phone).text = phone
        // Ticks the agreement on the phone page, so the code goes out without the dialog that the
        // next test meets.
        phonePage.findViewById<View>(R.id.login_yes).performClick()
        phonePage.findViewById<View>(R.id.login_get_code).performClick()

        var codeIntent: Intent? = null
        waitUntil { nextStarted()?.also { codeIntent = it } != null }
        assertEquals(phone, codeIntent!!.getStringExtra("phone"))
        val codePage = Robolectric.buildActivity(LoginCodeActivity::class.java, codeIntent).setup().get()
        codePage.findViewById<TextView>(R.id.login_code).text = server.lastCode(phone)
        codePage.findViewById<View>(R.id.login_get_code).performClick()
        waitUntil { UserManager.isLogin() }

        assertEquals(phone, UserManager.phoneNumber)
        // On success the app relaunches the gate with loginSuccess set.
        val back = nextStarted()!!
        assertEquals(LoginTrafficActivity::class.java.name, back.component!!.className)
        assertTrue(back.getBooleanExtra("loginSuccess", false))
        // the Mine tab heard LoginSucceedEvent and shows this account's power from the server
        val power = runBlocking {
            (HttpApiFactory.getUserInfoApiService().getUserAccountInfo() as NetResult.Success).data!!.leftPower
        }
        // The tab updates after the event, so it is polled for; the expected power is read from
        // the server for the same user.
        waitUntil { main.findViewById<TextView>(R.id.userPoint).text.toString() == power }
        loginPage.destroy()
    }

    @Test
    fun untickedAgreementAndWrongCodeBlockLogin() {
        val loginPage = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val login = loginPage.get()
        login.findViewById<View>(R.id.login_by_phone).performClick()
        assertEquals(login.getString(R.string.agreement_need_read), ShadowToast.getTextOfLatestToast())
        assertNull(nextStarted())
        loginPage.destroy()

        val phone = "13700000008"
        val phonePage = Robolectric.buildActivity(LoginPhoneActivity::class.java).setup().get()
        phonePage.findViewById<TextView>(R.id.login_phone).text = phone
        phonePage.findViewById<View>(R.id.login_get_code).performClick()
        // the agreement dialog asks first; no code is sent until it is accepted
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // lastCode is null for a phone that was never sent a code, which proves nothing went out
        // before acceptance.
        assertNull(server.lastCode(phone))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_custom_yes).performClick()
        var codeIntent: Intent? = null
        waitUntil { nextStarted()?.also { codeIntent = it } != null }

        val codePage = Robolectric.buildActivity(LoginCodeActivity::class.java, codeIntent).setup().get()
        // Picks a code that differs from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        val wrong = if (server.lastCode(phone) == "000000") "111111" else "000000"
        codePage.findViewById<TextView>(R.id.login_code).text = wrong
        codePage.findViewById<View>(R.id.login_get_code).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == codePage.getString(R.string.login_no) }
        assertFalse(UserManager.isLogin())
    }

    @Test
    fun newWeChatUserBindsAPhoneThenSignsStraightIn() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup()
        answerFromWeChat("wechat-user-1")
        val bind = nextStarted()!!
        assertEquals(BindPhoneActivity::class.java.name, bind.component!!.className)
        // A WeChat account with no bound phone is not signed in; it is sent to BindPhoneActivity
        // first.
        assertFalse(UserManager.isLogin())

        // the bind page sends a code to the phone; the code page binds it to the WeChat account and signs in
        val phone = "13700000031"
        val bindPage = Robolectric.buildActivity(BindPhoneActivity::class.java, bind).setup().get()
        bindPage.findViewById<TextView>(R.id.login_phone).text = phone
        bindPage.findViewById<View>(R.id.login_get_code).performClick()
        var codeIntent: Intent? = null
        waitUntil { nextStarted()?.also { codeIntent = it } != null }
        // isBind tells the code page to bind the phone to the WeChat account rather than log in by
        // phone.
        assertTrue(codeIntent!!.getBooleanExtra("isBind", false))
        val codePage = Robolectric.buildActivity(LoginCodeActivity::class.java, codeIntent).setup().get()
        codePage.findViewById<TextView>(R.id.login_code).text = server.lastCode(phone)
        codePage.findViewById<View>(R.id.login_get_code).performClick()
        waitUntil { UserManager.isLogin() }
        assertEquals(phone, UserManager.phoneNumber)

        // Signing out and answering again with the same WeChat code checks that the bind holds on
        // the server, since the user is let straight in with that phone.
        TestAccounts.logout()
        drainStarted()
        answerFromWeChat("wechat-user-1")
        waitUntil { UserManager.isLogin() }
        assertEquals(phone, UserManager.phoneNumber)
        login.destroy()
    }

    /** What the WeChat app sends back after the user allows the sign-in, through WXEntryActivity. */
    private fun answerFromWeChat(code: String) {
        // An ERR_OK SendAuth response whose code names the WeChat account, as these tests use it.
        val resp = SendAuth.Resp().apply {
            errCode = BaseResp.ErrCode.ERR_OK
            this.code = code
            state = "xingliu_wechat_login"
        }
        val extras = Bundle().also { resp.toBundle(it) }
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token")
        val app = RuntimeEnvironment.getApplication()
        // send starts the target activity with these extras, and nextStarted then picks up its
        // intent to build WXEntryActivity.
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXEntryActivity::class.java.name
            content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID"
            bundle = extras
        })
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, nextStarted()).setup().get()
        assertTrue(entry.isFinishing)
        // Waits for either outcome: a sign-in for a known account, or a started screen such as the
        // bind page for a new one.
        waitUntil { UserManager.isLogin() || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
    }

    @Test
    fun qqUserWhoSkipsBindingIsLetInWithoutAPhone() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup()
        // QQ, installed, answers the login screen's request as its activity result
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mobileqq" })
        // The QQ answer is a JSON string under KEY_RESPONSE whose access token names the QQ
        // account.
        val answer = Intent().putExtra(Constants.KEY_RESPONSE, JSONObject().put("access_token", "qq-user-1").toString())
        login.get().findViewById<View>(R.id.login_yes).performClick()
        login.get().findViewById<View>(R.id.ivLoginByQQ).performClick()
        // Returns the answer to the request that the QQ button started, as QQ would.
        shadowOf(login.get()).receiveResult(nextStarted(), Activity.RESULT_OK, answer)
        waitUntil { nextStarted()?.component?.className == BindPhoneActivity::class.java.name }

        // the user leaves the bind page; the next sign-in with that QQ account lets them in, without a phone
        shadowOf(login.get()).callOnActivityResult(Constants.REQUEST_LOGIN, Activity.RESULT_OK, answer)
        // The second answer goes straight to onActivityResult with REQUEST_LOGIN, and this time
        // the account is signed in.
        waitUntil { UserManager.isLogin() }
        // phoneNumber stays null because no phone was ever bound.
        assertNull(UserManager.phoneNumber)
        login.destroy()
    }

    private fun openOneKeyPage(number: String): Pair<ActivityController<LoginTrafficActivity>, AuthPageActivity> {
        val app = RuntimeEnvironment.getApplication()
        // The SIM number is what the one-key page masks and signs in.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setLine1Number(number)
        // a fresh process: an earlier test's check without a SIM must not count
        NumberAuthSdkManager::class.java.getDeclaredField("mNumberAuthSdkAvailable").apply { isAccessible = true }.setBoolean(NumberAuthSdkManager, true)
        NumberAuthSdkManager.init(app, SdkConstants.NUMBER_AUTH_SDK_SECRET)
        val traffic = Robolectric.buildActivity(LoginTrafficActivity::class.java).setup()
        val page = Robolectric.buildActivity(AuthPageActivity::class.java, nextStarted()).setup().get()
        // the authorization page covers the gate page
        traffic.pause().stop()
        // The paused gate controller is returned so that a test can resume it later.
        return traffic to page
    }

    @Test
    fun oneKeyPagesOtherWaysOpensPhoneLoginAndLeavingItClosesTheGate() {
        val (traffic, page) = openOneKeyPage("13700000033")
        page.findViewById<View>(android.R.id.button2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.isFinishing)
        assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)
        // Back from the phone login: the gate page under it closes too
        traffic.restart().start().resume()
        assertTrue(traffic.get().isFinishing)
    }

    @Test
    fun oneKeyLoginSignsInTheSimsNumberOnceTheAgreementIsTicked() {
        val (traffic, page) = openOneKeyPage("13700000032")
        // The number is masked with the first three and last four digits kept: 13700000032 shows
        // as 137****0032.
        assertEquals("137****0032", page.findViewById<TextView>(android.R.id.text1).text.toString())

        // Pressing login with the agreement unticked does not sign in.
        page.findViewById<View>(android.R.id.button1).performClick()
        assertFalse(UserManager.isLogin())
        page.findViewById<View>(android.R.id.checkbox).performClick()
        page.findViewById<View>(android.R.id.button1).performClick()
        // Success closes the gate page, and the signed-in phone is the SIM's full number.
        waitUntil("the gate page to close on success") { traffic.get().isFinishing }
        assertEquals("13700000032", UserManager.phoneNumber)
    }
}
