/*
 * Stand-in for Tencent Bugly Pro's com.tencent.bugly.library.BuglyLogLevel (not served by any registry here).
 */
package com.tencent.bugly.library;

public final class BuglyLogLevel {
    public static final int LEVEL_DEBUG = 3;

    private BuglyLogLevel() {
    }
}
