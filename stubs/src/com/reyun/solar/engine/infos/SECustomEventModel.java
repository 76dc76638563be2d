/*
 * Stand-in for the SolarEngine SDK's com.reyun.solar.engine.infos.SECustomEventModel (a vendor SDK no registry here serves).
 */
package com.reyun.solar.engine.infos;

import org.json.JSONObject;

public class SECustomEventModel {
    public SECustomEventModel(String eventName, JSONObject customProperties, JSONObject presetProperties) {
    }
}
