package com.evbevio.xingliu.home

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.evbevio.android.R
import com.evbevio.xingliu.MainActivity
import com.evbevio.xingliu.MainApp
import com.evbevio.xingliu.TestAccounts
import com.evbevio.xingliu.TestServer
import com.evbevio.xingliu.activity.login.LoginTrafficActivity
import com.evbevio.xingliu.canvas_editor.CanvasEntry
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.manager.AgentInviteCodeManager
import com.evbevio.xingliu.tool.KVStoreUtil
import com.evbevio.xingliu.utils.PublicRequestEventHelper
import org.junit.After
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
import org.robolectric.shadows.ShadowToast

/** J17: a play case opened on the home tab fills its template and goes on to the agent chat or the canvas. */
@RunWith(RobolectricTestRunner::class)
class PlayCaseTest {

    @Before
    fun setUp() {
        TestServer.use()
        // the user agreed at the start screen, which starts the share SDKs
        KVStoreUtil.putMMVKValue("Agreed", true)
        MainApp.initSDKAfterPrivacy(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        AgentInviteCodeManager.clearData()
        TestAccounts.logout()
    }

    private fun openCase(tab: String, case: String): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = main.window.decorView
        waitUntil("the case tabs") { screen.findText(tab) != null }
        screen.clickText(tab)
        waitUntil("the case $case") { screen.findText(case) != null }
        screen.clickText(case)
        waitUntil("the case page") { screen.findViewById<View>(R.id.btnGen)?.isShown == true }
        return main
    }

    @Test
    fun textCaseHandsItsPromptToTheAgentTab() {
        val uuid = TestAccounts.login("13800138017")
        TestServer.server.setAgentEligible(uuid, true)
        AgentInviteCodeManager.requestAgentGuideInfo()
        PublicRequestEventHelper.updatePowerBalance()
        waitUntil("agent eligibility and power") { AgentInviteCodeManager.canUseAgent.value == true && UserManager.leftPower != null }

        val main = openCase("创意", "节日海报")
        val screen = main.window.decorView
        val gen = screen.findViewById<View>(R.id.btnGen)
        assertFalse(gen.isEnabled)

        screen.findViewById<View>(R.id.btnShare).performClick()
        idle()
        assertEquals(main.getString(R.string.play_case_dialog_share_not_find_app), ShadowToast.getTextOfLatestToast())

        screen.findViewById<EditText>(R.id.etTextInput).setText("春节")
        assertTrue(gen.isEnabled)
        gen.performClick()
        idle()
        assertTrue(main.findViewById<View>(R.id.main_agent).isSelected)
        waitUntil("the prompt in the agent chat") { screen.findText("为「春节」设计一张节日海报", exact = false) != null }
    }

    /** The system recreates the home screen (a rotation): a case tapped afterwards still opens its page. */
    @Test
    fun caseTappedAfterTheScreenIsRecreatedOpensItsPage() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil("the cases") { controller.get().window.decorView.findText("换个背景") != null }
        controller.recreate()
        val screen = controller.get().window.decorView
        waitUntil("the case tabs") { screen.findText("创意") != null }
        screen.clickText("创意")
        waitUntil("the case") { screen.findText("节日海报") != null }
        screen.clickText("节日海报")
        waitUntil("the case page") { screen.findViewById<View>(R.id.btnGen)?.isShown == true }
    }

    /** A text case asked for before login sends its prompt once the agent tab, created by that hand-off, knows its eligibility. */
    @Test
    fun textCaseAfterLoginSendsItsPromptOnTheNewAgentTab() {
        val uuid = TestAccounts.login("13800138019")
        TestServer.server.setAgentEligible(uuid, true)
        TestAccounts.logout()
        val main = openCase("创意", "节日海报")
        val screen = main.window.decorView
        screen.findViewById<EditText>(R.id.etTextInput).setText("元宵")
        screen.findViewById<View>(R.id.btnGen).performClick()

        // the login gate: the user logs in with a phone code and the gate closes on its success
        val gate = shadowOf(main).nextStartedActivity
        TestAccounts.login("13800138019")
        Robolectric.buildActivity(LoginTrafficActivity::class.java, gate).create().newIntent(Intent().putExtra("loginSuccess", true)).destroy()
        waitUntil("the prompt in the agent chat") { screen.findText("为「元宵」设计一张节日海报", exact = false) != null }
    }

    /** A style case (the stand-in seeds it as a canvas case) turns the picked image in the canvas. */
    @Test
    fun imageCaseUploadsThePickedImageAndOpensTheCanvas() {
        TestAccounts.login("13800138018")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val main = openCase("创意", "水彩风格")
        val screen = main.window.decorView

        screen.findViewById<View>(R.id.flAddImage).performClick()
        idle()
        main.pickImage()
        val picked = screen.findViewById<RecyclerView>(R.id.rvUploadImg)
        waitUntil("the upload") { picked.childCount == 1 && picked.getChildAt(0).findViewById<View>(R.id.loadingView).visibility == View.GONE }
        assertFalse(screen.findViewById<View>(R.id.flAddImage).isShown)
        settle(500) // the upload's job ends just after its row is drawn; a tap before that is refused as still uploading

        val before = CanvasEntry.currentShowCanvasEditorDialog
        screen.findViewById<View>(R.id.btnGen).performClick()
        waitUntil("the canvas editor", 40_000) { // the picked image is decoded on Glide's threads first
            CanvasEntry.currentShowCanvasEditorDialog.let { it !== before && it?.isShow == true }
        }
    }
}
