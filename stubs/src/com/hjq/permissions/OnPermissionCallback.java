// Stand-in for XXPermissions (com.hjq.permissions): the result of a request. onGranted gets the granted
// permissions (all == every asked one), onDenied the refused ones (never == refused for good).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
