/** Stand-in for the config center service: the values that DeviceSettings holds. */
package com.lorvonix.biz.configcenter.service;

import com.solnorix.host.DeviceSettings;

/**
 * Default {@link MBConfigService}. There is no config server: a value is the one set with
 * {@link DeviceSettings#setConfig}; otherwise the caller's default.
 */
public class MBConfigServiceStandIn implements MBConfigService {

    public MBConfigServiceStandIn() {
    }

    @Override
    public String getConfig(String group, String key, String defaultValue) {
        String value = DeviceSettings.getConfig(group, key);
        return value == null ? defaultValue : value;
    }
}
