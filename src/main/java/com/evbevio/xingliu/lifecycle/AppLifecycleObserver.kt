/*
 * Sends lifecycle events to the tracker and keeps the foreground flag current: each start sends
 * start or active, and each stop and each destroy sends close.
 */
package com.evbevio.xingliu.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.evbevio.xingliu.analytics.core.Tracker
import com.evbevio.xingliu.framework.AppState

class AppLifecycleObserver : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        AppState.isForeground = true
        if (isStart) {
            Tracker.trackEvent("mapp.start")
            isStart = false;
        } else {
            Tracker.trackEvent("mapp.active")
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        AppState.isForeground = false
        Tracker.trackEvent("mapp.close")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Tracker.trackEvent("mapp.close")
    }

    companion object {
        /**
         * Shared by all instances and never reset, so only the first onStart in the process sends
         * mapp.start.
         */
        var isStart = true
    }
}
