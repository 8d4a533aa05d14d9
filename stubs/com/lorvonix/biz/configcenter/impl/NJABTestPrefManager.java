/** Stand-in for the config center's A/B test store: the values that DeviceSettings holds. */
package com.lorvonix.biz.configcenter.impl;

import com.solnorix.host.DeviceSettings;

/**
 * A/B test values by key. There is no config server: a value is the one set with
 * {@link DeviceSettings#setAbTestValue}; a key without a value gives the caller's default.
 */
public final class NJABTestPrefManager {

    private NJABTestPrefManager() {
    }

    public static int getValue(String key, int defaultValue) {
        Integer value = DeviceSettings.getAbTestValue(key);
        return value == null ? defaultValue : value;
    }
}
