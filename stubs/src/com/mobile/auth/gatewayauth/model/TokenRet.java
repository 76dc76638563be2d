/*
 * Stand-in for the Alibaba number-auth SDK's com.mobile.auth.gatewayauth.model.TokenRet (a vendor AAR no registry
 * serves): the result JSON the SDK hands to its listeners, and its parser.
 */
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenRet {
    private String code;
    private String msg;
    private String token;
    private String vendorName;

    public TokenRet(String code, String msg, String token, String vendorName) {
        this.code = code;
        this.msg = msg;
        this.token = token;
        this.vendorName = vendorName;
    }

    /** Returns null for text that is not a JSON object, as the SDK's parser does. */
    public static TokenRet fromJson(String json) {
        try {
            JSONObject o = new JSONObject(json);
            return new TokenRet(o.optString("code", null), o.optString("msg", null),
                    o.optString("token", null), o.optString("vendorName", null));
        } catch (JSONException e) {
            return null;
        }
    }

    public String toJsonString() {
        try {
            return new JSONObject()
                    .put("code", code)
                    .put("msg", msg)
                    .put("token", token)
                    .put("vendorName", vendorName)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}
