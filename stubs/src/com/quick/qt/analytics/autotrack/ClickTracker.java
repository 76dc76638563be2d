/*
 * Stand-in for the QuickTracking SDK's com.quick.qt.analytics.autotrack.ClickTracker (a vendor SDK no registry here
 * serves). Analytics record nothing.
 */
package com.quick.qt.analytics.autotrack;

import android.view.View;

public final class ClickTracker {

    private ClickTracker() {
    }

    public static void trackViewOnClick(View view) {
    }

    public static void trackTabLayoutSelected(Object host, Object tab) {
    }
}
