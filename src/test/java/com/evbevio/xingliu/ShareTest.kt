/*
 * Tests a work's share grid. openOwnWork accepts consent, signs in, creates an image task on the
 * test server and opens its WorkDetailActivity once the images are loaded. pick then opens the
 * grid from the title bar and taps an option by its label. The save test installs TestGallery and
 * compares the saved bytes with the image URL's bytes. The RedNote test checks the missing-app
 * toast, then installs the package and reads the send intent's content uri back.
 */
package com.evbevio.xingliu

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.evbevio.android.R
import com.evbevio.xingliu.activity.detail.WorkDetailActivity
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.home.findText
import com.evbevio.xingliu.home.waitUntil
import com.evbevio.xingliu.network.NetResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.time.Duration

/** J39: the share grid of a work (WeChat, RedNote, save to the gallery). */
@RunWith(RobolectricTestRunner::class)
class ShareTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestServer.use()
    }

    @Test
    fun wechatWithoutTheAppFailsAndSaveWritesTheGallery() {
        val work = openOwnWork()
        // Installed before the save so that the app's MediaStore insert lands in rows the test can
        // read back through saved().
        val gallery = TestGallery.install()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)

        pick(work, R.string.wechat_friend)
        // No WeChat package is installed, so this option ends in the dialog_content2 toast.
        assertEquals(app.getString(R.string.dialog_content2), ShadowToast.getTextOfLatestToast())

        pick(work, R.string.save_image)
        // The success toast does not follow the tap synchronously, so it is polled for.
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.save_success) }
        // single() fails the test if the save wrote no row or more than one.
        val (columns, bytes) = gallery.saved().single()
        assertEquals("DCIM", columns.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        // The stored bytes must equal the downloaded image byte for byte.
        assertArrayEquals(URL(imageUrl(work)).readBytes(), bytes)
    }

    @Test
    fun redNoteGetsTheImageThroughTheFileProviderAndAMissingAppIsToldOf() {
        val work = openOwnWork()
        pick(work, R.string.red_note)
        assertEquals(app.getString(R.string.dialog_content2), ShadowToast.getTextOfLatestToast())

        // Installing a package with this name makes the second pick go through to a send intent
        // instead of the toast.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.xingin.xhs" })
        pick(work, R.string.red_note)
        lateinit var send: Intent
        // Takes the first started intent into send; the also returns it, so the wait stops on the
        // first non-null.
        waitUntil { shadowOf(app).nextStartedActivity?.also { send = it } != null }
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("com.xingin.xhs", send.`package`)
        val stream = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The stream uri must use APP_AUTHORITIES, so the image is served through the app's own
        // provider.
        assertEquals(APP_AUTHORITIES, stream.authority)
        val shared = app.contentResolver.openInputStream(stream)!!.use { it.readBytes() }
        // Reads the shared uri back through the content resolver; more than 100 bytes rules out an
        // empty file.
        assertTrue(shared.size > 100)
    }

    /** Consent, a signed-in user with one finished image, and its detail screen as My space opens it. */
    private fun openOwnWork(): WorkDetailActivity {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // Accepting consent starts MainActivity, and that very intent builds main.
        start.findViewById<View>(R.id.dialog_custom_yes).performClick()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        TestAccounts.login()
        // Creates a 256x256 text-to-image task straight through the API; the cast fails the test
        // on any non-success answer.
        val generateId = runBlocking {
            val params = mapOf(
                "coreParamsField" to "text2img", "taskQueuePriority" to "2",
                "text2img" to mapOf("prompt" to "海边的灯塔", "width" to 256, "height" to 256)
            )
            (HttpApiFactory.taskApiService.createImageV2(params) as NetResult.Success).data!!.generateId!!
        }
        // Gives the server's task time to finish before the detail screen asks for it.
        Thread.sleep(3_200)
        WorkDetailActivity.start(main, generateId, "mobile", null, 256, 256, "1")
        val work = Robolectric.buildActivity(WorkDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Returns only once at least one image is loaded, which imageUrl relies on.
        waitUntil { work.mRequestData?.images?.isNotEmpty() == true }
        return work
    }

    private fun imageUrl(work: WorkDetailActivity) = work.mRequestData!!.images!![0].imageId!!

    /** Opens the share grid from the title bar and taps the option with this label. */
    private fun pick(work: WorkDetailActivity, label: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // a user's pause: taps closer than that are debounced
        work.mBinding!!.titleBar.titleSave.performClick()
        // Lets the share grid show before its label is searched for.
        idle()
        (work.window.decorView.findText(work.getString(label))!!.parent as View).performClick()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
