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
