package com.evbevio.xingliu.home

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.evbevio.android.R
import com.evbevio.xingliu.MainActivity
import com.evbevio.xingliu.StartActivity
import com.evbevio.xingliu.TestServer
import com.evbevio.xingliu.activity.detail.ImageDetailActivity
import com.evbevio.xingliu.activity.detail.ModelDetailActivity
import com.evbevio.xingliu.tool.KVStoreUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** J3: a xingliu:// link opens the start screen, then its detail page or play case over the main screen. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    @Before
    fun setUp() {
        TestServer.use()
        // Stores the agreement flag before any activity is built.
        KVStoreUtil.putMMVKValue("Agreed", true)
    }

    /** The system hands the link to the start screen, which goes on to the main screen. */
    private fun openLink(link: String): Intent {
        val start = Robolectric.buildActivity(StartActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        val next = shadowOf(start).nextStartedActivity
        // Fails here if the start screen went anywhere but MainActivity.
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        return next
    }

    @Test
    fun linksOpenModelAndImageDetailsOverTheMainScreen() {
        val main: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java, openLink("xingliu://app/modeldetail?id=model-1")).setup()
        val model = shadowOf(main.get()).nextStartedActivity
        assertEquals(ModelDetailActivity::class.java.name, model.component!!.className)
        assertEquals("model-1", model.getStringExtra("uuid"))

        // the app is already running: the main screen takes the next link as a new intent
        main.newIntent(openLink("xingliu://app/imagedetail?id=image-2"))
        val image = shadowOf(main.get()).nextStartedActivity
        assertEquals(ImageDetailActivity::class.java.name, image.component!!.className)
        assertEquals("image-2", image.getStringExtra("uuid"))
    }

    @Test
    fun playCaseLinkOpensTheCaseOnTheHomeTabOrItsErrorPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java, openLink("xingliu://app/playCase?id=903")).setup()
        val screen = main.get().window.decorView
        assertTrue(main.get().findViewById<View>(R.id.main_home).isSelected)
        waitUntil("the play case") { screen.findViewById<TextView>(R.id.tvPlayCaseTitle)?.text?.toString() == "节日海报" }

        screen.findViewById<View>(R.id.btnClose).performClick()
        idle()
        // findViewById gives null once the closed case page has left the hierarchy.
        assertEquals(null, screen.findViewById<View>(R.id.llFull))
        main.newIntent(openLink("xingliu://app/playCase?id=1"))
        waitUntil("the case page") { screen.findViewById<View>(R.id.llFull) != null }
        // Takes the page as llFull's parent so emptyView is searched only within this case page.
        val page = screen.findViewById<View>(R.id.llFull).parent as View
        waitUntil("the case's error page") { page.findViewById<View>(R.id.emptyView).isShown }
        // On the error page the case content stays hidden.
        assertEquals(View.GONE, page.findViewById<View>(R.id.llFull).visibility)
    }
}
