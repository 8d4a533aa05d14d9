/** Stand-in for the host's environment service: the environment that DeviceSettings holds. */
package com.lorvonix.lib.common_service;

import com.solnorix.host.DeviceSettings;

/** Default {@link IEnvironmentService}: the environment set with {@link DeviceSettings#setEnvironment} ("release" by default). */
public class EnvironmentServiceStandIn implements IEnvironmentService {

    public EnvironmentServiceStandIn() {
    }

    @Override
    public boolean isReleaseEnv() {
        return DeviceSettings.ENV_RELEASE.equals(getCurrentEnv());
    }

    @Override
    public String getCurrentEnv() {
        return DeviceSettings.getEnvironment();
    }
}
