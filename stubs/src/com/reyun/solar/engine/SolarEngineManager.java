/*
 * Stand-in for the SolarEngine SDK's com.reyun.solar.engine.SolarEngineManager (a vendor SDK no registry here serves).
 * Nothing is sent or recorded: initialization reports a failure code to its callback, no deferred deep link is
 * ever delivered, and the track calls do nothing. The distinct id is a local random UUID, kept in a private
 * SharedPreferences file once a context is known, so it stays the same across calls and launches.
 */
package com.reyun.solar.engine;

import android.content.Context;
import android.content.SharedPreferences;

import com.reyun.solar.engine.infos.SECustomEventModel;
import com.reyun.solar.engine.infos.SELoginEventModel;
import com.reyun.solar.engine.infos.SEOrderEventModel;
import com.reyun.solar.engine.infos.SEPurchaseEventModel;
import com.reyun.solar.engine.infos.SERegisterEventModel;

import java.util.UUID;

public class SolarEngineManager {

    /** Reported to the init callback: the engine cannot reach its service here (0 would mean success). */
    public static final int INIT_ERROR_UNAVAILABLE = 101;

    private static final String PREFS_NAME = "solar_engine";
    private static final String KEY_DISTINCT_ID = "distinct_id";

    private static final SolarEngineManager INSTANCE = new SolarEngineManager();

    private Context appContext;
    private String distinctId;

    private SolarEngineManager() {
    }

    public static SolarEngineManager getInstance() {
        return INSTANCE;
    }

    public void preInit(Context context, String appKey) {
        remember(context);
    }

    /** The callback is kept by the real SDK for a deep link that may come later; here none ever comes. */
    public void setDelayDeepLinkCallback(DelayDeepLinkCallback callback) {
    }

    public void initialize(Context context, String appKey, SolarEngineConfig config, OnInitializationCallback callback) {
        remember(context);
        if (callback != null) {
            callback.onInitializationCompleted(INIT_ERROR_UNAVAILABLE);
        }
    }

    private synchronized void remember(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public synchronized String getDistinctId() {
        if (distinctId == null) {
            SharedPreferences prefs = appContext == null ? null
                    : appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            if (prefs != null) {
                distinctId = prefs.getString(KEY_DISTINCT_ID, null);
            }
            if (distinctId == null) {
                distinctId = UUID.randomUUID().toString();
                if (prefs != null) {
                    prefs.edit().putString(KEY_DISTINCT_ID, distinctId).apply();
                }
            }
        }
        return distinctId;
    }

    public void trackAppLogin(SELoginEventModel event) {
    }

    public void trackAppRegister(SERegisterEventModel event) {
    }

    public void trackOrder(SEOrderEventModel event) {
    }

    public void trackPurchase(SEPurchaseEventModel event) {
    }

    public void track(SECustomEventModel event) {
    }
}
