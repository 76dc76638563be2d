// Stand-in for PanelSwitchHelper (com.effective.android.panel): built for a fragment (its view, the
// activity's window) or for a window and a root view; it binds the PanelSwitchLayout found under the root
// to the listeners. The work is done by view.PanelSwitchLayout. Its content container gives up the room
// an open panel takes instead of sliding up, so the content scroll measurers have nothing to move.
package com.effective.android.panel;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.effective.android.panel.interfaces.ContentScrollMeasurer;
import com.effective.android.panel.interfaces.listener.OnKeyboardStateListener;
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener;
import com.effective.android.panel.view.PanelSwitchLayout;

import java.util.ArrayList;
import java.util.List;

public final class PanelSwitchHelper {
    private final PanelSwitchLayout layout;

    private PanelSwitchHelper(Builder builder) {
        View root = builder.rootView;
        if (root == null && builder.window != null) root = builder.window.getDecorView();
        layout = find(root);
        if (layout != null) layout.bind(builder.window, builder.keyboardListeners, builder.panelListeners);
    }

    /** Closes the keyboard or the open panel; true when one was open (the back press is used up). */
    public boolean hookSystemBackByPanelSwitcher() {
        return layout != null && layout.hookSystemBackByPanelSwitcher();
    }

    /** Closes the keyboard and any panel. */
    public void resetState() {
        if (layout != null) layout.resetState();
    }

    private static PanelSwitchLayout find(View view) {
        if (view instanceof PanelSwitchLayout) return (PanelSwitchLayout) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                PanelSwitchLayout found = find(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    public static final class Builder {
        private final Window window;
        private final View rootView;
        private final List<OnKeyboardStateListener> keyboardListeners = new ArrayList<>();
        private final List<OnPanelChangeListener> panelListeners = new ArrayList<>();

        public Builder(Fragment fragment) {
            this(fragment.requireActivity().getWindow(), fragment.getView());
        }

        public Builder(Window window, View rootView) {
            this.window = window;
            this.rootView = rootView;
        }

        /**
         * The measurer is neither kept nor called here, unlike the library, which asks it how far
         * its view should scroll.
         */
        public Builder addContentScrollMeasurer(ContentScrollMeasurer measurer) {
            return this;
        }

        public Builder addKeyboardStateListener(OnKeyboardStateListener listener) {
            if (listener != null) keyboardListeners.add(listener);
            return this;
        }

        public Builder addPanelChangeListener(OnPanelChangeListener listener) {
            if (listener != null) panelListeners.add(listener);
            return this;
        }

        /**
         * The flag is ignored here, while the library uses it to turn on its debug logging.
         */
        public Builder logTrack(boolean log) {
            return this;
        }

        public PanelSwitchHelper build() {
            return new PanelSwitchHelper(this);
        }
    }
}
