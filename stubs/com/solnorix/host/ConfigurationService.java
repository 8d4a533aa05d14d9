/** Stand-in for the host's configuration service (Phantom service "com.solnorix.host.ConfigurationService"). */
package com.solnorix.host;

import com.solnorix.phantom.communication.PhantomService;
import com.solnorix.phantom.communication.RemoteMethod;

/**
 * The host's configuration as plug-ins reach it through
 * {@code CommunicationServiceManager.getService("com.solnorix.host.ConfigurationService")}:
 * {@code call("getPluginWalletEnv", new Object[]{})} gives the wallet environment that matches
 * the environment set in {@link DeviceSettings#setEnvironment} ("release" by default).
 */
@PhantomService(name = "com.solnorix.host.ConfigurationService", version = 1)
public class ConfigurationService {

    /** The wallet (payment) server environment that plug-ins are to use. */
    public enum PluginWalletEnv {
        RELEASE,
        QA,
        DEV
    }

    public ConfigurationService() {
    }

    @RemoteMethod(name = "getPluginWalletEnv")
    public PluginWalletEnv getPluginWalletEnv() {
        String env = DeviceSettings.getEnvironment();
        if (DeviceSettings.ENV_DEV.equals(env)) {
            return PluginWalletEnv.DEV;
        }
        if (DeviceSettings.ENV_QA.equals(env)) {
            return PluginWalletEnv.QA;
        }
        return PluginWalletEnv.RELEASE;
    }
}
