package com.evbevio.xingliu.utils

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.evbevio.android.R
import com.evbevio.xingliu.MainActivity
import com.evbevio.xingliu.StartActivity
import com.evbevio.xingliu.TestAccounts
import com.evbevio.xingliu.TestServer
import com.evbevio.xingliu.activity.publics.WebActivity
import com.evbevio.xingliu.dialog.UserFeedbackDialog
import com.evbevio.xingliu.home.settle
import com.evbevio.xingliu.tool.KVStoreUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * J42: the feedback prompt after a generation or an agent message, on the stand-in's feedback_pop config
 * (prompt at the first click, at most once in 7 days).
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackPromptTest {
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        TestServer.use()
        // a config request that an earlier test's main looper never resumed would stay "running" and block this one
        FeedbackConfigManagerUtil::class.java.getDeclaredField("mConfigRequestJob").apply { isAccessible = true }.set(null, null)
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        start.findViewById<View>(R.id.dialog_custom_yes).performClick()
        main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        val end = System.currentTimeMillis() + 10_000
        while (KVStoreUtil.getSPInt("GEN_BUTTON_CLICK_THRESHOLD", 10) != 1) {
            check(System.currentTimeMillis() < end) { "no feedback config" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** The main screen's start-up requests answer on their own threads: let them land while this test's screen lives. */
    @After
    fun tearDown() = settle()

    @Test
    fun promptAfterTheConfiguredClicksAndGoodOpensTheStoreReview() {
        FeedbackConfigManagerUtil.tryTriggerUserFeedbackDialog(main)
        prompt()!!.findViewById<View>(R.id.llFeedbackGood).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(prompt())
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.evbevio.xingliu&showAllReviews=true", store.dataString)

        // the next click is inside the 7-day interval
        FeedbackConfigManagerUtil.tryTriggerUserFeedbackDialog(main)
        assertNull(prompt())
    }

    @Test
    fun badOpensTheFeedbackPage() {
        FeedbackConfigManagerUtil.tryTriggerUserFeedbackDialog(main)
        prompt()!!.findViewById<View>(R.id.llFeedbackBad).performClick()
        val page = shadowOf(main).nextStartedActivity
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        assertEquals(main.getString(R.string.feedback), page.getStringExtra("Title"))
        assertEquals("https://www.app.example/mobile/feedback", page.getStringExtra("URL"))
    }

    /** The feedback page asks for the user's sign-in and gets it; a page that a link led to on another site gets none. */
    @Test
    fun feedbackPageGetsTheUserInfoAndAPageElsewhereNone() {
        val uuid = TestAccounts.login("13900004201")
        FeedbackConfigManagerUtil.tryTriggerUserFeedbackDialog(main)
        prompt()!!.findViewById<View>(R.id.llFeedbackBad).performClick()
        val page = Robolectric.buildActivity(WebActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val web = page.findViewById<WebView>(R.id.web_webview)

        web.loadUrl("https://example.org/")
        page.callXLNative("{\"type\":\"getUserInfo\"}")
        assertNull(shadowOf(web).lastEvaluatedJavascript)

        web.loadUrl("https://www.app.example/mobile/feedback")
        page.callXLNative("{\"type\":\"getUserInfo\"}")
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains(uuid))
    }

    private fun prompt(): View? {
        shadowOf(Looper.getMainLooper()).idle()
        return find(main.window.decorView)
    }

    private fun find(view: View): View? {
        if (view is UserFeedbackDialog && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
        return null
    }
}
