/*
 * Stand-in for the Alibaba number-auth SDK's com.mobile.auth.gatewayauth.TokenResultListener (a vendor AAR no
 * registry serves).
 */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String tokenJson);

    void onTokenFailed(String tokenJson);
}
