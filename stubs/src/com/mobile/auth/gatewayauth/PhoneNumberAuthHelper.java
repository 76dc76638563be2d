/*
 * Stand-in for the Alibaba number-auth SDK's com.mobile.auth.gatewayauth.PhoneNumberAuthHelper (a vendor AAR no
 * registry serves; the real one needs a carrier's mobile network). One-key login is unavailable here: the
 * environment check, the login page preload and the token request all fail with code 600011.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;

import com.mobile.auth.gatewayauth.model.TokenRet;

public class PhoneNumberAuthHelper {

    private static final String CODE_GET_TOKEN_FAIL = "600011";
    private static final String MSG_UNAVAILABLE = "one-key login is not available";

    private static PhoneNumberAuthHelper instance;

    private TokenResultListener listener;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    private static String unavailableJson() {
        return new TokenRet(CODE_GET_TOKEN_FAIL, MSG_UNAVAILABLE, "", "").toJsonString();
    }

    public void setAuthSDKInfo(String secretInfo) {
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void checkEnvAvailable(int type) {
        reportUnavailable();
    }

    public void accelerateLoginPage(int timeout, PreLoginResultListener listener) {
        if (listener != null) {
            listener.onTokenFailed("", unavailableJson());
        }
    }

    public void getLoginToken(Context context, int timeout) {
        reportUnavailable();
    }

    private void reportUnavailable() {
        if (listener != null) {
            listener.onTokenFailed(unavailableJson());
        }
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    /** No login page is ever shown, so there is none to close. */
    public void quitLoginPage() {
    }
}
