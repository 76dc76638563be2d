/*
 * Gathers helpers the creation tests share. Some locate the generator dialog, or a shown view of a
 * given type or id, across the activity, dialogs and popup windows. Another waits out a running
 * generation, and another creates a finished task straight through the task API. The view lookups
 * read Robolectric's latest dialog and the window manager's list of root views. finishedTask
 * blocks the test thread with runBlocking and polls until the task reports 100 percent, so callers
 * get back an id that a detail or share screen can load at once.
 */
package com.evbevio.xingliu.creation

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.home.waitUntil
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.view.generator.GeneratorEditRequestHelper
import com.evbevio.xingliu.view.generator.dialog.GeneratorDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.shadows.ShadowDialog

/** What the creation tests share: finding shown dialogs and popups, making a finished task. */
object Creations {

    /**
     * Returns null when the latest dialog is some other type or is no longer showing, so a
     * caller's !! fails the test right there.
     */
    fun generatorDialog(): GeneratorDialog? = (ShadowDialog.getLatestDialog() as? GeneratorDialog)?.takeIf { it.isShowing }

    /** The first view of [type] in the activity or in a dialog shown above it (XPopup views attach there). */
    fun <T : View> find(activity: Activity, type: Class<T>): T? =
        find(activity.window.decorView, type) ?: ShadowDialog.getLatestDialog()?.window?.decorView?.let { find(it, type) }

    /**
     * Searches depth-first, checking a view before its children. A match that is not shown is
     * skipped, but its subtree is still searched.
     */
    fun <T : View> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view) && view.isShown) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }

    /** A shown view with [id] in any window of the app (popup windows included). */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> inWindows(id: Int): T? =
        windowRoots().firstNotNullOfOrNull { root -> root.findViewById<T>(id)?.takeIf { it.isShown } }

    /** The roots of all windows (activities, dialogs, popups), the topmost first. */
    fun windowRoots(): List<View> {
        // Reflects into the WindowManagerGlobal singleton; mViews holds the roots in the order
        // their windows were added.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        // toList() takes a snapshot so windows opening or closing later do not shift the result;
        // reversing puts the most recently added window first.
        return views.toList().asReversed()
    }

    /** Lets a generation started by a test end, so the next test may start its own. */
    fun waitForGenerationEnd() = waitUntil(timeoutMs = 40_000) { !GeneratorEditRequestHelper.isImageGenerateTaskDoing() }

    /** A text-to-image task of the signed-in user, made the way the generator sends it, and finished. */
    fun finishedTask(prompt: String): String = runBlocking {
        val params = hashMapOf<String, Any>(
            "source" to "3", "mode" to "1", "taskQueuePriority" to "1", "reviewPrompt" to prompt,
            "coreParamsField" to "text2img", "checkpointId" to 18592945, "useStyleCode" to 0,
            "text2img" to mapOf("prompt" to prompt, "width" to 768, "height" to 1024, "quality" to -1, "negPrompt" to ""),
        )
        // The cast throws if the create call did not succeed, and the !! throws if no generate id
        // came back; either fails the test at once.
        val id = (HttpApiFactory.taskApiService.createImageV2(params) as NetResult.Success).data!!.generateId!!
        // Polls every 300 ms for up to 30 s. fail throws AssertionError, which is what ends the
        // loop once the deadline passes.
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            val progress = HttpApiFactory.taskApiService.loopGenerateImageProcess(id, mutableMapOf("flag" to "3"))
            if ((progress as NetResult.Success).data?.percentCompleted == 100) break
            if (System.currentTimeMillis() > end) fail("task did not finish")
            Thread.sleep(300)
        }
        id
    }
}
