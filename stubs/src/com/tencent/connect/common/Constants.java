/*
 * Stand-in for the QQ open SDK's com.tencent.connect.common.Constants: the request code of the login flow and the
 * extras of the result intent the QQ app sends back, as read by Tencent.onActivityResultData.
 */
package com.tencent.connect.common;

public final class Constants {
    public static final int REQUEST_LOGIN = 11101;

    public static final String KEY_RESPONSE = "key_response";
    public static final String KEY_ERROR_CODE = "key_error_code";
    public static final String KEY_ERROR_MSG = "key_error_msg";
    public static final String KEY_ERROR_DETAIL = "key_error_detail";

    public static final int ERROR_JSON = -4;
    public static final int ERROR_UNKNOWN = -6;
    public static final int ERROR_QQ_NOT_INSTALLED = -1001;

    private Constants() {
    }
}
