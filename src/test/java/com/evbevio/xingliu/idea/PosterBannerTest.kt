/*
 * Follows the current promotion from MainActivity's start to an image detail against TestServer.
 * The first start shows a PosterPopWin, and a second start loads banners without a new popup. The
 * poster's jump button leads to FlowImageListActivity, whose first item opens ImageDetailActivity.
 * The steps depend on their order, because the poster from the first start is the one clicked at
 * the end.
 */
package com.evbevio.xingliu.idea

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import androidx.viewpager.widget.ViewPager
import com.evbevio.android.R
import com.evbevio.xingliu.MainActivity
import com.evbevio.xingliu.TestServer
import com.evbevio.xingliu.activity.detail.ImageDetailActivity
import com.evbevio.xingliu.activity.list.FlowImageListActivity
import com.evbevio.xingliu.home.waitUntil
import com.evbevio.xingliu.view.PosterPopWin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J6: the current activity's poster (once per activity), its banner on the images page, and its image list. */
@RunWith(RobolectricTestRunner::class)
class PosterBannerTest {

    @Before
    fun server() {
        TestServer.use()
    }

    /**
     * Robolectric records the newest popup window shown in the application, so comparing it before
     * and after a start shows whether a new one appeared.
     */
    private fun latestPopup() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow

    @Test
    fun posterOnceThenBannerAndActivityImages() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { (latestPopup() as? PosterPopWin)?.isShowing == true }
        val poster = latestPopup() as PosterPopWin
        assertEquals("activity-spring", poster.activityUuid)

        // a second start knows the activity: banners, but no second poster
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { again.bannersList.isNotEmpty() }
        // assertSame checks identity: any new poster would have become the latest popup.
        assertSame(poster, latestPopup())

        main.findViewById<View>(R.id.main_two).performClick()
        main.findViewById<ViewPager>(R.id.vpIdeaContent).currentItem = 2
        // Page 2 of the inspiration pager holds the promotion card, which becomes visible only
        // once the promotion data arrives.
        waitUntil { main.findViewById<View>(R.id.cardRecommend)?.visibility == View.VISIBLE }

        poster.contentView.findViewById<View>(R.id.share_jump).performClick()
        // Clicking jump dismisses the poster before the list activity is started.
        assertTrue(!poster.isShowing)
        val listIntent = shadowOf(main).nextStartedActivity
        assertEquals(FlowImageListActivity::class.java.name, listIntent.component!!.className)
        val list = Robolectric.buildActivity(FlowImageListActivity::class.java, listIntent).setup().get()
        val images = list.findViewById<RecyclerView>(R.id.recycler_images)
        waitUntil { images.findViewHolderForAdapterPosition(0) != null }
        images.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The list must start the detail with a non-empty image uuid under ImageDetailActivity's
        // own key.
        val detail = shadowOf(list).nextStartedActivity
        assertEquals(ImageDetailActivity::class.java.name, detail.component!!.className)
        assertTrue(detail.getStringExtra(ImageDetailActivity.INTENT_KEY_IMAGE_UUID)!!.isNotEmpty())
    }
}
