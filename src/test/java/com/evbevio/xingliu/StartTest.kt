/*
 * Tests the first launch and a forced update. The first test walks StartActivity's consent dialog
 * into MainActivity, switches tabs, then relaunches StartActivity to see the dialog skipped. The
 * second injects a force_update control for version 99.0 straight into ControlConfigManager, so no
 * server version is needed, and restores a bare entry in finally.
 */
package com.evbevio.xingliu

import android.os.Looper
import android.view.View
import com.evbevio.android.R
import com.evbevio.xingliu.data.bean.ControlConfigEntity
import com.evbevio.xingliu.home.clickText
import com.evbevio.xingliu.home.findText
import com.evbevio.xingliu.home.settle
import com.evbevio.xingliu.home.waitUntil
import com.evbevio.xingliu.manager.ControlConfigManager
import com.evbevio.xingliu.tool.KVStoreUtil
import com.evbevio.xingliu.view.PosterPopWin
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

/** J1, J2, J4, J5: the start asks for consent once, then opens the five-tab main screen (or a forced update's wall). */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun server() {
        TestServer.use()
    }

    @Test
    fun consentOpensMainScreenAndIsAskedOnce() {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, start.findViewById<View>(R.id.oneStartDialog).visibility)
        // Each test runs as a fresh app process, so consent starts unset.
        assertFalse(KVStoreUtil.getMMKVBoolean("Agreed"))

        start.findViewById<View>(R.id.dialog_custom_yes).performClick()
        assertTrue(KVStoreUtil.getMMKVBoolean("Agreed"))
        // Consent finishes the start screen and hands over to MainActivity.
        assertTrue(start.isFinishing)
        val next = shadowOf(start).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // Runs posted work so that the initial tab selection has been applied.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.findViewById<View>(R.id.main_home).isSelected)
        main.findViewById<View>(R.id.main_two).performClick()
        assertTrue(main.findViewById<View>(R.id.main_two).isSelected)
        assertFalse(main.findViewById<View>(R.id.main_home).isSelected)

        // A second launch finds Agreed stored, hides the dialog and goes straight to MainActivity.
        val again = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        assertEquals(View.GONE, again.findViewById<View>(R.id.oneStartDialog).visibility)
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun forcedUpdateWallStaysAndOpensTheStore() {
        ControlConfigManager.setAllControlConfig(listOf(ControlConfigEntity("force_update", "99.0", "android", "请更新到 99.0", showFlag = 1)))
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val screen = main.window.decorView
            waitUntil("the update wall") { screen.findText("请更新到 99.0") != null }
            // After a second of settling, the poster popup must still not be showing while the
            // wall is up.
            settle(1000)
            assertFalse((shadowOf(main.application).latestPopupWindow as? PosterPopWin)?.isShowing == true)

            // Back is pressed and the button clicked before the wall text is checked, so the wall
            // must survive both.
            main.onBackPressedDispatcher.onBackPressed()
            screen.clickText(main.getString(R.string.force_update_btn_text))
            assertEquals("market", shadowOf(main).nextStartedActivity.data!!.scheme)
            assertNotNull(screen.findText("请更新到 99.0"))
        } finally {
            // Puts back a bare force_update entry so that later tests in this JVM do not meet the
            // wall.
            ControlConfigManager.setAllControlConfig(listOf(ControlConfigEntity("force_update")))
        }
    }
}
