/** Stand-in for the plug-in framework's (Phantom) base of a plug-in's Application: a plain Application, since the host's plug-in proxy is not rebuilt. */
package com.solnorix.phantom.library.proxy;

import android.app.Application;
import android.content.Context;

import com.solnorix.host.HostStandIn;

/**
 * Base of the plug-in's Application; the host has handed over its services when onCreate runs. Its
 * base context is the host's Application, as the framework gives it.
 */
public class PluginInterceptApplication extends Application {
    @Override
    public void onCreate() {
        HostStandIn.install();
        super.onCreate();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(new HostApplication(base, this));
    }

    /**
     * The host's Application. The stand-in host runs the plug-in's activities under the plug-in's
     * Application, so activity callbacks registered with the host are registered there.
     */
    static final class HostApplication extends Application {
        private final Application running;

        HostApplication(Context base, Application running) {
            attachBaseContext(base);
            this.running = running;
        }

        @Override
        public void registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
            running.registerActivityLifecycleCallbacks(callback);
        }

        @Override
        public void unregisterActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
            running.unregisterActivityLifecycleCallbacks(callback);
        }
    }
}
