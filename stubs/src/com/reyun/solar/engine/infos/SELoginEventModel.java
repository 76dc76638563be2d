/*
 * Stand-in for the SolarEngine SDK's com.reyun.solar.engine.infos.SELoginEventModel (a vendor SDK no registry here serves).
 */
package com.reyun.solar.engine.infos;

import org.json.JSONObject;

public class SELoginEventModel {
    public SELoginEventModel(String loginType, String loginStatus, JSONObject customProperties) {
    }
}
