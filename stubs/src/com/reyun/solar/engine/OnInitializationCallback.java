/*
 * Stand-in for the SolarEngine SDK's com.reyun.solar.engine.OnInitializationCallback (a vendor SDK no registry here serves).
 */
package com.reyun.solar.engine;

public interface OnInitializationCallback {
    void onInitializationCompleted(int code);
}
