// Stand-in for PanelSwitchHelper (com.effective.android.panel): the soft keyboard opened or closed.
package com.effective.android.panel.interfaces.listener;

public interface OnKeyboardStateListener {
    void onKeyboardChange(boolean visible, int height);
}
