/*
 * Drives the generator dialog from the creation tab and checks the outcomes against the server's
 * own task list. A started task must finish with its image shown, a zero power balance must open
 * the purchase dialog instead, and a second start must be refused while a task runs. A logged-out
 * start must go to login, and a new draft's style code must survive the task's reset of the
 * default draft. Each test builds MainActivity through creationTab. The After hook waits for any
 * generation to end before destroying it, so one test's task does not refuse the next test's
 * start.
 */
package com.evbevio.xingliu.creation

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.evbevio.android.R
import com.evbevio.xingliu.MainActivity
import com.evbevio.xingliu.TestAccounts
import com.evbevio.xingliu.TestServer
import com.evbevio.xingliu.activity.login.LoginTrafficActivity
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.dialog.DomesticMembershipPurchaseDialog
import com.evbevio.xingliu.home.settle
import com.evbevio.xingliu.home.waitUntil
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.view.generator.GeneratorEditDraftManager
import com.evbevio.xingliu.view.generator.GeneratorEditRequestHelper
import com.evbevio.xingliu.view.generator.dialog.GeneratorDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** J25: the generator turns a prompt into a task on the stand-in; its gates (login, power, one task at a time). */
@RunWith(RobolectricTestRunner::class)
class GenerateImageTest {

    /**
     * Set by creationTab; it stays null for a test that never opens the tab, and close then only
     * waits.
     */
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun server() {
        TestServer.use()
        // Cleared so each test's wait on leftPower sees its own account's balance arrive, not the
        // previous test's value.
        UserManager.leftPower = null
    }

    @After
    fun close() {
        Creations.waitForGenerationEnd()
        controller?.pause()?.stop()?.destroy()
    }

