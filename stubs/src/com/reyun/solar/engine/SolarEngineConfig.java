/*
 * Stand-in for the SolarEngine SDK's com.reyun.solar.engine.SolarEngineConfig (a vendor SDK no registry here serves).
 * The stand-in engine never starts, so the config keeps nothing: no deep link and no attribution ever arrive.
 */
package com.reyun.solar.engine;

public class SolarEngineConfig {

    private SolarEngineConfig() {
    }

    public void setOnAttributionListener(OnAttributionListener listener) {
    }

    public static class Builder {

        public Builder() {
        }

        public Builder enableDelayDeeplink(boolean enable) {
            return this;
        }

        public SolarEngineConfig build() {
            return new SolarEngineConfig();
        }
    }
}
