// Stand-in for PictureSelector's camerax module (com.luck.lib.camerax): guards against double taps.
package com.luck.lib.camerax.utils;

import android.os.SystemClock;

public final class DoubleUtils {
    private static final long TIME = 600;
    private static long lastClickTime;

    private DoubleUtils() {
    }

    /** True when called again within 600 ms of the last call that was let through. */
    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < TIME) return true;
        lastClickTime = now;
        return false;
    }
}
