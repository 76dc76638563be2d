/*
 * Creates a finished task, asks the share API for its link and puts that link on the clipboard. It
 * then starts MainActivity and waits for a window whose share text is the task's prompt. Tapping
 * that window's jump control must open the generator dialog with the prompt filled in. The test
 * thus covers the path from reading the clipboard at startup to the draw-same hand-off.
 */
package com.evbevio.xingliu.creation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.evbevio.android.R
import com.evbevio.xingliu.MainActivity
import com.evbevio.xingliu.TestAccounts
import com.evbevio.xingliu.TestServer
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.home.waitUntil
import com.evbevio.xingliu.network.NetResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J7: a share link found on the clipboard when the app comes up opens the share popup, whose "draw same" fills the generator. */
@RunWith(RobolectricTestRunner::class)
class ShareJumpTest {

    @Before
    fun server() {
        TestServer.use()
    }

    @Test
    fun copiedShareLinkOpensPopupAndFillsGenerator() {
        val uuid = TestAccounts.login("13800000701")
        val generateId = Creations.finishedTask("星空下的帐篷")
        // The uuid returned by login and the new generate id make the link point at this user's
        // own task. The cast and the !! fail the test if the API gives no link.
        val link = runBlocking {
            val params = mapOf("shareUserUuid" to uuid, "shareUserName" to "分享者", "imageGenerateId" to generateId, "imageUrl" to "")
            (HttpApiFactory.userActionApiService.getShareInfo(params) as NetResult.Success).data!!.shareLink!!
        }
        val context: Context = RuntimeEnvironment.getApplication()
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(null, link))

        Robolectric.buildActivity(MainActivity::class.java).setup()
        // the share popup (the activity poster, which may show above it, holds views of the same ids)
        fun popup() = Creations.windowRoots().firstOrNull { it.findViewById<TextView>(R.id.share_content)?.text?.toString() == "星空下的帐篷" }
        waitUntil(timeoutMs = 30_000) { popup() != null }
        popup()!!.findViewById<View>(R.id.share_jump).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The prompt must arrive unchanged in the generator's prompt field.
        assertEquals("星空下的帐篷", Creations.generatorDialog()!!.findViewById<EditText>(R.id.etPrompt).text.toString())
    }
}
