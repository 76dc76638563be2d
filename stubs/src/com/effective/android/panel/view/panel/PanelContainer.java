// Stand-in for PanelSwitchHelper (com.effective.android.panel): holds the panels (IPanelView children);
// PanelSwitchLayout shows one of them at a time, at the keyboard's height.
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.effective.android.panel.view.PanelSwitchLayout;

import java.util.ArrayList;
import java.util.List;

public class PanelContainer extends FrameLayout {

    public PanelContainer(Context context) {
        super(context);
    }

    public PanelContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PanelContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public List<IPanelView> getPanels() {
        List<IPanelView> panels = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof IPanelView) panels.add((IPanelView) child);
        }
        return panels;
    }

    public IPanelView getPanel(int triggerViewId) {
        for (IPanelView panel : getPanels()) {
            if (panel.getBindingTriggerViewId() == triggerViewId) return panel;
        }
        return null;
    }

    /** Shows the panel bound to this trigger id (null: none) and hides the others. */
    public IPanelView showPanel(int triggerViewId) {
        IPanelView shown = null;
        for (IPanelView panel : getPanels()) {
            boolean show = panel.getBindingTriggerViewId() == triggerViewId;
            ((View) panel).setVisibility(show ? VISIBLE : GONE);
            if (show) shown = panel;
        }
        return shown;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        ViewParent parent = getParent();
        while (parent != null && !(parent instanceof PanelSwitchLayout)) parent = parent.getParent();
        if (parent != null) ((PanelSwitchLayout) parent).onPanelContainerSizeChanged(oldw, oldh, w, h);
    }
}
