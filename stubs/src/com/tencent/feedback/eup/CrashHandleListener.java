/*
 * Stand-in for Tencent Bugly's com.tencent.feedback.eup.CrashHandleListener (not served by any registry here).
 * The stand-in Bugly never calls it.
 */
package com.tencent.feedback.eup;

public abstract class CrashHandleListener {

    public abstract void onCrashHandleStart(boolean isNativeCrashed);

    public abstract boolean onCrashHandleEnd(boolean isNativeCrashed);

    public abstract boolean onCrashSaving(boolean isNativeCrashed, String crashType, String crashMsg,
                                          String crashAddress, String crashStack, int nativeSiCode, long crashTime,
                                          String userId, String deviceId, String crashUuid, String processName);

    public abstract byte[] getCrashExtraData(boolean isNativeCrashed, String crashType, String crashAddress,
                                             String crashStack, int nativeSiCode, long crashTime);

    public abstract String getCrashExtraMessage(boolean isNativeCrashed, String crashType, String crashAddress,
                                                String crashStack, int nativeSiCode, long crashTime);
}
