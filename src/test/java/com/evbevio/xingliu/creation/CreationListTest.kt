/*
 * Drives a finished task in the creation tab of the main screen through opening its image,
 * sharing, re-editing and deletion, and checks that the accelerate button sends a non-VIP user to
 * the membership purchase. Each test logs in its own account and builds MainActivity, storing the
 * controller so the activity is torn down after the test. Tasks, dialogs and the generator are
 * reached through the Creations helpers. Server-side results are polled with waitUntil, and
 * main-looper work is drained with idle between steps. The deletion test also asks the server's
 * creation list directly to prove the task is gone.
 */
package com.evbevio.xingliu.creation

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.evbevio.android.R
import com.evbevio.xingliu.MainActivity
import com.evbevio.xingliu.StartActivity
import com.evbevio.xingliu.TestAccounts
import com.evbevio.xingliu.TestServer
import com.evbevio.xingliu.activity.detail.CreationImageDetailActivity
import com.evbevio.xingliu.config.ConfigManager
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.dialog.DeleteTaskConfirmDialog
import com.evbevio.xingliu.dialog.DeleteTaskDialog
import com.evbevio.xingliu.dialog.DomesticMembershipPurchaseDialog
import com.evbevio.xingliu.home.waitUntil
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.KVStoreUtil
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

/** J26: a task in the creation list opens its image (share link), goes back to the generator, and is deleted; acceleration is for VIPs. */
@RunWith(RobolectricTestRunner::class)
class CreationListTest {

    /**
     * Holds the controller of the MainActivity a test built, so close can end its lifecycle; it
     * stays null if a test fails before building one.
     */
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun server() {
        TestServer.use()
    }

    @After
    fun close() {
        // Pauses, stops and destroys the activity in lifecycle order; the safe calls skip all of
        // it when no activity was built.
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun taskOpensItsImageReEditsAndIsDeleted() {
        TestAccounts.login("13800002601")
        // The returned id is what the final check looks for in the server's creation list after
        // deletion.
        val generateId = Creations.finishedTask("湖边的木屋")
        // from the start screen (consent given before), which loads the base-model switches re-edit checks
        KVStoreUtil.putMMVKValue("Agreed", true)
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(start).nextStartedActivity).setup().also { controller = it }.get()
        main.selectViews(MainActivity.TAB_CREATION)
        val list = main.findViewById<RecyclerView>(R.id.rv_creation_list)
        // Waits for both the first task's image in the list and non-empty base models; without the
        // models, re-edit below could not fill the generator.
        waitUntil(timeoutMs = 30_000) { list.findViewById<View>(R.id.ivItemImage) != null && ConfigManager.baseModels.isNotEmpty() }

        // the image opens in the detail screen, whose share copies a link with a share code
        list.findViewById<View>(R.id.ivItemImage).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(CreationImageDetailActivity::class.java.name, intent.component!!.className)
        // The detail screen is built from the exact intent the list click started, so it opens the
        // same task.
        val detail = Robolectric.buildActivity(CreationImageDetailActivity::class.java, intent).setup().get()
        detail.findViewById<View>(R.id.title_save).performClick()
        detail.findViewById<View>(R.id.share_ope_layout).performClick()
        val clipboard = detail.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The share link lands on the clipboard asynchronously; the check passes once its text
        // holds the shareCode= parameter.
        waitUntil(timeoutMs = 30_000) { clipboard.primaryClip?.getItemAt(0)?.text?.contains("shareCode=") == true }
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.share_content_layout).visibility)

        // re-edit fills the generator with the task's prompt
        list.findViewById<View>(R.id.ll_item_re_edit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Re-edit opens the generator dialog with the task's prompt copied into the prompt field.
        val generator = Creations.generatorDialog()!!
        assertEquals("湖边的木屋", generator.findViewById<EditText>(R.id.etPrompt).text.toString())
        generator.dismiss()

        // a long press deletes it, after a confirmation
        list.findViewById<View>(R.id.ll_item).performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        Creations.find(main, DeleteTaskDialog::class.java)!!.findViewById<View>(R.id.tvDelete).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Deletion takes two steps: the delete action in the long-press dialog, then the delete in
        // the confirmation dialog.
        Creations.find(main, DeleteTaskConfirmDialog::class.java)!!.findViewById<View>(R.id.tvDelete).performClick()
        waitUntil(timeoutMs = 30_000) { list.adapter!!.itemCount == 0 }
        // Asks the server's first page of creations directly, so the check does not depend on the
        // list adapter alone.
        val left = runBlocking { (HttpApiFactory.taskApiService.getCreationList(mapOf("page" to "1")) as NetResult.Success).data?.list.orEmpty() }
        assertTrue(left.none { it.id == generateId })
    }

    @Test
    fun accelerationAsksNonVipToBuyMembership() {
        TestAccounts.login("13800002602")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
        main.selectViews(MainActivity.TAB_CREATION)
        val accelerate = main.findViewById<View>(R.id.tv_vip_accelerate)
        // The accelerate button appears only after the creation tab has loaded, so it is awaited
        // before clicking.
        waitUntil(timeoutMs = 30_000) { accelerate.isShown }

        accelerate.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(Creations.find(main, DomesticMembershipPurchaseDialog::class.java))
        // For a non-VIP the opened flag stays false, since the click showed the purchase dialog
        // instead of opening acceleration.
        assertFalse(KVStoreUtil.getMMKVBoolean("vip_accelerate_opened", false))
    }
}
