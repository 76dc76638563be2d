/*
 * Makes the test server report 2.1.0 as both the latest and the required version, then checks
 * three places that react to it. These are MainActivity's forced-update wall, whose button starts
 * a market intent for this package; the generator dialog's control notice; and the About screen's
 * update action. setUp sets the versions and tearDown resets them around each test.
 */
package com.evbevio.xingliu

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.evbevio.android.R
import com.evbevio.xingliu.activity.set.AboutActivity
import com.evbevio.xingliu.creation.Creations
import com.evbevio.xingliu.data.bean.ControlConfigEntity
import com.evbevio.xingliu.home.clickText
import com.evbevio.xingliu.home.findText
import com.evbevio.xingliu.home.waitUntil
import com.evbevio.xingliu.manager.ControlConfigManager
import com.evbevio.xingliu.tool.KVStoreUtil
import com.evbevio.xingliu.view.generator.GeneratorEditDialogHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J5, J13: with a newer, required version set on the stand-in, this app meets the update wall, the generator notice and About's update. */
@RunWith(RobolectricTestRunner::class)
class ControlConfigTest {

    @Before
    fun setUp() {
        TestServer.use().setVersions("2.1.0", "2.1.0")
        // Marks the agreement as accepted under the same key that StartTest sees the consent
        // button set.
        KVStoreUtil.putMMVKValue("Agreed", true)
    }

    @After
    fun tearDown() {
        TestServer.use().setVersions(null, null)
        // the app keeps the controls it was sent for the whole process: later tests start without them
        ControlConfigManager.setAllControlConfig(listOf(ControlConfigEntity("force_update"), ControlConfigEntity("Illegal_information")))
    }

    @Test
    fun olderVersionMeetsTheUpdateWallTheNoticeAndTheNewerVersion() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = main.window.decorView
        // The wall does not appear within setup(), so its title is polled for.
        waitUntil("the update wall") { screen.findText(main.getString(R.string.force_update_title)) != null }
        screen.clickText(main.getString(R.string.force_update_btn_text))
        assertEquals("market://details?id=${main.packageName}", shadowOf(main).nextStartedActivity.dataString)

        GeneratorEditDialogHelper.showGeneratorDialog("test", main)
        val notice = Creations.generatorDialog()!!.findViewById<TextView>(R.id.tvControl)
        assertEquals(View.VISIBLE, notice.visibility)
        // The notice text carries the 2.1.0 version that setUp gave the server.
        assertEquals("新版本 2.1.0 已发布，当前版本的生成功能将不再更新", notice.text.toString())

        val about = Robolectric.buildActivity(AboutActivity::class.java, Intent(main, AboutActivity::class.java)).setup().get()
        about.findViewById<View>(R.id.about_about).performClick()
        // Only the started intent's action is checked, and peek leaves that intent in the queue.
        waitUntil("the app store") { shadowOf(about).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
    }
}
