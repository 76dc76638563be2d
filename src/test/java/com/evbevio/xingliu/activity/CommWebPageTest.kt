/*
 * Robolectric tests of CommWebPageActivity's JS bridge. setUp opens the page the way a user would:
 * it types a TestServer URL into DeveloperActivity, clicks the jump button and builds the page
 * from the started intent. It then checks that the WebView loaded that URL and keeps the
 * GeneralApiJSB registered under NATIVE_GENERAL_API. The tests call bridge methods directly and
 * read the results from started intents, the decor view, or the WebView's last evaluated script.
 * upload drives the gallery pick round trip and polls for the script callback.
 */
package com.evbevio.xingliu.activity

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import com.evbevio.android.R
import com.evbevio.xingliu.TestAccounts
import com.evbevio.xingliu.TestGallery
import com.evbevio.xingliu.TestServer
import com.evbevio.xingliu.activity.login.LoginTrafficActivity
import com.evbevio.xingliu.activity.set.DeveloperActivity
import com.evbevio.xingliu.constants.ScriptInterfaceConstants
import com.evbevio.xingliu.dialog.DomesticMembershipPurchaseDialog
import com.evbevio.xingliu.utils.jswithnative.GeneralApiJSB
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.net.URL
import java.time.Duration

/**
 * J41: a JS-bridge page opened from the developer screen. Robolectric's WebView runs no script, so the test calls
 * the bridge object the page gets under window.nativeGeneralApi, as the page's script would.
 */
@RunWith(RobolectricTestRunner::class)
class CommWebPageTest {
    /**
     * The application whose shadow grants runtime permissions before a pick.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var page: CommWebPageActivity
    /**
     * Set in setUp for each test; the tests call it as the page's script would.
     */
    private lateinit var bridge: GeneralApiJSB

    @Before
    fun setUp() {
        val url = TestServer.use().baseUrl() + "/activity/page.html"
        val developer = Robolectric.buildActivity(DeveloperActivity::class.java).setup().get()
        developer.findViewById<EditText>(R.id.etWebViewUrl).setText(url)
        developer.findViewById<View>(R.id.tvJumpWebView).performClick()
        // The page is built from the developer screen's own started intent, so the URL reaches it
        // through that screen's click handler.
        page = Robolectric.buildActivity(CommWebPageActivity::class.java, shadowOf(developer).nextStartedActivity).setup().get()
        val web = page.findViewById<WebView>(R.id.webview)
        // The WebView must have loaded exactly the typed URL, not a rewritten one.
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // The cast throws if the interface under that name is of another type.
        bridge = shadowOf(web).getJavascriptInterface(ScriptInterfaceConstants.NATIVE_GENERAL_API) as GeneralApiJSB
    }

    @Test
    fun uploadSendsThePickedImageAndCallsThePageBack() {
        TestAccounts.login()
        // The PNG bytes are generated once and compared byte for byte after the upload.
        val png = png()
        val picked = TestGallery.install().add("cat.png", png)
        // The read-images permission is granted before the pick starts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)

        val callback = upload(picked)
        // The callback is a javascript: URL that calls uploadImgCallback with three quoted
        // arguments: the uploaded path, the file name and the status.
        val (path, name, status) = Regex("uploadImgCallback\\('(.*)','(.*)','(.*)'\\)").find(callback)!!.destructured
        assertEquals("success", status)
        assertTrue(path.endsWith(name))
        // Downloads the uploaded URL and compares it with the original bytes, which proves the
        // server stored the exact file.
        assertArrayEquals(png, URL(path).readBytes())
    }

    @Test
    fun uploadWithoutSignInCallsThePageBackWithFailed() {
        TestAccounts.logout()
        val picked = TestGallery.install().add("cat.png", png())
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Without a session the whole script is fixed: empty path and name, with status 'failed'.
        assertEquals("javascript:uploadImgCallback('','','failed')", upload(picked))
    }

    @Test
    fun loginRechargeAndCloseOpenTheirScreens() {
        bridge.login()
        assertEquals(LoginTrafficActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)

        bridge.recharge()
        // The purchase dialog is added through posted work, so the looper is idled before the view
        // tree is searched.
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is found as a shown view anywhere under the page's decor view.
        assertNotNull(find(page.window.decorView) { it is DomesticMembershipPurchaseDialog && it.isShown })

        bridge.closePage()
        assertTrue(page.isFinishing)
    }

    /** The page asks for an upload, the user picks this gallery image; returns the script the page was called back with. */
    private fun upload(picked: android.net.Uri): String {
        // uploadImg posts its work to the main looper; idling lets the pick intent be queued
        // before it is read.
        bridge.uploadImg()
        shadowOf(Looper.getMainLooper()).idle()
        val pick = shadowOf(page).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // Delivers RESULT_OK with the gallery image's Uri as data, as the system picker would.
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        val web = shadowOf(page.findViewById<WebView>(R.id.webview))
        // The upload runs off the main thread, so this loop polls for up to ten seconds of wall
        // time. Each round advances the looper fifty virtual milliseconds and sleeps twenty real
        // ones, so background work can progress and its posted callback can run. On timeout, check
        // throws IllegalStateException with "no callback".
        val end = System.currentTimeMillis() + 10_000
        while (web.lastEvaluatedJavascript == null) {
            check(System.currentTimeMillis() < end) { "no callback" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return web.lastEvaluatedJavascript
    }

    /**
     * A 64×48 ARGB bitmap filled with magenta and compressed to PNG in memory.
     */
    private fun png(): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.MAGENTA) }.compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    /**
     * A depth-first, pre-order search that returns the first view passing test, or null if none
     * does.
     */
    private fun find(view: View, test: (View) -> Boolean): View? {
        if (test(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }
}