    private fun creationTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
        main.selectViews(MainActivity.TAB_CREATION)
        // Runs the posted tab switch before looking at the list.
        shadowOf(Looper.getMainLooper()).idle()
        // the tab's first page (empty for these accounts) replaces the list when it arrives, so a user starts after it
        waitUntil("the creation list's first page") { main.findViewById<View>(R.id.llCreationShowCase).visibility == View.VISIBLE }
        return main
    }

    private fun openGenerator(main: MainActivity, prompt: String): GeneratorDialog {
        main.findViewById<View>(R.id.new_show_layout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The !! fails the test here if the tap did not show a GeneratorDialog.
        val dialog = Creations.generatorDialog()!!
        dialog.findViewById<EditText>(R.id.etPrompt).setText(prompt)
        return dialog
    }

    /**
     * Reads the signed-in user's first page of up to 30 tasks straight from the API, independent
     * of what the UI shows; it is empty when data or its list is null.
     */
    private fun serverTasks() = runBlocking {
        (HttpApiFactory.taskApiService.getCreationList(mapOf("page" to "1", "pageSize" to "30")) as NetResult.Success).data?.list.orEmpty()
    }

    @Test
    fun promptBecomesTaskWhoseImagesShowInCreationList() {
        TestAccounts.login("13800002501")
        val main = creationTab()
        // Waits until the balance the tab requested has arrived before the start is tried.
        waitUntil(timeoutMs = 30_000) { UserManager.leftPower != null }
        val dialog = openGenerator(main, "海边的灯塔")
        dialog.findViewById<View>(R.id.tvCreate).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(dialog.isShowing)
        // A successful start also sends the user on to the creator page, which shows as the jump
        // target extra of the next started activity.
        assertEquals("page_creator", shadowOf(main).nextStartedActivity.getStringExtra("intent_flag_jump_target"))
        val list = main.findViewById<RecyclerView>(R.id.rv_creation_list)
        // Both sides must agree: a list row has loaded its image, and the newest server task has
        // status 2, which this test treats as finished.
        waitUntil(timeoutMs = 40_000) { list.findViewById<ImageView>(R.id.ivItemImage)?.drawable != null && serverTasks().firstOrNull()?.taskStatus == 2 }
        // single() also proves the one tap created exactly one task.
        assertEquals("海边的灯塔", serverTasks().single().taskParamSummary?.reviewPrompt)
        assertTrue(list.findViewById<ImageView>(R.id.ivItemImage).isShown)
    }

    @Test
    fun notEnoughPowerOpensPurchaseInsteadOfStarting() {
        TestAccounts.login("13800002502")
        val main = creationTab()
        waitUntil(timeoutMs = 30_000) { UserManager.leftPower != null }
        settle() // the tab's user-info refreshes have answered; then the balance runs out
        // Set only after settle, so a late user-info answer cannot overwrite the zero.
        UserManager.leftPower = "0"
        val dialog = openGenerator(main, "雪山日出")
        // needPower becoming positive means the generator knows the cost of a start, so a balance
        // of 0 is really short.
        waitUntil(timeoutMs = 30_000) { GeneratorEditDraftManager.needPower > 0 }
        dialog.findViewById<View>(R.id.tvCreate).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("算力不足", ShadowToast.getTextOfLatestToast())
        assertNotNull(Creations.find(main, DomesticMembershipPurchaseDialog::class.java))
        // No task reached the server.
        assertTrue(serverTasks().isEmpty())
    }

    @Test
    fun runningTaskBlocksSecondStart() {
        TestAccounts.login("13800002503")
        val main = creationTab()
        waitUntil(timeoutMs = 30_000) { UserManager.leftPower != null }
        openGenerator(main, "第一张").findViewById<View>(R.id.tvCreate).performClick()
        // Waits for the first task to exist on the server and its task-id request to be over. The
        // refusal seen next then comes from the running generation, not from a create still in
        // flight.
        waitUntil(timeoutMs = 30_000) { serverTasks().size == 1 && !GeneratorEditRequestHelper.isGenerateTaskIdDoing() }
        // One second of looper time lets the first start's UI work finish before the second dialog
        // opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val second = openGenerator(main, "第二张")
        second.findViewById<View>(R.id.tvCreate).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // the first task's own toasts (its speed-up) may come after this one
        assertTrue(ShadowToast.showedToast(main.getString(R.string.toast_task_in_progress)))
        // A refused start leaves the dialog open.
        assertTrue(second.isShowing)
        assertEquals(1, serverTasks().size)
    }

    @Test
    fun loggedOutStartAsksToLogIn() {
        // No wait on leftPower here: a logged-out user has no balance to fetch.
        TestAccounts.logout()
        val main = creationTab()
        val dialog = openGenerator(main, "森林小屋")
        dialog.findViewById<View>(R.id.tvCreate).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(dialog.isShowing)
        assertEquals(LoginTrafficActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun draftOpenedWhileATaskStartsKeepsItsStyleCode() {
        TestAccounts.login("13800002504")
        // generator dialogs earlier tests left open still listen to the shared default draft (and would write the current style code)
        GeneratorEditDraftManager.defaultDraft.apply { promptChangedListeners.clear(); identifyStyleCodeChangedListeners.clear() }
        val main = creationTab()
        waitUntil(timeoutMs = 30_000) { UserManager.leftPower != null }
        openGenerator(main, "湖边的小船").findViewById<View>(R.id.tvCreate).performClick()
        // before the task is created the user moves on to a new draft (as a model's "use" does) holding a style code
        GeneratorEditDraftManager.applyNewDraft()
        // The new draft, not the default one, now holds this style code.
        GeneratorEditDraftManager.setStyleCode("SC1234")

        // the created task resets the draft it was started from, the default one
        waitUntil(timeoutMs = 30_000) { GeneratorEditDraftManager.defaultDraft.prompt.isEmpty() }
        // Captured while the new draft is still current. Switching back before the assertion
        // restores the shared draft state for later tests even when the assertion fails.
        val kept = GeneratorEditDraftManager.styleCode to GeneratorEditDraftManager.isIdentifyStyleCode
        GeneratorEditDraftManager.switchToDefaultDraft()
        assertEquals("SC1234" to true, kept)
    }
}
