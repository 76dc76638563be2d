/*
 * Stand-in for the Alibaba number-auth SDK's com.mobile.auth.gatewayauth.PreLoginResultListener (a vendor AAR no
 * registry serves).
 */
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
