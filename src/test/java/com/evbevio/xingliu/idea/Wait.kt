package com.evbevio.xingliu.idea

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper in 50 ms steps until [cond] holds or [limitMs] passes (network calls run on real threads). */
fun waitUntil(limitMs: Long = 10000, cond: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + limitMs
    while (!cond()) {
        if (System.currentTimeMillis() > end) return false
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
    return true
}

/** The first visible view under [root] whose text is [text]. */
fun findText(root: android.view.View, text: String): android.view.View? {
    if (root.visibility != android.view.View.VISIBLE) return null
    if (root is android.widget.TextView && root.text?.toString() == text) return root
    if (root is android.view.ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
    return null
}

/** Taps the list row (or the view itself, outside a list) that shows [text]. */
fun clickText(root: android.view.View, text: String) {
    var v: android.view.View = findText(root, text) ?: error("no view shows $text")
    var row = v
    while (v.parent is android.view.View) {
        if (v.parent is androidx.recyclerview.widget.RecyclerView) { row = v; break }
        v = v.parent as android.view.View
    }
    row.performClick()
}
