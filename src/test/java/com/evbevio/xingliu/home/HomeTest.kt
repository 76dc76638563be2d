/*
 * Starts MainActivity logged out and waits, by text, until the home tab shows both a tool and a
 * case. One test taps tools by their labels and checks which bottom tab gets selected, including
 * through the header that shows once the app bar collapses. The other checks that a canvas tool
 * first sends a logged-out user to login without opening a picker. After login, the same tool must
 * open the picker and then a new canvas editor.
 */
package com.evbevio.xingliu.home

import android.content.Intent
import android.view.View
import com.evbevio.android.R
import com.google.android.material.appbar.AppBarLayout
import com.evbevio.xingliu.MainActivity
import com.evbevio.xingliu.TestAccounts
import com.evbevio.xingliu.TestServer
import com.evbevio.xingliu.activity.login.LoginTrafficActivity
import com.evbevio.xingliu.canvas_editor.CanvasEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J16: the home tab shows the stand-in's tools and play cases; tools switch tabs or open the canvas. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Before
    fun setUp() {
        TestServer.use()
        TestAccounts.logout()
    }

    private fun startHome(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil("the home tools and cases") {
            main.window.decorView.findText("快速生图") != null && main.window.decorView.findText("换个背景") != null
        }
        return main
    }

    @Test
    fun homeShowsToolsAndCasesAndAToolSwitchesTab() {
        val main = startHome()
        val home = main.window.decorView
        assertNotNull(home.findText("精选"))
        assertNotNull(home.findText("电商"))

        home.clickText("快速生图")
        assertTrue(main.findViewById<View>(R.id.main_one).isSelected)

        // scrolled up, the home tab shows its collapsed header, whose first tile is the agent
        main.findViewById<View>(R.id.main_home).performClick()
        val collapsed = main.findViewById<View>(R.id.homeCloseHeaderView)
        // While the app bar is expanded the collapsed header is not shown.
        assertFalse(collapsed.isShown)
        // Collapses without animation, so the header's alpha is final after one idle.
        main.findViewById<AppBarLayout>(R.id.mAppBarLayout).setExpanded(false, false)
        idle()
        assertEquals(1f, collapsed.alpha)
        collapsed.clickText("Agent")
        assertTrue(main.findViewById<View>(R.id.main_agent).isSelected)
    }

    @Test
    fun canvasToolAsksToLogInThenOpensTheCanvasWithThePickedImage() {
        val main = startHome()
        main.window.decorView.clickText("高清放大")
        assertEquals(LoginTrafficActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // Drains every recorded start-for-result and checks none was a content picker; this also
        // leaves none behind for pickImage to find later.
        assertTrue(generateSequence { shadowOf(main).nextStartedActivityForResult }.none { it.intent.action == Intent.ACTION_GET_CONTENT })

        TestAccounts.login("13800138016")
        // Remembered so the wait below needs a different editor dialog, not one left over from
        // earlier.
        val before = CanvasEntry.currentShowCanvasEditorDialog
        main.window.decorView.clickText("高清放大")
        main.pickImage()
        waitUntil("the canvas editor") {
            CanvasEntry.currentShowCanvasEditorDialog.let { it !== before && it?.isShow == true }
        }
    }
}
