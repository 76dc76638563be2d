/*
 * Checks the work detail screen. It must show a finished task's prompt and info tags, and its
 * draw-same button must fill the generator. Its publish dialog must create a release the server
 * lists under the chosen title. The tag parser must still yield a scale tag when render sizes are
 * empty. openWork calls WorkDetailActivity.start from MainActivity and builds the screen from the
 * intent that call recorded, so the extras are exactly the ones start puts in.
 */
package com.evbevio.xingliu.creation

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evbevio.android.R
import com.evbevio.xingliu.MainActivity
import com.evbevio.xingliu.TestAccounts
import com.evbevio.xingliu.TestServer
import com.evbevio.xingliu.activity.detail.WorkDetailActivity
import com.evbevio.xingliu.adapter.ResourceInfoTagAdapter
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.GenerateImageTagInfoEntity
import com.evbevio.xingliu.home.waitUntil
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.view.generator.dialog.PublishWorkDialog
import com.evbevio.xingliu.view.generator.ext.parse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J35: a work of My Space shows its task (prompt, info tags) and redraws it; J27: publishing it makes a work the stand-in lists. */
@RunWith(RobolectricTestRunner::class)
class WorkDetailTest {

    @Before
    fun server() {
        TestServer.use()
    }

    /** Opens the detail screen the way a My Space product opens it, once its task has loaded. */
    private fun openWork(generateId: String): WorkDetailActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // 768 and 1024 match the size finishedTask requests.
        WorkDetailActivity.start(main, generateId, "mobile", null, 768, 1024, "5")
        val detail = Robolectric.buildActivity(WorkDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // llBottom becoming visible is what this helper takes as the task having loaded.
        waitUntil(timeoutMs = 30_000) { detail.findViewById<View>(R.id.llBottom).visibility == View.VISIBLE }
        return detail
    }

    @Test
    fun workShowsItsTaskAndRedrawsIt() {
        TestAccounts.login("13800003501")
        val detail = openWork(Creations.finishedTask("山间的云海"))
        assertEquals("山间的云海", detail.findViewById<TextView>(R.id.tvImageDescribe).text.toString())
        // the info tags: the base model the task ran on and its 768×1024 output's ratio
        val tags = (detail.findViewById<RecyclerView>(R.id.rvModelTags).adapter as ResourceInfoTagAdapter).data.map { it.firstText }
        // The tag list is the failure message, so a failure shows which tags did appear;
        // containsAll leaves other tags free.
        assertTrue(tags.toString(), tags.containsAll(listOf("Star-3 Alpha", "3:4")))

        detail.findViewById<View>(R.id.btnDrawSame).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("山间的云海", Creations.generatorDialog()!!.findViewById<EditText>(R.id.etPrompt).text.toString())
    }

    @Test
    fun publishMakesAWorkTheServerLists() {
        TestAccounts.login("13800002701")
        val detail = openWork(Creations.finishedTask("午后的咖啡馆"))

        detail.findViewById<View>(R.id.btnToPublish).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The publish dialog may sit in the activity's window or in the latest dialog's, and find
        // searches both.
        val dialog = Creations.find(detail, PublishWorkDialog::class.java)!!
        dialog.findViewById<EditText>(R.id.etTitle).setText("咖啡时光")
        dialog.findViewById<View>(R.id.btn_publish).performClick()

        val published = detail.getString(R.string.published)
        // The button text switching to the published string shows the app saw the publish succeed
        // before the server is asked.
        waitUntil(timeoutMs = 30_000) { detail.findViewById<TextView>(R.id.btnToPublishText).text.toString() == published }
        // Reads the first 20 released images of the signed-in user; the single expected title also
        // proves one publish made one work.
        val works = runBlocking { (HttpApiFactory.userInfoApiService.getUserReleaseImages(mapOf("page" to 1, "pageSize" to 20)) as NetResult.Success).data?.images.orEmpty() }
        assertEquals(listOf("咖啡时光"), works.map { it.title })
    }

    @Test
    fun summaryWithEmptyRenderSizesStillGivesItsInfoTags() {
        // a task summary whose render sizes came back empty, parsed into tags as the detail screen does
        val summary = GenerateImageTagInfoEntity(renderWidth = "", renderHeight = "", scaleFactor = "2")
        // Both parse arguments are null, and width and height are blank strings, yet the scale
        // factor of 2 must still come out as a tag.
        val tags = summary.parse(null, null).map { it.firstText }
        assertTrue(tags.toString(), tags.contains("放大倍率:2倍"))
    }
}
