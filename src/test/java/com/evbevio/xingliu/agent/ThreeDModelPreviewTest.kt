/*
 * Checks that a 3D model already present in the app's files opens in the preview web page, and
 * that its download button waits for a login before handing the file to the system
 * DownloadManager. The test writes a cached model file and opens the preview activity with the
 * model's server URL. It then reads the URL the WebView loaded and checks the button's layout. It
 * clicks download twice: logged out, which must start only the login screen, and after logging in,
 * which must queue exactly one download request.
 */
package com.evbevio.xingliu.agent

import android.app.DownloadManager
import android.content.Context
import android.os.Looper
import android.view.View
import com.evbevio.android.R
import com.evbevio.xingliu.TestAccounts
import com.evbevio.xingliu.TestServer
import com.evbevio.xingliu.activity.ThreeDModelPreviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** J44 + J43: a cached 3D model opens in the preview page; its download goes to the system DownloadManager after login. */
@RunWith(RobolectricTestRunner::class)
class ThreeDModelPreviewTest {

    @Before
    fun setUp() {
        // Every test here starts against the test server with no account signed in, so the first
        // download click always meets the login gate.
        TestServer.use()
        TestAccounts.logout()
    }

    @Test
    fun cachedModelShowsAndDownloadNeedsLogin() {
        val app = RuntimeEnvironment.getApplication()
        // The file under filesDir/threeDModel with the URL's last path segment is what the
        // activity finds as the cached copy; its 16 zero bytes are enough because only its
        // presence is checked.
        File(app.filesDir, "threeDModel").mkdirs()
        File(app.filesDir, "threeDModel/chair.glb").writeBytes(ByteArray(16))
        val modelUrl = TestServer.use().baseUrl() + "/models/chair.glb"
        // Opening and closing the asset fails the test early with an IOException if the preview
        // page is not packaged in the assets.
        app.assets.open("preview3d/index.html").close()

        val activity = Robolectric.buildActivity(ThreeDModelPreviewActivity::class.java,
            android.content.Intent(app, ThreeDModelPreviewActivity::class.java)
                .putExtra("modelUrl", modelUrl).putExtra("modelTitle", "椅子")).setup().get()
        val web = shadowOf(activity.findViewById<android.webkit.WebView>(R.id.webview))
        // The page gets the model through its url query parameter, percent-encoded, pointing at
        // the localmodel host rather than the server's baseUrl, so the cached file is served
        // instead of being fetched.
        assertEquals("file:///android_asset/preview3d/index.html?url=http%3A%2F%2Flocalmodel%2Fchair.glb", web.lastLoadedUrl)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.downloadBtnContent).visibility)
        // Runs the queued layout passes so that top and height below hold real measured values.
        shadowOf(Looper.getMainLooper()).idle()
        // the progress rings keep their own size, so the download button stays on the screen
        assertTrue(activity.findViewById<View>(R.id.downloadBtn).let { it.top >= 0 && it.height > 0 })

        val downloads = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        activity.findViewById<View>(R.id.downloadBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A logged-out click must not reach DownloadManager at all: the request count stays 0.
        assertEquals(0, downloads.requestCount)
        assertTrue(shadowOf(activity).nextStartedActivity.component!!.className.contains("Login"))

        // Clicking again after login queues the download, so the count rises from 0 to 1 and the
        // downloading view shows.
        TestAccounts.login("13900000441")
        activity.findViewById<View>(R.id.downloadBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, downloads.requestCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.downloadingView).visibility)
    }
}
