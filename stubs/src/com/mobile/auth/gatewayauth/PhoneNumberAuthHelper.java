/*
 * Stand-in for the Alibaba number-auth SDK's com.mobile.auth.gatewayauth.PhoneNumberAuthHelper (a vendor AAR no
 * registry serves; the real one asks the carrier, over the mobile network, for a token that stands for the SIM's
 * number). Here the phone's own number is what telephony reports for its SIM: without one, one-key login is
 * unavailable (the environment check, the page preload and the token request fail with code 600011). With one, the
 * authorization page (AuthPageActivity) shows the masked number; logging in there hands the listener a token for
 * that number (code 600000), "other ways" reports 700001 and Back 700000, as the SDK's codes go.
 */
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.mobile.auth.gatewayauth.model.TokenRet;

public class PhoneNumberAuthHelper {

    private static final String CODE_GET_TOKEN_FAIL = "600011";
    private static final String CODE_ENV_OK = "600024";
    static final String CODE_TOKEN_OK = "600000";
    static final String CODE_USER_CANCEL = "700000";
    static final String CODE_SWITCH = "700001";
    private static final String MSG_UNAVAILABLE = "one-key login is not available";
    private static final String VENDOR = "stand-in";
    /** What a token starts with; the rest is the number it stands for (the backend stand-in reads it so). */
    static final String TOKEN_PREFIX = "onekey-";

    private static PhoneNumberAuthHelper instance;

    private Context context;
    private TokenResultListener listener;
    AuthUIConfig config;
    /** The authorization page on screen, if any. */
    Activity page;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.context = context.getApplicationContext();
        instance.listener = listener;
        return instance;
    }

    static PhoneNumberAuthHelper current() {
        return instance;
    }

    private static String json(String code, String msg, String token) {
        return new TokenRet(code, msg, token, VENDOR).toJsonString();
    }

    /** The SIM's number, or null when the phone has none. */
    String number() {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String number = telephony == null ? null : telephony.getLine1Number();
        return number == null || number.isEmpty() ? null : number;
    }

    /**
     * The SDK info is ignored in this stub, while the SDK uses it to authorize the app before its
     * other calls work.
     */
    public void setAuthSDKInfo(String secretInfo) {
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void checkEnvAvailable(int type) {
        if (number() == null) {
            reportUnavailable();
        } else if (listener != null) {
            listener.onTokenSuccess(json(CODE_ENV_OK, "environment available", ""));
        }
    }

    /**
     * The timeout is ignored and the listener is called at once, before this returns, while the
     * SDK preloads over the network within that timeout.
     */
    public void accelerateLoginPage(int timeout, PreLoginResultListener listener) {
        if (listener == null) {
            return;
        }
        if (number() == null) {
            listener.onTokenFailed(VENDOR, json(CODE_GET_TOKEN_FAIL, MSG_UNAVAILABLE, ""));
        } else {
            listener.onTokenSuccess(VENDOR);
        }
    }

    /** Shows the authorization page over the calling screen; the answer comes to the listener. */
    public void getLoginToken(Context context, int timeout) {
        if (number() == null) {
            reportUnavailable();
            return;
        }
        Intent page = new Intent(context, AuthPageActivity.class);
        if (!(context instanceof Activity)) page.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(page);
    }

    /** The page's answer: a token for the number, or the user's cancel or switch. */
    void answer(String code) {
        if (listener == null) {
            return;
        }
        if (CODE_TOKEN_OK.equals(code)) {
            listener.onTokenSuccess(json(code, "token granted", TOKEN_PREFIX + number()));
        } else {
            listener.onTokenFailed(json(code, CODE_SWITCH.equals(code) ? "switch to another way" : "cancelled by the user", ""));
        }
    }

    private void reportUnavailable() {
        if (listener != null) {
            listener.onTokenFailed(json(CODE_GET_TOKEN_FAIL, MSG_UNAVAILABLE, ""));
        }
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        this.config = config;
    }

    /**
     * This method and removeAuthRegisterViewConfig are empty here, while the SDK's clear the
     * custom XML and view configs registered for its authorization page.
     */
    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    /** Closes the authorization page, if it shows. */
    public void quitLoginPage() {
        if (page != null) {
            page.finish();
            page = null;
        }
    }
}
