/*
 * Stand-in for Tencent Bugly Pro's com.tencent.bugly.library.BuglyBuilder (not served by any registry here).
 * The app fills the public fields before Bugly.init.
 */
package com.tencent.bugly.library;

public class BuglyBuilder {
    public String userId;
    public String deviceModel;
    public String appVersion;
    public String buildNumber;
    public String appVersionType;
    public String appChannel;
    public int logLevel;
    public boolean enableAllThreadStackCrash;
    public boolean enableAllThreadStackAnr;
    public boolean enableCrashProtect;
    public boolean debugMode;

    public BuglyBuilder(String appId, String appKey) {
    }
}
