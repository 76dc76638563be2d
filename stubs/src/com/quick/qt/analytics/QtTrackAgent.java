/*
 * Stand-in for the QuickTracking SDK's com.quick.qt.analytics.QtTrackAgent (a vendor SDK no registry here serves).
 * Analytics record nothing.
 */
package com.quick.qt.analytics;

import android.content.Context;

import java.util.Map;

public final class QtTrackAgent {

    private QtTrackAgent() {
    }

    public static void enableFragmentPageCollection(boolean enable) {
    }

    public static void setAutoEventEnabled(boolean enable) {
    }

    public static void registerGlobalProperties(Context context, Map<String, Object> properties) {
    }

    public static void onProfileSignIn(String userId) {
    }

    public static void onProfileSignOff() {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> properties) {
    }
}
