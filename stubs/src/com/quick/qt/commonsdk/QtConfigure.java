/*
 * Stand-in for the QuickTracking SDK's com.quick.qt.commonsdk.QtConfigure (a vendor SDK no registry here serves).
 * Nothing is configured, because nothing is ever collected or sent.
 */
package com.quick.qt.commonsdk;

import android.content.Context;

public final class QtConfigure {

    private QtConfigure() {
    }

    public static void setCustomDomain(String primaryDomain, String standbyDomain) {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
