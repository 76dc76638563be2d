/*
 * Robolectric tests for an author's homepage, reached by tapping the avatar on the first
 * recommended image's detail. setUp logs in and fetches that image's uuid from the feed.
 * openAuthor builds the detail, waits for the author uuid, clicks the avatar and builds the
 * started intent into the homepage. Expected names and counts come from the server through author,
 * and each follow step waits for the server before checking the page.
 */
package com.evbevio.xingliu.idea

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evbevio.android.R
import com.evbevio.xingliu.TestAccounts
import com.evbevio.xingliu.TestServer
import com.evbevio.xingliu.activity.BloggerHomepageActivity
import com.evbevio.xingliu.activity.detail.ImageDetailActivity
import com.evbevio.xingliu.activity.login.LoginTrafficActivity
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.home.settle
import com.evbevio.xingliu.home.waitUntil
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.DeviceUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J24: the author's homepage from an image's detail: profile, works, follow and unfollow (with a confirm), the login gate. */
@RunWith(RobolectricTestRunner::class)
class BloggerHomepageTest {

    private lateinit var imageUuid: String

    @Before
    fun setUp() {
        TestServer.use()
        TestAccounts.login("13800138024")
        imageUuid = runBlocking {
            // pageSize is sent as the string "30", with page 1 and a fixed requestId.
            val params = mutableMapOf<String, Any>("cid" to DeviceUtil.getCid(), "page" to 1, "pageSize" to "30", "requestId" to "t")
            (HttpApiFactory.feedApiService.getMainRecommendImages(params) as NetResult.Success).data!!.data!!.first().uuid!!
        }
    }

    /** Opens the image's detail and taps its author's avatar. */
    private fun openAuthor(): BloggerHomepageActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ImageDetailActivity::class.java).putExtra("uuid", imageUuid)
        val image = Robolectric.buildActivity(ImageDetailActivity::class.java, intent).setup().get()
        // The avatar click depends on the author's uuid, so the test waits until it is loaded.
        waitUntil { image.mAuthorUuid.isNotEmpty() }
        image.findViewById<View>(R.id.ivAvatar).performClick()
        return Robolectric.buildActivity(BloggerHomepageActivity::class.java, shadowOf(image).nextStartedActivity).setup().get()
    }

    /**
     * The server's record of a user, used for expected values and follow state.
     */
    private fun author(uuid: String) = runBlocking {
        (HttpApiFactory.userInfoApiService.getTargetUserInfo(uuid) as NetResult.Success).data!!
    }

    @Test
    fun profileWorksAndFollowThenUnfollowAfterConfirming() {
        val page = openAuthor()
        val info = author(page.bloggerUuid)
        waitUntil { page.findViewById<TextView>(R.id.userName).text.toString() == info.nickname }
        // The fan count on the page must equal the server's followerCount as plain text.
        assertEquals("${info.counter!!.followerCount}", page.findViewById<TextView>(R.id.userFansSum).text.toString())
        waitUntil { page.findViewById<RecyclerView>(R.id.rvImages).adapter!!.itemCount > 0 }

        val follow = page.findViewById<View>(R.id.btnFollow)
        waitUntil { follow.visibility == View.VISIBLE }
        val fans = page.findViewById<TextView>(R.id.userFansSum)
        follow.performClick()
        // Waits for the server to record the follow before checking the page's count, e.g. 5 fans
        // become "6".
        waitUntil { author(page.bloggerUuid).counter!!.isFollowed }
        // the page refetches the blogger once the follow has answered
        waitUntil("the new fan count") { fans.text.toString() == "${info.counter!!.followerCount!! + 1}" }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.btnCancelFollow).visibility)

        page.findViewById<View>(R.id.btnCancelFollow).performClick()
        settle(300)
        // Still followed after the settle, because the cancel button only opens the confirm
        // dialog.
        assertTrue(author(page.bloggerUuid).counter!!.isFollowed)
        page.window.decorView.findViewById<View>(R.id.btnConfirm).performClick()
        waitUntil { !author(page.bloggerUuid).counter!!.isFollowed }
        // After unfollowing, the count must return to the original value, e.g. "5".
        waitUntil("the old fan count") { fans.text.toString() == "${info.counter!!.followerCount}" }
        assertEquals(View.VISIBLE, follow.visibility)
    }

    @Test
    fun followNeedsLogin() {
        val page = openAuthor()
        // Logging out after the page has opened makes the follow click start the login screen
        // instead of following.
        TestAccounts.logout()
        page.findViewById<View>(R.id.btnFollow).performClick()
        assertEquals(LoginTrafficActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        // Logs back in only to read the server as this user; isFollowed being false shows the
        // logged-out click followed no one.
        TestAccounts.login("13800138024")
        assertFalse(author(page.bloggerUuid).counter!!.isFollowed)
    }
}
