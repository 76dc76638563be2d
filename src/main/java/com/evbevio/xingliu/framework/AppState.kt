/*
 * Holds a process-wide foreground flag, set by the app lifecycle observer.
 */
package com.evbevio.xingliu.framework

object AppState {
    var isForeground = false
}
