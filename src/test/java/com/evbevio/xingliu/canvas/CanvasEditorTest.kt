/*
 * Drives the canvas editor end to end under Robolectric against the test server, plus two checks
 * that need no screen. Most tests log in, build MainActivity, tap a Home tool by its label and
 * answer the photo picker where the tool asks for one. They then wait for the editor dialog and
 * check its views, its elements and what the server's canvas element API returns. Popups are found
 * by walking the activity's decor view. Clicks are followed by idle(), which drains the paused
 * main looper so the work they posted runs before the next lookup or assertion.
 */
package com.evbevio.xingliu.canvas

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evbevio.xingliu.MainActivity
import com.evbevio.xingliu.TestAccounts
import com.evbevio.xingliu.TestServer
import com.evbevio.xingliu.activity.login.LoginTrafficActivity
import com.evbevio.xingliu.canvas_editor.CanvasEditorDialog
import com.evbevio.xingliu.canvas_editor.CanvasEditorView
import com.evbevio.xingliu.canvas_editor.CanvasEntry
import com.evbevio.xingliu.canvas_editor.R
import com.evbevio.xingliu.canvas_editor.data.CanvasDataByWebSyncManager
import com.evbevio.xingliu.canvas_editor.data.entity.CanvasEditorDataByWebEntity
import com.evbevio.xingliu.canvas_editor.dialog.IntelligenceCanvasGuidePop
import com.evbevio.xingliu.canvas_editor.dialog.tool.ImageChoiceEditorDialog
import com.evbevio.xingliu.canvas_editor.elements.ImageElement
import com.evbevio.xingliu.canvas_editor.elements.TextElement
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.CanvasDataEntity
import com.evbevio.xingliu.data.bean.CanvasElementEntity
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.dialog.DomesticMembershipPurchaseDialog
import com.evbevio.xingliu.home.findText
import com.evbevio.xingliu.home.waitUntil
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.utils.PublicRequestEventHelper
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.URL
import java.time.Duration

