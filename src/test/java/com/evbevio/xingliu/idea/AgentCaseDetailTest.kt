/*
 * Robolectric tests for the detail screen of the first case in the selection feed, logged in
 * against the test server. setUp fetches that case straight from the API. Each test opens
 * MainActivity, starts the detail through its startActivity helper, builds the started intent into
 * a live activity, and then polls with waitUntil until the view or the server reaches the expected
 * state. Follow state is checked by asking the server, not the UI.
 */
package com.evbevio.xingliu.idea

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evbevio.android.R
import com.evbevio.xingliu.MainActivity
import com.evbevio.xingliu.TestAccounts
import com.evbevio.xingliu.TestServer
import com.evbevio.xingliu.activity.detail.AgentCaseDetailActivity
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.AgentCaseEntity
import com.evbevio.xingliu.home.settle
import com.evbevio.xingliu.home.waitUntil
import com.evbevio.xingliu.network.NetResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication

/** J19: a recommended agent case's detail: its record, "make same style" into the agent tab, follow its author. */
@RunWith(RobolectricTestRunner::class)
class AgentCaseDetailTest {

    /**
     * The first case on page 1; first() throws if the feed is empty.
     */
    private lateinit var case: AgentCaseEntity.AgentCaseInfo

    @Before
    fun setUp() {
        TestServer.use()
        TestAccounts.login("13800138019")
        // setUp is synchronous, so the call runs under runBlocking; the cast fails if the result
        // is not a Success.
        case = runBlocking {
            (HttpApiFactory.feedApiService.getSelectionChat(mapOf("page" to 1, "pageSize" to 20)) as NetResult.Success).data!!.data.first()
        }
    }

    private fun openCase(main: MainActivity): AgentCaseDetailActivity {
        AgentCaseDetailActivity.startActivity(main, case.authorUuid, case.shareCode)
        // The helper only starts an intent. Building nextStartedActivity is what runs the detail's
        // lifecycle with the helper's extras.
        return Robolectric.buildActivity(AgentCaseDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    @Test
    fun makeSameStyleOpensTheAgentTabWithTheCase() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val detail = openCase(main)
        // Waits for the history list to hold at least two items, then for the view model's user
        // input, whose text must equal the case's title.
        waitUntil { detail.findViewById<RecyclerView>(R.id.rvHistory).adapter!!.itemCount > 1 }
        waitUntil { detail.viewModel.getUerInputMsg() != null }
        assertEquals(case.title, detail.viewModel.getUerInputMsg()!!.input)

        detail.findViewById<View>(R.id.tvMakeSameStyle).performClick()
        // The agent tab turning selected on the main screen shows that the click went back to it.
        waitUntil { main.findViewById<View>(R.id.main_agent).isSelected }
    }

    @Test
    fun replayShowsTheRecordInASheet() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val detail = openCase(main)
        waitUntil { detail.viewModel.getUerInputMsg() != null }
        detail.findViewById<View>(R.id.tvPlayback).performClick()
        // The sheet's list is looked up from the decor view because the sheet is not part of the
        // activity's content view.
        val record = detail.window.decorView.findViewById<RecyclerView>(R.id.rvPlayback)
        waitUntil { record.childCount > 1 }
        // the first message stands on the screen, not below the sheet
        assertTrue(record.getChildAt(0).getGlobalVisibleRect(Rect()))
    }

    @Test
    fun followTheAuthorThenUnfollowAfterConfirming() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val detail = openCase(main)
        val follow = detail.findViewById<View>(R.id.followBtn)
        waitUntil { follow.visibility == View.VISIBLE }

        follow.performClick()
        val cancel = detail.findViewById<View>(R.id.cancelFollowBtn)
        waitUntil { cancel.visibility == View.VISIBLE }
        assertTrue(followed())

        cancel.performClick()
        // After the settle the author is still followed, because the cancel button only opens a
        // confirm dialog.
        settle(500)
        assertTrue(followed())
        // the double confirm: only its confirm button unfollows
        detail.window.decorView.findViewById<View>(R.id.btnConfirm).performClick()
        waitUntil { follow.visibility == View.VISIBLE }
        assertTrue(!followed())
    }

    /**
     * Reads from the server whether the case's author is followed.
     */
    private fun followed() = runBlocking {
        (HttpApiFactory.userInfoApiService.getTargetUserInfo(case.authorUuid) as NetResult.Success).data!!.counter!!.isFollowed
    }
}
