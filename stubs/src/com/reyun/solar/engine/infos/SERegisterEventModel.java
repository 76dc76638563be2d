/*
 * Stand-in for the SolarEngine SDK's com.reyun.solar.engine.infos.SERegisterEventModel (a vendor SDK no registry here serves).
 */
package com.reyun.solar.engine.infos;

import org.json.JSONObject;

public class SERegisterEventModel {
    public SERegisterEventModel(String registerType, String registerStatus, JSONObject customProperties) {
    }
}
