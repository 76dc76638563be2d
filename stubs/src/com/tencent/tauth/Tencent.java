/*
 * Stand-in for the QQ open SDK's com.tencent.tauth.Tencent (the SDK is not served by any registry here).
 * There is no QQ app to sign in with: loginServerSide reports "QQ not installed" to the listener. A result
 * intent shaped like the one the QQ app returns (extras in com.tencent.connect.common.Constants) is handed
 * to the listener by onActivityResultData, as the real SDK does.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.connect.common.Constants;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    private static final String QQ_PACKAGE_NAME = "com.tencent.mobileqq";

    private static boolean permissionGranted;

    private Tencent() {
    }

    /** Records the user's privacy consent; the SDK collects nothing before it. */
    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    /** Whether the QQ app is installed, asked of the package manager. */
    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE_NAME, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** A share goes through the QQ app, which is not there: the listener hears why, as from loginServerSide. */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        reportQQNotInstalled(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        reportQQNotInstalled(listener);
    }

    private static void reportQQNotInstalled(IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(Constants.ERROR_QQ_NOT_INSTALLED, "QQ is not installed", null));
        }
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent();
    }

    /** Returns 0 when the login flow was started; here it never can be, so the listener hears why. */
    public int loginServerSide(Activity activity, String scope, IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(Constants.ERROR_QQ_NOT_INSTALLED, "QQ is not installed", null));
        }
        return Constants.ERROR_QQ_NOT_INSTALLED;
    }

    /**
     * RESULT_OK with no error code delivers the "key_response" JSON to onComplete (an unparsable one to onError);
     * a non-zero "key_error_code" goes to onError; RESULT_CANCELED goes to onCancel.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (listener == null || requestCode != Constants.REQUEST_LOGIN) {
            return false;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCancel();
            return true;
        }
        if (data == null) {
            listener.onError(new UiError(Constants.ERROR_UNKNOWN, "onActivityResult: intent data is null.", null));
            return true;
        }
        int errorCode = data.getIntExtra(Constants.KEY_ERROR_CODE, 0);
        if (errorCode != 0) {
            listener.onError(new UiError(errorCode, data.getStringExtra(Constants.KEY_ERROR_MSG),
                    data.getStringExtra(Constants.KEY_ERROR_DETAIL)));
            return true;
        }
        String response = data.getStringExtra(Constants.KEY_RESPONSE);
        if (response == null) {
            listener.onComplete(new JSONObject());
            return true;
        }
        try {
            listener.onComplete(new JSONObject(response));
        } catch (JSONException e) {
            listener.onError(new UiError(Constants.ERROR_JSON, "response is not JSON", response));
        }
        return true;
    }
}
