// Stand-in for PictureSelector (com.luck.picture.lib): a short toast, not repeated for the same text
// within a second.
package com.luck.picture.lib.utils;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;

public final class ToastUtils {
    private static String lastText;
    private static long lastTime;

    private ToastUtils() {
    }

    public static void showToast(Context context, String text) {
        if (context == null || TextUtils.isEmpty(text)) return;
        long now = SystemClock.elapsedRealtime();
        if (text.equals(lastText) && now - lastTime < 1000) return;
        lastText = text;
        lastTime = now;
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
