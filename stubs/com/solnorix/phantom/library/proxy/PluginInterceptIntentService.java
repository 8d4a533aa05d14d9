/** Stand-in for the plug-in framework's (Phantom) base of plug-in IntentServices: a plain IntentService, since the host's plug-in proxy is not rebuilt. */
package com.solnorix.phantom.library.proxy;

import android.app.IntentService;

/** Base of the plug-in's IntentServices; the name names the worker thread. */
@SuppressWarnings("deprecation")
public abstract class PluginInterceptIntentService extends IntentService {

    public PluginInterceptIntentService(String name) {
        super(name);
    }
}
