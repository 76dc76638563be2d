/*
 * Stand-in for the QQ open SDK's com.tencent.tauth.Tencent (the SDK is not served by any registry here).
 * Sign-in and share go to the QQ app when the phone has it: an intent to its package, started for a result by the
 * calling screen. Without QQ, the listener hears "QQ not installed". The QQ app's answer (extras in
 * com.tencent.connect.common.Constants) reaches the listener through onActivityResultData: the calling screen hands
 * a sign-in answer on; a share's answer comes back to a result callback of the screen's own.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.tencent.connect.common.Constants;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    private static final String QQ_PACKAGE_NAME = "com.tencent.mobileqq";
    private static int nextShare;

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

    /** A share goes through the QQ app; without it the listener hears why, as from loginServerSide. */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(activity, "shareToQQ", params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(activity, "shareToQzone", params, listener);
    }

    private void share(Activity activity, String action, Bundle params, IUiListener listener) {
        if (!isQQInstalled(activity) || !(activity instanceof ComponentActivity)) {
            reportQQNotInstalled(listener);
            return;
        }
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register("qqshare#" + nextShare++,
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    deliver(result.getResultCode(), result.getData(), listener);
                });
        launcher[0].launch(toQQ(action).putExtras(params));
    }

    private static Intent toQQ(String action) {
        return new Intent(QQ_PACKAGE_NAME + "." + action).setPackage(QQ_PACKAGE_NAME);
    }

    private static void reportQQNotInstalled(IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(Constants.ERROR_QQ_NOT_INSTALLED, "QQ is not installed", null));
        }
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent();
    }

    /** Returns 0 when the login flow was started in the QQ app; without QQ the listener hears why. */
    public int loginServerSide(Activity activity, String scope, IUiListener listener) {
        if (isQQInstalled(activity)) {
            activity.startActivityForResult(toQQ("login").putExtra("scope", scope), Constants.REQUEST_LOGIN);
            return 0;
        }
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
        deliver(resultCode, data, listener);
        return true;
    }

    private static void deliver(int resultCode, Intent data, IUiListener listener) {
        if (listener == null) {
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCancel();
            return;
        }
        if (data == null) {
            listener.onError(new UiError(Constants.ERROR_UNKNOWN, "onActivityResult: intent data is null.", null));
            return;
        }
        int errorCode = data.getIntExtra(Constants.KEY_ERROR_CODE, 0);
        if (errorCode != 0) {
            listener.onError(new UiError(errorCode, data.getStringExtra(Constants.KEY_ERROR_MSG),
                    data.getStringExtra(Constants.KEY_ERROR_DETAIL)));
            return;
        }
        String response = data.getStringExtra(Constants.KEY_RESPONSE);
        if (response == null) {
            listener.onComplete(new JSONObject());
            return;
        }
        try {
            listener.onComplete(new JSONObject(response));
        } catch (JSONException e) {
            listener.onError(new UiError(Constants.ERROR_JSON, "response is not JSON", response));
        }
    }
}
