/*
 * Stand-in for the QuickTracking SDK's com.quick.qt.analytics.autotrack.FragmentTracker (a vendor SDK no registry
 * here serves). Analytics record nothing.
 */
package com.quick.qt.analytics.autotrack;

import android.os.Bundle;
import android.view.View;

public final class FragmentTracker {

    private FragmentTracker() {
    }

    public static void onFragmentViewCreated(Object fragment, View rootView, Bundle savedInstanceState) {
    }

    public static void trackFragmentResume(Object fragment) {
    }

    public static void trackFragmentPause(Object fragment) {
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
    }
}