/** J32: the canvas editor as a Home tool opens it, synced with the stand-in, and the rules around it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CanvasEditorTest {

    @Before
    fun server() {
        TestServer.use()
    }

    @Test
    fun cutoutToolOpensEditorAndStandInHoldsTheCutImage() {
        // Login comes before the screen is built so the tool tap opens the editor;
        // loggedOutToolAsksToLogInFirst shows that, logged out, the same tap goes to the login
        // screen instead.
        TestAccounts.login("13900003201")
        val main = mainScreen()
        tapTool(main, "抠图")
        pick(main)

        val editor = waitForEditor(main)
        // The picked photo is opaque everywhere, so alpha 0 at (0, 0) shows the cut has been
        // applied. imageOrNull stays null until an ImageElement is first, and the ?. keeps the
        // wait going until then. The centre pixel staying at 255 shows the middle of the image was
        // kept.
        waitUntil(timeoutMs = 30_000) { editor.imageOrNull()?.alphaAt(0, 0) == 0 }
        val image = editor.imageOrNull()!!
        assertEquals(255, image.alphaAt(image.width / 2, image.height / 2))

        // the element was created on the stand-in with the cut image (transparent corners) as its cover
        lateinit var stored: CanvasElementEntity
        // Polls the server's element list for the entry whose elementId matches the editor's first
        // element and captures it into stored. The takeIf keeps the wait going while that entry
        // exists but has no cover yet.
        waitUntil(timeoutMs = 30_000) { elements().firstOrNull { it.elementId == editor.elements[0].id }?.takeIf { it.elementCover != null }?.also { stored = it } != null }
        assertEquals("image", stored.elementTypeName)
        // Downloads the cover from its URL and decodes it. Alpha 0 at its corner shows the server
        // holds the cut bitmap, not the opaque photo.
        val cover = URL(stored.elementCover).openStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(0, cover.alphaAt(0, 0))
    }

    @Test
    fun eliminateWithoutPowerOpensPurchaseAndKeepsTheImage() {
        TestAccounts.login("13900003202")
        // The balance is drained before the screen is built, so the smart elimination later in
        // this test meets an account with no power.
        spendAllPower()
        val main = mainScreen()
        tapTool(main, "消除")
        pick(main)

        val editor = waitForEditor(main)
        lateinit var choice: ImageChoiceEditorDialog
        // The eliminate tool puts ImageChoiceEditorDialog over the editor; it is captured as soon
        // as it is in the view tree.
        waitUntil(timeoutMs = 30_000) { popups(main).filterIsInstance<ImageChoiceEditorDialog>().firstOrNull()?.also { choice = it } != null }
        // The reference is kept so assertSame can show that the editor's first element still holds
        // this very Bitmap object, not just an equal one.
        val original = editor.imageOrNull()
        brush(choice.findViewById(R.id.imageEditorView))
        choice.findViewById<View>(R.id.btnConfirm).performClick()
        // Idling between confirm and smart elimination lets the confirm's posted work run before
        // the next button is pressed.
        idle()
        choice.findViewById<View>(R.id.btnSmartElimination).performClick()

        // With no power, smart elimination ends in the membership purchase popup, and the image
        // checked next is left untouched.
        waitUntil(timeoutMs = 30_000) { popups(main).any { it is DomesticMembershipPurchaseDialog } }
        assertSame(original, editor.imageOrNull())
    }

    @Test
    fun loggedOutToolAsksToLogInFirst() {
        TestAccounts.logout()
        val main = mainScreen()
        tapTool(main, "抠图")

        // nextStartedActivity removes the intent it returns. A second call giving null therefore
        // shows the tap started exactly one activity, the login screen, and no picker.
        assertEquals(LoginTrafficActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertNull(shadowOf(main).nextStartedActivity)
        assertTrue(popups(main).none { it is CanvasEditorDialog })
    }

    @Test
    fun undoAndRedoOfAddedTextReachTheStandIn() {
        TestAccounts.login("13900003203")
        val main = mainScreen()
        tapTool(main, "画布")
        val editor = waitForEditor(main)
        lateinit var guide: IntelligenceCanvasGuidePop
        // The canvas tool shows a guide popup over the editor; tapping its later button puts it
        // off before the toolbar is used.
        waitUntil(timeoutMs = 30_000) { popups(main).filterIsInstance<IntelligenceCanvasGuidePop>().firstOrNull()?.also { guide = it } != null }
        guide.findViewById<View>(R.id.tvGuideLater).performClick()
        idle()
        val dialog = popups(main).filterIsInstance<CanvasEditorDialog>().single()
        val undo = dialog.findViewById<View>(R.id.btnUndo)
        // A fresh canvas has nothing to undo; adding text below is the first step that enables the
        // button.
        assertFalse(undo.isEnabled)

        dialog.findViewById<View>(R.id.btnAddTextElement).performClick()
        idle()
        // Any popup other than the editor dialog that the text button opened is dismissed, so
        // later clicks reach the editor's own toolbar.
        popups(main).filter { it !== dialog }.forEach { it.dismiss() }
        val text = editor.elements.single() as TextElement
        assertTrue(undo.isEnabled)
        // frameOnServer returns the frame's elementData as one string, so a substring check on the
        // text element's id tells whether the server's copy of the frame holds that text.
        waitUntil(timeoutMs = 30_000) { frameOnServer(editor).contains(text.id) }

        // Undo hides the element synchronously, with no idle needed, while the server's frame
        // loses the id only later, hence the wait. Redo reverses both the same way.
        undo.performClick()
        assertFalse(text.isVisibility)
        assertTrue(dialog.findViewById<View>(R.id.btnRedo).isEnabled)
        waitUntil(timeoutMs = 30_000) { !frameOnServer(editor).contains(text.id) }

        dialog.findViewById<View>(R.id.btnRedo).performClick()
        assertTrue(text.isVisibility)
        waitUntil(timeoutMs = 30_000) { frameOnServer(editor).contains(text.id) }
    }

    @Test
    fun commandShimmerCoversTheFrameAndDownloadPanelOffersPngUpward() {
        TestAccounts.login("13900003204")
        // canvasWithPower waits for the power balance before the screen is built, so the command
        // below goes out with the balance already loaded.
        val (main, editor, dialog) = canvasWithPower()

        // a running command's shimmer lies over the frame
        send(main, dialog, "一只猫")
        // The shimmer's top on screen must equal the editor view's top plus the frame's offset
        // inside it. For example, an editor at 100 px with viewRect.top 40 puts the shimmer at
        // 140.
        assertEquals(top(editor) + editor.viewRect.top.toInt(), top(dialog.findViewById(R.id.shimmerFrameLayout)))

        // the download panel shows its default format; the format list opens above the panel's format row
        dialog.findViewById<View>(R.id.btnSave).performClick()
        idle()
        // popups lists views in tree order, so last() is the popup added most recently, here the
        // download panel.
        val formatRow = popups(main).last().findViewById<View>(R.id.formatSelect)
        assertEquals("PNG", popups(main).last().findViewById<TextView>(R.id.txtFormat).text.toString())
        formatRow.performClick()
        idle()
        // Screen y grows downward, so a smaller top for the JPG option means the format list
        // opened above the format row.
        assertTrue(top(popups(main).last().findText("JPG")!!) < top(formatRow))
    }

    @Test
    fun secondCommandSentWhileTheFirstResultShowsStillBringsItsImage() {
        TestAccounts.login("13900003205")
        val (main, editor, dialog) = canvasWithPower()
        // Recounts image elements on every call, so each wait sees the elements the commands add.
        fun images() = editor.elements.count { it is ImageElement }
        val before = images()

        send(main, dialog, "一只猫")
        waitUntil(timeoutMs = 30_000) { images() == before + 1 }
        // a moment later (past the command button's debounce) the next command goes out while the first
        // result's completed state still shows, and outlasts it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        send(main, dialog, "一只狗")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        waitUntil(timeoutMs = 30_000) { images() == before + 2 }
    }

    @Test
    fun textWithALineBreakTakesTwoLines() {
        // Both builders differ only in their text, so any size difference comes from the line
        // break alone. setIsVertical(true) is then set on both, and the extra line shows up as
        // extra width.
        val one = TextElement.Builder().setTextContent("猫")
        val two = TextElement.Builder().setTextContent("猫\n狗")
        assertTrue(two.build().height > one.build().height)
        assertTrue(two.setIsVertical(true).build().width > one.setIsVertical(true).build().width)
    }

    @Test
    fun webFrameImageRestoredAfterAnEarlierOneWasDeletedComesBack() {
        // a frame opened from the web with images a, b, c, as the editor enters it
        val frame = CanvasDataEntity.Element(id = "frame-1", type = "frame",
            elements = listOf("a", "b", "c").map { CanvasDataEntity.Element(id = it, type = "image") }.toMutableList())
        // Called inside runBlocking, so the manager holds the frame before the deletes below run.
        runBlocking { CanvasDataByWebSyncManager.enterCanvasEditorState(CanvasEditorDataByWebEntity(null, null, frame)) }

        // c is deleted, then a; then c comes back (its saved place, 2, is past the end of the shrunk frame)
        CanvasDataByWebSyncManager.deleteElement("c")
        CanvasDataByWebSyncManager.deleteElement("a")
        CanvasDataByWebSyncManager.addOrChangeImageElement("c", opacity = 1f)
        // closing the editor lets the queued changes finish before it lets go of the frame
        CanvasDataByWebSyncManager.exit()
        // Waiting for canvasElement to turn null is what makes the frame list final. The list
        // asserted on is the same frame object handed to the manager, so the manager's changes
        // show in it.
        waitUntil(timeoutMs = 30_000) { CanvasDataByWebSyncManager.canvasElement == null }
        assertEquals(listOf("b", "c"), frame.elements!!.map { it.id })
    }

    // ---- the user's steps ----

    private fun mainScreen(): MainActivity {
        // setup() takes the activity through create, start, resume and visible; idle() then runs
        // startup work posted to the main looper before the caller looks for views.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return main
    }

    /** Taps a tool of the Home header by its name, once the home config has brought the tools. */
    private fun tapTool(main: Activity, name: String) {
        lateinit var label: View
        // The label must match the tool-name id, the text and isShown, so a copy of the same name
        // that is not on screen is not picked.
        waitUntil(timeoutMs = 30_000) { find(main.window.decorView) { it is TextView && it.id == com.evbevio.android.R.id.tvToolName && it.text == name && it.isShown }?.also { label = it } != null }
        var item: View = label
        // Climbs from the label to the direct child of the RecyclerView, the whole list item, and
        // clicks that. The cast throws if the label has no RecyclerView ancestor.
        while (item.parent !is RecyclerView) item = item.parent as View
        item.performClick()
        idle()
    }

    /** Answers the system picker the tool opened with a 600x800 photo. */
    private fun pick(main: Activity) {
        // peek waits without removing the request; the next line then takes it so its intent can
        // be answered.
        waitUntil(timeoutMs = 30_000) { shadowOf(main).peekNextStartedActivityForResult() != null }
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // A solid 600x800 ARGB_8888 PNG in the app cache, fully opaque, so any transparency seen
        // later came from the tool.
        val photo = File(main.cacheDir, "photo.png")
        photo.outputStream().use {
            Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(40, 120, 200)) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // Delivers RESULT_OK with the file's Uri as data to the request the tool started, as the
        // system picker would.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
    }

    /**
     * Sends one down-move-up gesture sharing downTime t, with event times 20 ms apart, from
     * 30%/40% of the view through 50%/50% to 60%/50%. A 600x800 view, for example, gets (180,
     * 320), (300, 400), (360, 400).
     */
    private fun brush(view: View) {
        val t = SystemClock.uptimeMillis()
        val w = view.width.toFloat()
        val h = view.height.toFloat()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.3f, h * 0.4f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, w * 0.5f, h * 0.5f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, w * 0.6f, h * 0.5f, 0))
        idle()
    }

    // ---- what the user sees and what the stand-in holds ----

    /** The editor dialog shown on this screen (the entry keeps the last one shown anywhere). */
    /** The signed-in user's power has loaded; the canvas tool opens the editor, and the guide is put off. */
    private fun canvasWithPower(): Triple<MainActivity, CanvasEditorView, CanvasEditorDialog> {
        // The balance request is fired and then waited on through UserManager.leftPower, so the
        // screen built next starts with power known.
        PublicRequestEventHelper.updatePowerBalance()
        waitUntil(timeoutMs = 30_000) { UserManager.leftPower != null }
        val main = mainScreen()
        tapTool(main, "画布")
        val editor = waitForEditor(main)
        waitUntil(timeoutMs = 30_000) { popups(main).any { it is IntelligenceCanvasGuidePop } }
        // The guide is put off so the dialog returned has nothing left over it.
        popups(main).filterIsInstance<IntelligenceCanvasGuidePop>().single().findViewById<View>(R.id.tvGuideLater).performClick()
        idle()
        return Triple(main, editor, popups(main).filterIsInstance<CanvasEditorDialog>().single())
    }

    /** Sends [words] from the command box. */
    private fun send(main: Activity, dialog: CanvasEditorDialog, words: String) {
        // The command box opens as the newest popup, so last() is taken to be it; the words are
        // set straight on its input before send is clicked.
        dialog.findViewById<View>(R.id.btnCommand).performClick()
        idle()
        val command = popups(main).last()
        command.findViewById<TextView>(R.id.etCommandInput).text = words
        command.findViewById<View>(R.id.btnSend).performClick()
        idle()
    }

    private fun waitForEditor(main: Activity): CanvasEditorView {
        lateinit var dialog: CanvasEditorDialog
        // A dialog held from an earlier activity fails the in-popups check, so the wait holds
        // until a dialog shown on this screen is up.
        waitUntil(timeoutMs = 30_000) { CanvasEntry.currentShowCanvasEditorDialog?.takeIf { it.isShow && it in popups(main) }?.also { dialog = it } != null }
        val editor = dialog.findViewById<CanvasEditorView>(R.id.editorView)
        // Either an element or a frame id ends the wait, which covers tools that start from a
        // picked image and the canvas tool that starts from a frame.
        waitUntil(timeoutMs = 30_000) { editor.elements.isNotEmpty() || editor.frameId != null }
        return editor
    }

    /**
     * Null when the editor has no element or its first one is not an ImageElement.
     */
    private fun CanvasEditorView.imageOrNull(): Bitmap? = (elements.firstOrNull() as? ImageElement)?.image

    private fun Bitmap.alphaAt(x: Int, y: Int) = Color.alpha(getPixel(x, y))

    /**
     * Depth-first, each parent before its children, in child order; popups nested inside popups
     * are listed too.
     */
    private fun popups(main: Activity): List<BasePopupView> {
        val out = mutableListOf<BasePopupView>()
        fun walk(v: View) {
            if (v is BasePopupView) out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(main.window.decorView)
        return out
    }

    /**
     * Depth-first search that returns the first match in pre-order, or null when no view passes.
     */
    private fun find(v: View, test: (View) -> Boolean): View? {
        if (test(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), test)?.let { return it }
        return null
    }

    /**
     * Reads only page 1 with up to 20 elements. A failed call makes the cast throw instead of
     * returning an empty list.
     */
    private fun elements(): List<CanvasElementEntity> = runBlocking {
        val result = HttpApiFactory.canvasApiService.getCanvasElementList(mapOf("page" to 1, "pageSize" to 20))
        (result as NetResult.Success).data?.data.orEmpty()
    }

    /** The frame's element data as the stand-in holds it. */
    private fun frameOnServer(editor: CanvasEditorView): String =
        elements().firstOrNull { it.elementId == editor.frameId }?.elementData.orEmpty()

    /** Spends the account's whole power allowance on generations, as a user who used it up would have. */
    private fun spendAllPower() = runBlocking {
        // For each side, 4096 then 1024 then 64, generations are requested until one comes back
        // with no generateId. The next smaller size then keeps spending until it also gets none.
        for (side in intArrayOf(4096, 1024, 64)) {
            do {
                val result = HttpApiFactory.canvasApiService.generateImageByStrategy(
                    mapOf("prompt" to "风景", "strategy" to "canvas_generate", "resizeWidth" to side, "resizeHeight" to side)
                )
            } while ((result as NetResult.Success).data?.generateId != null)
        }
    }

    /**
     * Index 1 of getLocationOnScreen is the y of the view's top edge on screen.
     */
    private fun top(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[1]

    // ---- time ----

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
