/*
 * Stand-in for the SolarEngine SDK's com.reyun.solar.engine.infos.SEPurchaseEventModel (a vendor SDK no registry here serves).
 */
package com.reyun.solar.engine.infos;

import org.json.JSONObject;

public class SEPurchaseEventModel {
    public SEPurchaseEventModel(String orderId, double payAmount, String currencyType, String payType,
                                String productId, String productName, int productNum, int payStatus,
                                String failReason, JSONObject customProperties) {
    }
}
