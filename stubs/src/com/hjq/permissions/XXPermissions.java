// Stand-in for XXPermissions (com.hjq.permissions): request() reports at once when every asked permission
// is already granted, and otherwise asks through the activity's permission request (its result registry)
// and reports what was granted and denied. Permissions that do not apply on this Android version are
// mapped as the system does: READ_MEDIA_IMAGES below Android 13 is READ_EXTERNAL_STORAGE, and
// WRITE_EXTERNAL_STORAGE needs no grant from Android 10 on (scoped storage).
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String permission) {
        if (permission != null && !permissions.contains(permission)) permissions.add(permission);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        // asked name -> the name checked on this Android version (null: nothing to grant)
        Map<String, String> system = new LinkedHashMap<>();
        for (String p : permissions) system.put(p, systemName(p));
        List<String> missing = new ArrayList<>();
        for (String p : system.values()) {
            if (p != null && !missing.contains(p)
                    && ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        ComponentActivity activity = findActivity(context);
        // With no activity to ask through, this stub still calls back, reporting every missing
        // permission as denied with never false, while the library needs an activity to request
        // through and gives no such denial.
        if (activity == null) {
            report(null, system, new ArrayList<>(), callback);
            return;
        }
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("xxpermissions#" + NEXT_KEY.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    List<String> granted = new ArrayList<>();
                    for (String p : missing) {
                        if (Boolean.TRUE.equals(result.get(p))
                                || ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED) {
                            granted.add(p);
                        }
                    }
                    report(activity, system, granted, callback);
                });
        launcher[0].launch(missing.toArray(new String[0]));
    }

    /** Calls onGranted for the granted ones (if any) and onDenied for the rest (if any). */
    private void report(Activity activity, Map<String, String> system, List<String> grantedNow, OnPermissionCallback callback) {
        if (callback == null) return;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (Map.Entry<String, String> e : system.entrySet()) {
            String p = e.getValue();
            boolean ok = p == null || grantedNow.contains(p)
                    || ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_GRANTED;
            if (ok) {
                granted.add(e.getKey());
            } else {
                denied.add(e.getKey());
                // refused and no rationale to show: the system will not ask again
                if (activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) never = true;
            }
        }
        if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
        if (!denied.isEmpty()) callback.onDenied(denied, never);
    }

    private static String systemName(String permission) {
        if (Permission.READ_MEDIA_IMAGES.equals(permission) && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return null;
        }
        return permission;
    }

    private static ComponentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof ComponentActivity) return (ComponentActivity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
