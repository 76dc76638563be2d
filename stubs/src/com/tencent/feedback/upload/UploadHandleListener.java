/*
 * Stand-in for Tencent Bugly's com.tencent.feedback.upload.UploadHandleListener (not served by any registry here).
 * The stand-in Bugly never uploads, so it never calls it.
 */
package com.tencent.feedback.upload;

public abstract class UploadHandleListener {

    public abstract void onUploadStart(int requestKey);

    public abstract void onUploadEnd(int requestKey, int responseKey, long sent, long received, boolean result,
                                     String exMsg);
}
