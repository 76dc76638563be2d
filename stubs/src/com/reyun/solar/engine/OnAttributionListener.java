/*
 * Stand-in for the SolarEngine SDK's com.reyun.solar.engine.OnAttributionListener (a vendor SDK no registry here serves).
 */
package com.reyun.solar.engine;

import org.json.JSONObject;

public interface OnAttributionListener {
    void onAttributionSuccess(JSONObject attribution);

    void onAttributionFail(int errorCode);
}
