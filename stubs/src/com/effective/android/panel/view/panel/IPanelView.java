// Stand-in for PanelSwitchHelper (com.effective.android.panel): a panel inside a PanelContainer, opened by
// the view whose id getBindingTriggerViewId() gives.
package com.effective.android.panel.view.panel;

public interface IPanelView {
    int getBindingTriggerViewId();

    boolean isTriggerViewCanToggle();

    boolean isShowing();

    void assertView();
}
