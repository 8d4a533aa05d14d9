/** Stand-in for the plug-in framework's (Phantom) base of a plug-in's Application: a plain Application, since the host's plug-in proxy is not rebuilt. */
package com.solnorix.phantom.library.proxy;

import android.app.Application;

import com.solnorix.host.HostStandIn;

/** Base of the plug-in's Application; the host has handed over its services when onCreate runs. */
public class PluginInterceptApplication extends Application {
    @Override
    public void onCreate() {
        HostStandIn.install();
        super.onCreate();
    }
}
