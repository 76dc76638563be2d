// Stand-in for PanelSwitchHelper (com.effective.android.panel): its Kotlin extensions (they must be Kotlin
// to be called as extensions).
package com.effective.android.panel.utils

import android.os.Build
import android.view.View
import android.view.ViewParent
import android.view.Window
import com.effective.android.panel.view.PanelSwitchLayout

/** Whether this window can follow the keyboard through window insets (Android 11 and later). */
fun Window.isSystemInsetsAnimationSupport(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

/** Focuses this view and opens the keyboard for it; a PanelSwitchLayout around it switches to the keyboard. */
fun View.showSoftInput() {
    PanelUtil.showKeyboard(this)
    var p: ViewParent? = parent
    while (p != null && p !is PanelSwitchLayout) p = p.parent
    (p as? PanelSwitchLayout)?.onSoftInputRequested()
}
