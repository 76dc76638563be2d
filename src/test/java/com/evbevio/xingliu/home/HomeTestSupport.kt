/*
 * Gives the home and creation tests their waiting and tapping helpers. waitUntil and settle
 * alternate 50 ms of Robolectric main-looper time with 10 ms of real sleep, so callbacks posted
 * from network threads get run; idle only advances the looper. findText and clickText search only
 * the shown view tree, as a user sees it. pickImage answers the activity's content picker with a
 * real PNG file.
 */
package com.evbevio.xingliu.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [condition] holds; network calls answer on their own threads meanwhile. */
fun waitUntil(what: String = "the condition", timeoutMs: Long = 15_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    // The condition is checked before the deadline, so a condition already true returns at once,
    // even with timeoutMs 0.
    while (!condition()) {
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }
}

/** Lets [ms] of real time pass while the main looper runs, so requests already sent can answer (there is no signal for "none left in flight"). */
fun settle(ms: Long = 1500) {
    val end = System.currentTimeMillis() + ms
    // Unlike waitUntil there is no early exit: the full ms are always spent.
    while (System.currentTimeMillis() <= end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }
}

fun idle(ms: Long = 600) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** The first shown TextView under this view whose text is [text] (or contains it). */
fun View.findText(text: String, exact: Boolean = true): TextView? {
    // A hidden view hides its whole subtree, so the search stops here.
    if (!isShown) return null
    if (this is TextView && this.text != null && (if (exact) this.text.toString() == text else this.text.contains(text))) return this
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findText(text, exact)?.let { return it }
    return null
}

/** Taps the text [text] as a user would: the nearest view around it that takes clicks gets the click. */
fun View.clickText(text: String) {
    var v: View? = findText(text) ?: throw AssertionError("no \"$text\" on screen")
    // Climbs through parents until one has a listener or is clickable; for example, a label inside
    // a clickable tile makes the tile take the click.
    while (v != null && !v.hasOnClickListeners() && !v.isClickable) v = v.parent as? View
    (v ?: throw AssertionError("\"$text\" takes no taps")).performClick()
    idle()
}

/** Answers the system picker the activity opened with one PNG file, as the user picking a photo would. */
fun Activity.pickImage(): File {
    // Pulls recorded start-for-result requests until one is GET_CONTENT; any pulled before it are
    // consumed.
    val request = generateSequence { shadowOf(this).nextStartedActivityForResult }
        .firstOrNull { it.intent.action == Intent.ACTION_GET_CONTENT } ?: throw AssertionError("no picker was opened")
    val png = File.createTempFile("picked", ".png")
    // A 64×48 RGB image, black since no pixel is set, written as a real PNG file.
    ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", png)
    shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
    return png
}
