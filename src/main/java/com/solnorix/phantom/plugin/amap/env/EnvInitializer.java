/*
 * Maps the host's wallet environment to one static flag when the plug-in starts.
 */
package com.solnorix.phantom.plugin.amap.env;

import com.solnorix.host.ConfigurationService;

/**
 * Sets the plug-in's environment from the host's wallet environment when the plug-in starts.
 */
public class EnvInitializer {

    /** A null environment (the host did not answer) counts as release. */
    public static void init(ConfigurationService.PluginWalletEnv env) {
        // Only RELEASE or null keep the primary hosts; any other environment turns them off.
        EnvConfig.usePrimaryHost = env == null || env == ConfigurationService.PluginWalletEnv.RELEASE;
    }
}
