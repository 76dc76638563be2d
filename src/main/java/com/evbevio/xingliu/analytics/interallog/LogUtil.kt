/*
 * Wraps android.util.Log so that every call is dropped unless init() has copied in the debug flag.
 * Before init() runs, nothing is logged, even in a debug build.
 */
package com.evbevio.xingliu.analytics.interallog

import android.util.Log
import com.evbevio.android.BuildConfig

/**
 * The app's log, written only in debug builds (init() reads the flag).
 */
object LogUtil {
    private const val DEFAULT_TAG = "XingLiu"

    private var isDebug = false

    fun init() {
        isDebug = BuildConfig.DEBUG
    }

    fun d(msg: String) {
        // Uses the single app-wide tag.
        d(DEFAULT_TAG, msg)
    }

    fun d(tag: String, msg: String) {
        if (isDebug) Log.d(tag, msg)
    }

    fun i(tag: String, msg: String) {
        if (isDebug) Log.i(tag, msg)
    }

    fun e(tag: String, msg: String) {
        if (isDebug) Log.e(tag, msg)
    }
}
