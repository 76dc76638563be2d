package com.evbevio.xingliu.tool.extensions

import android.app.Activity
import android.view.View

/**
 * Plain-call forms of View.showSoftInput / View.hideSoftInput.
 */
fun showSoftInput(view: View) {
    view.showSoftInput()
}

fun hideSoftInput(view: View) {
    view.hideSoftInput()
}

/**
 * Hides the keyboard of the activity's focused view (or its window).
 */
fun hideSoftInput(activity: Activity) {
    (activity.currentFocus ?: activity.window.decorView).hideSoftInput()
}
