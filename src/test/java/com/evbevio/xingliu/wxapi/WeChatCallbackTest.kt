/*
 * Sends WeChat SDK answers and requests to the app as WeChat would. fromWeChat serializes a
 * response or request into a Bundle, sends it through MMessageActV2 to this package, catches the
 * started intent and builds WXEntryActivity with it. A Heard subscriber registered on the default
 * EventBus for each test collects what the entry screen posts. The tests then check that the
 * screen finishes and which WeChatEvent or ShareResultEvent arrived, in what order.
 */
package com.evbevio.xingliu.wxapi

import android.app.Application
import android.os.Bundle
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.evbevio.android.R
import com.evbevio.xingliu.ShareResult
import com.evbevio.xingliu.ShareResultEvent
import com.evbevio.xingliu.ShareType
import com.evbevio.xingliu.TestServer
import com.evbevio.xingliu.activity.login.LoginActivity
import com.evbevio.xingliu.data.event.WeChatEvent
import com.evbevio.xingliu.data.user.UserManager
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J40: WeChat's answers come back through WXEntryActivity and reach the app as events. */
@RunWith(RobolectricTestRunner::class)
class WeChatCallbackTest {
    private val app = RuntimeEnvironment.getApplication()
    private val heard = Heard()

    /**
     * Both event types go into one list in arrival order, so a test can check count and order
     * across types.
     */
    class Heard {
        val events = mutableListOf<Any>()

        @Subscribe
        fun on(event: WeChatEvent) {
            events += event
        }

        @Subscribe
        fun on(event: ShareResultEvent) {
            events += event
        }
    }

    @Before
    fun setUp() {
        TestServer.use()
        // Registering and unregistering per test keeps one test's events out of the next.
        EventBus.getDefault().register(heard)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(heard)
    }

    @Test
    fun authAnswerBecomesAWeChatEventForTheLoginScreen() {
        // The login screen is live so that the WeChatEvent has a screen to react to, and the
        // cancel toast comes from its strings.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

        val entry = answerFromWeChat(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wx-auth-code" })
        assertTrue(entry.isFinishing)
        // single() also requires that exactly one event was posted for the auth answer.
        val event = heard.events.single() as WeChatEvent
        assertEquals(BaseResp.ErrCode.ERR_OK, event.message)
        assertEquals("wx-auth-code", event.code)
        // a WeChat account seen for the first time binds a phone before it signs in
        Thread.sleep(500)
        // The sleep gives the login request started by the auth code time to answer. idle() then
        // runs its callbacks on the main thread before the login state is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(UserManager.isLogin())

        answerFromWeChat(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, (heard.events.last() as WeChatEvent).message)
        // A cancelled authorization is reported both as the event and as the login-failure toast.
        assertEquals(login.getString(R.string.wechat_login_fail), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shareAnswersBecomeShareResults() {
        answerFromWeChat(SendMessageToWX.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK })
        answerFromWeChat(SendMessageToWX.Resp().apply { errCode = BaseResp.ErrCode.ERR_SENT_FAILED })
        val results = heard.events.map { (it as ShareResultEvent).shareType to it.shareResult }
        // Both share answers are reported with the WeChat share type: ERR_OK becomes OK and
        // ERR_SENT_FAILED becomes ERROR, in the order they were sent.
        assertEquals(listOf(ShareType.Wechat to ShareResult.OK, ShareType.Wechat to ShareResult.ERROR), results)
    }

    @Test
    fun aRequestFromWeChatOrAStrayIntentClosesTheScreen() {
        val request = ShowMessageFromWX.Req().apply { message = WXMediaMessage() }
        // A request from WeChat, not an answer, is sent with the "sendreq" command.
        assertTrue(fromWeChat("sendreq", request::toBundle).isFinishing)
        // A screen started with no WeChat intent must also finish.
        assertTrue(Robolectric.buildActivity(WXEntryActivity::class.java).setup().get().isFinishing)
    }

    private fun answerFromWeChat(resp: BaseResp) = fromWeChat("sendresp", resp::toBundle)

    /** WeChat calls as it does on a phone: an intent to <package>.wxapi.WXEntryActivity through the SDK's channel. */
    private fun fromWeChat(command: String, toBundle: (Bundle) -> Unit): WXEntryActivity {
        val bundle = Bundle().also {
            toBundle(it)
            it.putString("wx_token_key", "com.tencent.mm.openapi.token")
        }
        // The content names the command and the same app id that PayUtils registers.
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            content = "weixin://$command?appid=YOUR_WECHAT_APP_ID"
            this.bundle = bundle
        })
        // Robolectric records the activity start instead of launching it, so the intent WeChat
        // would deliver is taken from the shadow application.
        val intent = shadowOf(app).nextStartedActivity
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().get()
        // Runs what the entry screen posted to the main looper, so the events have arrived when
        // the screen is returned.
        shadowOf(Looper.getMainLooper()).idle()
        return entry
    }
}
