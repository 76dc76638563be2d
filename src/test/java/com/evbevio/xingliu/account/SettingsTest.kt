/*
 * Robolectric tests that drive the settings screen reached from the main screen's user tab. Each
 * test signs a test account in and opens SetActivity by clicking through MainActivity with
 * openSettings. It then acts on that screen and checks the outcome in several places: the
 * UserManager session, the stored "Agreed" flag, the latest toast or dialog, started intents, and
 * direct calls to the HTTP API against TestServer. setUp runs before every test and sets "Agreed"
 * to true, so the log-out and delete tests can prove the flag survives.
 */
package com.evbevio.xingliu.account

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.evbevio.android.R
import com.evbevio.xingliu.MainActivity
import com.evbevio.xingliu.TestAccounts
import com.evbevio.xingliu.TestServer
import com.evbevio.xingliu.activity.set.AboutActivity
import com.evbevio.xingliu.activity.set.DeveloperActivity
import com.evbevio.xingliu.activity.set.SetActivity
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.event.PayVipSucceedEvent
import com.evbevio.xingliu.data.event.post
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.home.waitUntil
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.DeviceUtil
import com.evbevio.xingliu.tool.KVStoreUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** J13 settings from the Mine tab's gear (log out, delete account), J14 developer mode from About. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Before
    fun setUp() {
        // Called before any activity is built, so every screen built afterwards in the test meets
        // the same TestServer.
        TestServer.use()
        KVStoreUtil.putMMVKValue("Agreed", true)
    }

    /**
     * Builds MainActivity through setup(), which creates, starts and resumes it, then opens the
     * user tab and clicks its gear. The gear's intent must name SetActivity. That same intent
     * builds the returned activity, so any extras the gear puts on it reach the settings screen.
     */
    private fun openSettings(): SetActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.main_user).performClick()
        // Runs the work the tab switch posted to the main looper, so the gear view is in place
        // before it is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        // Intents started by the tab switch are cleared here, so the intent read next is the one
        // the gear started.
        drainStarted()
        main.findViewById<View>(R.id.userSet).performClick()
        val intent = nextStarted()!!
        assertEquals(SetActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SetActivity::class.java, intent).setup().get()
    }

    @Test
    fun gearOpensSettingsAndLogOutKeepsConsent() {
        TestAccounts.login("13500000001")
        val set = openSettings()
        // login_back opens a confirmation dialog; the log-out happens only when the dialog's yes
        // button is clicked.
        set.findViewById<View>(R.id.login_back).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_custom_yes).performClick()

        assertFalse(UserManager.isLogin())
        assertNull(UserManager.token)
        // The consent flag set in setUp must still read true after the session and token are
        // cleared.
        assertTrue(KVStoreUtil.getMMKVBoolean("Agreed"))
        assertTrue(set.isFinishing)
    }

    @Test
    fun deleteAccountRemovesItOnTheServer() {
        val phone = "13500000002"
        TestAccounts.login(phone)
        val set = openSettings()
        // Deleting the account finishes asynchronously, so the test waits for the activity to
        // finish before it checks the toast.
        set.findViewById<View>(R.id.set_back_code).performClick()
        waitUntil { set.isFinishing }

        assertEquals(set.getString(R.string.logoff_success_notice), ShadowToast.getTextOfLatestToast())
        assertFalse(UserManager.isLogin())
        assertTrue(KVStoreUtil.getMMKVBoolean("Agreed"))
        // signing in with the same phone now makes a new account
        val again = runBlocking {
            HttpApiFactory.userActionApiService.sendLoginCode(mutableMapOf("phone" to phone))
            val params = mutableMapOf<String, Any>("phone" to phone, "code" to TestServer.use().lastCode(phone), "cid" to DeviceUtil.getCid())
            (HttpApiFactory.userActionApiService.loginByPhoneNumber(params) as NetResult.Success).data!!
        }
        assertEquals(true, again.newUser)
    }

    @Test
    fun aboutChecksVersionAndSevenQuickTapsOpenDeveloperMode() {
        TestAccounts.login("13500000003")
        val set = openSettings()
        set.findViewById<View>(R.id.set_about).performClick()
        val about = Robolectric.buildActivity(AboutActivity::class.java, nextStarted()).setup().get()

        // The version check answers asynchronously; the test passes only when the toast reads
        // current_version_is_last.
        about.findViewById<View>(R.id.about_about).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == about.getString(R.string.current_version_is_last) }

        // Advances the looper clock two seconds before tapping. The seven taps below then run with
        // no clock advance between them, so they all fall at one instant of virtual time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val logo = about.findViewById<View>(R.id.ivLogo)
        // Six taps must start nothing; only the seventh starts DeveloperActivity.
        repeat(6) { logo.performClick() }
        assertNull(nextStarted())
        logo.performClick()
        val developer = nextStarted()!!
        assertEquals(DeveloperActivity::class.java.name, developer.component!!.className)
        // Building DeveloperActivity from the started intent checks that it sets up without
        // throwing.
        Robolectric.buildActivity(DeveloperActivity::class.java, developer).setup()
    }

    /** Settings opened as a non-member show the membership's valid time once the purchase succeeds. */
    @Test
    fun validTimeShowsAfterTheUserBecomesAMember() {
        TestAccounts.login("13500000004")
        val set = openSettings()
        val validTime = set.findViewById<TextView>(R.id.tvValidTime)
        // The account has just signed in and has bought nothing, so the valid-time row starts
        // hidden.
        assertEquals(View.GONE, validTime.visibility)
        runBlocking {
            // Creates an order for the fixed package fields and the device cid, then has
            // TestServer mark its tradeId paid. The success event is posted after that, so the
            // screen's refresh sees a paid membership.
            val order = HttpApiFactory.payApiService.payStart(mapOf("memPkgId" to 121, "packageShopType" to 1, "couponCode" to "", "cid" to DeviceUtil.getCid()))
            TestServer.use().markPaid((order as NetResult.Success).data!!.tradeId!!)
        }
        PayVipSucceedEvent.post()

        // The row must be both visible and non-empty; visibility alone would pass before the time
        // text arrives.
        waitUntil("the valid time") { validTime.visibility == View.VISIBLE && validTime.text.isNotEmpty() }
        assertEquals(set.getString(R.string.membership_level_basic), set.findViewById<TextView>(R.id.tvMembershipLevel).text.toString())
    }
}
