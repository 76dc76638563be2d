/*
 * Stand-in for Tencent Bugly Pro's com.tencent.bugly.library.Bugly (not served by any registry here).
 * The crash service records nothing: no handler is installed and nothing is uploaded.
 */
package com.tencent.bugly.library;

import android.content.Context;

public final class Bugly {

    private Bugly() {
    }

    public static boolean init(Context context, BuglyBuilder builder) {
        return true;
    }

    public static void updateUserId(Context context, String userId) {
    }

    public static void updateUniqueId(Context context, String uniqueId) {
    }
}
