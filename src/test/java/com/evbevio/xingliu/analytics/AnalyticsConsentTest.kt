/*
 * Checks that analytics events reach the test server's event log only after the user accepts the
 * consent dialog on the start screen. The test clears the tracker's application context and
 * records how many events the server already holds. It shows the start screen and waits, then
 * checks that no new event arrived. After a click on the dialog's yes button it opens the main
 * screen from the intent the start screen launched. It then polls for the portal show event for at
 * most ten seconds.
 */
package com.evbevio.xingliu.analytics

import android.os.Looper
import android.view.View
import com.evbevio.android.R
import com.evbevio.xingliu.MainActivity
import com.evbevio.xingliu.StartActivity
import com.evbevio.xingliu.TestServer
import com.evbevio.xingliu.analytics.core.Tracker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J45: app events reach the stand-in's log acceptor, and only once the user has agreed at the start. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsConsentTest {

    @Test
    fun eventsReachTheAcceptorOnlyAfterConsent() {
        val server = TestServer.use()
        // a fresh process: the tracker of an earlier test's app is not set up yet
        Tracker.applicationContext = null
        // The server's event list keeps growing across tests, so only events after this baseline
        // count belong to this test.
        val before = server.trackedEvents().size

        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // Idling the main looper for a virtual second and then sleeping in real time gives
        // background senders a chance to send; no event may arrive before consent is given.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(500)
        assertEquals(before, server.trackedEvents().size)

        start.findViewById<View>(R.id.dialog_custom_yes).performClick()
        // The main screen is built from the intent the start screen launched after consent, as a
        // real launch would build it.
        Robolectric.buildActivity(MainActivity::class.java, shadowOf(start).nextStartedActivity).setup()
        val end = System.currentTimeMillis() + 10_000
        // Polls the events added since the baseline, 50 ms of looper time plus 20 ms of real time
        // per round, until the portal show event appears or the ten-second deadline fails the
        // check with the events seen so far.
        while ("mapp.portal.show" !in server.trackedEvents().drop(before)) {
            check(System.currentTimeMillis() < end) { "no event after consent: ${server.trackedEvents().drop(before)}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }
}
