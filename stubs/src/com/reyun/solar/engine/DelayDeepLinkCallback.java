/*
 * Stand-in for the SolarEngine SDK's com.reyun.solar.engine.DelayDeepLinkCallback (a vendor SDK no registry here serves).
 */
package com.reyun.solar.engine;

import org.json.JSONObject;

public interface DelayDeepLinkCallback {
    void onReceivedSuccess(JSONObject result);

    void onReceivedFailed(int errorCode);
}
