// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): turns the activity to landscape for a full-screen
// video and back to portrait afterwards.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

/**
 * No rotation-sensor listener here, and resolveByClick only goes to landscape; GSYVideoPlayer's
 * version follows the sensor and toggles between landscape and portrait.
 */
public class OrientationUtils {
    private Activity activity;
    private boolean landscape;
    private boolean enable = true;

    public OrientationUtils(Activity activity) {
        this.activity = activity;
    }

    /** Turns to landscape. */
    public void resolveByClick() {
        if (activity == null || !enable) return;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        landscape = true;
    }

    /** Turns back to portrait; returns how long (ms) to wait for the turn, 0 when already portrait. */
    public int backToProtVideo() {
        if (activity == null || !landscape) return 0;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        landscape = false;
        return 500;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void releaseListener() {
        activity = null;
    }
}
