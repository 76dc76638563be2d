/*
 * Stand-in for the SolarEngine SDK's com.reyun.solar.engine.infos.SEOrderEventModel (a vendor SDK no registry here serves).
 */
package com.reyun.solar.engine.infos;

import org.json.JSONObject;

public class SEOrderEventModel {
    public SEOrderEventModel(String orderId, double payAmount, String currencyType, String payType, String status,
                             JSONObject customProperties) {
    }
}
